// Stand-in for play-services-measurement-impl's config loader (renamed internals, no public counterpart).
package app.measurement;

public class ConfigLoader {
    public ConfigLoader(AppMeasurementImpl impl) {}
    public void initialize() {}
}
