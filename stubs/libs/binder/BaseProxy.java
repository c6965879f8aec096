// Stand-in for play-services-basement's binder proxy base (com.google.android.gms.internal.common, obfuscated).
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
  public BaseProxy(IBinder delegate, String descriptor) {}

  protected Parcel obtainData() {
    return null;
  }

  /**
   * Returns null, not the binder's reply parcel.
   */
  protected Parcel transact(Parcel data, int code) throws RemoteException {
    return null;
  }
}
