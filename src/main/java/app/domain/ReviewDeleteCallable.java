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
     * Writes the given review through reviewInsertionAdapter. j() in finally runs even if that
     * throws, and l() runs only after success.
     */
    @Override
    public final Object call() throws Exception {
        final ReviewDaoImpl dao = reviewDao;
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.reviewInsertionAdapter.g(reviews);
            database.l();
        } finally {
            database.j();
        }

        return kotlin.Unit.INSTANCE;
    }
}
