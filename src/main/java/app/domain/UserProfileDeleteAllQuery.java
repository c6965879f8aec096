/*
 * Supplies, through c, the SQL that deletes every row of USERPROFILEENTITY.
 */
package app.domain;

public final class UserProfileDeleteAllQuery extends c2.p_2 {
    public UserProfileDeleteAllQuery(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM USERPROFILEENTITY";
    }
}
