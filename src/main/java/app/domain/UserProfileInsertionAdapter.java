/*
 * Binds a UserProfileEntity to the 23 placeholders of its INSERT OR REPLACE statement, each field
 * at the position of its column.
 */
package app.domain;

import app.vacancy.entity.UserProfileEntity;

public final class UserProfileInsertionAdapter extends c2.f_2 {
    public UserProfileInsertionAdapter(c2.l_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Columns and bind indices must stay in step: e() binds positions 1 to 23 in this column
        // order. Adding or reordering a column means renumbering every later bind.
        return "INSERT OR REPLACE INTO `UserProfileEntity` (`id`,`firstName`,`middleName`,`lastName`,`phoneNumber`,`email`,`avatar`,`resume`,`status`,`start`,`source`,`test`,`gender`,`experience`,`salaryMonthly`,`currency`,`hoursDaily`,`isVisible`,`rating`,`birthDate`,`workFormat`,`desiredPosition`,`isAutoOfferEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Flags are stored as 1 or 0 and birthDate as milliseconds since the epoch.
     */
    @Override
    public final void e(g2.f_2 statement, Object item) {
        // Any item that is not a UserProfileEntity fails this cast with ClassCastException.
        UserProfileEntity profile = (UserProfileEntity) item;
        statement.o0(1, profile.id);
        // Each nullable text field takes the O branch when null and the A branch with its value
        // otherwise. The same pattern covers positions 2 to 8, 10, 11, 16 and 22.
        if (profile.firstName == null) {
            statement.O(2);
        } else {
            statement.A(2, profile.firstName);
        }
        if (profile.middleName == null) {
            statement.O(3);
        } else {
            statement.A(3, profile.middleName);
        }
        if (profile.lastName == null) {
            statement.O(4);
        } else {
            statement.A(4, profile.lastName);
        }
        if (profile.phoneNumber == null) {
            statement.O(5);
        } else {
            statement.A(5, profile.phoneNumber);
        }
        if (profile.email == null) {
            statement.O(6);
        } else {
            statement.A(6, profile.email);
        }
        if (profile.avatar == null) {
            statement.O(7);
        } else {
            statement.A(7, profile.avatar);
        }
        if (profile.resume == null) {
            statement.O(8);
        } else {
            statement.A(8, profile.resume);
        }
        // status, gender, experience, hoursDaily and workFormat go straight to o0 with no null
        // branch.
        statement.o0(9, profile.status);
        if (profile.start == null) {
            statement.O(10);
        } else {
            statement.A(10, profile.start);
        }
        if (profile.source == null) {
            statement.O(11);
        } else {
            statement.A(11, profile.source);
        }
        // test is bound as 1 when true and 0 when false, and isVisible and isAutoOfferEnabled
        // follow the same rule.
        statement.o0(12, profile.test ? 1 : 0);
        statement.o0(13, profile.gender);
        statement.o0(14, profile.experience);
        // salaryMonthly is the one field passed to R rather than to o0 or A.
        statement.R(15, profile.salaryMonthly);
        if (profile.currency == null) {
            statement.O(16);
        } else {
            statement.A(16, profile.currency);
        }
        statement.o0(17, profile.hoursDaily);
        statement.o0(18, profile.isVisible ? 1 : 0);
        if (profile.rating == null) {
            statement.O(19);
        } else {
            // longValue keeps only the whole part of a fractional rating, so 4.7 would be stored
            // as 4.
            statement.o0(19, profile.rating.longValue());
        }
        if (profile.birthDate == null) {
            statement.O(20);
        } else {
            // For example, a birthDate of new Date(86400000) is bound as 86400000.
            statement.o0(20, profile.birthDate.getTime());
        }
        statement.o0(21, profile.workFormat);
        if (profile.desiredPosition == null) {
            statement.O(22);
        } else {
            statement.A(22, profile.desiredPosition);
        }
        statement.o0(23, profile.isAutoOfferEnabled ? 1 : 0);
    }
}
