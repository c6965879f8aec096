// Stand-in for Play Core's internal RemoteTask (obfuscated in app-update 2.1.0).
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask {
  public RemoteTask(TaskCompletionSource task) {}

  public abstract void execute();
}
