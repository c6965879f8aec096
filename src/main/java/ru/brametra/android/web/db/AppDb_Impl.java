package ru.brametra.android.web.db;

import android.content.Context;

import app.domain.ConfirmationSource;
import app.domain.EmployerDaoImpl;
import app.domain.EntityStore;
import app.domain.ItemListSource;
import app.domain.LocalStore;
import app.domain.MetroDaoImpl;
import app.domain.PhoneRequestSource;
import app.domain.StateCollector;
import app.domain.StatusSource;
import app.domain.ReviewDaoImpl;
import app.domain.UserProfileDaoImpl;
import app.domain.VacancyDaoImpl;
import app.domain.VacancyEmployerDao;
import app.domain.VacancyMetroDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generated database class with seven tables and seven lazily created accessors. The CREATE TABLE
 * statements in the create callback and the column descriptors in the validation callback describe
 * the same schema twice, so any change to a table must be made in both places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
    // Each accessor result is cached in one of these volatile fields. Volatile lets the unlocked
    // first read in an accessor see a fully constructed object published by another thread, so it
    // must stay volatile.
    public volatile VacancyDaoImpl _vacancyDao;

    public volatile EmployerDaoImpl _employerDao;

    public volatile ReviewDaoImpl _statusSourceImpl;

    public volatile UserProfileDaoImpl _confirmationSourceImpl;

    public volatile VacancyEmployerDao _vacancyEmployerDao;

    public volatile MetroDaoImpl _metroDao;

    public volatile VacancyMetroDao _vacancyMetroDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VacancyEntity","EmployerEntity","ReviewEntity","UserProfileEntity","VacancyToEmployerEntity","MetroEntity","VacancyToMetroEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first callback method runs the DDL, and the second checks an existing file against
        // the expected schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Creates all entity tables and stores the schema identity hash.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already holds some of the tables
                // without failing on them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyEntity` (`vacancyId` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `htmlText` TEXT, `currency` TEXT NOT NULL, `salaryMonthly` REAL NOT NULL, `hoursDaily` INTEGER NOT NULL, `salaryMonthlyLabel` TEXT NOT NULL, `salaryMonthlyUserLabel` TEXT NOT NULL, `hoursLabel` TEXT NOT NULL, `location` TEXT NOT NULL, `months` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `workplaceAddress` TEXT, `employerId` INTEGER NOT NULL, `workingDaysLabel` TEXT, `langLabel` TEXT, `countVacancies` INTEGER, `countOffers` INTEGER, `countLabelVacancies` TEXT, `countLabelOffers` TEXT, PRIMARY KEY(`vacancyId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EmployerEntity` (`employerId` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `rating` INTEGER NOT NULL, `isApproved` INTEGER NOT NULL, PRIMARY KEY(`employerId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewEntity` (`id` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `text` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `userId` INTEGER NOT NULL, `employerId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileEntity` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, `resume` TEXT NOT NULL, `status` INTEGER NOT NULL, `start` TEXT, `source` TEXT NOT NULL, `test` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `salaryMonthly` REAL NOT NULL, `currency` TEXT NOT NULL, `hoursDaily` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `rating` INTEGER, `birthDate` INTEGER, `workFormat` INTEGER NOT NULL, `desiredPosition` TEXT, `isAutoOfferEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyToEmployerEntity` (`vacancyId` INTEGER NOT NULL, `employerId` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`, `employerId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MetroEntity` (`id` INTEGER NOT NULL, `stationName` TEXT NOT NULL, `stationLine` TEXT NOT NULL, `stationLineId` TEXT NOT NULL, `stationColor` TEXT NOT NULL, `stationCity` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VacancyToMetroEntity` (`vacancyId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`vacancyId`, `id`))");
                // The identity row is written with INSERT OR REPLACE, so running this again
                // overwrites the row with id 42 instead of adding a second row. The hash literal
                // must change whenever the schema above changes.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8408b30028e9aab71c8b07139f749e2c')");
            }

            // Compares the schema found in the database with the expected entity tables.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The capacity equals the column count, 26 here. The other tables use 5, 8, 23, 2,
                // 6 and 2 the same way.
                final HashMap<String, TableInfo.Column> _columnsVacancyEntity = new HashMap<String, TableInfo.Column>(26);
                // In these descriptors the third argument is true exactly for the NOT NULL columns
                // in the DDL. The fourth argument is 1 only for the primary key column, and 0 for
                // every other column.
                _columnsVacancyEntity.put("vacancyId", new TableInfo.Column("vacancyId", "INTEGER", true, 1, null, 1));
                _columnsVacancyEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("htmlText", new TableInfo.Column("htmlText", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthly", new TableInfo.Column("salaryMonthly", "REAL", true, 0, null, 1));
                _columnsVacancyEntity.put("hoursDaily", new TableInfo.Column("hoursDaily", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthlyLabel", new TableInfo.Column("salaryMonthlyLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("salaryMonthlyUserLabel", new TableInfo.Column("salaryMonthlyUserLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("hoursLabel", new TableInfo.Column("hoursLabel", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("months", new TableInfo.Column("months", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
                _columnsVacancyEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("isRemote", new TableInfo.Column("isRemote", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("workplaceAddress", new TableInfo.Column("workplaceAddress", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("employerId", new TableInfo.Column("employerId", "INTEGER", true, 0, null, 1));
                _columnsVacancyEntity.put("workingDaysLabel", new TableInfo.Column("workingDaysLabel", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("langLabel", new TableInfo.Column("langLabel", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("countVacancies", new TableInfo.Column("countVacancies", "INTEGER", false, 0, null, 1));
                _columnsVacancyEntity.put("countOffers", new TableInfo.Column("countOffers", "INTEGER", false, 0, null, 1));
                _columnsVacancyEntity.put("countLabelVacancies", new TableInfo.Column("countLabelVacancies", "TEXT", false, 0, null, 1));
                _columnsVacancyEntity.put("countLabelOffers", new TableInfo.Column("countLabelOffers", "TEXT", false, 0, null, 1));
                // Both sets are empty because the VacancyEntity DDL declares no foreign keys or
                // indices. Adding one to the table means adding it here as well, or validation
                // fails.
                final HashSet _foreignKeysVacancyEntity = new HashSet<>(0);
                final HashSet _indicesVacancyEntity = new HashSet<>(0);
                final TableInfo _infoVacancyEntity = new TableInfo("VacancyEntity", _columnsVacancyEntity, _foreignKeysVacancyEntity, _indicesVacancyEntity);
                final TableInfo _existingVacancyEntity = TableInfo.read(db, "VacancyEntity");
                // Tables are checked in a fixed order, and the first mismatch returns at once. A
                // later broken table is not reported until the earlier ones match.
                if (!_infoVacancyEntity.equals(_existingVacancyEntity)) {
                    // The false result carries both the expected and the found description, so the
                    // message shows exactly where the stored schema differs.
                    return new RoomOpenHelper.ValidationResult(false, "VacancyEntity(ru.brametra.android.web.db.entity.VacancyEntity).\n"
                            + " Expected:\n" + _infoVacancyEntity + "\n"
                            + " Found:\n" + _existingVacancyEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsEmployerEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsEmployerEntity.put("employerId", new TableInfo.Column("employerId", "INTEGER", true, 1, null, 1));
                _columnsEmployerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsEmployerEntity.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsEmployerEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
                _columnsEmployerEntity.put("isApproved", new TableInfo.Column("isApproved", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysEmployerEntity = new HashSet<>(0);
                final HashSet _indicesEmployerEntity = new HashSet<>(0);
                final TableInfo _infoEmployerEntity = new TableInfo("EmployerEntity", _columnsEmployerEntity, _foreignKeysEmployerEntity, _indicesEmployerEntity);
                final TableInfo _existingEmployerEntity = TableInfo.read(db, "EmployerEntity");
                if (!_infoEmployerEntity.equals(_existingEmployerEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "EmployerEntity(ru.brametra.android.web.db.entity.EmployerEntity).\n"
                            + " Expected:\n" + _infoEmployerEntity + "\n"
                            + " Found:\n" + _existingEmployerEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsReviewEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsReviewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReviewEntity.put("offerId", new TableInfo.Column("offerId", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsReviewEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                _columnsReviewEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsReviewEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsReviewEntity.put("employerId", new TableInfo.Column("employerId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysReviewEntity = new HashSet<>(0);
                final HashSet _indicesReviewEntity = new HashSet<>(0);
                final TableInfo _infoReviewEntity = new TableInfo("ReviewEntity", _columnsReviewEntity, _foreignKeysReviewEntity, _indicesReviewEntity);
                final TableInfo _existingReviewEntity = TableInfo.read(db, "ReviewEntity");
                if (!_infoReviewEntity.equals(_existingReviewEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReviewEntity(ru.brametra.android.web.db.entity.ReviewEntity).\n"
                            + " Expected:\n" + _infoReviewEntity + "\n"
                            + " Found:\n" + _existingReviewEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsUserProfileEntity = new HashMap<String, TableInfo.Column>(23);
                _columnsUserProfileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserProfileEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("middleName", new TableInfo.Column("middleName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("resume", new TableInfo.Column("resume", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("test", new TableInfo.Column("test", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("salaryMonthly", new TableInfo.Column("salaryMonthly", "REAL", true, 0, null, 1));
                _columnsUserProfileEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
                _columnsUserProfileEntity.put("hoursDaily", new TableInfo.Column("hoursDaily", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, 1));
                _columnsUserProfileEntity.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
                _columnsUserProfileEntity.put("workFormat", new TableInfo.Column("workFormat", "INTEGER", true, 0, null, 1));
                _columnsUserProfileEntity.put("desiredPosition", new TableInfo.Column("desiredPosition", "TEXT", false, 0, null, 1));
                _columnsUserProfileEntity.put("isAutoOfferEnabled", new TableInfo.Column("isAutoOfferEnabled", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysUserProfileEntity = new HashSet<>(0);
                final HashSet _indicesUserProfileEntity = new HashSet<>(0);
                final TableInfo _infoUserProfileEntity = new TableInfo("UserProfileEntity", _columnsUserProfileEntity, _foreignKeysUserProfileEntity, _indicesUserProfileEntity);
                final TableInfo _existingUserProfileEntity = TableInfo.read(db, "UserProfileEntity");
                if (!_infoUserProfileEntity.equals(_existingUserProfileEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserProfileEntity(ru.brametra.android.web.db.entity.UserProfileEntity).\n"
                            + " Expected:\n" + _infoUserProfileEntity + "\n"
                            + " Found:\n" + _existingUserProfileEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsVacancyToEmployerEntity = new HashMap<String, TableInfo.Column>(2);
                // Positions 1 and 2 follow the order of PRIMARY KEY(`vacancyId`, `employerId`) in
                // the DDL. Swapping that order in either place makes the comparison fail.
                _columnsVacancyToEmployerEntity.put("vacancyId", new TableInfo.Column("vacancyId", "INTEGER", true, 1, null, 1));
                _columnsVacancyToEmployerEntity.put("employerId", new TableInfo.Column("employerId", "INTEGER", true, 2, null, 1));
                final HashSet _foreignKeysVacancyToEmployerEntity = new HashSet<>(0);
                final HashSet _indicesVacancyToEmployerEntity = new HashSet<>(0);
                final TableInfo _infoVacancyToEmployerEntity = new TableInfo("VacancyToEmployerEntity", _columnsVacancyToEmployerEntity, _foreignKeysVacancyToEmployerEntity, _indicesVacancyToEmployerEntity);
                final TableInfo _existingVacancyToEmployerEntity = TableInfo.read(db, "VacancyToEmployerEntity");
                if (!_infoVacancyToEmployerEntity.equals(_existingVacancyToEmployerEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "VacancyToEmployerEntity(ru.brametra.android.web.db.entity.VacancyToEmployerEntity).\n"
                            + " Expected:\n" + _infoVacancyToEmployerEntity + "\n"
                            + " Found:\n" + _existingVacancyToEmployerEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsMetroEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsMetroEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMetroEntity.put("stationName", new TableInfo.Column("stationName", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationLine", new TableInfo.Column("stationLine", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationLineId", new TableInfo.Column("stationLineId", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationColor", new TableInfo.Column("stationColor", "TEXT", true, 0, null, 1));
                _columnsMetroEntity.put("stationCity", new TableInfo.Column("stationCity", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMetroEntity = new HashSet<>(0);
                final HashSet _indicesMetroEntity = new HashSet<>(0);
                final TableInfo _infoMetroEntity = new TableInfo("MetroEntity", _columnsMetroEntity, _foreignKeysMetroEntity, _indicesMetroEntity);
                final TableInfo _existingMetroEntity = TableInfo.read(db, "MetroEntity");
                if (!_infoMetroEntity.equals(_existingMetroEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "MetroEntity(ru.brametra.android.web.db.entity.MetroEntity).\n"
                            + " Expected:\n" + _infoMetroEntity + "\n"
                            + " Found:\n" + _existingMetroEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsVacancyToMetroEntity = new HashMap<String, TableInfo.Column>(2);
                // Positions 1 and 2 mirror PRIMARY KEY(`vacancyId`, `id`) in the DDL, in that
                // order.
                _columnsVacancyToMetroEntity.put("vacancyId", new TableInfo.Column("vacancyId", "INTEGER", true, 1, null, 1));
                _columnsVacancyToMetroEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
                final HashSet _foreignKeysVacancyToMetroEntity = new HashSet<>(0);
                final HashSet _indicesVacancyToMetroEntity = new HashSet<>(0);
                final TableInfo _infoVacancyToMetroEntity = new TableInfo("VacancyToMetroEntity", _columnsVacancyToMetroEntity, _foreignKeysVacancyToMetroEntity, _indicesVacancyToMetroEntity);
                final TableInfo _existingVacancyToMetroEntity = TableInfo.read(db, "VacancyToMetroEntity");
                if (!_infoVacancyToMetroEntity.equals(_existingVacancyToMetroEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "VacancyToMetroEntity(ru.brametra.android.web.db.entity.VacancyToMetroEntity).\n"
                            + " Expected:\n" + _infoVacancyToMetroEntity + "\n"
                            + " Found:\n" + _existingVacancyToMetroEntity);
                }
                // This point is reached only when all seven tables matched, so the result carries
                // no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `VacancyEntity`");
                db.execSQL("DROP TABLE IF EXISTS `EmployerEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ReviewEntity`");
                db.execSQL("DROP TABLE IF EXISTS `UserProfileEntity`");
                db.execSQL("DROP TABLE IF EXISTS `VacancyToEmployerEntity`");
                db.execSQL("DROP TABLE IF EXISTS `MetroEntity`");
                db.execSQL("DROP TABLE IF EXISTS `VacancyToMetroEntity`");
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
            }

            // Keeps the open database and starts table tracking, which the DAO flows observe.
            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "8408b30028e9aab71c8b07139f749e2c", "8408b30028e9aab71c8b07139f749e2c");
        // The context and the name from the configuration, together with the callback above, go
        // into the config. The helper is then built by the factory held in the configuration, not
        // created directly.
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `VacancyEntity`");
            _db.execSQL("DELETE FROM `EmployerEntity`");
            _db.execSQL("DELETE FROM `ReviewEntity`");
            _db.execSQL("DELETE FROM `UserProfileEntity`");
            _db.execSQL("DELETE FROM `VacancyToEmployerEntity`");
            _db.execSQL("DELETE FROM `MetroEntity`");
            _db.execSQL("DELETE FROM `VacancyToMetroEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
                    _statusSourceImpl = new ReviewDaoImpl(this);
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
                    _confirmationSourceImpl = new UserProfileDaoImpl(this);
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
