// Stand-in for AppMetrica's empty PurchasesUpdatedListener of its billing monitor (internal, no counterpart).
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class PurchasesUpdatedHandler implements PurchasesUpdatedListener {
    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {}
}
