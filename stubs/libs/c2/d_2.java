// Room's DatabaseConfiguration under its R8 name: fields a (context), b (name) and c (the open-helper
// factory) as the generated createOpenHelper reads them.
package c2;

import androidx.room.DatabaseConfiguration;

public final class d_2 {
    public final android.content.Context a;
    public final String b;
    public final g2.c_2.a_2 c;
    final l_2 database;
    final DatabaseConfiguration configuration;

    d_2(DatabaseConfiguration configuration, l_2 database) {
        this.configuration = configuration;
        this.database = database;
        a = configuration.context;
        b = configuration.name;
        c = new g2.c_2.a_2(configuration.sqliteOpenHelperFactory);
    }
}
