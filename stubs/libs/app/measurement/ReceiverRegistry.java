// Stand-in for play-services-measurement-impl's receiver registry (renamed internals, no public counterpart).
package app.measurement;

public class ReceiverRegistry {
    public ReceiverRegistry(ServiceContainer container) {}
    public void initialize() {}
}
