// Stand-in for Play Billing 3.x PurchasesUpdatedListener (library not served at 3.x).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
