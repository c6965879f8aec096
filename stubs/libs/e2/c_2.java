// Room's TableInfo under its R8 name (a = read, a_2 = Column), as the generated schema check uses it.
package e2;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 {
    private final TableInfo info;

    private c_2(TableInfo info) {
        this.info = info;
    }

    public c_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        HashMap<String, TableInfo.Column> real = new HashMap<>();
        for (Map.Entry<String, a_2> e : columns.entrySet()) real.put(e.getKey(), e.getValue().column);
        info = new TableInfo(name, real, foreignKeys, indices);
    }

    public static c_2 a(h2.c_2 db, String tableName) {
        return new c_2(TableInfo.read(db.database, tableName));
    }

    @Override public boolean equals(Object o) { return o instanceof c_2 && info.equals(((c_2) o).info); }
    @Override public int hashCode() { return info.hashCode(); }
    @Override public String toString() { return info.toString(); }

    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
