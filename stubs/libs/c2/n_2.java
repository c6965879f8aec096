// Room's RoomSQLiteQuery under its R8 name: e(count, sql) = acquire(sql, count), o0 = bindLong,
// f = release.
package c2;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class n_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private n_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static n_2 e(int argumentCount, String sql) { return new n_2(RoomSQLiteQuery.acquire(sql, argumentCount)); }

    /**
     * Only long arguments can be bound here, while RoomSQLiteQuery also binds null, double, string
     * and blob values.
     */
    public void o0(int index, long value) { query.bindLong(index, value); }

    public void f() { query.release(); }

    @Override public String getSql() { return query.getSql(); }
    @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }
    @Override public int getArgCount() { return query.getArgCount(); }
}
