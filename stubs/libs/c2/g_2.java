// Room's InvalidationTracker under its R8 name.
package c2;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

public class g_2 extends InvalidationTracker {
    public g_2(l_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
