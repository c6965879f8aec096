/*
 * A subclass with no added behaviour, giving the user profile DAO a second name.
 */
package domain;

/**
 * The name AppDb_Impl gives the userprofile DAO (app.domain.UserProfileDaoImpl).
 */
public final class ConfirmationSourceImpl extends app.domain.UserProfileDaoImpl {
    public ConfirmationSourceImpl(c2.l_2 database) {
        super(database);
    }
}
