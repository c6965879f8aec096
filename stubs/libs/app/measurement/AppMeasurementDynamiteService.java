// Stand-in for play-services-measurement-impl's AppMeasurementDynamiteService as TaskRunnable reads it (its field zza is package-private) (renamed internals, no public counterpart).
package app.measurement;

public class AppMeasurementDynamiteService {
    public AppMeasurementImpl a;
}
