/*
 * Lazily created singleton that sends the two payment requests of the Google Play purchase flow.
 * initOrder posts an order-creation form with the user, cost, payload, device identifiers and an
 * optional room. googlePayVerify turns a finished Purchase into a PlayVerify with an MD5 checksum
 * and hands it to googleVerify, which posts it unencrypted. Both are asynchronous, and results
 * reach the caller only through the OkHttp callback.
 */
package com.zalveren.bunnylive.net;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.googleRecharge.pay.PlayVerify;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.third.pay.PayType;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceIdUtil;

import okhttp3.Callback;

public class NetProxy {
    /**
     * volatile so that no thread sees a partly built instance through the double-checked lock in
     * getInstance.
     */
    private static volatile NetProxy proxy;

    private NetProxy() {
    }

    public static NetProxy getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (proxy == null) {
            synchronized (NetProxy.class) {
                if (proxy == null) {
                    proxy = new NetProxy();
                }
            }
        }
        return proxy;
    }


    public void initOrder(int userIdx, double mCost, PayType payType, String content, String payload, String roomId, boolean isVoice, Callback callback) {
        RequestParam param = new RequestParam();
        param.add("userIdx", userIdx);
        param.add("moneys",mCost);
        param.add("type",1);
        param.add("introducer", "com.zalveren.bunnylive.android");
        String link = Constants.getGooGlePay("/GooglePay/CreateOrderByGooglePay");
        param.add("goodsId",10);
        param.add("price",mCost);
        param.add("content", content);
        // isVoiceRoom is sent only when true; false omits the key rather than sending 0.
        if (isVoice) {
            param.add("isVoiceRoom", 1);
        }
        param.add("deviceid", DeviceIdUtil.getDeviceId(AppHolder.getInstance().getAppContext()));
        param.add("idfa", DeviceIdUtil.getDeviceInfo(AppHolder.getInstance().getAppContext()));
        param.add("paycontent", payload);
        // roomid is left out for both null and empty room ids.
        if(!TextUtils.isEmpty(roomId)){
            param.add("roomid", roomId);
        }
        param.setLink(link);
        HttpSender.enqueuePost(param, callback);
    }


    public void googlePayVerify(Purchase purchase, int orderid, Callback callback) {
        // The account code is the user index as a decimal string, so idx 1234 gives "1234"; it
        // feeds both acc_code and the checksum.
        String acccode = User.get().getIdx() + "";
        String tid = purchase.getOrderId();
        PlayVerify playVerify = new PlayVerify();
        playVerify.setAcc_code(acccode);
        playVerify.setTid(tid);
        playVerify.setGg_data(purchase.getOriginalJson() );
        playVerify.setGg_sign(purchase.getSignature() );
        playVerify.setOrderid(orderid);
        String packageName = AppHolder.getInstance().getPackageName();
        // The checksum is the MD5 of account code, Play order id and a fixed suffix, concatenated
        // in that order; googleVerify sends it as mykey.
        playVerify.setChksum(MD5.encrypt(acccode + tid + "YOUR_CHECKSUM_SALT"));
        googleVerify(playVerify, callback);
    }

    public void googleVerify(PlayVerify playVerify, Callback callback ){
        RequestParam param = new RequestParam(Constants.getGooGlePay("/GooglePay/GooglePayNotify"));
        param.add("acc_code", playVerify.getAcc_code());
        param.add("gg_data", playVerify.getGg_data());
        param.add("orderid", playVerify.getOrderid());
        param.add("gg_sign",playVerify.getGg_sign());
        param.add("tid", playVerify.getTid());
        param.add("deviceid",  DeviceIdUtil.getDeviceId(AppHolder.getInstance().getAppContext()));
        param.add("idfa",  DeviceIdUtil.getDeviceInfo(AppHolder.getInstance().getAppContext()));
        param.add("mykey", playVerify.getChksum());
        param.add("curVersion", "2.9.0");
        param.add("iceType", "android");
        HttpSender.enqueuePostNoEncrypt(param, callback);
    }

}
