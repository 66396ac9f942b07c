package com.zalveren.bunnylive.jobs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Tests of the shop only: the Play Store of the test. It lists the products the test puts on sale (the store's own
 * product list, as in the Play Console). Buying stays with the billing stand-in, which answers unpaid, unless the
 * test sets {@link #paid}: then the purchase goes through and can be consumed or acknowledged.
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class PlayStoreShadow {
    private static final Map<String, JSONObject> onSale = new LinkedHashMap<>();
    static volatile boolean paid;
    private static int orders;

    @RealObject private Object real;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Resetter
    public static void reset() {
        onSale.clear();
        paid = false;
    }

    /** Puts a product on sale in the store: its id, its price in micros, currency and title. */
    static void sell(String sku, long priceMicros, String currency, String title) throws Exception {
        JSONObject o = new JSONObject();
        o.put("productId", sku);
        o.put("price", String.format(java.util.Locale.US, "$%.2f", priceMicros / 1e6));
        o.put("price_amount_micros", priceMicros);
        o.put("price_currency_code", currency);
        o.put("description", title);
        onSale.put(sku, o);
    }

    @Implementation
    protected void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) throws Exception {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) if (onSale.containsKey(sku)) found.add(new SkuDetails(onSale.get(sku).toString()));
        main.post(() -> listener.onSkuDetailsResponse(ok(), found));
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws Exception {
        if (!paid) return reflector(Store.class, real).launchBillingFlow(activity, params);
        SkuDetails sku = params.getSkuDetails();
        JSONObject p = new JSONObject();
        p.put("orderId", "GPA.0000-" + (++orders));
        p.put("productId", sku.getSku());
        p.put("purchaseToken", "token-" + orders + "-" + sku.getSku());
        p.put("purchaseState", Purchase.PurchaseState.PURCHASED);
        p.put("purchaseTime", System.currentTimeMillis());
        Purchase purchase = new Purchase(p.toString(), "signature-" + orders);
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field("purchasesUpdatedListener").get(real);
        main.post(() -> listener.onPurchasesUpdated(ok(), new ArrayList<>(Collections.singletonList(purchase))));
        return ok();
    }

    @Implementation
    protected void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!paid) {
            reflector(Store.class, real).consumeAsync(params, listener);
            return;
        }
        main.post(() -> listener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!paid) {
            reflector(Store.class, real).acknowledgePurchase(params, listener);
            return;
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    private Field field(String name) throws NoSuchFieldException {
        Field f = real.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static BillingResult ok() {
        try {
            Constructor<BillingResult> c = BillingResult.class.getDeclaredConstructor(int.class, String.class);
            c.setAccessible(true);
            return c.newInstance(BillingClient.BillingResponseCode.OK, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @ForType(className = "com.android.billingclient.api.BillingClientImpl")
    interface Store {
        @Direct
        BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

        @Direct
        void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

        @Direct
        void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);
    }
}
