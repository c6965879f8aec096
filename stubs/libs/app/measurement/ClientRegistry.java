// Stand-in for play-services-measurement-impl's client database (renamed internals, no public counterpart).
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

public class ClientRegistry {
    public ClientRegistry(ServiceContainer container) {}
    public void initialize() {}
    public void syncClients() {}
    public void checkThread() {}
    public void prepare() {}
    public boolean hasTriggerTable() { return false; }
    public SQLiteDatabase openDatabase() { return null; }
    public Logger logger() { return null; }
}
