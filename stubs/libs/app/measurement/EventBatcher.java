// Stand-in for play-services-measurement-impl's event batcher (renamed internals, no public counterpart).
package app.measurement;

public class EventBatcher {
    public final AppMeasurementImpl impl;
    public EventBatcher(AppMeasurementImpl impl) { this.impl = impl; }
    public void setUp() {}
}
