// Stand-in for androidx.core ContextCompat's Api26Impl/Api33Impl, which are package-private in androidx.core.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public class ContextCompat {
    public static class Api33Impl {
        /**
         * Does nothing here, as does Api26Impl's; androidx's register the receiver.
         */
        public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {}
    }

    public static class Api26Impl {
        public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {}
    }
}
