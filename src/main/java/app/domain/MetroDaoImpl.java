/*
 * Writes a list of metro stations. submit wraps the list in a MetroInsertCallable and lets
 * CoroutinesRoom.execute run it inside a transaction, suspending through the continuation and
 * returning whatever execute returns.
 */
package app.domain;

import java.util.ArrayList;

import app.vacancy.VacancyRepository;
import app.vacancy.entity.MetroEntity;

public final class MetroDaoImpl implements ItemListSource {
    public final c2.l_2 database;
    public final MetroInsertionAdapter metroInsertionAdapter;

    public MetroDaoImpl(c2.l_2 database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        // The adapter is built once from the same database, so MetroInsertCallable can reach it
        // through this DAO.
        metroInsertionAdapter = new MetroInsertionAdapter(database);
    }

    @Override
    public final Object submit(java.util.List<MetroEntity> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        MetroInsertCallable callable = new MetroInsertCallable(this, items);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
