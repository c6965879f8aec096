package app.domain;

import app.vacancy.entity.EmployerEntity;

public final class EmployerInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public EmployerInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a key is replaced instead of raising an error.
        // Writing the same employer again overwrites the stored row.
        return "INSERT OR REPLACE INTO `EmployerEntity` (`employerId`,`name`,`logo`,`rating`,`isApproved`) VALUES (?,?,?,?,?)";
    }

    /**
     * Positions 1 to 5 follow the column list in createQuery(). Only name and logo may be bound as NULL.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        EmployerEntity employer = (EmployerEntity) item;
        statement.bindLong(1, employer.employerId);
        if (employer.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, employer.name);
        }

        if (employer.logo == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, employer.logo);
        }

        statement.bindLong(4, (long) employer.rating);
        // Stored as 1 or 0. loadEmployers reads any non-zero value back as true.
        int approved = employer.isApproved ? 1 : 0;
        statement.bindLong(5, (long) approved);
    }
}
