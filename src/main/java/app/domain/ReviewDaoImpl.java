package app.domain;

import app.vacancy.entity.ReviewEntity;

public final class ReviewDaoImpl implements StatusSource {
    public final androidx.room.RoomDatabase database;
    public final ReviewInsertionAdapter reviewInsertionAdapter;

    public ReviewDaoImpl(androidx.room.RoomDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        reviewInsertionAdapter = new ReviewInsertionAdapter(database);
        new ReviewDeleteAllQuery(database);
    }

    @Override
    public final Object send(ReviewEntity item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ReviewDeleteCallable callable = new ReviewDeleteCallable(this, item);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
