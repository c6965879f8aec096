/*
 * The Callable that UserProfileDaoImpl.confirm runs through CoroutinesRoom.execute. It holds the
 * DAO and the one profile it writes per call.
 */
package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.UserProfileEntity;

@SuppressWarnings("deprecation")
public final class UserProfileInsertCallable implements Callable {
    public final UserProfileDaoImpl userProfileDao;
    public final UserProfileEntity profile;

    public UserProfileInsertCallable(UserProfileDaoImpl userProfileDao, UserProfileEntity profile) {
        this.userProfileDao = userProfileDao;
        this.profile = profile;
    }

    /**
     * Writes the given profile through userProfileInsertionAdapter between c() and j(). j() always
     * runs, and l() runs only when the write returned.
     */
    @Override
    public final Object call() throws Exception {
        final UserProfileDaoImpl dao = userProfileDao;
        // The database is read from the DAO at call time, so c(), l() and j() act on the same
        // instance the adapter was built with.
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.userProfileInsertionAdapter.g(profile);
            database.l();
        } finally {
            database.j();
        }

        return kotlin.Unit.INSTANCE;
    }
}
