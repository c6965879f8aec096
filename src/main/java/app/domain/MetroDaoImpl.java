package app.domain;

import java.util.List;

import app.vacancy.entity.MetroEntity;

public final class MetroDaoImpl implements ItemListSource {
    public final androidx.room.RoomDatabase database;
    public final MetroInsertionAdapter metroInsertionAdapter;

    public MetroDaoImpl(androidx.room.RoomDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        metroInsertionAdapter = new MetroInsertionAdapter(database);
    }

    /**
     * The whole list goes into one MetroInsertCallable, so all stations are written inside a
     * single beginTransaction()/endTransaction() bracket rather than one bracket per item.
     */
    @Override
    public final Object submit(List<MetroEntity> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        MetroInsertCallable callable = new MetroInsertCallable(this, items);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
