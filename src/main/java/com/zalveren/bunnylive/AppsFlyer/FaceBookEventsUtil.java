/*
 * Wraps the Facebook AppEventsLogger in a lazily created singleton that holds two loggers: one for
 * the default app id and one for the app id in R.string.facebook_new_id. Most methods log a fixed
 * or caller-given event name through event() on the first logger. Registration and recharge also
 * log to the second logger.
 */
package com.zalveren.bunnylive.AppsFlyer;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;

public class FaceBookEventsUtil {

    //主app id
    private AppEventsLogger logger;
    /**
     * Volatile so that the double-checked locking in getEventsUtil never hands out a partly
     * constructed instance.
     */
    private static volatile FaceBookEventsUtil eventsUtil;
    //新用户注册 id
    private AppEventsLogger mNewIdLogger;


    /**
     * Private, so instances come only from getEventsUtil; both loggers use the object from
     * AppHolder as their context.
     */
    private FaceBookEventsUtil() {
        logger = AppEventsLogger.newLogger(AppHolder.getInstance());
        mNewIdLogger = AppEventsLogger.newLogger(AppHolder.getInstance(), AppHolder.getInstance().getString(R.string.facebook_new_id));
    }

    public AppEventsLogger getLogger() {
        return logger;
    }

    /**
     * The first check skips locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static FaceBookEventsUtil getEventsUtil() {
        if (eventsUtil == null) {
            synchronized (FaceBookEventsUtil.class) {
                if (eventsUtil == null) {
                    eventsUtil = new FaceBookEventsUtil();
                }
            }
        }
        return eventsUtil;
    }

    public void activated() {
        event(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    public void registration() {
        event(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
        mNewIdLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
    }

    public void clickLogin(String type) {
        event(type);
    }

    public void cancelAuthLogin(String type) {
        event(type);
    }

    /**
     * Logs the purchase to both loggers, with the price as the value sum and the same parameter
     * bundle; the content id uses the custom key "contentId".
     */
    public void recharge(double price, String id, String coin) {
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, coin);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "coin");
        bundle.putString("contentId", id);
        eventsUtil.getLogger().logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, price, bundle);
        mNewIdLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, price, bundle);

    }

    /**
     * Logs a plain "login" event, then an achieved-level event for the given level.
     */
    public void login(int level) {
        event("login");
        level(level);
    }

    /**
     * The level is sent as an int parameter "LEVEL"; for example, level(5) logs the achieved-level
     * event with LEVEL=5 on the main logger only.
     */
    public void level(int level) {
        Bundle parameters = new Bundle();
        parameters.putInt("LEVEL", level);
        logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, parameters);
    }


    public void publicChat() {
        event("public_chat");
    }

    public void follow() {
        event("follow");
    }

    public void sendGift() {
        event("send_gift");
    }

    public void privateChat() {
        event("private_chat");
    }

    public void googleRechargeList(String message) {
        event(message);
    }

    public void myCoin() {
        event("personal_mycoin_click");
    }

    public void addCoinFailed() {
        event("add_coin_failed");
    }

    public void cancelPay() {
        event("user_cancel_pay");
    }

    public void getOrderFailed() {
        event("get_order_failed");
    }

    public void orderCreateFailed() {
        event("order_create_failed");
    }

    public void cancelLoginOut() {
        event("cancel_login_out");
    }

    public void clickLoginOut() {
        event("click_login_out");
    }

    public void tipRecharge() {
        event("personal_tipsMiaocoin_click");
    }

    public void rechargeSuccess() {
        event("pay_success");
    }

    public void cancelPayOrder(String coin) {
        event(coin);
    }

    public void successPayOrder(String price) {
        event(price);
    }

    public void shareRoom() {
        event("share_room");
    }

    public void firstRecharge() {
        event("task_first_recharge");
    }

    /**
     * Shared path for all parameterless events; the name is logged on the main logger only.
     */
    public void event(String name) {
        logger.logEvent(name);
    }
}
