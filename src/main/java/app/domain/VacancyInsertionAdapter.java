package app.domain;

import app.vacancy.entity.VacancyEntity;

public final class VacancyInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public VacancyInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * Values bind at positions 1 to 26 in this column order, and a row conflicting on a key is
     * replaced. A new column needs its own ? and a matching position in bind().
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `VacancyEntity` (`vacancyId`,`title`,`text`,`htmlText`,`currency`,`salaryMonthly`,`hoursDaily`,`salaryMonthlyLabel`,`salaryMonthlyUserLabel`,`hoursLabel`,`location`,`months`,`experience`,`createdDate`,`deleted`,`blocked`,`approved`,`isRemote`,`workplaceAddress`,`employerId`,`workingDaysLabel`,`langLabel`,`countVacancies`,`countOffers`,`countLabelVacancies`,`countLabelOffers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        VacancyEntity vacancy = (VacancyEntity) item;
        statement.bindLong(1, vacancy.vacancyId);
        if (vacancy.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, vacancy.title);
        }

        if (vacancy.text == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, vacancy.text);
        }

        if (vacancy.htmlText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, vacancy.htmlText);
        }

        if (vacancy.currency == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, vacancy.currency);
        }

        // salaryMonthly is the only value bound through R. hoursDaily, months, experience and the
        // ids go through o0.
        statement.bindDouble(6, vacancy.salaryMonthly);
        statement.bindLong(7, vacancy.hoursDaily);
        if (vacancy.salaryMonthlyLabel == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, vacancy.salaryMonthlyLabel);
        }

        if (vacancy.salaryMonthlyUserLabel == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, vacancy.salaryMonthlyUserLabel);
        }

        if (vacancy.hoursLabel == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, vacancy.hoursLabel);
        }

        if (vacancy.location == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, vacancy.location);
        }

        statement.bindLong(12, vacancy.months);
        statement.bindLong(13, vacancy.experience);
        // createdDate is bound through A like the text fields, and is bound as NULL when absent.
        if (vacancy.createdDate == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, vacancy.createdDate);
        }

        // The four flags reuse one variable, and each is stored as 1 for true and 0 for false.
        int flag = vacancy.deleted ? 1 : 0;
        statement.bindLong(15, (long) flag);
        flag = vacancy.blocked ? 1 : 0;
        statement.bindLong(16, (long) flag);
        flag = vacancy.approved ? 1 : 0;
        statement.bindLong(17, (long) flag);
        flag = vacancy.isRemote ? 1 : 0;
        statement.bindLong(18, (long) flag);
        if (vacancy.workplaceAddress == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, vacancy.workplaceAddress);
        }

        statement.bindLong(20, vacancy.employerId);
        if (vacancy.workingDaysLabel == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, vacancy.workingDaysLabel);
        }

        if (vacancy.langLabel == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, vacancy.langLabel);
        }

        // A null count is bound as NULL rather than 0, so a missing count stays distinct from
        // zero.
        if (vacancy.countVacancies == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, vacancy.countVacancies.intValue());
        }

        if (vacancy.countOffers == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, vacancy.countOffers.intValue());
        }

        if (vacancy.countLabelVacancies == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, vacancy.countLabelVacancies);
        }

        if (vacancy.countLabelOffers == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, vacancy.countLabelOffers);
        }
    }
}
