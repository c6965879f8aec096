/*
 * Sets up a billing client connection and exposes the executors and providers it was built with
 * through the interface getters a(), c(), d(), e() and f(). A caller registers a listener with
 * a(i_2) first. b() then queues a task on the listener executor that builds a BillingClient with
 * pending purchases enabled. That task starts the client's connection with a
 * BillingConnectionListener carrying both executors. The context, executors and providers are
 * fixed at construction, while the listener field can be replaced at any time.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.c_2;
import com.yandex.metrica.impl.ob.d_2;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.l_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.o_2;

import java.util.concurrent.Executor;

import app.concurrent.SafeRunnable;
import app.support.BillingSupport;

public final class BillingCoordinator implements k_2, j_2 {

    public final Context context;
    public final Executor workExecutor;
    public final Executor listenerExecutor;
    public final l_2 configProvider;
    public final o_2 historyProvider;
    public final m_2 purchaseProvider;
    /**
     * Written by the synchronized a(i_2).
     */
    public i_2 billingListener;

    public BillingCoordinator(
            Context context,
            Executor workExecutor,
            Executor listenerExecutor,
            c_2 configProvider,
            d_2 historyProvider,
            m_2 purchaseProvider
    ) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.listenerExecutor = listenerExecutor;
        this.configProvider = configProvider;
        this.historyProvider = historyProvider;
        this.purchaseProvider = purchaseProvider;
    }

    @Override
    public void b() throws Throwable {
        // The billing connection is only started once a listener has been set
        if (billingListener != null) {
            SafeRunnable task = new SafeRunnable() {
                @Override
                public final void runSafely() {
                    // The client is built from the stored context and reports purchase updates to
                    // a new PurchasesUpdatedHandler.
                    BillingClient client = BillingClient.newBuilder(BillingCoordinator.getContext(BillingCoordinator.this))
                            .setListener(new PurchasesUpdatedHandler())
                            .enablePendingPurchases()
                            .build();
                    Executor workExecutor = BillingCoordinator.getWorkExecutor(
                            BillingCoordinator.this
                    );
                    Executor listenerExecutor = BillingCoordinator.getListenerExecutor(
                            BillingCoordinator.this
                    );
                    new BillingSupport();
                    // startConnection returns at once; the setup result arrives later through the
                    // listener's onBillingSetupFinished or onBillingServiceDisconnected.
                    client.startConnection(
                            new BillingConnectionListener(
                                    workExecutor,
                                    listenerExecutor,
                                    BillingCoordinator.this
                            )
                    );
                }
            };

            listenerExecutor.execute(task);
        }
    }

    @Override
    public synchronized void a(i_2 i_2) {
        this.billingListener = i_2;
    }

    /**
     * Static accessors that the task in b() uses to reach the enclosing coordinator's fields.
     */
    public static Context getContext(BillingCoordinator billingCoordinator) {
        return billingCoordinator.context;
    }

    public static Executor getListenerExecutor(BillingCoordinator billingCoordinator) {
        return billingCoordinator.listenerExecutor;
    }

    public static Executor getWorkExecutor(BillingCoordinator billingCoordinator) {
        return billingCoordinator.workExecutor;
    }

    /**
     * a() returns the work executor and c() the listener executor, the same two that b() passes to
     * the connection listener.
     */
    @Override
    public Executor a() {
        return this.workExecutor;
    }

    @Override
    public Executor c() {
        return this.listenerExecutor;
    }

    @Override
    public m_2 d() {
        return this.purchaseProvider;
    }

    @Override
    public l_2 e() {
        return this.configProvider;
    }

    @Override
    public o_2 f() {
        return this.historyProvider;
    }
}
