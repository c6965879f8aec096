/*
 * Reads and writes vacancies and the records linked to them. getAll and findById each build a
 * query over VacancyEntity, wrap it with the names of every table involved in c2.b_2 and then in
 * wd.a0_2, while saveAll writes vacancies through VacancyInsertionAdapter. The four load methods
 * fill r.f_2 maps: employers and metros keyed by vacancyId through junction tables, reviews keyed
 * by employerId, and user profiles keyed by id. loadReviews calls loadUserProfiles itself to
 * attach an author to each review. When a map's l() exceeds 999, the loader hands it to z_2.Q with
 * a lambda that points back at the same loader.
 */
package app.domain;

import android.database.Cursor;

import androidx.lifecycle.z_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.vacancy.entity.EmployerEntity;
import app.vacancy.entity.MetroEntity;
import app.vacancy.entity.Review;
import app.vacancy.entity.ReviewEntity;
import app.vacancy.entity.UserProfileEntity;
import app.vacancy.entity.VacancyEntity;

import wd.a0_2;

import app.measurement.j0_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VacancyDaoImpl implements LocalStore {
    public final c2.l_2 database;
    public final j0_2 dateConverter = new j0_2(17);
    public final VacancyInsertionAdapter insertionAdapter;

    public VacancyDaoImpl(c2.l_2 database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        // The adapter is created once here and reused by every saveAll call.
        insertionAdapter = new VacancyInsertionAdapter(database);
    }

    // Builds a one-parameter statement that binds id to vacancyId, and LIMIT 1 keeps at most one
    // row. The statement goes to VacancyFindQuery. The table array lists VacancyEntity plus every
    // table that the load methods in this class read.
    @Override
    public final a0_2 findById(long id) {
        // The first argument to e matches the number of ? placeholders in the SQL, here 1. This
        // holds for every call to e in this class.
        c2.n_2 statement = c2.n_2.e(1, "SELECT * FROM VacancyEntity WHERE vacancyId=? LIMIT 1");
        statement.o0(1, id);
        String[] tables = new String[]{"VacancyToEmployerEntity", "EmployerEntity", "UserProfileEntity", "ReviewEntity", "VacancyToMetroEntity", "MetroEntity", "VacancyEntity"};
        VacancyFindQuery query = new VacancyFindQuery(this, statement);
        // findById and getAll pass identical table arrays, so both cover the same set of tables.
        c2.b_2 flowable = new c2.b_2(false, this.database, tables, (Callable) query, null);
        return new a0_2<>(flowable);
    }

    // Writes every entry in one call to the adapter's f. b and c run before it, and l runs only
    // after f returns normally. j sits in finally, so an exception from f skips l but still
    // reaches j and then propagates to the caller.
    @Override
    public final void saveAll(List<VacancyEntity> entries) {
        c2.l_2 database = this.database;
        database.b();
        database.c();

        try {
            this.insertionAdapter.f(entries);
            database.l();
        } finally {
            database.j();
        }
    }

    // Fills a map keyed by vacancyId with the employer joined through VacancyToEmployerEntity. The
    // map's keys, read with i, become the IN list. Each row returns the employer columns at 0 to 4
    // and the junction vacancyId at 5. An empty map returns at once without a query. A map with
    // more than 999 entries goes to z_2.Q with selector 0, so any call that lambda makes lands
    // back here.
    public final void loadEmployers(r.f_2<EmployerEntity> employers) {
        if (employers.l() == 0) {
            return;
        } else if (employers.l() > 999) {
            // Too many keys for a single query: process them in batches
            z_2.Q(employers, false, new EmployerReviewLoadLambda(this, 0));
        } else {
            // For 3 keys, appendPlaceholders adds ?,?,? and the closing parenthesis yields IN
            // (?,?,?). Parameters 1 to 3 are then bound from i(0), i(1) and i(2).
            StringBuilder builder = androidx.datastore.preferences.protobuf.t_2.i("SELECT `EmployerEntity`.`employerId` AS `employerId`,`EmployerEntity`.`name` AS `name`,`EmployerEntity`.`logo` AS `logo`,`EmployerEntity`.`rating` AS `rating`,`EmployerEntity`.`isApproved` AS `isApproved`,_junction.`vacancyId` FROM `VacancyToEmployerEntity` AS _junction INNER JOIN `EmployerEntity` ON (_junction.`employerId` = `EmployerEntity`.`employerId`) WHERE _junction.`vacancyId` IN (");
            int count = employers.l();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            c2.n_2 statement = c2.n_2.e(count, builder.append(")").toString());
            int paramIndex = 1;

            for (int index = 0; index < employers.l(); ++index) {
                statement.o0(paramIndex, employers.i(index));
                ++paramIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);

            try {
                while (cursor.moveToNext()) {
                    long vacancyId = cursor.getLong(5);
                    // Only rows whose vacancyId passes the map's f check are stored, and k then
                    // writes the built EmployerEntity under that vacancyId.
                    if (employers.f(vacancyId)) {
                        long employerId = cursor.getLong(0);
                        String name;
                        if (cursor.isNull(1)) {
                            name = null;
                        } else {
                            name = cursor.getString(1);
                        }

                        String logo;
                        if (cursor.isNull(2)) {
                            logo = null;
                        } else {
                            logo = cursor.getString(2);
                        }

                        int rating = cursor.getInt(3);
                        // isApproved is true for any non-zero stored value, so 1 gives true and 0
                        // gives false.
                        boolean isApproved = cursor.getInt(4) != 0;

                        employers.k(vacancyId, new EmployerEntity(employerId, name, logo, rating, isApproved));
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                cursor.close();
            }
        }
    }

    // Collects, for each vacancyId key, every metro station joined through VacancyToMetroEntity.
    // Unlike loadEmployers, this map holds lists: h returns the list stored under a row's
    // vacancyId, and each matching row is appended to it. A vacancy with two stations therefore
    // gets two entries. An empty map returns at once, and more than 999 entries go to z_2.Q with
    // selector 0.
    public final void loadMetros(r.f_2<ArrayList<MetroEntity>> metros) {
        if (metros.l() == 0) {
            return;
        } else if (metros.l() > 999) {
            // Too many keys for a single query: process them in batches
            z_2.Q(metros, true, new MetroUserLoadLambda(this, 0));
        } else {
            StringBuilder builder = androidx.datastore.preferences.protobuf.t_2.i("SELECT `MetroEntity`.`id` AS `id`,`MetroEntity`.`stationName` AS `stationName`,`MetroEntity`.`stationLine` AS `stationLine`,`MetroEntity`.`stationLineId` AS `stationLineId`,`MetroEntity`.`stationColor` AS `stationColor`,`MetroEntity`.`stationCity` AS `stationCity`,_junction.`vacancyId` FROM `VacancyToMetroEntity` AS _junction INNER JOIN `MetroEntity` ON (_junction.`id` = `MetroEntity`.`id`) WHERE _junction.`vacancyId` IN (");
            int count = metros.l();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            c2.n_2 statement = c2.n_2.e(count, builder.append(")").toString());
            int paramIndex = 1;

            for (int index = 0; index < metros.l(); ++index) {
                statement.o0(paramIndex, metros.i(index));
                ++paramIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);

            try {
                while (cursor.moveToNext()) {
                    // vacancyId is the seventh selected column, index 6, after the six station
                    // columns.
                    long vacancyId = cursor.getLong(6);
                    ArrayList<MetroEntity> metroList = (ArrayList<MetroEntity>) metros.h(vacancyId, null);
                    // A null result means the row's vacancyId has no list in the map, and the row
                    // is skipped.
                    if (metroList != null) {
                        long id = cursor.getLong(0);
                        String stationName;
                        // Each string column is read only when it is not SQL NULL, so null fields
                        // stay null in the entity.
                        if (cursor.isNull(1)) {
                            stationName = null;
                        } else {
                            stationName = cursor.getString(1);
                        }

                        String stationLine;
                        if (cursor.isNull(2)) {
                            stationLine = null;
                        } else {
                            stationLine = cursor.getString(2);
                        }

                        String stationLineId;
                        if (cursor.isNull(3)) {
                            stationLineId = null;
                        } else {
                            stationLineId = cursor.getString(3);
                        }

                        String stationColor;
                        if (cursor.isNull(4)) {
                            stationColor = null;
                        } else {
                            stationColor = cursor.getString(4);
                        }

                        String stationCity;
                        if (cursor.isNull(5)) {
                            stationCity = null;
                        } else {
                            stationCity = cursor.getString(5);
                        }

                        metroList.add(new MetroEntity(id, stationName, stationLine, stationLineId, stationColor, stationCity));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    // Appends reviews to lists keyed by employerId, each review paired with its author's
    // UserProfileEntity. It reads the cursor twice. The first pass gathers every userId, which
    // loadUserProfiles resolves in one call, and the second pass builds the Review objects. An
    // empty map returns at once, and more than 999 entries go to z_2.Q with selector 1, which
    // routes back to this method.
    public final void loadReviews(r.f_2<ArrayList<Review>> reviews) {
        if (reviews.l() == 0) {
            return;
        } else if (reviews.l() > 999) {
            // Too many keys for a single query: process them in batches
            z_2.Q(reviews, true, new EmployerReviewLoadLambda(this, 1));
        } else {
            StringBuilder builder = androidx.datastore.preferences.protobuf.t_2.i("SELECT `id`,`offerId`,`rating`,`text`,`createdAt`,`updatedAt`,`userId`,`employerId` FROM `ReviewEntity` WHERE `employerId` IN (");
            int count = reviews.l();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            c2.n_2 statement = c2.n_2.e(count, builder.append(")").toString());

            int paramIndex = 1;
            for (int index = 0; index < reviews.l(); ++index) {
                statement.o0(paramIndex, reviews.i(index));
                ++paramIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, true);

            try {
                // CursorUtil.getColumnIndex returns -1 when the column is missing. In that case no
                // reviews are added, but the cursor is still closed.
                int columnEmployerId = androidx.room.util.CursorUtil.getColumnIndex(cursor, "employerId");
                if (columnEmployerId != -1) {
                    r.f_2<UserProfileEntity> userProfiles = new r.f_2<>();

                    // First pass: collect the user ids to load their profiles
                    while (cursor.moveToNext()) {
                        // Each userId from column 6 is entered with a null value, so
                        // loadUserProfiles has keys to query.
                        userProfiles.k(cursor.getLong(6), null);
                    }
                    // Moving to -1 rewinds the cursor so the next moveToNext returns the first row
                    // again. Without it, the second loop would see no rows, because the first loop
                    // has already left the cursor past the end.
                    cursor.moveToPosition(-1);
                    // Profiles must be loaded before the second pass, because each Review looks up
                    // its author in this map.
                    loadUserProfiles(userProfiles);

                    while (cursor.moveToNext()) {
                        long currentValue = cursor.getLong(columnEmployerId);
                        // The lookup uses the employerId column found by name, and rows whose
                        // employerId has no list are skipped.
                        ArrayList<Review> currentChildList = (ArrayList<Review>) reviews.h(currentValue, null);
                        if (currentChildList != null) {
                            long id = cursor.getLong(0);
                            long offerId = cursor.getLong(1);
                            int rating = cursor.getInt(2);
                            String textColumn;

                            if (cursor.isNull(3)) {
                                textColumn = null;
                            } else {
                                textColumn = cursor.getString(3);
                            }

                            Number createdAt;
                            // createdAt and updatedAt hold milliseconds since the epoch when
                            // present. A stored 0 becomes a Date at the epoch itself, and SQL NULL
                            // stays null.
                            if (cursor.isNull(4)) {
                                createdAt = null;
                            } else {
                                createdAt = cursor.getLong(4);
                            }

                            Date createdDate;
                            if (createdAt != null) {
                                createdDate = new Date(createdAt.longValue());
                            } else {
                                createdDate = null;
                            }

                            Number updatedAt;
                            if (cursor.isNull(5)) {
                                updatedAt = null;
                            } else {
                                updatedAt = cursor.getLong(5);
                            }

                            Date updatedDate;
                            if (updatedAt != null) {
                                updatedDate = new Date(updatedAt.longValue());
                            } else {
                                updatedDate = null;
                            }

                            long userId = cursor.getLong(6);
                            long employerId = cursor.getLong(7);
                            ReviewEntity reviewEntity = new ReviewEntity(id, offerId, rating, textColumn, createdDate, updatedDate, userId, employerId);
                            // The author is read from the map that loadUserProfiles filled, keyed
                            // by the same userId in column 6 that the first pass gathered.
                            UserProfileEntity userProfile = (UserProfileEntity) userProfiles.h(cursor.getLong(6), null);
                            currentChildList.add(new Review(reviewEntity, userProfile));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    // Stores, through k, a UserProfileEntity under each id key. It is called by loadReviews, and
    // through MetroUserLoadLambda with selector 1 when a map has more than 999 entries. An empty
    // map returns without a query. Column positions 0 to 22 follow the SELECT list, so changing
    // that list means shifting every index below.
    public final void loadUserProfiles(r.f_2<UserProfileEntity> profiles) {
        if (profiles.l() == 0) {
            return;
        } else if (profiles.l() > 999) {
            // Too many keys for a single query: process them in batches
            z_2.Q(profiles, false, new MetroUserLoadLambda(this, 1));
        } else {
            StringBuilder builder = androidx.datastore.preferences.protobuf.t_2.i("SELECT `id`,`firstName`,`middleName`,`lastName`,`phoneNumber`,`email`,`avatar`,`resume`,`status`,`start`,`source`,`test`,`gender`,`experience`,`salaryMonthly`,`currency`,`hoursDaily`,`isVisible`,`rating`,`birthDate`,`workFormat`,`desiredPosition`,`isAutoOfferEnabled` FROM `UserProfileEntity` WHERE `id` IN (");
            int count = profiles.l();
            androidx.room.util.StringUtil.appendPlaceholders(builder, count);
            c2.n_2 statement = c2.n_2.e(count, builder.append(")").toString());
            int paramIndex = 1;

            for (int index = 0; index < profiles.l(); ++index) {
                statement.o0(paramIndex, profiles.i(index));
                ++paramIndex;
            }

            Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);

            try {
                // The id column is located by name and must be present; otherwise no profile is
                // stored.
                int columnId = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
                if (columnId != -1) {
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(columnId);
                        // A row is kept only when f accepts its id. The id is then read again from
                        // column 0 for the entity.
                        if (profiles.f(key)) {
                            long id = cursor.getLong(0);
                            String firstName;
                            if (cursor.isNull(1)) {
                                firstName = null;
                            } else {
                                firstName = cursor.getString(1);
                            }

                            String middleName;
                            if (cursor.isNull(2)) {
                                middleName = null;
                            } else {
                                middleName = cursor.getString(2);
                            }

                            String lastName;
                            if (cursor.isNull(3)) {
                                lastName = null;
                            } else {
                                lastName = cursor.getString(3);
                            }

                            String phoneNumber;
                            if (cursor.isNull(4)) {
                                phoneNumber = null;
                            } else {
                                phoneNumber = cursor.getString(4);
                            }

                            String email;
                            if (cursor.isNull(5)) {
                                email = null;
                            } else {
                                email = cursor.getString(5);
                            }

                            String avatar;
                            if (cursor.isNull(6)) {
                                avatar = null;
                            } else {
                                avatar = cursor.getString(6);
                            }

                            String resume;
                            if (cursor.isNull(7)) {
                                resume = null;
                            } else {
                                resume = cursor.getString(7);
                            }

                            int status = cursor.getInt(8);
                            String start;
                            if (cursor.isNull(9)) {
                                start = null;
                            } else {
                                start = cursor.getString(9);
                            }

                            String source;
                            if (cursor.isNull(10)) {
                                source = null;
                            } else {
                                source = cursor.getString(10);
                            }

                            // test, isVisible and isAutoOfferEnabled treat any non-zero integer as
                            // true.
                            boolean test = cursor.getInt(11) != 0;

                            int gender = cursor.getInt(12);
                            int experience = cursor.getInt(13);
                            float salaryMonthly = cursor.getFloat(14);
                            String currency;
                            if (cursor.isNull(15)) {
                                currency = null;
                            } else {
                                currency = cursor.getString(15);
                            }

                            int hoursDaily = cursor.getInt(16);
                            boolean isVisible = cursor.getInt(17) != 0;

                            // rating stays a nullable Integer, so SQL NULL is kept apart from a
                            // stored 0.
                            Integer rating;
                            if (cursor.isNull(18)) {
                                rating = null;
                            } else {
                                rating = Integer.valueOf(cursor.getInt(18));
                            }

                            // birthDate is stored as epoch milliseconds. For example, 86400000
                            // becomes a Date one day after the epoch, and NULL stays null.
                            Number birthDateValue;
                            if (cursor.isNull(19)) {
                                birthDateValue = null;
                            } else {
                                birthDateValue = cursor.getLong(19);
                            }

                            Date birthDate;
                            if (birthDateValue != null) {
                                birthDate = new Date(birthDateValue.longValue());
                            } else {
                                birthDate = null;
                            }
                            int workFormat = cursor.getInt(20);
                            String desiredPosition;
                            if (cursor.isNull(21)) {
                                desiredPosition = null;
                            } else {
                                desiredPosition = cursor.getString(21);
                            }

                            boolean isAutoOfferEnabled = cursor.getInt(22) != 0;

                            profiles.k(key, new UserProfileEntity(id, firstName, middleName, lastName, phoneNumber, email, avatar, resume, status, start, source, test,
                                    gender, experience, salaryMonthly, currency, hoursDaily, isVisible, rating, birthDate, workFormat, desiredPosition, isAutoOfferEnabled));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    // Follows the findById pattern without a WHERE clause. With no parameters it passes 0 to e,
    // and it uses VacancyListQuery instead of VacancyFindQuery as the callable.
    @Override
    public final a0_2 getAll() {
        c2.n_2 statement = c2.n_2.e(0, "SELECT * FROM VacancyEntity");
        String[] tables = new String[]{"VacancyToEmployerEntity", "EmployerEntity", "UserProfileEntity", "ReviewEntity", "VacancyToMetroEntity", "MetroEntity", "VacancyEntity"};
        VacancyListQuery query = new VacancyListQuery(this, statement);
        c2.b_2 flowable = new c2.b_2(false, this.database, tables, (Callable) query, null);
        return new a0_2<>(flowable);
    }
}
