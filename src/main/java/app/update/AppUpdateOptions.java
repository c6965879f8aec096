package app.update;

/**
 * Set of options to customize behavior of an {@link UpdateInfo} instance.
 */
public abstract class AppUpdateOptions {

  public abstract int getAppUpdateType();

  public abstract boolean getAllowAssetPackDeletion();

  /** Creates an {@link AutoValueAppUpdateOptions} with the given update type and no asset pack deletion. */
  public static AutoValueAppUpdateOptions create(
      int appUpdateType) {
    // Bit 1 marks the update type as set, bit 2 the asset pack deletion flag.
    byte setProperties = (byte) ((byte) 1 | 2);
    // setProperties is always 3, so this branch never runs and create never throws.
    if (setProperties != 3) {
      StringBuilder missing = new StringBuilder();
      if ((setProperties & 1) == 0) {
        missing.append(" appUpdateType");
      }
      if ((setProperties & 2) == 0) {
        missing.append(" allowAssetPackDeletion");
      }
      throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }
    // This factory always sets asset pack deletion to false.
    return new AutoValueAppUpdateOptions(
        appUpdateType, false);
  }
}
