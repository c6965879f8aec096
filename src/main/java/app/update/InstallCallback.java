package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.install.InstallException;

import playcore.PlayLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An {@link AppUpdateServiceCallback} that completes its task with the outcome of a complete-update call. */
public final class InstallCallback extends AppUpdateServiceCallback {

  public InstallCallback(
      AppUpdateService outer,
      PlayLogger helper,
      TaskCompletionSource completionProxy) {
    super(outer, helper, completionProxy);
  }

  @Override
  public void onCompleteUpdate(Bundle extras) throws RemoteException {
    super.onCompleteUpdate(extras);
    // A missing error.code reads as -2, so an absent code counts as failure; only 0 means success.
    int installErrorCode = extras.getInt("error.code", -2);
    TaskCompletionSource completer = this.completer;

    if (installErrorCode != 0) {
      completer.trySetException(new InstallException(extras.getInt("error.code", -2)));
    } else {
      // Success carries no result value.
      completer.trySetResult(null);
    }
  }
}
