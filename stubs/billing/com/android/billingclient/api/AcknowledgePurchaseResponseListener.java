// Stand-in for Play Billing 3.x AcknowledgePurchaseResponseListener (library not served at 3.x).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
