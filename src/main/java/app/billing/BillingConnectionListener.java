/*
 * Receives the billing client's connection callbacks for a connection that BillingCoordinator
 * starts, and keeps the work and listener executors the coordinator passes to its constructor.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.j_2;

import java.util.concurrent.Executor;

public final class BillingConnectionListener
implements BillingClientStateListener {
    public j_2 coordinator;
    /**
     * Copied from the coordinator's fields when BillingCoordinator.b() builds this listener.
     */
    public final Executor workExecutor;
    public final Executor listenerExecutor;

    public BillingConnectionListener(Executor workExecutor, Executor listenerExecutor, BillingCoordinator billingCoordinator) {
        this.workExecutor = workExecutor;
        this.listenerExecutor = listenerExecutor;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
    }
}
