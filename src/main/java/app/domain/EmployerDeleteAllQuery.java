/*
 * Supplies, through c, the SQL that deletes every row of EmployerEntity.
 */
package app.domain;

public final class EmployerDeleteAllQuery extends c2.p_2 {
    public EmployerDeleteAllQuery(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM EmployerEntity";
    }
}
