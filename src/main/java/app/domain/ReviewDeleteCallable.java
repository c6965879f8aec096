package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.ReviewEntity;

@SuppressWarnings("deprecation")
public final class ReviewDeleteCallable implements Callable {
    public final ReviewDaoImpl reviewDao;
    public final ReviewEntity reviews;

    public ReviewDeleteCallable(ReviewDaoImpl reviewDao, ReviewEntity reviews) {
        this.reviewDao = reviewDao;
        this.reviews = reviews;
    }

    /**
     * Writes the given review through reviewInsertionAdapter. endTransaction() in finally runs even if that
     * throws, and setTransactionSuccessful() runs only after success.
     */
    @Override
    public final Object call() throws Exception {
        final ReviewDaoImpl dao = reviewDao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();

        try {
            dao.reviewInsertionAdapter.insert(reviews);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return kotlin.Unit.INSTANCE;
    }
}
