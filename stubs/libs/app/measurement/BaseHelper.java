// Stand-in for play-services-measurement-impl's component base (renamed internals, no public counterpart).
package app.measurement;

public class BaseHelper {
    public BaseHelper(AppMeasurementImpl impl) {}
}
