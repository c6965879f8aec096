/*
 * A subclass with no added behaviour, giving the review DAO a second name.
 */
package domain;

/**
 * The name AppDb_Impl gives the review DAO (app.domain.ReviewDaoImpl).
 */
public final class StatusSourceImpl extends app.domain.ReviewDaoImpl {
    public StatusSourceImpl(c2.l_2 database) {
        super(database);
    }
}
