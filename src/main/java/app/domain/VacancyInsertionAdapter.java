/*
 * Binds one VacancyEntity to the 26 parameters of the INSERT OR REPLACE statement returned by c,
 * which replaces any stored row with the same vacancyId. Parameter indexes track the column order
 * in c exactly, so adding, removing or reordering a column means changing both the SQL and every
 * index below. VacancyDaoImpl.saveAll hands whole lists to this adapter.
 */
package app.domain;

import app.vacancy.entity.VacancyEntity;

public final class VacancyInsertionAdapter extends c2.f_2 {
    public VacancyInsertionAdapter(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `VacancyEntity` (`vacancyId`,`title`,`text`,`htmlText`,`currency`,`salaryMonthly`,`hoursDaily`,`salaryMonthlyLabel`,`salaryMonthlyUserLabel`,`hoursLabel`,`location`,`months`,`experience`,`createdDate`,`deleted`,`blocked`,`approved`,`isRemote`,`workplaceAddress`,`employerId`,`workingDaysLabel`,`langLabel`,`countVacancies`,`countOffers`,`countLabelVacancies`,`countLabelOffers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(g2.f_2 statement, Object item) {
        VacancyEntity vacancy = (VacancyEntity) item;
        statement.o0(1, vacancy.vacancyId);
        // Strings that may be null take the O branch with only the index, or A with the value
        // otherwise. A null title therefore reaches O(2).
        if (vacancy.title == null) {
            statement.O(2);
        } else {
            statement.A(2, vacancy.title);
        }

        if (vacancy.text == null) {
            statement.O(3);
        } else {
            statement.A(3, vacancy.text);
        }

        if (vacancy.htmlText == null) {
            statement.O(4);
        } else {
            statement.A(4, vacancy.htmlText);
        }

        if (vacancy.currency == null) {
            statement.O(5);
        } else {
            statement.A(5, vacancy.currency);
        }

        // salaryMonthly goes through R, while hoursDaily, months, experience and employerId go
        // through o0 like vacancyId.
        statement.R(6, vacancy.salaryMonthly);
        statement.o0(7, vacancy.hoursDaily);
        if (vacancy.salaryMonthlyLabel == null) {
            statement.O(8);
        } else {
            statement.A(8, vacancy.salaryMonthlyLabel);
        }

        if (vacancy.salaryMonthlyUserLabel == null) {
            statement.O(9);
        } else {
            statement.A(9, vacancy.salaryMonthlyUserLabel);
        }

        if (vacancy.hoursLabel == null) {
            statement.O(10);
        } else {
            statement.A(10, vacancy.hoursLabel);
        }

        if (vacancy.location == null) {
            statement.O(11);
        } else {
            statement.A(11, vacancy.location);
        }

        statement.o0(12, vacancy.months);
        statement.o0(13, vacancy.experience);
        if (vacancy.createdDate == null) {
            statement.O(14);
        } else {
            statement.A(14, vacancy.createdDate);
        }

        // The four boolean flags reuse one int and are stored as 1 or 0. For example, deleted =
        // true and blocked = false give 1 at index 15 and 0 at index 16.
        int flag = vacancy.deleted ? 1 : 0;
        statement.o0(15, (long) flag);
        flag = vacancy.blocked ? 1 : 0;
        statement.o0(16, (long) flag);
        flag = vacancy.approved ? 1 : 0;
        statement.o0(17, (long) flag);
        flag = vacancy.isRemote ? 1 : 0;
        statement.o0(18, (long) flag);
        if (vacancy.workplaceAddress == null) {
            statement.O(19);
        } else {
            statement.A(19, vacancy.workplaceAddress);
        }

        statement.o0(20, vacancy.employerId);
        if (vacancy.workingDaysLabel == null) {
            statement.O(21);
        } else {
            statement.A(21, vacancy.workingDaysLabel);
        }

        if (vacancy.langLabel == null) {
            statement.O(22);
        } else {
            statement.A(22, vacancy.langLabel);
        }

        // countVacancies and countOffers are nullable Integer values. Null goes to O; otherwise
        // the unboxed int goes to o0, so a count of 12 binds 12 at index 23.
        if (vacancy.countVacancies == null) {
            statement.O(23);
        } else {
            statement.o0(23, vacancy.countVacancies.intValue());
        }

        if (vacancy.countOffers == null) {
            statement.O(24);
        } else {
            statement.o0(24, vacancy.countOffers.intValue());
        }

        // The two label fields fill indexes 25 and 26, matching the last two columns in c.
        if (vacancy.countLabelVacancies == null) {
            statement.O(25);
        } else {
            statement.A(25, vacancy.countLabelVacancies);
        }

        if (vacancy.countLabelOffers == null) {
            statement.O(26);
        } else {
            statement.A(26, vacancy.countLabelOffers);
        }
    }
}
