// SQLite's SupportSQLiteStatement under its R8 name, as the generated DAO code binds it:
// o0 = bindLong, O = bindNull, A = bindString, R = bindDouble, H = executeUpdateDelete.
package g2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void o0(int index, long value) { statement.bindLong(index, value); }
    public void O(int index) { statement.bindNull(index); }
    public void A(int index, String value) { statement.bindString(index, value); }
    public void R(int index, double value) { statement.bindDouble(index, value); }
    public int H() { return statement.executeUpdateDelete(); }
}
