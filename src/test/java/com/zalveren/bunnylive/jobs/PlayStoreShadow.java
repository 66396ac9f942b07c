/*
 * A Robolectric shadow of the billing library's client implementation fakes a Play Store purchase
 * whenever the static paid flag is set. In that mode launchBillingFlow builds a purchased Purchase
 * for the chosen product and hands it to the client's own purchases listener on the main looper.
 * consumeAsync and acknowledgePurchase then answer OK on the main looper. With paid unset, each of
 * these three calls goes to the real method through the Store reflector. reset clears paid between
 * tests, but the order counter keeps counting across them.
 */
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
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Tests of the shop only: the Play Store paid by the test. The billing stand-in lists its catalogue's products and
 * answers unpaid, unless the test sets {@link #paid}: then the purchase goes through and can be consumed or acknowledged.
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class PlayStoreShadow {
    /**
     * The volatile field means a value set on one thread is seen by reads on any other thread.
     */
    static volatile boolean paid;
    /**
     * Counts paid purchases, so the first one gets order id GPA.0000-1 and token token-1-<sku>;
     * reset leaves it as it is.
     */
    private static int orders;

    /**
     * The billing client instance this shadow stands in for; field() reads its private fields.
     */
    @RealObject private Object real;
    /**
     * Callbacks are posted here rather than called inline, so each listener runs on the main
     * looper after the billing call has already returned.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Resetter
    public static void reset() {
        paid = false;
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws Exception {
        // The Store reflector's @Direct methods run the real method, not this shadow again, so
        // unpaid calls behave as if there were no shadow.
        if (!paid) return reflector(Store.class, real).launchBillingFlow(activity, params);
        SkuDetails sku = params.getSkuDetails();
        JSONObject p = new JSONObject();
        // The pre-increment numbers orders from 1, and the same number is reused in the token and
        // the signature below.
        p.put("orderId", "GPA.0000-" + (++orders));
        p.put("productId", sku.getSku());
        p.put("purchaseToken", "token-" + orders + "-" + sku.getSku());
        p.put("purchaseState", Purchase.PurchaseState.PURCHASED);
        p.put("purchaseTime", System.currentTimeMillis());
        Purchase purchase = new Purchase(p.toString(), "signature-" + orders);
        // Takes the listener the app gave the client from its private field, looked up by name;
        // field() throws NoSuchFieldException if the class has no field of that name.
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field("purchasesUpdatedListener").get(real);
        main.post(() -> listener.onPurchasesUpdated(ok(), new ArrayList<>(Collections.singletonList(purchase))));
        // Returns OK at once; the purchase itself only reaches the listener once the main looper
        // runs the posted task.
        return ok();
    }

    @Implementation
    protected void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!paid) {
            reflector(Store.class, real).consumeAsync(params, listener);
            return;
        }
        // Answers with the same purchase token that was asked to be consumed.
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

    /**
     * Calls BillingResult's constructor reflectively after setAccessible, making an OK result with
     * an empty debug message; a reflection failure becomes an IllegalStateException.
     */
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
