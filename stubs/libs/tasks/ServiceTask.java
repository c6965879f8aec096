// Stand-in for play-services-measurement-impl's service task (renamed internal, no public counterpart).
package tasks;

import app.measurement.MeasurementService;
import app.measurement.RequestInfo;

public class ServiceTask {
    public ServiceTask(int kind, MeasurementService service, RequestInfo info, Object argument) {}
}
