package app.domain;

public final class EmployerDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public EmployerDeleteAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause and no parameters, so every employer row is removed.
        return "DELETE FROM EmployerEntity";
    }
}
