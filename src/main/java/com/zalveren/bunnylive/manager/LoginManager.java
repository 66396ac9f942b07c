/*
 * Runs the socket login flow as one shared instance. login() records the credentials and starts
 * BaseSocket, then EventBus delivers login, extended-info, cash, phone and room-message events to
 * the onEvent handlers on the main thread. On success it stores an encrypted password in the
 * database and fills the shared User. It then waits for three separate events, tracked as bits in
 * mSkipHomeFlag, before opening HomeActivity once. The activity and listener are held only until
 * release(), which runs on the home jump, on account freeze, on failures other than error 2, and
 * when the observed activity is destroyed.
 */
package com.zalveren.bunnylive.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.AppsFlyer.FaceBookEventsUtil;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.listener.LoginListener;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.EventLogin;
import com.zalveren.bunnylive.model.RealNameAuth;
import com.zalveren.bunnylive.model.SimpleUser;
import com.zalveren.bunnylive.model.StarAnchor;
import com.zalveren.bunnylive.model.Tourist;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventExInfo;
import com.zalveren.bunnylive.model.event.EventLoginCash;
import com.zalveren.bunnylive.model.event.EventLoginFail;
import com.zalveren.bunnylive.model.event.EventLoginNotifyLive;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventRtmpInfo;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.LoginUserInfo;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.SplashActivity;
import com.zalveren.bunnylive.util.SharedPreferencesUtil;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.UploadTimeLogs;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 登录处理类, 管理所有登录需要处理的逻辑
 */

public class LoginManager implements LifecycleObserver {

    /**
     * When true, a login failure deletes the last stored user and opens LoginActivity. getInstance
     * resets it to false, so setAutoLogin must be called after each getInstance.
     */
    private boolean autoLogin;
    private boolean isNewUser;

    /**
     * Optional room handed to HomeActivity as the flag_notify extra. Only the four-argument login
     * sets it, and the other overloads do not reset it.
     */
    private Anchor anchor;

    /**
     * Context for database access and navigation. It is null after release(), and then
     * skipHomeActivity and logout do nothing.
     */
    private Activity activity;
    private LoginListener listener;
    /**
     * Created with double-checked locking. volatile lets other threads see the fully built object.
     */
    private static volatile LoginManager loginManager;

    private String loginUsername;
    /**
     * Kept as typed. It is MD5-hashed on send only for loginType 0, and encrypted before it is
     * written to the database on success.
     */
    private String loginPassword;

    private int loginType;

    /**
     * Set at each login() and read by uploadTimeLogs to measure milliseconds until success.
     */
    private long startloginTime;

    /**
     * Bits used here: 1 for login success, 4 for star anchor, 8 for extended info; 1|4|8 = 13 is
     * the value that triggers the jump.
     */
    private int mSkipHomeFlag; // 记录登录结束后进入主页的条件，全部满足后进入主页

    /**
     * Receives each HomeActivity intent started by skipHomeActivity. getInstance replaces it with
     * a new empty list on every call, which drops earlier entries.
     */
    public static List<Intent> intentList;

    private boolean isJumpToHome;

    /**
     * EventBus registration happens once for the life of the singleton; the activity is attached
     * later by addObserver in getInstance.
     */
    private LoginManager(Activity activity) {
        EventBus.getDefault().register(this);
    }

    /**
     * Every call, not just the first, rebinds the instance to the given activity, resets autoLogin
     * to false and isJumpToHome to true, and replaces intentList. Callers must therefore configure
     * the manager after obtaining it.
     */
    public static LoginManager getInstance(Activity activity) {
        if (loginManager == null) {
            synchronized (LoginManager.class) {
                if (loginManager == null) {
                    loginManager = new LoginManager(activity);
                }
            }
        }
        loginManager.addObserver(activity);
        loginManager.autoLogin = false;
        loginManager.isJumpToHome = true;
        intentList = new ArrayList<>();
        return loginManager;
    }

    /**
     * Stores the activity and, when it exposes a Lifecycle, subscribes so that its ON_DESTROY
     * calls release(). A plain Activity gets no automatic release.
     */
    private void addObserver(Activity activity) {
        this.activity = activity;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Drops the destroyed activity and listener so the long-lived singleton no longer
        // references them.
        release();
    }

    public void login(String username, String password, int loginType) {
        // Default path: not a new user, and go to the home screen after login.
        login(username, password, loginType, false, true);
    }

