/*
 * Stores one vacancy-to-employer link by running the insert adapter inside a Room coroutine call.
 * collect wraps the work in a Callable, and CoroutinesRoom.execute runs it with the inTransaction
 * flag set, suspending the caller until it resolves to Unit.
 */
package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.VacancyToEmployerEntity;

public final class VacancyEmployerDao implements StateCollector
{
    public final c2.l_2 database;
    public final VacancyEmployerInsertAdapter insertAdapter;

    public VacancyEmployerDao(final c2.l_2 database) {
        this.database = database;
        // The field is assigned first, but a null database still throws here before the adapter is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new VacancyEmployerInsertAdapter(database);
    }

    @Override
    public final Object collect(final VacancyToEmployerEntity vacancyToEmployerEntity, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                final VacancyEmployerDao dao = VacancyEmployerDao.this;
                final c2.l_2 database = dao.database;
                database.c();
                try {
                    dao.insertAdapter.g(vacancyToEmployerEntity);
                    // l() is reached only when g() returns normally, while j() in finally runs on
                    // both paths.
                    database.l();
                    final Object unit = kotlin.Unit.INSTANCE;
                    return unit;
                }
                finally {
                    database.j();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
