/*
 * Writes a review as a suspend call. send wraps the item in a ReviewInsertCallable and runs it
 * through Room's coroutine executor on the shared database.
 */
package app.domain;

import app.vacancy.entity.ReviewEntity;

/**
 * Also stands under the name domain.StatusSourceImpl, which the database implementation creates.
 */
public class ReviewDaoImpl implements StatusSource {
    public final c2.l_2 database;
    public final ReviewInsertionAdapter reviewInsertionAdapter;

    public ReviewDaoImpl(c2.l_2 database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        reviewInsertionAdapter = new ReviewInsertionAdapter(database);
        new ReviewDeleteAllQuery(database);
    }

    @Override
    public final Object send(ReviewEntity item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ReviewInsertCallable callable = new ReviewInsertCallable(this, item);
        // The true argument asks Room to run the callable inside a transaction. send suspends
        // until call() has finished or thrown.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
