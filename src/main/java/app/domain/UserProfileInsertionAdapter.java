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
        statement.bindLong(1, profile.getId());
        if (profile.getFirstName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, profile.getFirstName());
        }
        if (profile.getMiddleName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profile.getMiddleName());
        }
        if (profile.getLastName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, profile.getLastName());
        }
        if (profile.getPhoneNumber() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profile.getPhoneNumber());
        }
        if (profile.getEmail() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, profile.getEmail());
        }
        if (profile.getAvatar() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.getAvatar());
        }
        if (profile.getResume() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, profile.getResume());
        }
        statement.bindLong(9, profile.getStatus());
        if (profile.getStart() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, profile.getStart());
        }
        if (profile.getSource() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, profile.getSource());
        }
        statement.bindLong(12, profile.getTest() ? 1 : 0);
        statement.bindLong(13, profile.getGender());
        statement.bindLong(14, profile.getExperience());
        statement.bindDouble(15, profile.getSalaryMonthly());
        if (profile.getCurrency() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, profile.getCurrency());
        }
        statement.bindLong(17, profile.getHoursDaily());
        statement.bindLong(18, profile.isVisible() ? 1 : 0);
        if (profile.getRating() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, profile.getRating().longValue());
        }
        if (profile.getBirthDate() == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, profile.getBirthDate().getTime());
        }
        statement.bindLong(21, profile.getWorkFormat());
        if (profile.getDesiredPosition() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, profile.getDesiredPosition());
        }
        statement.bindLong(23, profile.isAutoOfferEnabled() ? 1 : 0);
    }
}
