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
     * Writes the given profile through userProfileInsertionAdapter between beginTransaction() and endTransaction(). endTransaction() always
     * runs, and setTransactionSuccessful() runs only when the write returned.
     */
    @Override
    public final Object call() throws Exception {
        final UserProfileDaoImpl dao = userProfileDao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();

        try {
            dao.userProfileInsertionAdapter.insert(profiles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return kotlin.Unit.INSTANCE;
    }
}
