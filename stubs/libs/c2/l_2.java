// Room's RoomDatabase under its R8 name, as the app's generated-style DAO and database code calls it:
// the transaction calls b/c/l/j, and the generated members d/e/f/h/i of AppDb_Impl feeding the real
// createInvalidationTracker/createOpenHelper/getAutoMigrations/getRequiredAutoMigrationSpecs/
// getRequiredTypeConverters.
package c2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class l_2 extends RoomDatabase {
    public final void b() { assertNotSuspendingTransaction(); }
    public final void c() { beginTransaction(); }
    public final void l() { setTransactionSuccessful(); }
    public final void j() { endTransaction(); }

    public Map<String, Object> getK() { return getBackingFieldMap(); }
    public Executor getC() { return getTransactionExecutor(); }

    public abstract g_2 d();
    public abstract g2.c_2 e(d_2 configuration);
    public abstract List f(LinkedHashMap autoMigrationSpecs);
    public abstract Set<Class<Object>> h();
    public abstract Map<Class<?>, List<Class<?>>> i();

    @Override
    protected InvalidationTracker createInvalidationTracker() { return d(); }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) { return e(new d_2(configuration, this)); }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return f(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return (Set) h(); }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() { return i(); }

    /** What the generated open callback does when the file is open: keep it and start table tracking. */
    final void opened(SupportSQLiteDatabase db) {
        // Unlike Room's generated onOpen, this runs no RoomDatabase.Callback onOpen hooks after
        // starting invalidation tracking.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
