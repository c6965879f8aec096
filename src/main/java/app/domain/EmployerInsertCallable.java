package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.EmployerEntity;

@SuppressWarnings("deprecation")
public final class EmployerInsertCallable implements Callable {
    public final EmployerDaoImpl employerDao;
    public final EmployerEntity employers;

    public EmployerInsertCallable(EmployerDaoImpl employerDao, EmployerEntity employers) {
        this.employerDao = employerDao;
        this.employers = employers;
    }

    /**
     * beginTransaction() runs before the try and endTransaction() runs in finally, so endTransaction() follows even when the write throws.
     * setTransactionSuccessful() is reached only after a successful write.
     */
    @Override
    public final Object call() throws Exception {
        final EmployerDaoImpl dao = employerDao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();

        try {
            dao.employerInsertionAdapter.insert(employers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return kotlin.Unit.INSTANCE;
    }
}
