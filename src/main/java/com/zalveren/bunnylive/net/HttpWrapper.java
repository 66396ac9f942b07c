package com.zalveren.bunnylive.net;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.AdShowResult;
import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.BlindBoxGiftBean;
import com.zalveren.bunnylive.model.CheckPhoneBindResult;
import com.zalveren.bunnylive.model.CheckRoom;
import com.zalveren.bunnylive.model.Custom;
import com.zalveren.bunnylive.model.Fans;
import com.zalveren.bunnylive.model.FollowCode;
import com.zalveren.bunnylive.model.GiftList;
import com.zalveren.bunnylive.model.Guard;
import com.zalveren.bunnylive.model.Online;
import com.zalveren.bunnylive.model.PageList;
import com.zalveren.bunnylive.model.ResponseT;
import com.zalveren.bunnylive.model.Share;
import com.zalveren.bunnylive.model.Update;
import com.zalveren.bunnylive.model.UploadHead;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserInfo;
import com.zalveren.bunnylive.model.VideoWallStatu;
import com.zalveren.bunnylive.model.VipListBean;
import com.zalveren.bunnylive.net.http.Http;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.net.parse.Parser;
import com.zalveren.bunnylive.net.parse.SimpleParser;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.translate.PostTranslateJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's HTTP requests that several screens share. Each returns an Observable that requests on
 * the io thread and delivers on the main thread; the envelope {code, msg, data} is read by DataParser
 * (data as the result, code other than 100 as an error) unless noted.
 */
public class HttpWrapper {

    private static final Http translate = new PostTranslateJson();

    private static int myIdx() {
        return User.get().getIdx();
    }

    private static int language() {
        return AppHolder.getInstance().getLanguageType();
    }

