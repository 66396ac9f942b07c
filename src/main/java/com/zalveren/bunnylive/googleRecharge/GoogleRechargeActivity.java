/*
 * Runs the Google Play coin recharge screen: it loads the server's recharge list, keeps the
 * entries that have a channel string, asks Play for matching SKU details and lists the merged
 * results. A tap reaches googlePurchase, which creates a server order, stores its numeric id in
 * googleProductId and only then starts the Play purchase. onPurchasesUpdated later sends that id
 * with the purchase for server verification and consumes it. googleProductId, positionFlag,
 * chooseGooglePrice, chooseCurrencyCodes and verifyDialog carry the latest attempt between these
 * callbacks. A web recharge button and an ad banner both open links that carry an encrypted,
 * Base64 user token.
 */
package com.zalveren.bunnylive.googleRecharge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.app.ui.activity.Title;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.network.http.RequestParam;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityRechargeNewBinding;
import com.zalveren.bunnylive.googleRecharge.adapter.RechargeAdapter;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.Recharge;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventLoginCash;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.JsonCallback;
import com.zalveren.bunnylive.net.NetProxy;
import com.zalveren.bunnylive.net.callback.GT0Predicate;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.third.pay.PayType;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingToolBarActivity;
import com.zalveren.bunnylive.ui.fragment.RechargeGuideDialogFragment;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.googlepay.GoogleListener;
import com.zalveren.googlepay.GooglePayManager;
import com.zalveren.miaolive.util.KV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class GoogleRechargeActivity extends BaseBindingToolBarActivity<ActivityRechargeNewBinding> implements RechargeAdapter.PurchaseListener, GoogleListener {
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";

    /**
     * Set only when the window has focus at purchase time, so it can be null; closeDialog handles
     * both cases.
     */
    private ProgressDialog verifyDialog = null;
    /**
     * Server order id from initOrder, sent with each purchase for verification; stays 0 until an
     * order succeeds, and a later order overwrites it.
     */
    private int googleProductId = 0;
    private String mRoomId;
    private boolean isVoiceRoomCharge; //是否是语音聊天室充值
    /**
     * Adapter order index of the last purchase tap, appended to analytics event names.
     */
    private int positionFlag;

    private double chooseGooglePrice = 0.00d;
    private String chooseCurrencyCodes = "TWD";
    /**
     * Server recharge entries keyed by channel string (the Play SKU id); onQuerySuccess looks up
     * SKU details by this key.
     */
    private Map<String, Recharge> googleMap;
    /**
     * Entries that matched a Play SKU, sorted and shown in the adapter.
     */
    private List<Recharge> googleList;
    private RechargeAdapter rechargeAdapter;
    private List<AdInfo> adInfoList;
    private String webRechargeLink;
    /**
     * Persisted flag; the guide dialog appears once and then the flag is stored as false.
     */
    private boolean is_show_gulide = true;


    private GooglePayManager mGooglePayManager;

    @Override
    public Title initTitle() {
        return new Title(R.string.charge);
    }

    @Override
    protected void findView() {
        isVoiceRoomCharge = getIntent().getBooleanExtra("isVoiceRoomCharge", false);
        // Empty string instead of null, so mRoomId can be sent to initOrder without a null check.
        mRoomId = getIntent().getStringExtra("room_id") == null ? "" : getIntent().getStringExtra("room_id");
        mGooglePayManager = new GooglePayManager(this, this);
    }

    @Override
    public void initView() {
        is_show_gulide = KV.getValue("recharge_gulide_show", true);

        RecyclerView rechargeList = findViewById(R.id.rv_charge);

        googleMap = new HashMap<>();
        googleList = new ArrayList<>();
        rechargeAdapter = new RechargeAdapter(this, new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rechargeList.setLayoutManager(layoutManager);
        rechargeList.setAdapter(rechargeAdapter);
        rechargeList.setVisibility(View.VISIBLE);

        // The price list is loaded only when Play services report SUCCESS; otherwise the list
        // stays empty and a toast explains why.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            initPayListGoogle();
        } else {
            Toast.makeText(this, R.string.game_login_google_service_err, Toast.LENGTH_LONG).show();
        }

        fetchAdInfo();
        initLevel();

        mBinding.btRecharge.setOnClickListener((view) -> {
            User user = User.get();
            // Pipe-separated fields that are encrypted and then Base64-encoded with NO_WRAP, so no
            // line breaks enter the URL. If encryption throws, encodeToken stays "" and the link
            // opens without a token.
            String token = "useridx=" + user.getIdx() + "|token=" + user.getPassword() + "|from=androidhotad|index=0";
            String encodeToken = "";
            try {
                byte[] encode = Encrypt.getInstance().encrypt(AES_KEY.getBytes(), token);
                encodeToken = "?token=" + Base64.encodeToString(encode, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Opens the link in an outside app through ACTION_VIEW, while banner links open in
            // WebActivity.
            Uri content_url = Uri.parse(webRechargeLink + encodeToken);
            intent.setData(content_url);
            startActivity(intent);
        });
    }

    private void initLevel() {
        GradeLevelView levelView = findViewById(R.id.group_view);

        User user = User.get();
        int vipLevel = VipManager.get().getVipLevel();
        levelView.initLevelRes(vipLevel, user.getGradeLevel());
    }

    private void initPayListGoogle() {
        // Platform "1" is sent with the request; each returned entry is mapped by channel string
        // before its SKU details are requested.
        RequestParam param = new RequestParam(Constants.getGooGlePay("/Pay/GetRechargeList"));
        param.add("platform", "1");
        addDisposable(
                HttpSender.get().from(param, new DataParser<List<Recharge>>() {
                        }).filter(new GT0Predicate())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recharges -> {
                            googleMap.clear();
                            for (Recharge recharge : recharges) {
                                // Entries with a null or empty channel string are skipped.
                                // Duplicate channel strings keep the last entry.
                                if (recharge.getChannelStr() != null && recharge.getChannelStr().length() > 0) {
                                    googleMap.put(recharge.getChannelStr(), recharge);
                                }
                            }
                            List<String> skuList = new ArrayList<>(googleMap.keySet());
                            // The answer comes back asynchronously in onQuerySuccess, or through
                            // onError.
                            mGooglePayManager.queryList(skuList);
                        }, (OnError) throwable -> {
                            return false;
                        })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = User.get();
        if (user == null) {
            return;
        }

        if (("").equals(user.getPhoto())) {
            GlideImageLoader.load(Uri.parse("res:///" + R.drawable.head_default).toString(), mBinding.userHead);
        } else {
            GlideImageLoader.load(user.getPhoto(), mBinding.userHead);
        }

        // Shows the cached cash with thousands separators, for example 12345 becomes "12,345". The
        // socket call then asks for fresh cash, which can arrive later through onEvent.
        mBinding.coinNum.setText(StringUtil.addComma(user.getCash() + ""));

        BaseSocket.getInstance().updateCash4Charge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the banner pages when the screen is torn down.
        mBinding.chargeBanner.adBannerViewPage.removeAllViews();
    }

    @Override
    public void googlePurchase(int orderId, String skuId, double price, String payTokenUrl, SkuDetails skuDetails) {
        String unique = DeviceUtil.getUnique();
        if (TextUtils.isEmpty(unique)) {
            Tip.show(R.string.orderTis5);
            return;
        }
        if (DeviceUtil.isRoot() || EmulatorDetectUtil.isEmulator(AppHolder.getInstance().getAppContext())) {
            Tip.show(R.string.new_InfoTip_1);
            return;
        }
        Log.d("google_pay", "开始创建订单 id=" + skuId + "/price=" + price);
        positionFlag = orderId;
        String eventPay = "click_pay_acfantastic_bunnylive";
        // Event name is the prefix plus the order index, for example orderId 3 gives
        // "click_pay_acfantastic_bunnylive3".
        eventPay += orderId;

        Map<String, Object> eventValuePay = new HashMap<>();
        eventValuePay.put("userIdx", String.valueOf(User.get().getIdx()));
        eventValuePay.put("id", String.valueOf(skuId));
        AppsFlyerUtil.googleRechargeList(eventPay);

        if (this.hasWindowFocus()) {
            verifyDialog = ProgressDialog.show(this, "", getString(R.string.googl_verify_tip));
            verifyDialog.setCancelable(true);
        }
        // Play gives prices in micros, for example 4990000 / 1000000 gives 4.99; this value and
        // the currency are later reported in onPurchasesUpdated.
        chooseGooglePrice = skuDetails.getPriceAmountMicros() / 1000000f;
        chooseCurrencyCodes = skuDetails.getPriceCurrencyCode();
        Log.d("GoogleRechargeActivity", "chooseGooglePrice:" + chooseGooglePrice + ",chooseGoogleId:" + skuId);
        // The server order must exist before the Play flow starts, because its id is what
        // onPurchasesUpdated sends for verification.
        NetProxy.getInstance().initOrder(User.get().getIdx(), price, PayType.GOOGLE, skuId, "recharge", mRoomId, isVoiceRoomCharge, new JsonCallback<String>() {
            @Override
            public void onSuccess(int errorCode, String message) {
                if (errorCode == 100) {
                    JsonObject jsonObject = new JsonParser()
                            .parse(message).getAsJsonObject();
                    String orderUUI = jsonObject.get("orderId")
                            .getAsString();
                    // The id is parsed as an int only after this check, and the Play purchase
                    // starts only inside it.
                    if (StringUtil.isPureNumOrString(orderUUI)) {
                        googleProductId = Integer.parseInt(orderUUI);
                        mGooglePayManager.purchases(skuDetails);
                    }
                    Log.i(GoogleRechargeActivity.class.getSimpleName(), "init order success");

                } else {
                    closeDialog();

                    // Each message starts with "errorCode: " and the code, for example "errorCode:
                    // 110" followed by the duplicate-order text; any code without its own branch
                    // keeps the generic create-order text.
                    String errMsg = "errorCode: " + errorCode + getString(R.string.create_order_fail);

                    if (errorCode == 110) {
                        errMsg = "errorCode: " + errorCode + getString(R.string.order_repeat_fail);
                    } else if (errorCode == 111) {
                        //该环境不支持充值
                        errMsg = "errorCode: " + errorCode + getString(R.string.pay_enviro_fail);
                    } else if (errorCode == 112) {
                        //操作过快，请稍后再试
                        errMsg = "errorCode: " + errorCode + getString(R.string.operation_fast);
                    } else if (errorCode == 130) {
                        errMsg = "errorCode: " + errorCode + getString(R.string.device_have_another);
                    } else if (errorCode == 114) {
                        // Here this is the anonymous callback, so the text comes from its own
                        // getTip().
                        errMsg = "errorCode: " + errorCode + this.getTip();
                    }

                    Toast.makeText(GoogleRechargeActivity.this, errMsg, Toast.LENGTH_LONG).show();

                    Map<String, Object> eventValuePay = new HashMap<>();
                    eventValuePay.put("userIdx", String.valueOf(User.get().getIdx()));
                    eventValuePay.put("productId", String.valueOf(googleProductId));
                    eventValuePay.put("msgTips", errMsg);
                    AppsFlyerUtil.getOrderFailed();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure closes the dialog and shows the error text after the generic
                // create-order text when an error string is present.
                super.onFailure(error);
                Log.e("google_pay", "订单创建错误" + error);
                closeDialog();

                Map<String, Object> eventValuePay = new HashMap<>();
                eventValuePay.put("userIdx", String.valueOf(User.get().getIdx()));
                eventValuePay.put("productId", String.valueOf(googleProductId));

                if (error != null) {
                    Toast.makeText(GoogleRechargeActivity.this, getString(R.string.create_order_fail) + " " + error, Toast.LENGTH_LONG).show();
                    eventValuePay.put("msgTips", error);
                } else {
                    Toast.makeText(GoogleRechargeActivity.this, R.string.create_order_fail, Toast.LENGTH_LONG).show();
                }
                AppsFlyerUtil.orderCreateFailed();
            }
        });
    }


    @Subscribe
    public void onEvent(EventLoginCash event) {
        // Posted cash can arrive off the main thread, so the view update is moved to the UI
        // thread.
        runOnUiThread(() -> mBinding.coinNum.setText(StringUtil.addComma(String.valueOf(event.getCash()))));
    }

    /**
     * position indexes adInfoList directly; nothing is done without ads, without a link or without
     * a logged-in user.
     */
    public void bannerClick(int position) {
        if (adInfoList == null || adInfoList.size() == 0) {
            return;
        }
        String link = adInfoList.get(position).getLink();
        if (link != null && !("").equals(link)) {
            User user = User.get();
            if (user == null) {
                return;
            }
            // The index field is 1-based, so the first banner sends index=1.
            String token = "useridx=" + user.getIdx() + "|token=" + user.getPassword() + "|from=androidpayad|index=" + (position + 1);
            String encodeToken = "";
            String encodeUserIdx = "";
            try {
                byte[] encode = Encrypt.getInstance().encrypt(AES_KEY.getBytes(), token);
                encodeToken = "?token=" + Base64.encodeToString(encode, Base64.NO_WRAP);

                byte[] userEncode = Encrypt.getInstance().encrypt(AES_KEY.getBytes(), String.valueOf("?useridx=" + user.getIdx()));
                encodeUserIdx = "?" + Base64.encodeToString(userEncode, Base64.NO_WRAP);

            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_type", "web_ad");
            intent.putExtra("web_title", adInfoList.get(position).getTitle());

            // Only the encrypted token is appended to the ad link; WebActivity receives the title
            // and URL as extras.
            intent.putExtra("web_url", link + encodeToken);
            startActivity(intent);
        }
    }


    private void fetchAdInfo() {
        // Asks for type "1" ads for this package and user; on success the banner is shown and
        // viewTop hidden, on error the reverse.
        RequestParam adParam = new RequestParam(Constants.getLives("/Living/GetAD"));
        adParam.add("appcode", "com.zalveren.bunnylive");
        adParam.add("useridx", User.get().getIdx());
        adParam.add("curVersion", "2.9.0");
        adParam.add("type", "1");

        addDisposable(HttpSender.get().from(adParam, new DataParser<List<AdInfo>>() {
                        }).filter(new GT0Predicate())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(adInfos -> {
                            adInfoList = adInfos;
                            mBinding.chargeBanner.getRoot().setVisibility(View.VISIBLE);
                            mBinding.chargeBanner.adBannerViewPage.setAdapter(adInfoList);
                            if (adInfoList.size() > 0) {
                                // Looping is switched on only when at least one ad came back.
                                mBinding.chargeBanner.adBannerViewPage.setCanLoop(true);
                            } else {
                                mBinding.chargeBanner.adBannerViewPage.setCanLoop(false);
                            }
                            // Turning uses the first ad's cut time, so it needs a non-empty list.
                            mBinding.chargeBanner.adBannerViewPage.startTurning(adInfoList.get(0).getCutTime(), adInfoList.size());
                            mBinding.chargeBanner.adBannerViewPage.setOnItemChildClickListener((childView, position) -> {
                                bannerClick(position);
                                AppsFlyerUtil.trackEvent("click_wallt_activity", 1);
                            });
                            mBinding.viewTop.setVisibility(View.GONE);
                        }, throwable -> {
                            mBinding.chargeBanner.getRoot().setVisibility(View.GONE);
                            mBinding.viewTop.setVisibility(View.VISIBLE);
                        })
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is dismissed before finish so it does not outlive the activity; super still
        // handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void refreshAdapter() {
        // The data is reloaded first, then the activity is registered so taps on items reach
        // googlePurchase.
        rechargeAdapter.reloadWithData(googleList);
        rechargeAdapter.setListener(GoogleRechargeActivity.this);
    }

    public void closeDialog() {
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            verifyDialog = null;
        }
    }


    @Override
    public void onError(BillingResult error) {
        closeDialog();
        if (error != null) {
            String message = error.getDebugMessage();
            // Response code 1 shows the cancel text; other codes show Play's debug message.
            Tip.show(error.getResponseCode() == 1 ? getString(R.string.google_item_pay_cancel) : message);
            if (error.getResponseCode() == 7) {
                // Code 7 re-queries owned purchases, and onQueryPurchases sends each one through
                // verification and consumption instead of logging a cancel.
                mGooglePayManager.queryPurchases();
            } else {
                AppsFlyerUtil.cancelPay();
                String eventPayCancel = "cancel_pay_acfantastic_bunnylive";
                eventPayCancel += positionFlag;
                // Cancel event name is the prefix plus the last order index, for example
                // "cancel_pay_acfantastic_bunnylive3".
                AppsFlyerUtil.cancelPayOrder(eventPayCancel);
            }
        } else {
            Tip.show(getString(R.string.fail_purchase));
        }
    }

    @Override
    public void acknowledgePurchaseResponseListener(BillingResult billingResult) {

    }

    @Override
    public void onPurchasesUpdated(Purchase purchase) {
        // Verifies with the googleProductId stored by the latest successful initOrder.
        NetProxy.getInstance().googlePayVerify(purchase, googleProductId, new JsonCallback<String>() {
            @Override
            public void onSuccess(int errorCode, String message) {
                closeDialog();
                if (100 == errorCode) {
                    BaseSocket.getInstance().updateCash4Charge();
                    Toast.makeText(GoogleRechargeActivity.this, getString(R.string.addCash), Toast.LENGTH_SHORT).show();
                    AppsFlyerUtil.rechargeSuccess();
                    String eventPaySuccess = "pay_acfantastic_bunnylive999_success";
                    // "999" is swapped for the order index, for example positionFlag 2 gives
                    // "pay_acfantastic_bunnylive2_success".
                    eventPaySuccess = eventPaySuccess.replace("999", String.valueOf(positionFlag));
                    AppsFlyerUtil.successPayOrder(eventPaySuccess);
                } else {
                    Toast.makeText(GoogleRechargeActivity.this, "errorCode:" + errorCode + getString(R.string.addCash_fail), Toast.LENGTH_LONG).show();
                    AppsFlyerUtil.addCoinFailed();
                }

                // Consumption runs after any server reply, success or not, but not on onFailure,
                // so a purchase whose verification call failed stays owned and can come back
                // through queryPurchases.
                mGooglePayManager.consume(purchase);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                closeDialog();
                Map<String, Object> eventValuePay = new HashMap<>();
                eventValuePay.put("userIdx", String.valueOf(User.get().getIdx()));
                eventValuePay.put("productId", String.valueOf(googleProductId));

                if (error != null) {
                    Toast.makeText(GoogleRechargeActivity.this, error, Toast.LENGTH_LONG).show();
                    eventValuePay.put("error", error);
                } else {
                    Toast.makeText(GoogleRechargeActivity.this, getString(R.string.addCash_fail), Toast.LENGTH_LONG).show();
                }
                AppsFlyerUtil.addCoinFailed();
            }
        });

        // This runs right after the verify request is sent, not after its reply, and uses the
        // price and currency saved by the last googlePurchase.
        String skuId = purchase.getSku() != null ? purchase.getSku() : "";
        AppsFlyerUtil.recharge(chooseGooglePrice, skuId, chooseCurrencyCodes);
    }

    @Override
    public void onQueryPurchases(List<? extends Purchase> list) {
        // Every purchase is verified with the single current googleProductId, even when several
        // are returned.
        for (Purchase purchase : list) {
            onPurchasesUpdated(purchase);
        }
    }

    @Override
    public void onQuerySuccess(List<? extends SkuDetails> list) {
        googleList.clear();
        for (SkuDetails skuDetails : list) {
            // SKU details without a matching server entry are dropped, so only products known to
            // both sides are listed.
            Recharge recharge = googleMap.get(skuDetails.getSku());
            if (recharge != null) {
                recharge.setChannelStr(skuDetails.getSku());
                recharge.setCashView(skuDetails.getPrice());
                // The word "Buy" is removed from Play's description to form the coin label.
                recharge.setVirtualCashView(skuDetails.getDescription().replace("Buy", ""));
                recharge.setCurrencyCodes(skuDetails.getPriceCurrencyCode());

                recharge.setSkuDetails(skuDetails);

                googleList.add(recharge);
            }
        }

        // Relies on Recharge's own ordering, so the guide dialog shows whichever entry sorts
        // first.
        Collections.sort(googleList);
        refreshAdapter();
        if (is_show_gulide && googleList.size() > 0) {
            // Shows the first sorted entry's coins and price once; the flag is then stored as
            // false so later visits skip the dialog.
            RechargeGuideDialogFragment.Companion.newInstance(googleList.get(0).getVirtualCashView(), googleList.get(0).getCashView())
                    .show(getSupportFragmentManager());
            //默认展示一次
            KV.putValue("recharge_gulide_show", false);
        }
    }
}
