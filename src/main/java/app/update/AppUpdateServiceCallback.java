package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import playcore.PlayLogger;
import playcore.UpdateServiceCallbackStub;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback of the app update service.
 */
public class AppUpdateServiceCallback extends UpdateServiceCallbackStub {
  public final TaskCompletionSource completer;
  public final PlayLogger callbackHelper;
  public final AppUpdateService outer;

  public AppUpdateServiceCallback(
      AppUpdateService outer, PlayLogger callbackHelper, TaskCompletionSource completer) {
    super();
    this.outer = outer;
    // The descriptor must match the interface name the update service uses for this callback.
    this.attachInterface(
        this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    this.callbackHelper = callbackHelper;
    this.completer = completer;
  }

  @Override
  public void onRequestInfo(Bundle extras) throws RemoteException {
    // The base class only untracks and logs and never completes the task; subclasses decide the
    // outcome.
    this.outer.connection.untrack(this.completer);
    Object[] args = new Object[0];
    this.callbackHelper.info("onRequestInfo", args);
  }

  @Override
  public void onCompleteUpdate(Bundle extras) throws RemoteException {
    this.outer.connection.untrack(this.completer);
    Object[] args = new Object[0];
    this.callbackHelper.info("onCompleteUpdate", args);
  }
}
