// Stand-in for play-services-measurement-impl's preference store (renamed internals, no public counterpart).
package app.measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class PreferenceStore {
    public boolean initialized;
    public AppMeasurementImpl impl;
    public FirstOpenStore firstOpen;
    public RemoteConfigStore cachedId, featureRollouts;
    public SharedPreferences legacyPrefs;
    public AtomicReference personalizedAdsSetting, pendingClear;
    public AtomicReference<Bundle> bundleStore;
    public AtomicBoolean ready;
    public void load() {}
    public void checkThread() {}
    public ConsentSettings consentSettings() { return null; }
    public boolean shouldApply(int source) { return false; }
    public SharedPreferences sharedPrefs() { return null; }
    public SharedPreferences defaultSharedPrefs() { return null; }
    public void setDeferred(boolean deferred) {}
}
