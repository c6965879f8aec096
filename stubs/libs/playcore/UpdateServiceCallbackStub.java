// Stand-in for Play Core's IAppUpdateServiceCallback.Stub (obfuscated in app-update 2.1.0).
package playcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class UpdateServiceCallbackStub extends Binder implements IInterface {
  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Binder calls never reach these here; Play Core's stub dispatches them.
   */
  public abstract void onRequestInfo(Bundle extras) throws RemoteException;

  public abstract void onCompleteUpdate(Bundle extras) throws RemoteException;
}
