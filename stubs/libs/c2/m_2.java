// Room's RoomOpenHelper under its R8 name, with its Delegate (a_2: a = createAllTables,
// b = onValidateSchema) and ValidationResult (b_2(message, valid)). The schema version is 1.
package c2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class m_2 extends RoomOpenHelper {
    public m_2(d_2 configuration, a_2 delegate) {
        super(configuration.configuration, delegate, delegate.identityHash(), delegate.identityHash());
        delegate.database = configuration.database;
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        l_2 database;

        public a_2() {
            super(1);
        }

        /** The schema identity the generated createAllTables stores; the database implementation gives it. */
        protected String identityHash() {
            return "";
        }

        public abstract void a(h2.c_2 db);

        public abstract b_2 b(h2.c_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) { a(new h2.c_2(db)); }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) { return b(new h2.c_2(db)); }

        /** Only a destructive migration drops tables; the app configures none. */
        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {}

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {}

        @Override
        public final void onOpen(SupportSQLiteDatabase db) { database.opened(db); }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}
