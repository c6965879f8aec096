// Stand-in for play-services-measurement-impl's initialization parameters (renamed internals, no public counterpart).
package app.measurement;

import com.google.android.gms.internal.measurement.r1_2;

public class InitParams {
    public long sessionTimeout;
    public r1_2 initData;
}
