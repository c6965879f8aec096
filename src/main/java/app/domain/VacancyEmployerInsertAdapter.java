/*
 * Supplies the SQL text and per-row values for writing VacancyToEmployerEntity rows. With INSERT
 * OR REPLACE, a row that hits a uniqueness conflict replaces the stored row rather than failing.
 */
package app.domain;

import app.vacancy.entity.VacancyToEmployerEntity;

public final class VacancyEmployerInsertAdapter extends c2.f_2
{
    public VacancyEmployerInsertAdapter(final c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `VacancyToEmployerEntity` (`vacancyId`,`employerId`) VALUES (?,?)";
    }

    @Override
    public final void e(final g2.f_2 statement, final Object o) {
        final VacancyToEmployerEntity vacancyToEmployerEntity = (VacancyToEmployerEntity)o;
        statement.o0(1, vacancyToEmployerEntity.vacancyId);
        statement.o0(2, vacancyToEmployerEntity.employerId);
    }
}
