/*
 * Defines the concrete database for seven entity tables. It lists those tables, creates them when
 * a new database is opened, checks an existing database's tables column by column, empties them on
 * request and hands out one lazily built data-access object per accessor. d() and e() are
 * overrides that give the superclass the table names and an open helper. The open helper comes
 * from a callback whose a() runs the CREATE statements and whose b() compares each table with its
 * expected layout. Seven volatile fields, guarded by a lock on this instance, keep at most one
 * instance of each data-access object per database.
 */
package ru.brametra.android.web.db;

import android.content.Context;

import app.domain.ConfirmationSource;
import domain.ConfirmationSourceImpl;
import app.domain.EmployerDaoImpl;
import app.domain.EntityStore;
import app.domain.ItemListSource;
import app.domain.LocalStore;
import app.domain.MetroDaoImpl;
import app.domain.PhoneRequestSource;
import app.domain.StateCollector;
import app.domain.StatusSource;
import domain.StatusSourceImpl;
import app.domain.VacancyDaoImpl;
import app.domain.VacancyEmployerDao;
import app.domain.VacancyMetroDao;

import c2.d_2;
import c2.g_2;
import c2.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The raw HashSet locals in b() and the raw List in f() are what the unchecked warnings would
 * flag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
    // Cache for chatDao(). It is read without a lock on the fast path and written only inside
    // synchronized(this); volatile makes a finished instance visible to those unlocked reads.
    public volatile VacancyDaoImpl _vacancyDao;

    // Cache for userDao(), which returns it as a PhoneRequestSource.
    public volatile EmployerDaoImpl _employerDao;

    // Cache for offerDao().
    public volatile StatusSourceImpl _statusSourceImpl;

    // Cache for messageDao().
    public volatile ConfirmationSourceImpl _confirmationSourceImpl;

    // Cache for fileDao(), which returns it as a StateCollector.
    public volatile VacancyEmployerDao _vacancyEmployerDao;

    // Cache for profileDao(), which returns it as an ItemListSource.
    public volatile MetroDaoImpl _metroDao;

    // Cache for notificationDao(), which returns it as an EntityStore.
    public volatile VacancyMetroDao _vacancyMetroDao;

    @Override
    public final g_2 d() {
        // Initial capacity 0 because no shadow tables or views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "VacancyEntity","EmployerEntity","ReviewEntity","UserProfileEntity","VacancyToEmployerEntity","MetroEntity","VacancyToMetroEntity");
    }

    @Override
    public final g2.c_2 e(d_2 configuration) {
        final m_2 _openCallback = new m_2(configuration, new m_2.a_2() {
            @Override
            protected final String identityHash() {
                // This literal must equal the one written into room_master_table by a(). Change
                // both together whenever a table definition changes.
                return "8408b30028e9aab71c8b07139f749e2c";
            }

            // Creates all entity tables and stores the schema identity hash.
            @Override
            public final void a(final h2.c_2 db) {
                // Columns marked NOT NULL here are exactly those passed with true in the matching
                // checks in b(). Editing one without the other makes b() report a mismatch on the
                // next open. IF NOT EXISTS lets the statement run again without failing on an
                // existing table.
                db.z("CREATE TABLE IF NOT EXISTS `VacancyEntity` (`vacancyId` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `htmlText` TEXT, `currency` TEXT NOT NULL, `salaryMonthly` REAL NOT NULL, `hoursDaily` INTEGER NOT NULL, `salaryMonthlyLabel` TEXT NOT NULL, `salaryMonthlyUserLabel` TEXT NOT NULL, `hoursLabel` TEXT NOT NULL, `location` TEXT NOT NULL, `months` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `workplaceAddress` TEXT, `employerId` INTEGER NOT NULL, `workingDaysLabel` TEXT, `langLabel` TEXT, `countVacancies` INTEGER, `countOffers` INTEGER, `countLabelVacancies` TEXT, `countLabelOffers` TEXT, PRIMARY KEY(`vacancyId`))");
                db.z("CREATE TABLE IF NOT EXISTS `EmployerEntity` (`employerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `rating` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, PRIMARY KEY(`employerId`))");
                // rating is NOT NULL in this table but nullable in UserProfileEntity. b() checks
                // each table separately and expects exactly this split.
                db.z("CREATE TABLE IF NOT EXISTS `ReviewEntity` (`id` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `text` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `userId` INTEGER NOT NULL, `employerId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.z("CREATE TABLE IF NOT EXISTS `UserProfileEntity` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, `resume` TEXT NOT NULL, `status` INTEGER NOT NULL, `start` TEXT, `source` TEXT NOT NULL, `test` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `salaryMonthly` REAL NOT NULL, `currency` TEXT NOT NULL, `hoursDaily` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `rating` INTEGER, `birthDate` INTEGER, `workFormat` INTEGER NOT NULL, `desiredPosition` TEXT, `isAutoOfferEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The composite key lets one vacancy pair with many employers, but each
                // (vacancyId, employerId) pair can be stored only once.
                db.z("CREATE TABLE IF NOT EXISTS `VacancyToEmployerEntity` (`vacancyId` INTEGER NOT NULL, `employerId` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`, `employerId`))");
                db.z("CREATE TABLE IF NOT EXISTS `MetroEntity` (`id` INTEGER NOT NULL, `stationName` TEXT NOT NULL, `stationLine` TEXT NOT NULL, `stationLineId` TEXT NOT NULL, `stationColor` TEXT NOT NULL, `stationCity` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Same two-column key layout as the employer link table, with the second key
                // column named id.
                db.z("CREATE TABLE IF NOT EXISTS `VacancyToMetroEntity` (`vacancyId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`, `id`))");
                // room_master_table is not in the DELETE list of clearAllTables(), so the stored
                // hash survives a clear.
                db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the row on a rerun instead of
                // adding a second one.
                db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8408b30028e9aab71c8b07139f749e2c')");
            }

            // Compares the schema found in the database with the expected entity tables.
            @Override
            public final m_2.b_2 b(final h2.c_2 db) {
                // Initial size 26 equals the number of puts that follow.
                final HashMap<String, e2.c_2.a_2> _columnsVacancyEntity = new HashMap<String, e2.c_2.a_2>(26);
                // The boolean is true exactly for columns declared NOT NULL in a(). The integer is
                // 1 for the table's single key column and 0 for all other columns.
                _columnsVacancyEntity.put("vacancyId", new e2.c_2.a_2("vacancyId", "INTEGER", true, 1, null, 1));
                _columnsVacancyEntity.put("title", new e2.c_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("text", new e2.c_2.a_2("text", "TEXT", true, 0, null, 1));
                // false because htmlText has no NOT NULL in the CREATE statement, so stored nulls
                // are allowed.
                _columnsVacancyEntity.put("htmlText", new e2.c_2.a_2("htmlText", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("currency", new e2.c_2.a_2("currency", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthly", new e2.c_2.a_2("salaryMonthly", "REAL", true, 0, null, 1));
                _columnsVacancyEntity.put("hoursDaily", new e2.c_2.a_2("hoursDaily", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthlyLabel", new e2.c_2.a_2("salaryMonthlyLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthlyUserLabel", new e2.c_2.a_2("salaryMonthlyUserLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("hoursLabel", new e2.c_2.a_2("hoursLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("location", new e2.c_2.a_2("location", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("months", new e2.c_2.a_2("months", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("experience", new e2.c_2.a_2("experience", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("createdDate", new e2.c_2.a_2("createdDate", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("deleted", new e2.c_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("blocked", new e2.c_2.a_2("blocked", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("approved", new e2.c_2.a_2("approved", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("isRemote", new e2.c_2.a_2("isRemote", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("workplaceAddress", new e2.c_2.a_2("workplaceAddress", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("employerId", new e2.c_2.a_2("employerId", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("workingDaysLabel", new e2.c_2.a_2("workingDaysLabel", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("langLabel", new e2.c_2.a_2("langLabel", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("countVacancies", new e2.c_2.a_2("countVacancies", "INTEGER", false, 0, null, 1));
                _columnsVacancyEntity.put("countOffers", new e2.c_2.a_2("countOffers", "INTEGER", false, 0, null, 1));
                _columnsVacancyEntity.put("countLabelVacancies", new e2.c_2.a_2("countLabelVacancies", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("countLabelOffers", new e2.c_2.a_2("countLabelOffers", "TEXT", false, 0, null, 1));
                // This table is expected to carry no foreign keys and no indices, so both sets
                // stay empty.
                final HashSet _foreignKeysVacancyEntity = new HashSet<>(0);
                final HashSet _indicesVacancyEntity = new HashSet<>(0);
                final e2.c_2 _infoVacancyEntity = new e2.c_2("VacancyEntity", _columnsVacancyEntity, _foreignKeysVacancyEntity, _indicesVacancyEntity);
                // The value obtained from the open database for the same table name is compared
                // with the expected layout through equals on the next line.
                final e2.c_2 _existingVacancyEntity = e2.c_2.a(db, "VacancyEntity");
                // Returns at once on a mismatch. For a matching table, control falls through to
                // the next table's check.
                if (!_infoVacancyEntity.equals(_existingVacancyEntity)) {
                    return new m_2.b_2("VacancyEntity(ru.brametra.android.web.db.entity.VacancyEntity).\n"
                            + " Expected:\n" + _infoVacancyEntity + "\n"
                            + " Found:\n" + _existingVacancyEntity, false);
                }
                // Five columns. employerId is the key with position 1, and only logo is nullable.
                final HashMap<String, e2.c_2.a_2> _columnsEmployerEntity = new HashMap<String, e2.c_2.a_2>(5);
                _columnsEmployerEntity.put("employerId", new e2.c_2.a_2("employerId", "INTEGER", true, 1, null, 1));
                _columnsEmployerEntity.put("name", new e2.c_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsEmployerEntity.put("logo", new e2.c_2.a_2("logo", "TEXT", false, 0, null, 1));
                _columnsEmployerEntity.put("rating", new e2.c_2.a_2("rating", "INTEGER", true, 0, null, 1));
                _columnsEmployerEntity.put("isApproved", new e2.c_2.a_2("isApproved", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysEmployerEntity = new HashSet<>(0);
                final HashSet _indicesEmployerEntity = new HashSet<>(0);
                final e2.c_2 _infoEmployerEntity = new e2.c_2("EmployerEntity", _columnsEmployerEntity, _foreignKeysEmployerEntity, _indicesEmployerEntity);
                final e2.c_2 _existingEmployerEntity = e2.c_2.a(db, "EmployerEntity");
                if (!_infoEmployerEntity.equals(_existingEmployerEntity)) {
                    return new m_2.b_2("EmployerEntity(ru.brametra.android.web.db.entity.EmployerEntity).\n"
                            + " Expected:\n" + _infoEmployerEntity + "\n"
                            + " Found:\n" + _existingEmployerEntity, false);
                }
                // Eight columns. text, createdAt and updatedAt are the nullable ones, matching the
                // CREATE statement.
                final HashMap<String, e2.c_2.a_2> _columnsReviewEntity = new HashMap<String, e2.c_2.a_2>(8);
                _columnsReviewEntity.put("id", new e2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsReviewEntity.put("offerId", new e2.c_2.a_2("offerId", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("rating", new e2.c_2.a_2("rating", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("text", new e2.c_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsReviewEntity.put("createdAt", new e2.c_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
                _columnsReviewEntity.put("updatedAt", new e2.c_2.a_2("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsReviewEntity.put("userId", new e2.c_2.a_2("userId", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("employerId", new e2.c_2.a_2("employerId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysReviewEntity = new HashSet<>(0);
                final HashSet _indicesReviewEntity = new HashSet<>(0);
                final e2.c_2 _infoReviewEntity = new e2.c_2("ReviewEntity", _columnsReviewEntity, _foreignKeysReviewEntity, _indicesReviewEntity);
                final e2.c_2 _existingReviewEntity = e2.c_2.a(db, "ReviewEntity");
                if (!_infoReviewEntity.equals(_existingReviewEntity)) {
                    return new m_2.b_2("ReviewEntity(ru.brametra.android.web.db.entity.ReviewEntity).\n"
                            + " Expected:\n" + _infoReviewEntity + "\n"
                            + " Found:\n" + _existingReviewEntity, false);
                }
                // Initial size 23, one per column put below.
                final HashMap<String, e2.c_2.a_2> _columnsUserProfileEntity = new HashMap<String, e2.c_2.a_2>(23);
                _columnsUserProfileEntity.put("id", new e2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUserProfileEntity.put("firstName", new e2.c_2.a_2("firstName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("middleName", new e2.c_2.a_2("middleName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("lastName", new e2.c_2.a_2("lastName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("phoneNumber", new e2.c_2.a_2("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("email", new e2.c_2.a_2("email", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("avatar", new e2.c_2.a_2("avatar", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("resume", new e2.c_2.a_2("resume", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("status", new e2.c_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("start", new e2.c_2.a_2("start", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("source", new e2.c_2.a_2("source", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("test", new e2.c_2.a_2("test", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("gender", new e2.c_2.a_2("gender", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("experience", new e2.c_2.a_2("experience", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("salaryMonthly", new e2.c_2.a_2("salaryMonthly", "REAL", true, 0, null, 1));
                _columnsUserProfileEntity.put("currency", new e2.c_2.a_2("currency", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("hoursDaily", new e2.c_2.a_2("hoursDaily", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("isVisible", new e2.c_2.a_2("isVisible", "INTEGER", true, 0, null, 1));
                // rating, birthDate, avatar, start and desiredPosition are passed false because
                // a() declares them without NOT NULL.
                _columnsUserProfileEntity.put("rating", new e2.c_2.a_2("rating", "INTEGER", false, 0, null, 1));
                _columnsUserProfileEntity.put("birthDate", new e2.c_2.a_2("birthDate", "INTEGER", false, 0, null, 1));
                _columnsUserProfileEntity.put("workFormat", new e2.c_2.a_2("workFormat", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("desiredPosition", new e2.c_2.a_2("desiredPosition", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("isAutoOfferEnabled", new e2.c_2.a_2("isAutoOfferEnabled", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysUserProfileEntity = new HashSet<>(0);
                final HashSet _indicesUserProfileEntity = new HashSet<>(0);
                final e2.c_2 _infoUserProfileEntity = new e2.c_2("UserProfileEntity", _columnsUserProfileEntity, _foreignKeysUserProfileEntity, _indicesUserProfileEntity);
                final e2.c_2 _existingUserProfileEntity = e2.c_2.a(db, "UserProfileEntity");
                if (!_infoUserProfileEntity.equals(_existingUserProfileEntity)) {
                    return new m_2.b_2("UserProfileEntity(ru.brametra.android.web.db.entity.UserProfileEntity).\n"
                            + " Expected:\n" + _infoUserProfileEntity + "\n"
                            + " Found:\n" + _existingUserProfileEntity, false);
                }
                // Two columns, both part of the key.
                final HashMap<String, e2.c_2.a_2> _columnsVacancyToEmployerEntity = new HashMap<String, e2.c_2.a_2>(2);
                _columnsVacancyToEmployerEntity.put("vacancyId", new e2.c_2.a_2("vacancyId", "INTEGER", true, 1, null, 1));
                // Position 2 makes employerId the second key column, matching the order in PRIMARY
                // KEY(`vacancyId`, `employerId`). Swapping 1 and 2 would no longer match the table
                // a() creates.
                _columnsVacancyToEmployerEntity.put("employerId", new e2.c_2.a_2("employerId", "INTEGER", true, 2, null, 1));
                final HashSet _foreignKeysVacancyToEmployerEntity = new HashSet<>(0);
                final HashSet _indicesVacancyToEmployerEntity = new HashSet<>(0);
                final e2.c_2 _infoVacancyToEmployerEntity = new e2.c_2("VacancyToEmployerEntity", _columnsVacancyToEmployerEntity, _foreignKeysVacancyToEmployerEntity, _indicesVacancyToEmployerEntity);
                final e2.c_2 _existingVacancyToEmployerEntity = e2.c_2.a(db, "VacancyToEmployerEntity");
                if (!_infoVacancyToEmployerEntity.equals(_existingVacancyToEmployerEntity)) {
                    return new m_2.b_2("VacancyToEmployerEntity(ru.brametra.android.web.db.entity.VacancyToEmployerEntity).\n"
                            + " Expected:\n" + _infoVacancyToEmployerEntity + "\n"
                            + " Found:\n" + _existingVacancyToEmployerEntity, false);
                }
                // Six columns, all NOT NULL, with id as the key.
                final HashMap<String, e2.c_2.a_2> _columnsMetroEntity = new HashMap<String, e2.c_2.a_2>(6);
                _columnsMetroEntity.put("id", new e2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsMetroEntity.put("stationName", new e2.c_2.a_2("stationName", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationLine", new e2.c_2.a_2("stationLine", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationLineId", new e2.c_2.a_2("stationLineId", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationColor", new e2.c_2.a_2("stationColor", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationCity", new e2.c_2.a_2("stationCity", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMetroEntity = new HashSet<>(0);
                final HashSet _indicesMetroEntity = new HashSet<>(0);
                final e2.c_2 _infoMetroEntity = new e2.c_2("MetroEntity", _columnsMetroEntity, _foreignKeysMetroEntity, _indicesMetroEntity);
                final e2.c_2 _existingMetroEntity = e2.c_2.a(db, "MetroEntity");
                if (!_infoMetroEntity.equals(_existingMetroEntity)) {
                    return new m_2.b_2("MetroEntity(ru.brametra.android.web.db.entity.MetroEntity).\n"
                            + " Expected:\n" + _infoMetroEntity + "\n"
                            + " Found:\n" + _existingMetroEntity, false);
                }
                // Same shape as the employer link table: vacancyId at key position 1, id at
                // position 2.
                final HashMap<String, e2.c_2.a_2> _columnsVacancyToMetroEntity = new HashMap<String, e2.c_2.a_2>(2);
                _columnsVacancyToMetroEntity.put("vacancyId", new e2.c_2.a_2("vacancyId", "INTEGER", true, 1, null, 1));
                _columnsVacancyToMetroEntity.put("id", new e2.c_2.a_2("id", "INTEGER", true, 2, null, 1));
                final HashSet _foreignKeysVacancyToMetroEntity = new HashSet<>(0);
                final HashSet _indicesVacancyToMetroEntity = new HashSet<>(0);
                final e2.c_2 _infoVacancyToMetroEntity = new e2.c_2("VacancyToMetroEntity", _columnsVacancyToMetroEntity, _foreignKeysVacancyToMetroEntity, _indicesVacancyToMetroEntity);
                final e2.c_2 _existingVacancyToMetroEntity = e2.c_2.a(db, "VacancyToMetroEntity");
                if (!_infoVacancyToMetroEntity.equals(_existingVacancyToMetroEntity)) {
                    return new m_2.b_2("VacancyToMetroEntity(ru.brametra.android.web.db.entity.VacancyToMetroEntity).\n"
                            + " Expected:\n" + _infoVacancyToMetroEntity + "\n"
                            + " Found:\n" + _existingVacancyToMetroEntity, false);
                }
                // Reached only when all seven tables pass, so the result has no message and the
                // flag true.
                return new m_2.b_2(null, true);
            }
        });
        // The context from the configuration goes into the bundle together with configuration.b
        // and the callback built above.
        final Context _context = configuration.a;
        final g2.c_2.b_2 _sqliteConfig = new g2.c_2.b_2(_context, configuration.b, _openCallback);
        // The helper returned here is what the superclass uses to open the database, so the
        // callback only runs through it.
        final g2.c_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // The thread check runs before the database is fetched or any transaction starts.
        assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETEs share one transaction. If any execSQL throws,
            // setTransactionSuccessful is skipped and the finally block still ends the
            // transaction.
            beginTransaction();
            // A DELETE without WHERE removes every row. The order of the seven statements matters
            // only in that all of them must come before setTransactionSuccessful.
            _db.execSQL("DELETE FROM `VacancyEntity`");
            _db.execSQL("DELETE FROM `EmployerEntity`");
            _db.execSQL("DELETE FROM `ReviewEntity`");
            _db.execSQL("DELETE FROM `UserProfileEntity`");
            _db.execSQL("DELETE FROM `VacancyToEmployerEntity`");
            _db.execSQL("DELETE FROM `MetroEntity`");
            _db.execSQL("DELETE FROM `VacancyToMetroEntity`");
            setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so a transaction begun here is never left open.
            endTransaction();
        }
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final Set<Class<Object>> h() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocalStore.class, Collections.emptyList());
        _typeConvertersMap.put(PhoneRequestSource.class, Collections.emptyList());
        _typeConvertersMap.put(StatusSource.class, Collections.emptyList());
        _typeConvertersMap.put(ConfirmationSource.class, Collections.emptyList());
        _typeConvertersMap.put(StateCollector.class, Collections.emptyList());
        _typeConvertersMap.put(ItemListSource.class, Collections.emptyList());
        _typeConvertersMap.put(EntityStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final PhoneRequestSource userDao() {
        if (_employerDao != null) {
            return _employerDao;
        } else {
            synchronized(this) {
                // Without this re-check, a thread that waited on the lock would build a second
                // instance and overwrite the first.
                if(_employerDao == null) {
                    _employerDao = new EmployerDaoImpl(this);
                }
                return _employerDao;
            }
        }
    }

    @Override
    public final ItemListSource profileDao() {
        if (_metroDao != null) {
            return _metroDao;
        } else {
            synchronized(this) {
                if(_metroDao == null) {
                    _metroDao = new MetroDaoImpl(this);
                }
                return _metroDao;
            }
        }
    }

    @Override
    public final StatusSource offerDao() {
        if (_statusSourceImpl != null) {
            return _statusSourceImpl;
        } else {
            synchronized(this) {
                if(_statusSourceImpl == null) {
                    _statusSourceImpl = new StatusSourceImpl(this);
                }
                return _statusSourceImpl;
            }
        }
    }

    @Override
    public final ConfirmationSource messageDao() {
        if (_confirmationSourceImpl != null) {
            return _confirmationSourceImpl;
        } else {
            synchronized(this) {
                if(_confirmationSourceImpl == null) {
                    _confirmationSourceImpl = new ConfirmationSourceImpl(this);
                }
                return _confirmationSourceImpl;
            }
        }
    }

    @Override
    public final LocalStore chatDao() {
        if (_vacancyDao != null) {
            return _vacancyDao;
        } else {
            synchronized(this) {
                if(_vacancyDao == null) {
                    _vacancyDao = new VacancyDaoImpl(this);
                }
                return _vacancyDao;
            }
        }
    }

    @Override
    public final StateCollector fileDao() {
        if (_vacancyEmployerDao != null) {
            return _vacancyEmployerDao;
        } else {
            synchronized(this) {
                if(_vacancyEmployerDao == null) {
                    _vacancyEmployerDao = new VacancyEmployerDao(this);
                }
                return _vacancyEmployerDao;
            }
        }
    }

    @Override
    public final EntityStore notificationDao() {
        if (_vacancyMetroDao != null) {
            return _vacancyMetroDao;
        } else {
            synchronized(this) {
                if(_vacancyMetroDao == null) {
                    _vacancyMetroDao = new VacancyMetroDao(this);
                }
                return _vacancyMetroDao;
            }
        }
    }
}
