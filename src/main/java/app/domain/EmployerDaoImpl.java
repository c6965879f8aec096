package app.domain;

import app.vacancy.VacancyRepository;
import app.vacancy.entity.EmployerEntity;

public final class EmployerDaoImpl implements PhoneRequestSource {
    public final c2.l_2 database;
    public final EmployerInsertionAdapter employerInsertionAdapter;

    public EmployerDaoImpl(c2.l_2 database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        employerInsertionAdapter = new EmployerInsertionAdapter(database);
        new EmployerDeleteAllQuery(database);
    }

    /**
     * Wraps the single employer in an EmployerInsertCallable and passes it, with the database and
     * the continuation, to CoroutinesRoom.execute in a transaction. That call's result is returned as is.
     */
    @Override
    public final Object fetch(EmployerEntity item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        EmployerInsertCallable callable = new EmployerInsertCallable(this, item);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
