package app.domain;

public final class VacancyMetroDeleteStatement extends androidx.room.SharedSQLiteStatement
{
    public VacancyMetroDeleteStatement(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Removes every metro link of one vacancy. An id with no links deletes nothing.
        return "DELETE FROM VacancyToMetroEntity where vacancyId=?";
    }
}
