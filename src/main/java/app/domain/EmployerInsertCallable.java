/*
 * Runs one employer insert for EmployerDaoImpl.fetch. call reads the DAO's database and insertion
 * adapter, calls c, hands the employer to the adapter's g, then calls l, with j in a finally
 * block.
 */
package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.EmployerEntity;

@SuppressWarnings("deprecation")
public final class EmployerInsertCallable implements Callable {
    public final EmployerDaoImpl employerDao;
    public final EmployerEntity employer;

    public EmployerInsertCallable(EmployerDaoImpl employerDao, EmployerEntity employer) {
        this.employerDao = employerDao;
        this.employer = employer;
    }

    @Override
    public final Object call() throws Exception {
        final EmployerDaoImpl dao = employerDao;
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.employerInsertionAdapter.g(employer);
            database.l();
        } finally {
            // j runs even when g throws, while l is skipped in that case.
            database.j();
        }

        return kotlin.Unit.INSTANCE;
    }
}
