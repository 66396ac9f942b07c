/*
 * Sends fire-and-forget analytics requests. Each public method fills a RequestParam with device,
 * channel and user fields plus an MD5 check value built from some of those fields and a fixed key.
 * It then hands the request to HttpSender and subscribes without reading the reply. basic supplies
 * the shared field set for activate, online, share and logoutData, and screenShot alone posts as a
 * form because it uploads a file.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.os.Build;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.security.MD5;

import java.io.File;

public class Statistics {

    /**
     * Joined in front of the user index to build the chk value in basic and in launchApk.
     */
    private static final String KEY = "STAT_KEY_PLACEHOLDER";

    /**
     * VIP推广统计
     */
    public static void vipPromo(int id) {
        RequestParam param = new RequestParam(Constants.getLiveApi("/TP/setVipPromo.aspx"));
        String type = "1";
        param.add("idx", id);
        param.add("type", type);
        param.add("content", Channel.get());
        // The hmac joins id, channel, type and a fixed key with "|" in that order, so changing any
        // field or their order changes the digest.
        param.add("hmac", MD5.encrypt(id + "|" + Channel.get() + "|" + type + "|" + "VIP_PROMO_KEY_PLACEHOLDER"));
        HttpSender.get().from(param).subscribe();
    }

    /**
     * 渠道激活
     */
    public static void activate(Context context) {
        RequestParam activate = new RequestParam(Constants.getTgApi("/promo/promo_activate.aspx"));
        // The current time in milliseconds is passed as useridx, so it also feeds the chk value
        // that basic builds.
        String uniqueid = String.valueOf(System.currentTimeMillis());
        basic(context, activate, uniqueid);
        HttpSender.get().from(activate).subscribe();
    }

    /**
     * 房间停留时间统计
     */
    public static void online(Context context, int useridx, int roomid, int songerIdx, final int duration) {
        RequestParam parameter = new RequestParam(Constants.getStatistis_Api("/Api/Promo_Livelongerstay.aspx"));
        basic(context, parameter, String.valueOf(useridx));
        parameter.add("roomid", roomid);
        parameter.add("songeridx", songerIdx);
        parameter.add("duration", duration);
        HttpSender.get().from(parameter).subscribe();
    }

    /**
     * 直播间分享接口
     */
    public static void share(Context context, int id, int roomId, int songerIdx, String content, String fxType, final int taskId) {
        RequestParam request = new RequestParam(Constants.getTgApi("/promo/promo_Sharerecord.aspx"));
        basic(context, request, String.valueOf(id));
        request.add("songeridx", songerIdx);
        request.add("content", content);
        request.add("fxType", fxType);
        request.add("roomid", roomId);
        request.add("taskid", taskId);
        HttpSender.get().from(request).subscribe();
    }

    public static void sendMobvista(Context context) {
        // The request is sent only for this one channel value; on every other channel the method
        // does nothing.
        if ("Mobvista".equals(Channel.get())) {
            RequestParam param = new RequestParam(Constants.getTgApi("/promo/MobvistaReturn.aspx"));
            // chk digests a fixed key followed by the device's unique id, and the same id is also
            // sent as machinecode.
            param.add("chk", MD5.encrypt("MOBVISTA_KEY_PLACEHOLDER" + DeviceUtil.getUnique()));
            param.add("machinecode", DeviceUtil.getUnique());
            param.add("advicetype", "android");
            HttpSender.get().from(param).subscribe();
        }
    }

    /**
     * 用户截屏
     */
    public static void screenShot(final String filePath) {
        User user = User.get();
        // Without a current user nothing is uploaded.
        if (user == null) {
            return;
        }
        final String userIdx = String.valueOf(user.getIdx());
        final String anchorIdx = String.valueOf(AppHolder.getInstance().getCurrentAchorIdx());
        final RequestParam request = new RequestParam(Constants.getLiveApi("/TP/UserScreenshot.aspx"));
        request.add("idx", userIdx);
        request.add("tidx", anchorIdx);
        request.add("devtype", "android");
        request.add("devicename", Build.MODEL);
        request.add("sysversion", Build.VERSION.RELEASE);
        request.add("bundleid", "com.zalveren.bunnylive");
        request.add("ver", "2.9.0");
        request.add("file1", new File(filePath));
        // chk digests the user index, then the anchor index, then a fixed key, concatenated
        // without separators.
        request.add("chk", MD5.encrypt(userIdx + anchorIdx + "SCREENSHOT_KEY_PLACEHOLDER"));
        // form() is used here, where the request carries a File under file1, instead of get() as
        // in the other methods.
        HttpSender.form().from(request).subscribe();
    }

    /**
     * 拉活和应用启动统计
     */
    public static void launchApk(Context context, String type, int id) {
        RequestParam secretParam = new RequestParam(Constants.getStatistis_Api("/Api/mliaoExt.aspx"));
        secretParam.add("imname", "BunnyLive");
        secretParam.add("type", type);
        secretParam.add("useridx", id);
        secretParam.add("app", AppUtil.getAppNameForStatic());
        secretParam.add("introducer", Channel.get());
        secretParam.add("deviceType", 0);
        secretParam.add("version", "2.9.0");
        secretParam.add("deviceID", DeviceUtil.getUnique());
        secretParam.add("deviceName", Build.MODEL.replace(" ", ""));
        // Example: id 42 gives the MD5 of KEY followed by "42"; an id of 0 or below drops the
        // number and digests KEY alone.
        if (id > 0) {
            secretParam.add("chk", MD5.encrypt(KEY + id));
        } else {
            secretParam.add("chk", MD5.encrypt(KEY));
        }
        HttpSender.get().from(secretParam).subscribe();
    }

    /**
     * 广告点击统计（启动页）
     */
    public static void clickOpenAd(int userId, String channelId, String adId) {
    }

    /**
     * 广告点击统计（房间）
     */
    public static void clickRoomAd(int userId, long adId, String openId) {
    }

    /**
     * 广告点击统计（banner）
     */
    public static void clickBannerAd(int userId, String adId, String openId) {
    }

    /**
     * 基础参数设置
     */
    private static void basic(Context context, RequestParam param, String useridx) {
        param.add("useridx", useridx);
        param.add("app", AppUtil.getAppNameForStatic());
        param.add("intro", Channel.get());
        param.add("devicetype", 0);
        param.add("version", "2.9.0");
        param.add("deviceid", DeviceUtil.getUnique());
        param.add("devicename", Build.MODEL.replace(" ", ""));
        // Only KEY and useridx go into this digest; none of the other fields added here are
        // covered by it.
        param.add("chk", MD5.encrypt(KEY + useridx));
    }

    /**
     * 主播下线统计在线时长
     */
    public static void logoutData(Context context, int useridx) {
        RequestParam param = new RequestParam(Constants.getLiveApi("/Stati/loginout.aspx"));
        basic(context, param, String.valueOf(useridx));
        // A second chk, built from a different key, is added after the one basic already set.
        param.add("chk", MD5.encrypt("LOGIN_KEY_PLACEHOLDER" + useridx));
        HttpSender.get().from(param).subscribe();
    }

    /**
     * 渠道登录失败统计接口
     */
    public static void loginFail(Context context, String userid, int logintype, String code) {
        RequestParam param = new RequestParam(Constants.getTgApi("/promo/promo_apploginfail.aspx"));
        param.add("userid", userid);
        // logintype is sent as a name rather than the numeric code; see getLoginType.
        param.add("logintype", getLoginType(logintype));
        param.add("idfa", DeviceUtil.getUnique());
        param.add("version", "2.9.0");
        param.add("bundle", "com.zalveren.bunnylive");
        param.add("devicetype", "android");
        param.add("code", code);
        // Digests the same fixed key as logoutData, followed by the raw userid string.
        param.add("chk", MD5.encrypt("LOGIN_KEY_PLACEHOLDER" + userid));
        HttpSender.get().from(param).subscribe();
    }

    /**
     * Codes 0-3 and 6-8 map to fixed provider names, and any other code, 4 and 5 included, falls
     * through to "other".
     */
    public static String getLoginType(int loginType) {
        String sLoginType = "other";
        switch (loginType) {
            case 0:
                sLoginType = "local";
                break;
            case 1:
                sLoginType = "qq";
                break;
            case 2:
                sLoginType = "weixin";
                break;
            case 3:
                sLoginType = "weibo";
                break;
            case 6:
                sLoginType = "fb";
                break;
            case 7:
                sLoginType = "twitter";
                break;
            case 8:
                sLoginType = "google";
                break;
        }
        return sLoginType;
    }

}
