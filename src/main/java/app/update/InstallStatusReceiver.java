package app.update;

import android.content.Context;
import android.content.IntentFilter;

import playcore.ListenerRegistry;
import playcore.PlayLogger;

/**
 * Listener registry that receives broadcasts matching the given filter.
 */
public final class InstallStatusReceiver extends ListenerRegistry {

  /**
   * All three arguments go unchanged to ListenerRegistry; this class adds no behavior of its own.
   */
  public InstallStatusReceiver(
      PlayLogger logger, IntentFilter intentFilter, Context context) {
    super(
        logger,
        intentFilter,
        context);
  }
}
