/*
 * Turns app actions such as registration, login clicks, purchases, chat, gifts, sharing and
 * subscriptions into named analytics events. Each public method builds an event name and a value
 * map and sends them through trackEvent to the AppsFlyer SDK. Most methods also report the same
 * action to the shared FaceBookEventsUtil instance. The translation, new-user, subscribe and
 * secret-room methods report to AppsFlyer only. Both SDK handles are static and are created when
 * the class is first loaded.
 */
package com.zalveren.bunnylive.AppsFlyer;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.MyTaskManager;
import com.zalveren.bunnylive.model.User;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtil {


    /**
     * Fetched once at class load and reused by every trackEvent call.
     */
    private volatile static AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
    /**
     * Getting this singleton builds the Facebook loggers from AppHolder.getInstance() and reads a
     * string through it, so this class must not be first used before that object can be returned.
     */
    private volatile static FaceBookEventsUtil eventsUtil = FaceBookEventsUtil.getEventsUtil();

    /**
     * Maps a numeric login mode to a registration method label and delegates to
     * registration(String). For example, mode 8 becomes "google", while modes 1, 3, 4, 5 or any
     * other unlisted value become "other".
     */
    public static void registration(int loginMode) {
        String type;
        switch (loginMode) {
            case 0:
                type = "phone";
                break;
            case 2:
                type = "wechat";
                break;
            case 6:
                type = "facebook";
                break;
            case 7:
                type = "twitter";
                break;
            case 8:
                type = "google";
                break;
            case 9:
                type = "zalo";
                break;
            default:
                type = "other";
                break;
        }
        registration(type);
    }

    /**
     * Sends the standard AppsFlyer complete-registration event with the method label, then has the
     * Facebook helper log registration to both of its loggers.
     */
    public static void registration(String type) {
        Map<String, Object> signUpEventValue = new HashMap<>();
        signUpEventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, type);
        trackEvent(AFInAppEventType.COMPLETE_REGISTRATION, signUpEventValue);
        eventsUtil.registration();
    }

    /** 登录按钮点击 **/
    public static void clickLogin(boolean login, int loginMode) {
        // Only modes 0, 6, 7, 8 and 9 tell a success apart from a button click. Any other mode,
        // including 2, gives "click_other_login_button" whatever login is. For example, login true
        // with mode 9 gives "zalo_login_success".
        String loginString;
        switch (loginMode) {
            case 0:
                if (login) {
                    loginString = "mobile_login_success";
                } else {
                    loginString = "click_mobile_login_button";
                }
                break;
            case 6:
                if (login) {
                    loginString = "facebook_login_success";
                } else {
                    loginString = "click_facebook_login_button";
                }
                break;
            case 7:
                if (login) {
                    loginString = "twitter_login_success";
                } else {
                    loginString = "click_twitter_login_button";
                }
                break;
            case 8:
                if (login) {
                    loginString = "google_login_success";
                } else {
                    loginString = "click_google_login_button";
                }
                break;
            case 9:
                if (login) {
                    loginString = "zalo_login_success";
                } else {
                    loginString = "click_zalo_login_button";
                }
                break;
            default:
                loginString = "click_other_login_button";
                break;
        }

        // The same name goes to AppsFlyer with quantity 1 and to the main Facebook logger.
        trackEvent(loginString, 1);
        eventsUtil.clickLogin(loginString);

    }

    public static void trasLationEvent() {
        Map<String, Object> eventValue = new HashMap<>();
        // Reads the current user's idx at call time; the event is sent to AppsFlyer only.
        eventValue.put("eventValue", User.get().getIdx());
        trackEvent("user_traslation_count", eventValue);
    }

    /** 取消授权登录 **/
    public static void cancelAuthLogin(int loginMode) {
        // Modes without a listed case, including phone mode 0, report "other_cancel_auth".
        String cancelName;
        switch (loginMode) {
            case 6:
                cancelName = "cancel_facebook_authorization";
                break;
            case 7:
                cancelName = "cancel_twitter_authorization";
                break;
            case 8:
                cancelName = "cancel_google_authorization";
                break;
            case 9:
                cancelName = "cancel_zalo_authorization";
                break;
            default:
                cancelName = "other_cancel_auth";
                break;
        }
        trackEvent(cancelName, 1);
        eventsUtil.cancelAuthLogin(cancelName);

    }

    /**
     * Runs the first-recharge check before any logging, then reports one purchase to both SDKs.
     * Revenue is the price, the content type is fixed to "coin", and the coin argument fills the
     * currency field.
     */
    public static void recharge(double price, String productId, String coin) {
        taskFirstRecharge();
        Map<String, Object> rechargeEventValue = new HashMap<>();
        rechargeEventValue.put(AFInAppEventParameterName.REVENUE, price);
        rechargeEventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "coin");
        rechargeEventValue.put(AFInAppEventParameterName.CONTENT_ID, productId);
        rechargeEventValue.put(AFInAppEventParameterName.CURRENCY, coin);
        eventsUtil.recharge(price, productId, coin);
        trackEvent(AFInAppEventType.PURCHASE, rechargeEventValue);
    }

    /**
     * Sends the followed user's idx as text under "followUserIdx"; the Facebook side logs a bare
     * "follow" event with no parameters.
     */
    public static void follow(int followIndex, int attType) {
        Map<String, Object> followEventValue = new HashMap<>();
        followEventValue.put("followUserIdx", String.valueOf(followIndex));
        trackEvent("follow", followEventValue);
        eventsUtil.follow();
    }

    public static void publicChat() {
        trackEvent("public_chat", 1);
        eventsUtil.publicChat();
    }

    public static void privateChat() {
        trackEvent("private_chat", 1);
        eventsUtil.privateChat();
    }

    /**
     * The platform string goes only to AppsFlyer, as "shareType"; Facebook gets a plain
     * "share_room" event.
     */
    public static void shareRoom(String platform) {
        Map<String, Object> shareEventValue = new HashMap<>();
        shareEventValue.put("shareType", platform);
        trackEvent("share_room", shareEventValue);
        eventsUtil.shareRoom();
    }

    public static void sendGift() {
        trackEvent("send_gift", 1);
        eventsUtil.sendGift();
    }

    /** 首次充值任务 **/
    private static void taskFirstRecharge() {
        // The extra first-recharge event goes to both SDKs only when firstRechargeTask() returns
        // true for the current task; otherwise nothing is sent here.
        if (MyTaskManager.getInstance().getMyTask().firstRechargeTask()) {
            trackEvent("task_first_recharge", 1);
            eventsUtil.firstRecharge();
        }
    }

    /** 点击my coin **/
    public static void myCoin() {
        trackEvent("personal_mycoin_click", 1);
        eventsUtil.myCoin();
    }

    /**
     * The caller's message is used directly as the event name on both SDKs, so each distinct
     * message is counted as its own event.
     */
    public static void googleRechargeList(String message) {
        trackEvent(message, 1);
        eventsUtil.googleRechargeList(message);
    }

    /** 添加coin失败 **/
    public static void addCoinFailed() {
        trackEvent("add_coin_failed", 1);
        eventsUtil.addCoinFailed();
    }

    /** 取消充值 **/
    public static void cancelPay() {
        trackEvent("user_cancel_pay", 1);
        eventsUtil.cancelPay();
    }

    /** 获取订单失败 **/
    public static void getOrderFailed() {
        trackEvent("get_order_failed", 1);
        eventsUtil.getOrderFailed();
    }

    /** 创建订单失败 **/
    public static void orderCreateFailed() {
        trackEvent("order_create_failed", 1);
        eventsUtil.orderCreateFailed();
    }

    /** 用户点击取消退出登录 **/
    public static void cancelLoginOut() {
        trackEvent("cancel_login_out", 1);
        eventsUtil.cancelLoginOut();
    }

    /** 点击按钮退出登录 **/
    public static void clickLoginOut() {
        trackEvent("click_login_out", 1);
        eventsUtil.clickLoginOut();
    }

    public static void tipRecharge() {
        trackEvent("personal_tipsMiaocoin_click", 1);
        eventsUtil.tipRecharge();
    }

    /** 充值成功 **/
    public static void rechargeSuccess() {
        trackEvent("pay_success", 1);
        eventsUtil.rechargeSuccess();
    }

    /** 用户取消支付 **/
    public static void cancelPayOrder(String coin) {
        // The argument itself is the event name, so each distinct value passed in is counted as a
        // separate event on both SDKs.
        trackEvent(coin, 1);
        eventsUtil.cancelPayOrder(coin);
    }

    /** 充值成功：价钱 **/
    public static void successPayOrder(String price) {
        // As with cancelPayOrder, the text is the event name; for example, "4.99" would be logged
        // as an event named "4.99" with quantity 1.
        trackEvent(price, 1);
        eventsUtil.successPayOrder(price);
    }

    /**
     * Logs an event named by the caller, carrying the current user's idx, to AppsFlyer only.
     */
    public static void newUserEnterEvent(String eventName) {
        Map<String, Object> userEnterMap = new HashMap<>();
        userEnterMap.put("eventValue", User.get().getIdx());
        trackEvent(eventName, userEnterMap);
    }

    /**
     * The subscribe and secret-room events carry the user's idx plus quantity 1 and go to
     * AppsFlyer only.
     */
    public static void clickSubscribe() {
        Map<String, Object> userEnterMap = new HashMap<>();
        userEnterMap.put("userIdx", User.get().getIdx());
        userEnterMap.put(AFInAppEventParameterName.QUANTITY, 1);
        trackEvent("click_subscribe_vip", userEnterMap);
    }

    public static void subscribeSuccess(double price) {
        Map<String, Object> userEnterMap = new HashMap<>();
        userEnterMap.put("userIdx", User.get().getIdx());
        userEnterMap.put(AFInAppEventParameterName.QUANTITY, 1);
        // The amount goes under the custom "price" key, unlike recharge, which uses the REVENUE
        // parameter.
        userEnterMap.put("price", price);
        trackEvent("success_subscribe_vip", userEnterMap);
    }

    public static void clickSecretRoom() {
        Map<String, Object> userEnterMap = new HashMap<>();
        userEnterMap.put(AFInAppEventParameterName.QUANTITY, 1);
        userEnterMap.put("userIdx", User.get().getIdx());
        trackEvent("click_secret_room", userEnterMap);
    }

    public static void enterSecretRoom() {
        Map<String, Object> userEnterMap = new HashMap<>();
        userEnterMap.put(AFInAppEventParameterName.QUANTITY, 1);
        userEnterMap.put("userIdx", User.get().getIdx());
        trackEvent("enter_secret_room", userEnterMap);
    }

    /**
     * Wraps the count in a one-entry map under QUANTITY; for example, trackEvent("send_gift", 1)
     * sends {QUANTITY: 1}.
     */
    public static void trackEvent(String event, int i) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.QUANTITY, i);
        trackEvent(event, eventValue);
    }

    /**
     * Every event in this class reaches AppsFlyer through this call, with the object from
     * AppHolder as the context.
     */
    public static void trackEvent(String event, Map<String, Object> values) {
        appsFlyerLib.trackEvent(AppHolder.getInstance(), event, values);
    }
}
