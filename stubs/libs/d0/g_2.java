// androidx.core's AppOpsManagerCompat helpers under their R8 name, as
// app.skeleton.ViewUtils.checkAppPermission calls them: d = permissionToOp, a = getSystemService,
// c = noteProxyOpNoThrow.
package d0;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class g_2 {
    public static String d(String permission) { return AppOpsManagerCompat.permissionToOp(permission); }

    public static <T> T a(Context context, Class<T> serviceClass) { return context.getSystemService(serviceClass); }

    public static int c(AppOpsManager appOps, String op, String packageName) { return appOps.noteProxyOpNoThrow(op, packageName); }
}
