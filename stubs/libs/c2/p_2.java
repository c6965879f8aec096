// Room's SharedSQLiteStatement under its R8 name: c = createQuery, a = acquire, d = release.
package c2;

import androidx.room.SharedSQLiteStatement;

public abstract class p_2 extends SharedSQLiteStatement {
    public p_2(l_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() { return c(); }

    public final g2.f_2 a() { return new g2.f_2(acquire()); }

    public final void d(g2.f_2 statement) { release(statement.statement); }
}
