// Stand-in for play-services-measurement-impl's stored string value (renamed internals, no public counterpart).
package app.measurement;

public class RemoteConfigStore {
    public String get() { return null; }
    public void set(String value) {}
}
