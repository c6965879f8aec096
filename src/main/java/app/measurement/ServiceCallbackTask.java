/*
 * Runs one of two calls against a measurement service's remote connection, chosen by kind. Kind 0
 * fetches trigger URIs into the AtomicReference held in first and notifies on it so a waiting
 * thread can resume. Any other kind sends an event parcel with a string and passes the returned
 * bytes, or null, together with third to the service's i().I call. Both paths log and carry on
 * when the connection field d is null or the remote call throws RemoteException.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceCallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MeasurementService service;

    public ServiceCallbackTask(MeasurementService service, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Holding the reference's monitor is required because the notify() below throws
                // IllegalMonitorStateException otherwise.
                AtomicReference synchronizer = (AtomicReference) this.first;
                synchronized (synchronizer) {
                    try {
                        MeasurementService service = this.service;
                        RemoteService remoteService = service.d;
                        // When not connected, the reference keeps its old value, yet the finally
                        // block still notifies the waiter.
                        if (remoteService == null) {
                            service.a().f.c("Failed to get trigger URIs; not connected to service");
                        } else {
                            // A null second throws NullPointerException, which the RemoteException
                            // catch does not handle, though finally still notifies.
                            Preconditions.checkNotNull((RequestInfo) this.second);
                            Object result2 = this.first;
                            Object input = this.second;
                            ((AtomicReference) result2).set(remoteService.getTriggerUris((Bundle) this.third, (RequestInfo) input));
                            this.service.C();
                        }
                    } catch (RemoteException exception) {
                        this.service.a().f.b(exception, "Failed to get trigger URIs; remote exception");
                    } finally {
                        // Wake the thread waiting on the reference, whatever the outcome.
                        ((AtomicReference) this.first).notify();
                    }
                }
                return;
            default:
                byte[] body;
                Object result3 = this.third;
                MeasurementService service2 = this.service;
                body = null;
                try {
                    try {
                        RemoteService remoteService2 = service2.d;
                        if (remoteService2 == null) {
                            service2.a().f.c("Discarding data. Failed to send event to service to bundle");
                        } else {
                            body = remoteService2.d((EventParcel) this.first, (String) this.second);
                            service2.C();
                        }
                    } catch (RemoteException exception) {
                        service2.a().f.b(exception, "Failed to send event to the service to bundle");
                    }
                }
                catch (Throwable ex) {
                    service2.i().I((com.google.android.gms.internal.measurement.j1_2) result3, body);
                    throw ex;
                }
                service2.i().I((com.google.android.gms.internal.measurement.j1_2) result3, body);
        }
    }
}