    public void login(String username, String password, int loginType, Anchor anchor) {
        this.anchor = anchor;
        login(username, password, loginType, false, true);
    }

    /**
     * 登录操作
     *
     * @param username 用户名
     * @param password 密码
     * @param loginType 登录类型,为0时密码经MD5加密后发送
     * @param isNewUser 是否是新用户
     * @param isJumpToHome 登录完成后是否进入主页
     */
    public void login(String username, String password, int loginType, boolean isNewUser,
            boolean isJumpToHome) {
        // Clearing the mask means a fresh login needs all three events again, even if a previous
        // attempt had collected some.
        mSkipHomeFlag = 0;
        loginUsername = username;
        loginPassword = password;
        this.loginType = loginType;
        this.isNewUser = isNewUser;
        this.isJumpToHome = isJumpToHome;

        startloginTime = System.currentTimeMillis();

        // Re-enables connecting, which logout() turns off. The password goes out MD5-hashed only
        // when loginType is 0, and as given otherwise. startServer then begins the connection.
        BaseSocket.getInstance().setCanConnect(true);
        BaseSocket.getInstance()
                .login(loginUsername, loginType == 0 ? MD5.encrypt(loginPassword) : loginPassword,
                        loginType);

        BaseSocket.getInstance().startServer();
    }

    /**
     * 设置是否为自动登录,自动登录失败时会删除上次登录的用户并进入登录界面
     *
     * @param autoLogin true:autoLogin; false:not autoLogin
     */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * 登录结果通知监听器
     *
     * @param listener loginListener
     */
    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    // 跳转条件
    private void skipHomeActivity(int flag) {
        // Each flag counts once per login and repeats are ignored. Example: success sets the mask
        // to 1, extended info brings it to 9, and the star anchor brings it to 13, which opens
        // home.
        if (!isJumpToHome) return;
        if ((mSkipHomeFlag & flag) != 0) return;

        mSkipHomeFlag |= flag;
        if (mSkipHomeFlag != 13) return;

        // activity is null if a failure, freeze or destroy released it before all three events
        // arrived, so no navigation happens.
        if (activity == null) return;

        Uri data = null;
        boolean isAuto = false;
        Intent ftIntent;
        // Only a launch through SplashActivity is marked as automatic login, and a VIEW deep-link
        // URI from its intent is forwarded to HomeActivity.
        if (activity instanceof SplashActivity) {
            isAuto = true;
            ftIntent = activity.getIntent();
            String action = ftIntent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                data = ftIntent.getData();
            }
        }

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("isAutoLogin", isAuto);
        intent.putExtra("flag_notify", anchor);
        if (data != null) {
            intent.setData(data);
        }

        HomeActivity.Companion.startActivity(activity, intent);
        intentList.add(intent);
        KV.putValue("tourist_first_install", false);

