// Stand-in for the Play Store behind Play Billing 3.x (service not available here): it sells nothing and holds no purchases, so every purchase fails.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Connects at once. Product queries find no products, launching a purchase answers
 * ITEM_UNAVAILABLE through the PurchasesUpdatedListener, the owned-purchase list is empty, and
 * consume/acknowledge answer ITEM_NOT_OWNED. Asynchronous answers arrive on the main thread.
 */
class BillingClientImpl extends BillingClient {

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult notReady() {
        return new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing client is not connected.");
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(ok());
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        BillingResult result = ready ? ok() : notReady();
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, ready ? new ArrayList<>() : null));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = ready
                ? new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.")
                : notReady();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
        return result;
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : notReady();
        mainHandler.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : notReady();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(notReady(), null);
        }
        return new Purchase.PurchasesResult(ok(), new ArrayList<>());
    }
}
