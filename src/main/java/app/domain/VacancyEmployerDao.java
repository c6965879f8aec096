package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.VacancyToEmployerEntity;

/**
 * Stores one vacancy-to-employer link per call.
 */
public final class VacancyEmployerDao implements StateCollector
{
    public final androidx.room.RoomDatabase database;
    public final VacancyEmployerInsertAdapter insertAdapter;

    public VacancyEmployerDao(final androidx.room.RoomDatabase database) {
        this.database = database;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new VacancyEmployerInsertAdapter(database);
    }

    @Override
    public final Object collect(final VacancyToEmployerEntity vacancyToEmployerEntity, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                final VacancyEmployerDao dao = VacancyEmployerDao.this;
                final androidx.room.RoomDatabase database = dao.database;
                // endTransaction() sits in finally so it runs even if the insert throws. setTransactionSuccessful() is reached only
                // after a successful insert.
                database.beginTransaction();
                try {
                    dao.insertAdapter.insert(vacancyToEmployerEntity);
                    database.setTransactionSuccessful();
                    final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    return unit;
                }
                finally {
                    database.endTransaction();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
