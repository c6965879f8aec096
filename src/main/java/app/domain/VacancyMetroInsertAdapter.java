package app.domain;

import app.vacancy.entity.VacancyToMetroEntity;

public final class VacancyMetroInsertAdapter extends androidx.room.EntityInsertionAdapter
{
    public VacancyMetroInsertAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a key instead of failing.
        return "INSERT OR REPLACE INTO `VacancyToMetroEntity` (`vacancyId`,`id`) VALUES (?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        final VacancyToMetroEntity vacancyToMetroEntity = (VacancyToMetroEntity)o;
        // Bind positions are 1-based and follow the column order in the SQL above.
        statement.bindLong(1, vacancyToMetroEntity.vacancyId);
        statement.bindLong(2, vacancyToMetroEntity.id);
    }
}
