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
        statement.bindLong(1, vacancy.getVacancyId());
        if (vacancy.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, vacancy.getTitle());
        }

        if (vacancy.getText() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, vacancy.getText());
        }

        if (vacancy.getHtmlText() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, vacancy.getHtmlText());
        }

        if (vacancy.getCurrency() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, vacancy.getCurrency());
        }

        // salaryMonthly is the only value bound through R. hoursDaily, months, experience and the
        // ids go through o0.
        statement.bindDouble(6, vacancy.getSalaryMonthly());
        statement.bindLong(7, vacancy.getHoursDaily());
        if (vacancy.getSalaryMonthlyLabel() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, vacancy.getSalaryMonthlyLabel());
        }

        if (vacancy.getSalaryMonthlyUserLabel() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, vacancy.getSalaryMonthlyUserLabel());
        }

        if (vacancy.getHoursLabel() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, vacancy.getHoursLabel());
        }

        if (vacancy.getLocation() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, vacancy.getLocation());
        }

        statement.bindLong(12, vacancy.getMonths());
        statement.bindLong(13, vacancy.getExperience());
        // createdDate is bound through A like the text fields, and is bound as NULL when absent.
        if (vacancy.getCreatedDate() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, vacancy.getCreatedDate());
        }

        // The four flags reuse one variable, and each is stored as 1 for true and 0 for false.
        int flag = vacancy.getDeleted() ? 1 : 0;
        statement.bindLong(15, (long) flag);
        flag = vacancy.getBlocked() ? 1 : 0;
        statement.bindLong(16, (long) flag);
        flag = vacancy.getApproved() ? 1 : 0;
        statement.bindLong(17, (long) flag);
        flag = vacancy.isRemote() ? 1 : 0;
        statement.bindLong(18, (long) flag);
        if (vacancy.getWorkplaceAddress() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, vacancy.getWorkplaceAddress());
        }

        statement.bindLong(20, vacancy.getEmployerId());
        if (vacancy.getWorkingDaysLabel() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, vacancy.getWorkingDaysLabel());
        }

        if (vacancy.getLangLabel() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, vacancy.getLangLabel());
        }

        // A null count is bound as NULL rather than 0, so a missing count stays distinct from
        // zero.
        if (vacancy.getCountVacancies() == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, vacancy.getCountVacancies().intValue());
        }

        if (vacancy.getCountOffers() == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, vacancy.getCountOffers().intValue());
        }

        if (vacancy.getCountLabelVacancies() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, vacancy.getCountLabelVacancies());
        }

        if (vacancy.getCountLabelOffers() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, vacancy.getCountLabelOffers());
        }
    }
}
