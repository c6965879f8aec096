// androidx.core's AppOpsManagerCompat API 29 helpers under their R8 name: c = the AppOpsManager,
// a = checkOpNoThrow, b = the op package name.
package d0;

import android.app.AppOpsManager;
import android.content.Context;

public final class h_2 {
    public static AppOpsManager c(Context context) { return context.getSystemService(AppOpsManager.class); }

    public static int a(AppOpsManager appOps, String op, int uid, String packageName) { return appOps.checkOpNoThrow(op, uid, packageName); }

    public static String b(Context context) { return context.getOpPackageName(); }
}
