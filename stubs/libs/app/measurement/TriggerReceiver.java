// Stand-in for play-services-measurement-impl's trigger broadcast receiver (renamed internals, no public counterpart).
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TriggerReceiver extends BroadcastReceiver {
    public TriggerReceiver(AppMeasurementImpl impl) {}
    @Override
    public void onReceive(Context context, Intent intent) {}
}
