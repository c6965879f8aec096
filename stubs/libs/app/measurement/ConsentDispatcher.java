// Stand-in for play-services-measurement-impl's consent dispatcher (renamed internals, no public counterpart).
package app.measurement;

import android.content.SharedPreferences;

public class ConsentDispatcher {
    public SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    public ConsentListener prefListenerImpl;
    public ConsentChecker checker;
    public AppMeasurementImpl impl;
    public void applyWithDelay(ConsentSettings settings, long time, boolean sync) {}
    public void applyDefaults(ConsentSettings settings) {}
    public void applyPolicy(ConsentPolicy policy, boolean sync) {}
    public void setUserProperty(String origin, String name, String value, boolean sync) {}
    public void applyChange(Boolean enabled, boolean sync) {}
    public void startCollection() {}
    public void setRemoteConfig(String value) {}
    public void refresh() {}
    public void checkThread() {}
    public PreferenceStore prefs() { return null; }
    public Logger logger() { return null; }
    public TaskScheduler m() { return null; }
}
