/*
 * Holds SQL that removes every VacancyToMetroEntity row whose vacancyId equals the single bound
 * parameter.
 */
package app.domain;

public final class VacancyMetroDeleteStatement extends c2.p_2
{
    public VacancyMetroDeleteStatement(final c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM VacancyToMetroEntity where vacancyId=?";
    }
}
