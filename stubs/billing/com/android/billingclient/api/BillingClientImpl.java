// Stand-in for the Play Store behind Play Billing 3.x (service not available here): it lists its catalogue's products but takes no payment and holds no purchases, so every purchase fails.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Connects at once. Product queries find the asked products of their type in the store's catalogue
 * (play-store-catalogue.txt beside stubs/billing's sources), launching a purchase answers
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
        List<SkuDetails> found = ready ? catalogue(params) : null;
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, found));
    }

    /** The catalogue's products that the query names, of the query's type, with their prices as the store shows them. */
    private static List<SkuDetails> catalogue(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BillingClientImpl.class.getResourceAsStream("/play-store-catalogue.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // product id, type, price in micros, currency, description
                String[] f = line.trim().split("\\s+", 5);
                if (f.length < 5 || f[0].startsWith("#") || !params.getSkusList().contains(f[0]) || !f[1].equals(params.getSkuType())) {
                    continue;
                }
                long micros = Long.parseLong(f[2]);
                NumberFormat price = NumberFormat.getCurrencyInstance(Locale.US);
                price.setCurrency(Currency.getInstance(f[3]));
                found.add(new SkuDetails(new JSONObject().put("productId", f[0]).put("type", f[1])
                        .put("price", price.format(micros / 1e6)).put("price_amount_micros", micros)
                        .put("price_currency_code", f[3]).put("description", f[4]).toString()));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("play-store-catalogue.txt", e);
        }
        return found;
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
