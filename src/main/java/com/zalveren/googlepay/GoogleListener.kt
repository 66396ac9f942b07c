/*
 * Callback contract through which GooglePayManager reports billing outcomes: purchase updates,
 * product detail lists, owned purchases, acknowledgement results, and errors carrying the failing
 * BillingResult.
 */
package com.zalveren.googlepay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface GoogleListener {
    fun acknowledgePurchaseResponseListener(billingResult: BillingResult?)
    fun onError(billingResult: BillingResult?)
    fun onQuerySuccess(skuDetails: List<SkuDetails>)
    fun onPurchasesUpdated(purchase: Purchase)
    fun onQueryPurchases(purchases: List<Purchase>?)
}