    private static <T> Observable<T> main(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type 1 follows, 2 unfollows; on success FollowManager and the own follow count follow suit.
     */
    public static Observable<FollowCode> updateFollow(int idx, int type) {
        return updateFollow(idx, type, 2);
    }

    public static Observable<FollowCode> updateFollow(int idx, int type, int platform) {
        RequestParam param = new RequestParam(Constants.getLives("/Fans/UpdateFollow"));
        param.add("userIdx", myIdx());
        param.add("followIdx", idx);
        param.add("type", type);
        param.add("platform", platform);
        return main(HttpSender.json().from(param, new DataParser<FollowCode>() {
        }).doOnNext(code -> {
            if (type == 1) {
                FollowManager.get().addFollow(idx, code.getShortidx());
            } else {
                FollowManager.get().removeFollow(idx);
            }
            User.get().setFollowNum(code.getFollowNum());
        }));
    }

    /**
     * The whole list of users the current user follows; none is code 106 (NoDataException).
     */
    public static Observable<PageList<Fans>> getFollowList() {
        RequestParam param = new RequestParam(Constants.getLives("/Fans/getMyFollowList"));
        param.add("operid", myIdx());
        param.add("userIdx", myIdx());
        return main(HttpSender.json().from(param, new DataParser<PageList<Fans>>() {
        }));
    }

    public static Observable<UserInfo> getUserCard(int idx, int platform) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetUserCard"));
        param.add("useridx", idx);
        param.add("curuseridx", myIdx());
        param.add("platform", platform);
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<UserInfo>() {
        }));
    }

    /**
     * The translation service's own reply, not the envelope: {code (0 ok), text, results[{translate}]}.
     */
    public static Observable<String> translateChat(String text) {
        RequestParam param = new RequestParam(Constants.getLiveApi("/Translate/Text"));
        param.add("text", text);
        param.add("target", AppHolder.getInstance().getLanguageSystem());
        return main(translate.from(param));
    }

    public static Observable<AppConfig> getAppConfig() {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetAppConfig"));
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<AppConfig>() {
        }));
    }

    public static Observable<GiftList> getGiftList() {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetGiftList"));
        param.add("useridx", myIdx());
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<GiftList>() {
        }).map(GiftListFunction.INSTANCE));
    }

    /**
     * Lists the server left out become empty lists, so the gift panels and GiftManager can walk and
     * merge them all.
     */
    static void gitftListFilter(GiftList giftList) {
        if (giftList.getGiftList() == null) giftList.setGiftList(new ArrayList<>());
        if (giftList.getTabList() == null) giftList.setTabList(new ArrayList<>());
        if (giftList.getActiveList() == null) giftList.setActiveList(new ArrayList<>());
        if (giftList.getPackageList() == null) giftList.setPackageList(new ArrayList<>());
        if (giftList.getBlindBoxList() == null) giftList.setBlindBoxList(new ArrayList<>());
    }

    public static Observable<Share> getShareInfo(int roomIdx, int anchorIdx, int userIdx) {
        RequestParam param = new RequestParam(Constants.getLives("/Room/GetShareInfo"));
        param.add("roomid", roomIdx);
        param.add("anchoridx", anchorIdx);
        param.add("useridx", userIdx);
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<Share>() {
        }));
    }

    /**
     * The room the user is live in; a user who is not live is an error code.
     */
    public static Observable<Online> onlineStatus(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/Room/GetOnlineStatus"));
        param.add("useridx", idx);
        return main(HttpSender.get().from(param, new DataParser<Online>() {
        }));
    }

    /**
     * type: AdShowResult.TYPE_* (1000 inspire, 1001 insert, 1002 banner).
     */
    public static Observable<AdShowResult> getAdShowState(int type) {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetAdShowState"));
        param.add("useridx", myIdx());
        param.add("type", type);
        return main(HttpSender.get().from(param, new DataParser<AdShowResult>() {
        }));
    }

    /**
     * The user's own video room (Type 0; the voice room asks the same with Type 1).
     */
    public static Observable<CheckRoom> checkRoom(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/living/CheckRoomExist"));
        param.add("userIdx", idx);
        param.add("Type", 0);
        return main(HttpSender.json().from(param, new DataParser<CheckRoom>() {
        }));
    }

    public static Observable<UploadHead> uploadHead(File file) {
        RequestParam param = new RequestParam(Constants.getUploadHead("/Upload/UploadHead"));
        param.add("useridx", myIdx());
        param.add("file", file);
        return main(HttpSender.form().from(param, new DataParser<UploadHead>() {
        }));
    }

    /**
     * The country or city name of an IP address, e.g. "越南".
     */
    public static Observable<String> getIpLocation(String ip) {
        RequestParam param = new RequestParam(Constants.getLives("/thirdApi/GetIpLocation"));
        param.add("ip", ip);
        return main(HttpSender.get().from(param, new DataParser<String>() {
        }));
    }

    /**
     * The country of the address the request comes from, e.g. "印度".
     */
    public static Observable<String> getAddressByRealIP() {
        return main(HttpSender.get().from(Constants.getLives("/thirdApi/GetAddressByRealIP"), new DataParser<String>() {
        }));
    }

    /**
     * Reports a connection or login failure together with the device's address; the answer is not used.
     */
    public static void enqueueReportIp(String content) {
        RequestParam param = new RequestParam(Constants.getPushLives("/Report/ReportIp"));
        param.add("useridx", myIdx());
        param.add("ip", NetworkUtil.getIPAddress(AppHolder.getInstance().getAppContext()));
        param.add("deviceid", DeviceUtil.getUnique());
        param.add("content", content);
        HttpSender.form().from(param).subscribe(body -> {
        }, throwable -> {
        });
    }

    /**
     * The zero-based day of the sign-in week for today; already signed today is an error code.
     */
    public static Observable<Integer> checkSign(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/CheckUserSign"));
        param.add("useridx", idx);
        return main(HttpSender.get().from(param, new DataParser<Integer>() {
        }));
    }

    /**
     * data: the week's prizes, {"signprize": [SignBean], "lotteryprize": [...]}, as JSON text.
     */
    public static Observable<String> getSignInfo() {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetSignInfo"));
        param.add("useridx", myIdx());
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<String>() {
        }));
    }

    /**
     * The whole reply body: the caller reads code, msg and data ([SignSuccessBean]) itself.
     */
    public static Observable<String> addUserSign(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/AddUserSign"));
        param.add("useridx", idx);
        return main(HttpSender.json().from(param));
    }

    /**
     * data: JSON array text of the rooms of the support agents, each {roomid, serverid, useridx}.
     */
    public static Observable<String> askQuestion() {
        RequestParam param = new RequestParam(Constants.getLives("/Room/GetAgentRoom"));
        param.add("useridx", myIdx());
        return main(HttpSender.get().from(param, new DataParser<String>() {
        }));
    }

    /**
     * type 1 picture, 2 video; file is the picture (the video's cover), resource the picture or video.
     */
    public static Observable<String> uploadPicWall(int type, File file, File resource) {
        RequestParam param = new RequestParam(Constants.getUploadHead("/Upload/UploadPicWall"));
        param.add("useridx", myIdx());
        param.add("type", type);
        param.add("file", file);
        param.add("resource", resource);
        return main(HttpSender.form().from(param, new DataParser<String>() {
        }));
    }

    public static Observable<VideoWallStatu> getPicWallStatu(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetPicWallStatu"));
        param.add("useridx", idx);
        return main(HttpSender.get().from(param, new DataParser<VideoWallStatu>() {
        }));
    }

    /**
     * Reports a live stream, with a screenshot of it.
     */
    public static Observable<String> liveRoomReport(int anchorIdx, int type, File file, String content) {
        RequestParam param = new RequestParam(Constants.getPushLives("/Report/LiveRoomReport"));
        param.add("useridx", myIdx());
        param.add("anchoridx", anchorIdx);
        param.add("type", type);
        param.add("content", content);
        param.add("file", file);
        return main(HttpSender.form().from(param, new DataParser<String>() {
        }));
    }

    public static Observable<VipListBean> getVIPList() {
        RequestParam param = new RequestParam(Constants.getLives("/Pay/GetVIPList"));
        param.add("useridx", myIdx());
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<VipListBean>() {
        }));
    }

    /**
     * The whole reply body read as the envelope; data is the beauty SDK's licence text.
     */
    public static Observable<ResponseT<String>> getSense() {
        return main(HttpSender.get().from(Constants.getLives("/thirdApi/GetSenseLicense"), new SimpleParser<ResponseT<String>>() {
        }));
    }

    /**
     * data: {"pklist": [PkAnchorItem]} as JSON text, the anchors who can be invited to a PK.
     */
    public static Observable<String> getPkList(int idx) {
        RequestParam param = new RequestParam(Constants.getLives("/PK/GetPkList"));
        param.add("useridx", idx);
        return main(HttpSender.get().from(param, new DataParser<String>() {
        }));
    }

    public static Observable<List<Guard>> getGuardList(int anchorIdx) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetGuardList"));
        param.add("anchoridx", anchorIdx);
        return main(HttpSender.get().from(param, new DataParser<List<Guard>>() {
        }));
    }

    /**
     * data: {"title": [GloryBean]} as JSON text, the own titles.
     */
    public static Observable<String> getGloryList() {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/GetUserTitleList"));
        param.add("useridx", myIdx());
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<String>() {
        }));
    }

    /**
     * The 1-based index into Constants.DOMAINS (TESTDOMAINS when testing) of the domain to use.
     */
    public static Observable<Integer> getDomainType() {
        return main(HttpSender.get().from(Constants.getLives("/thirdApi/GetDomainType"), new DataParser<Integer>() {
        }));
    }

    /**
     * The customer service contacts.
     */
    public static Observable<Custom> getConsumer() {
        RequestParam param = new RequestParam(Constants.getLives("/thirdApi/GetCustomContact"));
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<Custom>() {
        }));
    }

    /**
     * The push URLs to try in turn for an RTMP push URL (its host resolved to addresses); when the
     * lookup fails, the URL itself.
     */
    public static Observable<List<String>> getBsPushIp(String rtmpUrl) {
        RequestParam param = new RequestParam(Constants.getLives("/thirdApi/GetPushIp"));
        param.add("url", rtmpUrl);
        return main(HttpSender.get().from(param, new DataParser<List<String>>() {
        }).onErrorReturnItem(Collections.singletonList(rtmpUrl)));
    }

    public static Observable<List<BlindBoxGiftBean>> getBlindBoxGiftInfo(int giftId) {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetBlindBoxGiftInfo"));
        param.add("giftid", giftId);
        param.add("userlanguange", language());
        return main(HttpSender.get().from(param, new DataParser<List<BlindBoxGiftBean>>() {
        }));
    }

    public static Observable<CheckPhoneBindResult> getBindState() {
        RequestParam param = new RequestParam(Constants.getLives("/Account/CheckPhoneBind"));
        param.add("useridx", myIdx());
        return main(HttpSender.get().from(param, new DataParser<CheckPhoneBindResult>() {
        }));
    }

    /**
     * type 2: the splash ads (0 home banners, 1 recharge banners, as the inline /Living/GetAD calls).
     */
    public static <T> Observable<T> getAdInfoList(int type, Parser<T> parser) {
        RequestParam param = new RequestParam(Constants.getLives("/Living/GetAD"));
        param.add("type", type);
        return main(HttpSender.get().from(param, parser));
    }

    /**
     * The newer version when there is one; none is an error code.
     */
    public static Observable<Update> checkUpdate() {
        RequestParam param = new RequestParam(Constants.getLives("/thirdApi/CheckUpdate"));
        param.add("curVersion", "2.9.0");
        param.add("deviceType", "android");
        return main(HttpSender.get().from(param, new DataParser<Update>() {
        }));
    }

    /**
     * Sends the real-name form; the result is the server's message.
     */
    public static Observable<String> addCertification(String realName, String contactPhone, String birthday, String emailAddress, String address) {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/AddCertification"));
        param.add("useridx", myIdx());
        param.add("realName", realName);
        param.add("contactPhone", contactPhone);
        param.add("birthday", birthday);
        param.add("emailAddress", emailAddress);
        param.add("address", address);
        return main(HttpSender.json().from(param, new DataParser<String>() {
        }));
    }
}
