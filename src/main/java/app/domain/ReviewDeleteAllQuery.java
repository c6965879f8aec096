package app.domain;

public final class ReviewDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public ReviewDeleteAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause and no parameters, so every review row is removed.
        return "DELETE FROM REVIEWENTITY";
    }
}
