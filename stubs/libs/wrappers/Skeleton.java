// Stand-in for a play-services-basement package-manager wrapper (com.google.android.gms.common.wrappers, obfuscated).
package wrappers;

import android.content.Context;

public class Skeleton {
    public static Skeleton of(Context context) {
        return new Skeleton();
    }

    public boolean isValid() {
        return false;
    }
}
