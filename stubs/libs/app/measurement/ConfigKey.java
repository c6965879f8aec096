// Stand-in for play-services-measurement-impl's flag key (renamed internals, no public counterpart).
package app.measurement;

public class ConfigKey<T> {
    public T get(Object appId) { return null; }
}
