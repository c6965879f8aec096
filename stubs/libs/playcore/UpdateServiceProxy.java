// Stand-in for Play Core's IAppUpdateService (obfuscated in app-update 2.1.0).
package playcore;

import android.os.Bundle;
import android.os.RemoteException;

public interface UpdateServiceProxy {
  void completeUpdate(String packageName, Bundle options, UpdateServiceCallbackStub callback) throws RemoteException;
}
