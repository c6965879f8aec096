package app.domain;

import app.vacancy.entity.ReviewEntity;

public final class ReviewInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public ReviewInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ReviewEntity` (`id`,`offerId`,`rating`,`text`,`createdAt`,`updatedAt`,`userId`,`employerId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Dates are stored as milliseconds since the epoch, and a null date as NULL.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        ReviewEntity review = (ReviewEntity) item;
        statement.bindLong(1, review.id);
        statement.bindLong(2, review.offerId);
        statement.bindLong(3, review.rating);
        if (review.text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, review.text);
        }

        if (review.createdAt == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, review.createdAt.getTime());
        }

        if (review.updatedAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, review.updatedAt.getTime());
        }

        statement.bindLong(7, review.userId);
        statement.bindLong(8, review.employerId);
    }
}
