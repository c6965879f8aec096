// Room's DatabaseConfiguration under the name AppComponent's hand-written Room.databaseBuilder().build() uses.
package database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor

/** Room's configuration as the builder makes it with no prepackaged file and no multi-instance invalidation. */
@Suppress("UNCHECKED_CAST")
fun DatabaseConfiguration(
    context: Context,
    name: String?,
    sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory,
    migrationContainer: RoomDatabase.MigrationContainer,
    callbacks: List<Any?>?,
    journalMode: RoomDatabase.JournalMode,
    queryExecutor: Executor,
    transactionExecutor: Executor,
    allowMainThreadQueries: Boolean,
    requireMigration: Boolean,
    migrationNotRequiredFrom: Set<Int>?,
    typeConverters: List<Any?>,
    autoMigrationSpecs: List<Any?>,
) = androidx.room.DatabaseConfiguration(
    context, name, sqliteOpenHelperFactory, migrationContainer, callbacks as List<RoomDatabase.Callback>?,
    allowMainThreadQueries, journalMode, queryExecutor, transactionExecutor, null, requireMigration, false,
    migrationNotRequiredFrom, null, null, null, null, typeConverters as List<Any>, autoMigrationSpecs as List<AutoMigrationSpec>,
)
