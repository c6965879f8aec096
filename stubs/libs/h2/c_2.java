// SQLite's SupportSQLiteDatabase under its R8 name, as the generated schema code uses it: z = execSQL.
package h2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void z(String sql) { database.execSQL(sql); }
}
