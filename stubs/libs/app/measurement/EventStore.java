// Stand-in for play-services-measurement-impl's event store (renamed internals, no public counterpart).
package app.measurement;

public class EventStore {
    public FirstOpenStore firstOpen;
    public EventStore(ServiceContainer container) {}
    public void initialize() {}
}
