// Stand-in for Play Billing 3.x BillingClientStateListener (library not served at 3.x).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
