// The arguments of Room's observable query (CoroutinesRoom.createFlow) under their R8 name; wd.a0_2
// turns them into the Flow.
package c2;

import java.util.concurrent.Callable;

public final class b_2 {
    public final boolean inTransaction;
    public final l_2 database;
    public final String[] tableNames;
    public final Callable<?> callable;

    public b_2(boolean inTransaction, l_2 database, String[] tableNames, Callable<?> callable, Object unused) {
        this.inTransaction = inTransaction;
        this.database = database;
        this.tableNames = tableNames;
        this.callable = callable;
    }
}
