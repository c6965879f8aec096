// Stand-in for Play Core's AutoValue implementation of AppUpdateOptions (obfuscated in app-update 2.1.0).
package app.update;

/**
 * Equality is by identity here, unlike AutoValue's value equality.
 */
public final class AutoValueAppUpdateOptions extends AppUpdateOptions {
  public final int appUpdateType;
  public final boolean allowAssetPackDeletion;

  public AutoValueAppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    this.appUpdateType = appUpdateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  @Override
  public int getAppUpdateType() {
    return appUpdateType;
  }

  @Override
  public boolean getAllowAssetPackDeletion() {
    return allowAssetPackDeletion;
  }
}
