package app.domain;

import java.util.concurrent.Callable;

import app.vacancy.entity.UserProfileEntity;

@SuppressWarnings("deprecation")
public final class UserProfileDeleteCallable implements Callable {
    public final UserProfileDaoImpl userProfileDao;
    public final UserProfileEntity profiles;

    public UserProfileDeleteCallable(UserProfileDaoImpl userProfileDao, UserProfileEntity profiles) {
        this.userProfileDao = userProfileDao;
        this.profiles = profiles;
    }

    /**
     * Writes the given profile through userProfileInsertionAdapter between c() and j(). j() always
     * runs, and l() runs only when the write returned.
     */
    @Override
    public final Object call() throws Exception {
        final UserProfileDaoImpl dao = userProfileDao;
        c2.l_2 database = dao.database;
        database.c();

        try {
            dao.userProfileInsertionAdapter.g(profiles);
            database.l();
        } finally {
            database.j();
        }

        return kotlin.Unit.INSTANCE;
    }
}
