// Stand-in for play-services-measurement-impl's flag keys (renamed internals, no public counterpart).
package app.measurement;

public class FlagKeys {
    public static ConfigKey<Boolean> TRIGGERS_ENABLED, DEFAULT_CONSENT_STATUS, CONSENT_SYNC_FLAG;
    public static ConfigKey<Long> STALE_TRIGGER_AGE;
}
