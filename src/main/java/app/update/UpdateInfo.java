/*
 * Holds the availability, install status, download progress and four PendingIntents from one
 * update check, and picks the intent that starts a flow for the given options. extras and
 * completed are mutable, while every other field is fixed at construction.
 */
package app.update;

import android.app.PendingIntent;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal representation of all data needed to handle an update flow.
 */
public final class UpdateInfo {

  public final int updateAvailability;
  public final int installStatus;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final PendingIntent immediateIntent;
  public final PendingIntent flexibleIntent;
  public final PendingIntent immediateFallbackIntent;
  public final PendingIntent flexibleFallbackIntent;

  public Map extras;

  public boolean completed = false;

  public UpdateInfo(
      int updateAvailability,
      int installStatus,
      long bytesDownloaded,
      long totalBytesToDownload,
      PendingIntent immediateIntent,
      PendingIntent flexibleIntent,
      PendingIntent immediateFallbackIntent,
      PendingIntent flexibleFallbackIntent,
      HashMap extras) {
    this.updateAvailability = updateAvailability;
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.immediateIntent = immediateIntent;
    this.flexibleIntent = flexibleIntent;
    this.immediateFallbackIntent = immediateFallbackIntent;
    this.flexibleFallbackIntent = flexibleFallbackIntent;
    this.extras = extras;
  }

  /**
   * Type 0 selects the flexible pair and type 1 the immediate pair. The primary intent wins when
   * non-null; otherwise the fallback is returned only if asset pack deletion is allowed and the
   * bytes downloaded do not exceed the total. For example, type 1 with no immediate intent,
   * deletion allowed and 50 of 100 bytes gives immediateFallbackIntent, while 150 of 100 gives
   * null.
   */
  public final PendingIntent getPendingIntentFor(AutoValueAppUpdateOptions options) {
    long totalBytesToDownload = this.totalBytesToDownload;
    long bytesDownloaded = this.bytesDownloaded;
    boolean allowAssetPackDeletion = options.allowAssetPackDeletion;

    switch (options.appUpdateType) {
      case 0:
        if (flexibleIntent != null) {
          return flexibleIntent;
        } else if (allowAssetPackDeletion && bytesDownloaded <= totalBytesToDownload) {
          return flexibleFallbackIntent;
        } else {
          return null;
        }
      case 1:
        if (immediateIntent != null) {
          return immediateIntent;
        } else if (allowAssetPackDeletion && bytesDownloaded <= totalBytesToDownload) {
          return immediateFallbackIntent;
        } else {
          return null;
        }
      // Any type other than 0 or 1 yields null.
      default:
        return null;
    }
  }
}
