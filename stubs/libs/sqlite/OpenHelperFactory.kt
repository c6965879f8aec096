// SQLite's framework open-helper factory under the name AppComponent uses.
package sqlite

typealias OpenHelperFactory = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