        // Releasing after the jump leaves activity null, so late events cannot start HomeActivity
        // a second time.
        release();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin eventLogin) {
        // The payload is cast according to the type, so each type must carry its matching class:
        // LoginUserInfo, EventLoginFail, Integer, StarAnchor or EventRtmpInfo.
        Object object = eventLogin.getObject();
        switch (eventLogin.getType()) {
            case EventLogin.LOGIN_SUCCESS:
                // Runs before bit 1 is set, so User is filled before the home jump can fire.
                onLoginSuccess((LoginUserInfo) object);

                skipHomeActivity(1);
                break;
            case EventLogin.LOGIN_FAIL:
                onLoginFail((EventLoginFail) object);
                break;
            case EventLogin.ONLINE_TIME:
                User.get().setOnline((Integer) object);
                break;
            case EventLogin.NOTIFY_LIVE:
                onNotifyLive((EventLoginNotifyLive) object);
                break;
            case EventLogin.ACCOUNT_FREEZE:
                if (listener != null) {
                    // The freeze payload is an Integer passed to the listener. Afterwards the
                    // manager releases without going home.
                    listener.accountFreeze((Integer) object);
                }
                release();
                break;
            case EventLogin.ANCHOR_STAR:
                User.get().setStarAnchor((StarAnchor) object);

                skipHomeActivity(4);
                break;
            case EventLogin.RTMP_INFO:
                onRtmpInfo((EventRtmpInfo) object);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tourist tourist) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameAuth auth) {
    }

    /**
     * 统计新用户注册
     *
     * @param clickId
     * @param days
     */
    public void newUser(int clickId, int days) {
        AppsFlyerUtil.registration(clickId);
    }

    /**
     * Persists the login, fills the shared User, starts follow-up loads and reports analytics.
     * User.init must come before the later calls that read user.getIdx().
     */
    private void onLoginSuccess(LoginUserInfo userInfo) {

        // 加密后缓存密码
        String pwd = loginPassword;
        // If encrypt returns null, pwd keeps the original loginPassword. Otherwise the ciphertext
        // is stored as Base64 without line breaks.
        byte[] enpwd = Encrypt.getInstance()
                .encrypt("DECRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes(), loginPassword);
        if (enpwd != null) {
            pwd = Base64.encodeToString(enpwd, Base64.NO_WRAP);
        }

        BaseSocket.getInstance().setSystemLang(AppHolder.getInstance().getLanguageType());

        // 保存登录用户信息
        DataBase.getDbInstance(activity).insertLogin(userInfo.uid, pwd, userInfo.userIdx,
                loginType, System.currentTimeMillis());

        // 保存当前登录用户
        User user = User.get();
        user.init(userInfo);
        user.setPassword(loginPassword);
        user.setLoginType(loginType);
        user.setNewUser(isNewUser);

        // 一些初始化操作
        GiftManager.getGiftManager(activity).loginSuccess();

        // 如果未获取到token,获取一下
        String tk = SharedPreferencesUtil.newInstance(AppHolder.getInstance(), "google_push")
                .getString("google_push");
        // A saved push token is sent to the socket as bytes. Otherwise getInstanceId() is called
        // to request one, and its result is not awaited here.
        if (!TextUtils.isEmpty(tk)) {
            BaseSocket.getInstance().setPushToken(tk.getBytes());
        } else {
            FirebaseInstanceId.getInstance().getInstanceId();
        }

        // 统计上报
        com.zalveren.bunnylive.util.Statistics.vipPromo(user.getIdx());

        // 获取黑名单
        BlackListManager.getInstance().readBlackList();

        // The listener learns of success, with code 0, before any home jump.
        if (listener != null) listener.loginResult(true, 0);

        // 显示游戏提示
        if (userInfo.cash >= 1000 && userInfo.cash <= 1200) {
            // Reached only for cash from 1000 to 1200 inclusive: 1000 and 1200 qualify, 1201 does
            // not.
            AppHolder.getInstance().setGameTip(true);
        }

        // 统计登录耗时时间
        uploadTimeLogs();

        AppHolder.getInstance().setKitOut(false); //登录成功，重置为初始状态
        // 显示飘窗提示,刚请求登录完,默认显示
        KV.putValue("fans_tip", true);

        // 标记首次进入房间
        KV.putValue("first_enter_room", true);

        // 上报Facebook登录事件
        FaceBookEventsUtil.getEventsUtil().login(userInfo.level);
        // 上报用户登录
        AppsFlyerUtil.clickLogin(true, loginType);
    }

    /**
     * Records the failure and shows the server's message. For automatic login, it removes the last
     * stored user from the database and opens LoginActivity.
     */
    private void onLoginFail(EventLoginFail failInfo) {
        // 统计登录失败
        Statistics.loginFail(activity, loginUsername, loginType,
                String.valueOf(failInfo.getErrNum()));

        Toast.makeText(AppHolder.getInstance(), failInfo.getContent(), Toast.LENGTH_SHORT).show();

        if (autoLogin) { // 自动登录的场合 提示框提示后直接进入登录界面
            SimpleUser user = DataBase.getDbInstance(activity).getLastLoginUser();
            if (user != null) {
                DataBase.getDbInstance(activity).deleteUser(user.getIdx());
            }

            Intent backIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(backIntent);
        }

        // The failure IP report is sent only when a listener is set.
        if (listener != null) {
            listener.loginResult(false, failInfo.getErrNum());
            HttpWrapper.enqueueReportIp("登录失败:" + failInfo.getContent());
        }

        // With error 2, the activity and listener stay attached, so later events can still reach
        // them.
        if (failInfo.getErrNum() != 2) {
            // 错误码为2时不释放
            release();
        }
    }

    private void onNotifyLive(EventLoginNotifyLive live) {
        User.get().setNotifyLive(live.isNotifyLive());
    }

    private void onRtmpInfo(EventRtmpInfo rtmpInfo) {
        User user = User.get();
        user.setLiveId(rtmpInfo.getLiveId());
        user.setLiveUrl(rtmpInfo.getLiveUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginCash loginCash) {
        User.get().setCash(loginCash.getCash());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventExInfo exInfo) {
        User user = User.get();
        user.setGradeLevel(exInfo.getGradeLevel());
        user.setCurExp(exInfo.getCurExp());
        user.setNextExp(exInfo.getNextExp());
        user.setOldIdx(exInfo.getUserIDx());
        user.setTickets(exInfo.getnTickets());
        user.setIsNew(exInfo.getIsNewUser());
        user.setNotifyLive(exInfo.getnIsNotify() == 0);

        // 登录类型为0时保存地区
        if (loginType == 0) {
            KV.putValue("area_id", String.valueOf(exInfo.getRegion()));
        }

        skipHomeActivity(8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo bindInfo) {
        User user = User.get();
        user.setPhoneNum(bindInfo.getPhoneNum());
        user.setBindPhone(bindInfo.isBind());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRoomMessage message) {
        int type = message.getMsgType();
        Object content = message.getMsgContent();

        // 账号被封禁
        if (type == 10021) {
            // This still works after release(), because goToLogin(Object) uses the application
            // context rather than the stored activity.
            goToLogin(content);
        }
    }

    /**
     * Only the activity and listener are dropped. The EventBus registration remains, so later
     * events keep updating User.
     */
    private void release() {
        activity = null;
        listener = null;
    }

    /**
     * Does nothing once released. Otherwise it disables reconnects and deletes local data for the
     * current uid, read before User.get().clear() wipes it. It then resets the caches, finishes
     * all activities and starts LoginActivity in a new task from the application context.
     */
    public void logout(boolean isDeleteAccount) {
        if (activity == null) return;

        KV.putValue("area_id", "0");

        BaseSocket.getInstance().setCanConnect(false);
        int uid = User.get().getIdx();
        Statistics.logoutData(activity, uid);
        DataBase.getDbInstance(activity).deleteUser(uid);
        DataBase.getDbInstance(activity).setRecentChatList(null);

        RedPackageManager.getRedPackageManager().redClear();
        MyTaskManager.getInstance().clear();
        TaskManager.getInstance().setShareTask(null);
        User.get().clear();
        BlackListManager.getInstance().clearBlackList();
        VideoListManager.getInstance().setVideoInfoList(null);
        AppHolder.getInstance().setVipExpired(null);
        AppsFlyerUtil.clickLoginOut();
        AppHolder.getInstance().clearLoginActivityTask();
        GiftManager.getGiftManager(activity).clearBackPack();
        ActivityManager.finishAllActivity();
        Intent intent = new Intent(AppHolder.getInstance().getAppContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.getInstance().getAppContext().startActivity(intent);
    }

    /**
     * Skipped when LoginActivity is already current. Otherwise it clears the activities above
     * LoginActivity, passes the kitout extra and finishes the caller. goToLoginErrorNet differs
     * only in its extra.
     */
    public void goToLogin(Activity activity) {
        if (AppHolder.getInstance().getCurrentActivity() instanceof LoginActivity) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kitout", true);
        activity.startActivity(intent);
        activity.finish();
    }

    public void goToLoginErrorNet(Activity activity) {
        if (AppHolder.getInstance().getCurrentActivity() instanceof LoginActivity) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login_out_error_net", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Uses the application context with NEW_TASK because no activity is at hand. content becomes
     * the user_block_content string, or null when it is null.
     */
    public void goToLogin(Object content) {
        if (AppHolder.getInstance().getCurrentActivity() instanceof LoginActivity) return;
        AppHolder.getInstance().clearLoginActivityTask();
        Intent serviceIntent = new Intent(AppHolder.getInstance().getApplicationContext(),
                LoginActivity.class);
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        serviceIntent.putExtra("user_block_content", content == null ? null : content.toString());
        serviceIntent.putExtra("user_block", 10021);
        AppHolder.getInstance().startActivity(serviceIntent);
    }

    private void uploadTimeLogs() {
        // Example: a start at 1000 ms and success at 3500 ms gives times 2500, which is sent both
        // as the value and inside the JSON with ltype 1.
        long times = System.currentTimeMillis() - startloginTime;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ltype", 1);
        jsonObject.addProperty("times", times);
        UploadTimeLogs.upload(times, jsonObject);
    }
}
