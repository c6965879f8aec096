/*
 * Exposes two suspend entry points for the vacancy-to-metro link table. Each one packages its work
 * into a Callable task that reads this DAO's fields and hands it to CoroutinesRoom.execute with
 * the inTransaction flag set. deleteById uses deleteStatement through VacancyMetroDeleteTask, and
 * insertAll uses insertAdapter through VacancyMetroReplaceTask.
 */
package app.domain;

import java.util.List;


public final class VacancyMetroDao implements EntityStore
{
    public final c2.l_2 database;
    public final VacancyMetroDeleteStatement deleteStatement;
    public final VacancyMetroInsertAdapter insertAdapter;

    public VacancyMetroDao(final c2.l_2 database) {
        this.database = database;
        // A null database makes this throw NullPointerException before either helper is
        // constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.insertAdapter = new VacancyMetroInsertAdapter(database);
        this.deleteStatement = new VacancyMetroDeleteStatement(database);
    }

    @Override
    public final Object deleteById(final long vacancyId, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final VacancyMetroDeleteTask callable = new VacancyMetroDeleteTask(this, vacancyId);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insertAll(final List<app.vacancy.entity.VacancyToMetroEntity> list, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final VacancyMetroReplaceTask callable = new VacancyMetroReplaceTask(this, list);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
