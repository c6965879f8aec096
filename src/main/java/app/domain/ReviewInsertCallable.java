/*
 * The Callable that ReviewDaoImpl.send hands to CoroutinesRoom.execute. It holds the DAO and one
 * review, and it does one write each time it is called.
 */
package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.ReviewEntity;

@SuppressWarnings("deprecation")
public final class ReviewInsertCallable implements Callable {
    public final ReviewDaoImpl reviewDao;
    public final ReviewEntity review;

    public ReviewInsertCallable(ReviewDaoImpl reviewDao, ReviewEntity review) {
        this.reviewDao = reviewDao;
        this.review = review;
    }

    /**
     * Writes the given review through reviewInsertionAdapter. j() in finally runs even if that
     * throws, and l() runs only after success.
     */
    @Override
    public final Object call() throws Exception {
        final ReviewDaoImpl dao = reviewDao;
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.reviewInsertionAdapter.g(review);
            database.l();
        } finally {
            database.j();
        }

        // Unit is the value the suspending send resumes with once the write has gone through.
        return kotlin.Unit.INSTANCE;
    }
}
