// Stand-in for play-services-measurement-impl's utilities (renamed internals, no public counterpart).
package app.measurement;

import android.content.Context;
import com.google.android.gms.internal.measurement.j1_2;

public class MeasurementUtils {
    public boolean initialized;
    public AppMeasurementImpl impl;
    public static boolean isReceiverRegistered(Context context) { return false; }
    public static boolean isServiceRegistered(Context context) { return false; }
    public static boolean appIdChanged(String app, String storedApp, String admob, String storedAdmob) { return false; }
    public void onInit() {}
    public void checkThread() {}
    public boolean isDebugSafe(String sessionId, String debugKey) { return false; }
    public long triggerCount() { return 0; }
    public Logger logger() { return null; }
    public boolean hasPermission(String permission) { return false; }
    public void I(j1_2 receiver, byte[] body) {}
}
