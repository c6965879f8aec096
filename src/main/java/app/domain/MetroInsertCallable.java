package app.domain;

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

    /**
     * The whole list is written between beginTransaction() and endTransaction(). endTransaction() in finally runs even if writing throws,
     * and setTransactionSuccessful() is reached only when the write returned.
     */
    @Override
    public final Object call() throws Exception {
        final MetroDaoImpl dao = metroDao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();

        try {
            dao.metroInsertionAdapter.insert(metros);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return kotlin.Unit.INSTANCE;
    }
}
