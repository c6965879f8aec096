package app.domain;

public final class UserProfileDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public UserProfileDeleteAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause and no parameters, so every user profile row is removed.
        return "DELETE FROM USERPROFILEENTITY";
    }
}
