package app.update;

import android.os.RemoteException;

import playcore.PlayLogger;
import playcore.RemoteTask;
import playcore.UpdateServiceProxy;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Asks the update service to complete the update and reports the outcome to the task. */
public final class CompleteUpdateTask extends RemoteTask {

  public final AppUpdateService owner;
  public final TaskCompletionSource taskCompletionSource;
  public final String callerTag;

  public CompleteUpdateTask(
      TaskCompletionSource task,
      TaskCompletionSource taskCompletionSource,
      AppUpdateService outer,
      String callerTag) {
    super(task);
    this.owner = outer;
    this.taskCompletionSource = taskCompletionSource;
    this.callerTag = callerTag;
  }

  @Override
  public void execute() {
    TaskCompletionSource completer = this.taskCompletionSource;
    // On success the task is completed later by InstallCallback when the service answers, not in
    // this method.
    try {
      ((UpdateServiceProxy) this.owner.connection.service)
          .completeUpdate(
              this.owner.packageName,
              AppUpdateService.createOptionsBundle(),
              new InstallCallback(
                  this.owner,
                  new PlayLogger("OnCompleteUpdateCallback"),
                  completer));
    } catch (RemoteException e) {
      // On a binder failure the task is failed here, wrapped in a RuntimeException, so callers are
      // not left waiting.
      AppUpdateService.logger.error(e, "completeUpdate(%s)", this.callerTag);
      completer.trySetException(new RuntimeException(e));
    }
  }
}
