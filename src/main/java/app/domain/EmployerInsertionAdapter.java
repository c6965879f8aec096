/*
 * Turns one EmployerEntity into parameters for the INSERT OR REPLACE text returned by c. A row
 * whose employerId already exists is therefore replaced rather than rejected.
 */
package app.domain;

import app.vacancy.entity.EmployerEntity;

public final class EmployerInsertionAdapter extends c2.f_2 {
    public EmployerInsertionAdapter(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `EmployerEntity` (`employerId`,`name`,`logo`,`rating`,`isApproved`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(g2.f_2 statement, Object item) {
        EmployerEntity employer = (EmployerEntity) item;
        // Parameter indexes 1 to 5 follow the column order in c. The nullable name and logo go
        // through O when null and through A otherwise.
        statement.o0(1, employer.employerId);
        if (employer.name == null) {
            statement.O(2);
        } else {
            statement.A(2, employer.name);
        }

        if (employer.logo == null) {
            statement.O(3);
        } else {
            statement.A(3, employer.logo);
        }

        statement.o0(4, (long) employer.rating);
        // isApproved is stored as 1 for true and 0 for false.
        int approved = employer.isApproved ? 1 : 0;
        statement.o0(5, (long) approved);
    }
}
