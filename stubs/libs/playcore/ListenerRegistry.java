// Stand-in for Play Core's internal broadcast listener registry (obfuscated in app-update 2.1.0).
package playcore;

import android.content.Context;
import android.content.IntentFilter;

public class ListenerRegistry {
  public ListenerRegistry(PlayLogger logger, IntentFilter filter, Context context) {}
}
