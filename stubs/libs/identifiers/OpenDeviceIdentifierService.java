// Stand-in for the Huawei OAID AIDL interface com.uodis.opendevice.aidl.OpenDeviceIdentifierService (not served).
package identifiers;

import android.os.IInterface;
import android.os.RemoteException;

public interface OpenDeviceIdentifierService extends IInterface {
    String getOpenId() throws RemoteException;

    boolean isTrackingEnabled() throws RemoteException;
}
