package app.domain;

import app.vacancy.entity.UserProfileEntity;

public final class UserProfileInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public UserProfileInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserProfileEntity` (`id`,`firstName`,`middleName`,`lastName`,`phoneNumber`,`email`,`avatar`,`resume`,`status`,`start`,`source`,`test`,`gender`,`experience`,`salaryMonthly`,`currency`,`hoursDaily`,`isVisible`,`rating`,`birthDate`,`workFormat`,`desiredPosition`,`isAutoOfferEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Flags are stored as 1 or 0 and birthDate as milliseconds since the epoch.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        UserProfileEntity profile = (UserProfileEntity) item;
        statement.bindLong(1, profile.id);
        if (profile.firstName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, profile.firstName);
        }
        if (profile.middleName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profile.middleName);
        }
        if (profile.lastName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, profile.lastName);
        }
        if (profile.phoneNumber == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profile.phoneNumber);
        }
        if (profile.email == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, profile.email);
        }
        if (profile.avatar == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.avatar);
        }
        if (profile.resume == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, profile.resume);
        }
        statement.bindLong(9, profile.status);
        if (profile.start == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, profile.start);
        }
        if (profile.source == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, profile.source);
        }
        statement.bindLong(12, profile.test ? 1 : 0);
        statement.bindLong(13, profile.gender);
        statement.bindLong(14, profile.experience);
        statement.bindDouble(15, profile.salaryMonthly);
        if (profile.currency == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, profile.currency);
        }
        statement.bindLong(17, profile.hoursDaily);
        statement.bindLong(18, profile.isVisible ? 1 : 0);
        if (profile.rating == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, profile.rating.longValue());
        }
        if (profile.birthDate == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, profile.birthDate.getTime());
        }
        statement.bindLong(21, profile.workFormat);
        if (profile.desiredPosition == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, profile.desiredPosition);
        }
        statement.bindLong(23, profile.isAutoOfferEnabled ? 1 : 0);
    }
}
