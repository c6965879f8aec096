// Stand-in for play-services-measurement-impl's IMeasurementService binder interface (renamed internals, no public counterpart).
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteService {
    Object getTriggerUris(Bundle options, RequestInfo info) throws RemoteException;
    byte[] d(EventParcel event, String appId) throws RemoteException;
    void sendScreen(long id, String screenClass, String screenName, String packageName) throws RemoteException;
}
