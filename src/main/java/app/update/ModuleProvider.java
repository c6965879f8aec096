/*
 * On each get, builds a new install-status object from the Context held by the ContextProvider.
 * Mode 0 yields a receiver registry filtered on the install status action, and every other mode
 * yields an InstallStatusListener.
 */
package app.update;

import android.content.Context;
import android.content.IntentFilter;

import playcore.PlayLogger;
import playcore.Provider;

/**
 * Provides the install status receiver for mode 0 and the install status listener for any other mode.
 */
public final class ModuleProvider implements Provider {

  public final int mode;
  /**
   * Stored as a Provider, but get casts it back to ContextProvider and reads the holder directly
   * instead of calling get on it.
   */
  public final Provider contextProvider;

  public ModuleProvider(ContextProvider contextProvider, int mode) {
    this.mode = mode;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    int mode = this.mode;
    Provider contextProvider = this.contextProvider;
    switch (mode) {
      case 0:
        {
          // A null context throws the same NullPointerException as ContextProvider.get.
          Context context = (Context) ((ContextProvider) contextProvider).holder.value;
          if (context == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
          }
          return new InstallStatusReceiver(
              new PlayLogger("AppUpdateListenerRegistry"),
              new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
              context);
        }
      default:
        {
          Context context = (Context) ((ContextProvider) contextProvider).holder.value;
          if (context == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method");
          }
          return new InstallStatusListener(context);
        }
    }
  }
}
