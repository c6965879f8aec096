// Play services' PlatformVersion under its R8 name: a = isAtLeastO.
package h5;

import com.google.android.gms.common.util.PlatformVersion;

public final class e_2 {
    public static boolean a() { return PlatformVersion.isAtLeastO(); }
}
