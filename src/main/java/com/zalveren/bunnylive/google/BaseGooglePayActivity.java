/*
 * Base activity that sells Google Play subscriptions for a list of pay beans. onCreate checks Play
 * services and creates the billing manager. setupHelper queries SKU details for the beans'
 * subscription ids, and onQuerySuccess fills productMap, sets each matching bean's display price
 * and hands the matched list to the IGooglePayCallback. initOrder needs that map: it checks the
 * device, asks the server for an order, keeps the returned order id and launches the billing flow.
 * onPurchasesUpdated sends the purchase and that id to the server for verification, then
 * acknowledges it. verifyDialog spans these steps and is closed through closeDialog on errors and
 * when verification replies.
 */
package com.zalveren.bunnylive.google;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.app.ui.activity.MobileActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.google.bean.BasePayBean;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.JsonCallback;
import com.zalveren.bunnylive.net.NetProxy;
import com.zalveren.bunnylive.third.pay.PayType;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.googlepay.GoogleListener;
import com.zalveren.googlepay.GooglePayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaseGooglePayActivity<T extends BasePayBean> extends MobileActivity implements GoogleListener {

    /**
     * Progress dialog shown from order creation until verification or an error; null whenever none
     * is showing.
     */
    public ProgressDialog verifyDialog = null;
    private IGooglePayCallback<T> callback;
    private GooglePayManager mGooglePayManager;
    /**
     * Play services availability code from onCreate; setupHelper queries nothing unless it equals
     * SUCCESS.
     */
    private int mResultCode;
    /**
     * SKU id to SkuDetails from the latest query only; initOrder looks products up here, so an id
     * missing from the last query makes initOrder return silently.
     */
    private Map<String, SkuDetails> productMap;
    /**
     * Numeric order id from the last successful initOrder, sent with each verification; it keeps
     * its earlier value when the server id is not stored.
     */
    private int googleProductId = 0;
    private List<T> originalLists = new ArrayList<>();
    /**
     * Chosen SKU price in currency units, reported to AppsFlyer at purchase and verification
     * success.
     */
    private double chooseGooglePrice = 0.0;
    /**
     * Currency code of the chosen SKU; "VND" until initOrder first sets it.
     */
    private String chooseCurrencyCodes = "VND";

    /**
     * Takes a raw IGooglePayCallback, so any element type is accepted here and upList receives the
     * list of T.
     */
    public void setGoogleCallBack(IGooglePayCallback callback) {
        this.callback = callback;
    }

    /**
     * 查询google订阅商品
     */
    public void setupHelper(List<T> lists) {
        // Without Play services no query runs, productMap stays empty, and later initOrder calls
        // return at their null check.
        if (mResultCode != ConnectionResult.SUCCESS) {
            return;
        }
        // Kept because the query answers asynchronously; onQuerySuccess matches its results back
        // against this list.
        this.originalLists = lists;
        List<String> ids = new ArrayList<>();
        for (T t : lists) {
            ids.add(t.getSubscriptionID());
        }
        // Queried as subscriptions; results arrive in onQuerySuccess, and errors in onError.
        mGooglePayManager.queryList(ids, BillingClient.SkuType.SUBS);
    }


    /**
     * 创建订单
     */
    public void initOrder(int type, double money, PayType payType, String productId, String uid, String sign) {
        // productId must match a SKU id from the last query.
        SkuDetails cutBean = productMap.get(productId);
        if (cutBean == null) {
            return;
        }
        // Stops before any dialog or request when DeviceUtil.getUnique returns null or empty.
        if (TextUtils.isEmpty(DeviceUtil.getUnique())) {
            Tip.show(R.string.get_imei_fail);
            return;
        }
        // Rooted devices and virtual-machine devices are refused with a tip and no order is made.
        if (DeviceUtil.isRoot() || DeviceUtil.isVMDevice(AppHolder.getInstance().getAppContext())) {
            Tip.show(R.string.google_tip_root);
            return;
        }
        // The dialog is only shown while the window has focus, so on other paths verifyDialog can
        // stay null and closeDialog does nothing.
        if (hasWindowFocus()) {//防止崩溃
            verifyDialog = ProgressDialog.show(this, "", getString(R.string.the_order_is_generated));
            verifyDialog.setCancelable(true);
        }
        // Micros to units, e.g. 1990000 micros gives 1.99.
        chooseGooglePrice = ((float) cutBean.getPriceAmountMicros()) / 1000000;
        chooseCurrencyCodes = cutBean.getPriceCurrencyCode();

        Map<String, String> isSuccess = new HashMap<>();
        isSuccess.put("userIdx", String.valueOf(type));
        isSuccess.put("id", Channel.get());
        AppsFlyerUtil.googleRechargeList("click_pay_acfantastic_bunnylive");
        AppsFlyerUtil.clickSubscribe();
        NetProxy.getInstance().initOrder(type, money, payType, productId, uid, sign, false, new JsonCallback<String>() {
            @Override
            public void onSuccess(int errorCode, String response) {
                // 100 is the server's success code; every other code is treated as a failed order.
                if (100 == errorCode) {
                    try {
                        JsonObject result = new JsonParser().parse(response).getAsJsonObject();
                        String orderId = result.get("orderId").getAsString();
                        Log.e("===", "创建订单成功=" + orderId);

                        // A value that Integer.valueOf cannot parse throws into the catch below,
                        // which closes the dialog and skips the purchase.
                        if (StringUtil.isPureNumOrString(orderId)) {
                            googleProductId = Integer.valueOf(orderId);
                        }
                        // Starts the Play purchase; the dialog stays open until onPurchasesUpdated
                        // or onError.
                        mGooglePayManager.purchases(cutBean);
                    } catch (Exception e) {
                        closeDialog();
                        e.printStackTrace();
                    }
                } else {
                    // Codes 110, 111, 112 and 130 map to their own strings, 114 uses getTip(), and
                    // any other code keeps the generic create_order_failed text.
                    closeDialog();
                    String errorString = "errorCode:" + errorCode + getString(R.string.create_order_failed);
                    if (errorCode == 110) {
                        errorString = "errorCode:" + errorCode + getString(R.string.create_order_failed_110);
                    } else if (errorCode == 111) {
                        errorString = "errorCode:" + errorCode + getString(R.string.create_order_failed_111);
                    } else if (errorCode == 112) {
                        errorString = "errorCode:" + errorCode + getString(R.string.create_order_failed_112);
                    } else if (errorCode == 130) {
                        errorString = "errorCode:" + errorCode + getString(R.string.create_order_failed_130);
                    } else if (errorCode == 114) {
                        errorString = "errorCode:" + errorCode + getTip();
                    }
                    Toast.makeText(BaseGooglePayActivity.this, errorString, Toast.LENGTH_LONG).show();
                    Map<String, String> isSuccess = new HashMap<>();
                    isSuccess.put("userIdx", String.valueOf(User.get().getIdx()));
                    isSuccess.put("productId", String.valueOf(googleProductId));
                    isSuccess.put("msgTips", errorString);
                    AppsFlyerUtil.getOrderFailed();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("google_pay", "订单创建错误" + message);
                closeDialog();
                Map<String, String> isSuccess = new HashMap<>();
                isSuccess.put("userIdx", String.valueOf(User.get().getIdx()));
                isSuccess.put("productId", String.valueOf(googleProductId));
                if (message != null) {
                    Toast.makeText(BaseGooglePayActivity.this, getString(R.string.create_order_failed) + " " + message, Toast.LENGTH_LONG).show();
                    isSuccess.put("msgTips", message);
                } else {
                    Toast.makeText(BaseGooglePayActivity.this, getString(R.string.create_order_failed), Toast.LENGTH_LONG).show();
                }
                AppsFlyerUtil.orderCreateFailed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager reports back through this activity's GoogleListener methods.
        mGooglePayManager = new GooglePayManager(this, this);
        productMap = new HashMap<>();
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Stored for setupHelper, which checks it before querying.
        mResultCode = api.isGooglePlayServicesAvailable(this);
        if (mResultCode != ConnectionResult.SUCCESS) {
            Toast.makeText(this, R.string.google_tip, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When AppHolder reports isKitOut, resuming any subclass other than LoginActivity sends
        // the user to login.
        if (AppHolder.getInstance().isKitOut()) {
            if (!(mActivity instanceof LoginActivity)) {
                LoginManager.getInstance(mActivity).goToLogin(mActivity);
            }
        }
    }

    /**
     * 充值关闭dialog框
     */
    public void closeDialog() {
        // Nulls the field after dismissing, so a second call does nothing.
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void acknowledgePurchaseResponseListener(BillingResult billingResult) {

    }

    @Override
    public void onError(BillingResult billingResult) {
        closeDialog();
        if (billingResult != null) {
            String message = billingResult.getDebugMessage();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                message = getString(R.string.google_pay_tip_close);
            }
            Tip.show(message);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                mGooglePayManager.queryPurchases();
            }
        } else {
            Tip.show(getString(R.string.google_tip));
        }
    }

    @Override
    public void onPurchasesUpdated(Purchase purchase) {

        NetProxy.getInstance().googlePayVerify(purchase, googleProductId, new JsonCallback<String>() {
            @Override
            public void onSuccess(int errorCode, String response) {
                closeDialog();
                if (100 == errorCode) {
                    Toast.makeText(BaseGooglePayActivity.this, getString(R.string.order_tip), Toast.LENGTH_SHORT).show();
                    AppsFlyerUtil.rechargeSuccess();
                    AppsFlyerUtil.subscribeSuccess(chooseGooglePrice);
                } else {
                    Toast.makeText(BaseGooglePayActivity.this, "errorCode:" + errorCode + getString(R.string.google_remind), Toast.LENGTH_LONG).show();
                    AppsFlyerUtil.addCoinFailed();
                }

                // Acknowledged after any server reply, code 100 or not; the onFailure path below
                // does not acknowledge.
                mGooglePayManager.acknowledgePurchase(purchase);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                closeDialog();
                Map<String, String> isSuccess = new HashMap<>();
                isSuccess.put("userIdx", String.valueOf(User.get().getIdx()));
                isSuccess.put("productId", String.valueOf(googleProductId));
                if (message != null) {
                    Toast.makeText(BaseGooglePayActivity.this, message, Toast.LENGTH_LONG).show();
                    isSuccess.put("error", message);
                } else {
                    Toast.makeText(BaseGooglePayActivity.this, getString(R.string.google_remind), Toast.LENGTH_LONG).show();
                }
                AppsFlyerUtil.addCoinFailed();

            }
        });

        // Falls back to an empty id when the purchase has no SKU.
        String productId = "";
        if (purchase.getSku() != null) {
            productId = purchase.getSku();
        }

        // Logged right after the verify request is sent, before the server has answered.
        AppsFlyerUtil.recharge(chooseGooglePrice, productId, chooseCurrencyCodes);
    }

    @Override
    public void onQueryPurchases(List<? extends Purchase> queryPurchases) {
        // Each owned purchase is pushed through the same verify-and-acknowledge path.
        for (Purchase purchase : queryPurchases) {
            onPurchasesUpdated(purchase);
        }
    }

    @Override
    public void onQuerySuccess(List<? extends SkuDetails> skuDetailsList) {
        closeDialog();
        List<T> bean = new ArrayList<>();
        // The map is rebuilt from this result alone, so SKUs missing from it become unknown to
        // initOrder.
        productMap.clear();
        for (SkuDetails details : skuDetailsList) {
            productMap.put(details.getSku(), details);
        }
        // Beans with no matching SKU are dropped; e.g. three beans with two SKUs returned gives a
        // list of two, each with its Play price string set.
        for (T t : originalLists) {
            SkuDetails skuDetail = productMap.get(t.getSubscriptionID());
            if (skuDetail != null) {
                t.setGoogleVipPrice(skuDetail.getPrice());
                bean.add(t);
            }
        }
        if (callback != null) {
            callback.upList(bean);
        }
    }
}
