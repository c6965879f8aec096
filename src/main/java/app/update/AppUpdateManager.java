package app.update;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import ru.brametra.android.web.ui.MainActivity;

/**
 * Main API for Play In-App Update flows.
 */
public interface AppUpdateManager {

  /** Registers an {@link InstallStateUpdatedListener} to this {@link AppUpdateManager}. */
  void registerListener(InstallStateUpdatedListener listener);

  /** Unregisters an {@link InstallStateUpdatedListener} from this {@link AppUpdateManager}. */
  void unregisterListener(InstallStateUpdatedListener listener);

  /** Returns a task for the update flow. */
  Task getUpdateInfoTask();

  /** Returns a second task for the update flow. */
  Task getUpdateInfoFallbackTask();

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
