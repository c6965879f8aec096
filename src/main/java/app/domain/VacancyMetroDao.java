package app.domain;

import java.util.List;

import app.vacancy.entity.VacancyToMetroEntity;

/**
 * Writes vacancy-to-metro links. Deleting and inserting are separate calls, and each runs in its
 * own callable.
 */
public final class VacancyMetroDao implements EntityStore
{
    public final androidx.room.RoomDatabase database;
    public final VacancyMetroDeleteStatement deleteStatement;
    public final VacancyMetroInsertAdapter insertAdapter;

    public VacancyMetroDao(final androidx.room.RoomDatabase database) {
        this.database = database;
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
    public final Object insertAll(final List<VacancyToMetroEntity> list, final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        final VacancyMetroReplaceTask callable = new VacancyMetroReplaceTask(this, list);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
