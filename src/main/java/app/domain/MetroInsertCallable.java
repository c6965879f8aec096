/*
 * Performs the insert for MetroDaoImpl.submit. call passes the whole list to the adapter's f
 * between c and l. j sits in a finally block, so it runs even if f throws and l is skipped.
 */
package app.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.vacancy.entity.MetroEntity;

@SuppressWarnings("deprecation")
public final class MetroInsertCallable implements Callable {
    public final MetroDaoImpl metroDao;
    public final List<MetroEntity> metros;

    public MetroInsertCallable(MetroDaoImpl metroDao, List<MetroEntity> metros) {
        this.metroDao = metroDao;
        this.metros = metros;
    }

    @Override
    public final Object call() throws Exception {
        final MetroDaoImpl dao = metroDao;
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.metroInsertionAdapter.f(metros);
            database.l();
        } finally {
            database.j();
        }

        return kotlin.Unit.INSTANCE;
    }
}
