// Stand-in for play-services-measurement-impl's consent checker (renamed internals, no public counterpart).
package app.measurement;

public class ConsentChecker {
    public AppMeasurementImpl owner;
    public boolean isReady() { return false; }
    public boolean isEnabled() { return false; }
}
