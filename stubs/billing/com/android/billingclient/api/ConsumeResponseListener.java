// Stand-in for Play Billing 3.x ConsumeResponseListener (library not served at 3.x).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
