// Room's EntityInsertionAdapter under its R8 name: c = createQuery, e = bind (through g2.f_2),
// f = insert(Iterable), g = insert(entity).
package c2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f_2 extends EntityInsertionAdapter<Object> {
    public f_2(l_2 database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(g2.f_2 statement, Object entity);

    @Override
    protected String createQuery() { return c(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) { e(new g2.f_2(statement), entity); }

    public final void f(Iterable<?> entities) { insert(entities); }

    public final void g(Object entity) { insert(entity); }
}
