// Stand-in for Play Core's internal AppUpdateService and its service connection (obfuscated in app-update 2.1.0).
package app.update;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.PlayLogger;

public class AppUpdateService {
  public static PlayLogger logger;
  public Connection connection;
  public String packageName;

  public static Bundle createOptionsBundle() {
    return null;
  }

  public static class Connection {
    public Object service;

    public void untrack(TaskCompletionSource task) {}
  }
}
