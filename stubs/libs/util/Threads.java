// Stand-in for play-services-basement's main-thread check (com.google.android.gms.common.util, obfuscated).
package util;

public class Threads {
    public static boolean isMainThread() {
        // Always false in this stub, even on the main thread, unlike the real check, which is true
        // there.
        return false;
    }
}
