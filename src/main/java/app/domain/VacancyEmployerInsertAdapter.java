package app.domain;

import app.vacancy.entity.VacancyToEmployerEntity;

public final class VacancyEmployerInsertAdapter extends androidx.room.EntityInsertionAdapter
{
    public VacancyEmployerInsertAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a row that conflicts on a key overwrite the old one instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `VacancyToEmployerEntity` (`vacancyId`,`employerId`) VALUES (?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        final VacancyToEmployerEntity vacancyToEmployerEntity = (VacancyToEmployerEntity)o;
        // Bind positions are 1-based and must follow the column order in the SQL above.
        statement.bindLong(1, vacancyToEmployerEntity.vacancyId);
        statement.bindLong(2, vacancyToEmployerEntity.employerId);
    }
}
