/*
 * Binds a ReviewEntity to the eight placeholders of its INSERT OR REPLACE statement, one column
 * per field, in column order.
 */
package app.domain;

import app.vacancy.entity.ReviewEntity;

public final class ReviewInsertionAdapter extends c2.f_2 {
    public ReviewInsertionAdapter(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With OR REPLACE, SQLite removes an existing row that clashes on a primary or unique key
        // and then inserts, so no constraint error is raised.
        return "INSERT OR REPLACE INTO `ReviewEntity` (`id`,`offerId`,`rating`,`text`,`createdAt`,`updatedAt`,`userId`,`employerId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Dates are stored as milliseconds since the epoch, and a null date as NULL.
     */
    @Override
    public final void e(g2.f_2 statement, Object item) {
        // The cast throws ClassCastException for any item that is not a ReviewEntity.
        ReviewEntity review = (ReviewEntity) item;
        statement.o0(1, review.id);
        statement.o0(2, review.offerId);
        statement.o0(3, review.rating);
        if (review.text == null) {
            statement.O(4);
        } else {
            statement.A(4, review.text);
        }

        if (review.createdAt == null) {
            statement.O(5);
        } else {
            // For example, a createdAt of new Date(1000) is bound as the number 1000.
            statement.o0(5, review.createdAt.getTime());
        }

        if (review.updatedAt == null) {
            statement.O(6);
        } else {
            statement.o0(6, review.updatedAt.getTime());
        }

        statement.o0(7, review.userId);
        statement.o0(8, review.employerId);
    }
}
