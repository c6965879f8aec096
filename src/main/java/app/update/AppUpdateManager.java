package app.update;

import android.content.IntentSender;

import app.mainflow.UpdateListener;

import ru.brametra.android.web.ui.MainActivity;

import tasks.ResultTask;

/**
 * Main API for Play In-App Update flows.
 */
public interface AppUpdateManager {

  /** Registers an {@link UpdateListener} to this {@link AppUpdateManager}. */
  void registerListener(UpdateListener listener);

  /** Unregisters an {@link UpdateListener} from this {@link AppUpdateManager}. */
  void unregisterListener(UpdateListener listener);

  /** Returns a task for the update flow. */
  ResultTask getUpdateInfoTask();

  /** Returns a second task for the update flow. */
  ResultTask getUpdateInfoFallbackTask();

  /**
   * Starts the update flow for the given update information.
   *
   * @param appUpdateInfo the update information that initiated this update flow
   * @param requestCode a request code used to start an activity for result
   * @param activity the activity from where the update flow is started
   * @throws IntentSender.SendIntentException if an update flow start attempt fails
   */
  @Deprecated
  boolean startUpdate(
      UpdateInfo appUpdateInfo,
      int requestCode,
      MainActivity activity)
      throws IntentSender.SendIntentException;
}
