// Stand-in for play-services-measurement-impl's connection monitor (renamed internals, no public counterpart).
package app.measurement;

public class ConnectionMonitor {
    public ConnectionMonitor(ServiceContainer container) {}
    public void initialize() {}
}
