// Stand-in for play-services-measurement-impl's session state (renamed internals, no public counterpart).
package app.measurement;

public class SessionState {
    public final AppMeasurementImpl impl;
    public long lastEventTime, timeoutMs;
    public String sessionKey, appId;
    public boolean initialized;
    public SessionState(AppMeasurementImpl impl) { this.impl = impl; }
    public void initialize() {}
    public void onStart() {}
    public void prepare() {}
    public String getSessionId() { return null; }
    public String getAppInstanceId() { return null; }
}
