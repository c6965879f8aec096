// Stand-in for play-services-measurement-impl's service client (renamed internals, no public counterpart).
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;
import tasks.ServiceTask;

public class MeasurementService {
    public RemoteService d, remote;
    public AppMeasurementImpl impl;
    public MeasurementService(AppMeasurementImpl impl) { this.impl = impl; }
    public void initialize() {}
    public void checkThread() {}
    public void prepare() {}
    public RequestInfo buildRequestInfo(boolean withConsent) { return null; }
    public void enqueue(ServiceTask task) {}
    public Logger logger() { return null; }
    public Logger a() { return null; }
    public MeasurementUtils i() { return null; }
    public void clearScreen() {}
    public void setCurrentScreenRef(AtomicReference screen) {}
    public void stop() {}
    public void restart() {}
    public void C() {}
}
