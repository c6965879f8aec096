/*
 * Provides the SQL and row binding for VacancyToMetroEntity links. With INSERT OR REPLACE, a
 * conflicting row replaces the stored one.
 */
package app.domain;

import app.vacancy.entity.VacancyToMetroEntity;

public final class VacancyMetroInsertAdapter extends c2.f_2
{
    public VacancyMetroInsertAdapter(final c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `VacancyToMetroEntity` (`vacancyId`,`id`) VALUES (?,?)";
    }

    @Override
    public final void e(final g2.f_2 statement, final Object o) {
        // vacancyId and id go to positions 1 and 2, matching the column order in c().
        final VacancyToMetroEntity vacancyToMetroEntity = (VacancyToMetroEntity)o;
        statement.o0(1, vacancyToMetroEntity.vacancyId);
        statement.o0(2, vacancyToMetroEntity.id);
    }
}
