/*
 * Supplies, through c, the SQL that deletes every row of REVIEWENTITY.
 */
package app.domain;

public final class ReviewDeleteAllQuery extends c2.p_2 {
    public ReviewDeleteAllQuery(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM REVIEWENTITY";
    }
}
