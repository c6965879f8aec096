// Stand-in for play-services-measurement-impl's config (renamed internals, no public counterpart).
package app.measurement;

public class AppConfig {
    public String debugKey;
    public EventLogger eventLogger;
    public boolean getBoolean(String appId, ConfigKey key) { return false; }
    public ConsentStatus getConsentStatus(String key, boolean strict) { return null; }
    public Boolean getNullableBoolean(String key) { return null; }
    public boolean isManaged() { return false; }
}
