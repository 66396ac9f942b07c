/*
 * Application class that sets up the main process and holds app-wide state shared between screens.
 * onCreate stores the singleton, stops early in any non-main process, then installs the EventBus
 * index and initializes MMKV. It then hands third-party SDK setup to a background pool and
 * registers an ActivityLifeCallback, to which the activity helpers delegate. After that it reads
 * the language and installs the network receiver, screenshot listener, RxJava error handler, HTTP
 * cache and notification channel. Language is kept as a type code (0 Chinese, 1 English, 3 Arabic,
 * 2 anything else), which drives isVi, isAr, getAcceptLanguage and the socket language. The
 * remaining members are plain getters and setters for room, live and account flags.
 */
package com.zalveren.bunnylive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.util.Log;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.getkeepsafe.relinker.ReLinker;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.tencent.mmkv.MMKV;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.KickedOutInfo;
import com.zalveren.bunnylive.model.SplashAd;
import com.zalveren.bunnylive.model.VIPExpired;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.notify.NetworkReceiver;
import com.zalveren.bunnylive.ui.view.playEffect.MagicParams;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.CrashHandler;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.L;
import com.zalveren.bunnylive.util.PictureSelectorEngineImp;
import com.zalveren.bunnylive.util.ScreenShotUtils;
import com.zalveren.bunnylive.util.SingleThreadManager;
import com.zalveren.miaolive.util.KV;
import com.zing.zalo.zalosdk.oauth.ZaloSDKApplication;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class AppHolder extends MultiDexApplication implements IApp, CameraXConfig.Provider {
    private static AppHolder instance;
    /**
     * Starts true in every new process; ActivityLifeCallback clears it only when a splash is
     * created and restarts the app if any other activity comes first.
     */
    public static boolean isKilled = true;
    private Anchor currentAnchor;
    private ArrayList<String> kickedOutRoomList = new ArrayList<>();
    /**
     * One entry per idx, kept that way by addKickedOutInfos.
     */
    private List<KickedOutInfo> kickedOutInfos = new ArrayList<>();
    private String anchorPushNode = "";
    private boolean isGameTip = false;
    private boolean isEnterRoom;
    private boolean isLive;

    private boolean isEnterVoiceRoom;
    private boolean isVoiceLive;

    /**
     * Null until onCreate registers it in the main process, which is why every delegating method
     * checks for null first.
     */
    private ActivityLifeCallback mActLifeCallback;

    private int currentAchorIdx;

    private String mSense;
    private boolean isFLevel;

    private boolean isFirstPwdRoomLive = true;

    public Locale locales;
    /**
     * Baseline for onConfigurationChanged, which restarts the app only when this code changes.
     */
    private int languageType;

    private boolean isKitOut = false;
    public int keyboardHeight;
    private SplashAd ad;
    private boolean isIndia = false;

    private FirebaseCrashlytics firebaseCrashlytics;

    public static AppHolder getInstance() {
        return instance;
    }

    private String languageSystem;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the process check, so getInstance is non-null in every process, not just the
        // main one.
        instance = this;
        // Nothing below runs outside the main process.
        if (!isMainProcess())
            return;

        L.setDeBug(false);

        EventBusBuilder builder = EventBus.builder();
        builder.addIndex(new EventBusIndex());
        // installDefaultEventBus makes this indexed bus the one EventBus.getDefault returns, so it
        // must run before any code asks for the default bus.
        builder.installDefaultEventBus();
        initMMKV();

        SingleThreadManager.getInstance();
        // SDK setup in InitRunnable runs on this pool, so those SDKs may not be ready when
        // onCreate returns.
        SingleThreadManager.getThreadPool().execute(new InitRunnable());

        // Registered here, before any activity is created, so the callback sees the first activity
        // and its isKilled check.
        registerActivityLifecycleCallbacks(mActLifeCallback = new ActivityLifeCallback());

        // Read before the configuration reset below, so the type reflects the device locale. The
        // call also sets languageKey and informs the socket.
        languageType = getLanguageType();

        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        //net change receive
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new NetworkReceiver(), filter);

        //Screenshot monitoring
        mScreenShotUtils = ScreenShotUtils.getInstance();
        if (mScreenShotUtils != null)
            mScreenShotUtils.startScreenShotListen();
        //RxJava error
        RxJavaPlugins.setErrorHandler(this::onErrorHandler);

        try {
            // 1024 * 1024 * 128 = 134,217,728 bytes. A failure is only printed, so startup
            // continues without the cache.
            HttpResponseCache.install(FileUtil.getCacheFileByType(this, "SVGA"), 1024 * 1024 * 128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NotificationChannel exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same Channel.get() value serves as both the channel id and its visible name.
            createNotificationChannel(Channel.get(), Channel.get(), NotificationManager.IMPORTANCE_HIGH);
        }
        // Gives Glide its own view-tag key, so Glide's requests do not occupy a view's plain tag.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        locales = newConfig.locale;
        languageSystem = locales.getLanguage();
        // Example: switching from en-US to en-GB keeps type 1 and returns here; switching from
        // en-US to zh-CN changes 1 to 0 and restarts the app.
        int newLanguageType = getLanguageType();
        if (newLanguageType == languageType)
            return;

        AppUtil.restartApp(getApplicationContext());

        languageType = newLanguageType;
        BaseSocket.getInstance().setSystemLang(languageType);
    }

    private void initMMKV() {
        // Stored under the app's private files directory.
        String rootDir = getFilesDir().getAbsolutePath() + "/mmkv";
        // On API 19 the native library is loaded through ReLinker
        if (Build.VERSION.SDK_INT == 19) {
            MMKV.initialize(rootDir, libName -> {
                ReLinker.loadLibrary(getApplicationContext(), libName);
            });
        } else {
            MMKV.initialize(rootDir);
        }
    }

    public int getLanguageType() {
        locales = getResources().getConfiguration().locale;
        languageSystem = locales.getLanguage();
        int type = 0;
        // Only the language prefix is matched, so "ar-EG" gives type 3 with "MsgAr", while "fr-FR"
        // falls through to type 2 with the default "MsgVi".
        String lang = locales.getLanguage() + "-" + locales.getCountry();
        languageKey = "MsgVi";
        if (lang.startsWith("en")) {
            type = 1;
            languageKey = "MsgEn";
        } else if (lang.startsWith("zh")) {
            type = 0;
            languageKey = "MsgCh";
        } else if (lang.startsWith("ar")) {
            type = 3;
            languageKey = "MsgAr";
        } else type = 2;
        Log.e("===languageType", type + "");
        // Every call pushes the result to the socket, not only when the type changes.
        BaseSocket.getInstance().setSystemLang(type);
        return type;
    }

    public boolean isLChinese() {
        return languageType == 0;
    }

    public boolean isVi() {
        return languageType == 2;
    }

    public String getLanguageKey() {
        return languageKey;
    }

    private String languageKey;

    public boolean isAr() {
        return languageType == 3;
    }

    /**
     * Turns the type code into a header value; type 2, the catch-all, sends "vi".
     */
    public String getAcceptLanguage() {
        if (languageType == 0) {
            return "zh-cn";
        } else if (languageType == 1) {
            return "en";
        } else if (languageType == 3) {
            return "ar";
        } else {
            return "vi";
        }
    }

    /**
     * @return true when the stored area id is not "0"
     */
    public boolean isOverseas() {
        // With no stored value the default "0" applies, so the result is false.
        return !KV.getValue("area_id", "0").equals("0");
    }

    public Anchor getCurrentAnchor() {
        return currentAnchor;
    }

    public void setCurrentAnchor(Anchor currentAnchor) {
        this.currentAnchor = currentAnchor;
    }

    public boolean isEnterRoom() {
        return isEnterRoom;
    }

    public void setEnterRoom(boolean enterRoom) {
        isEnterRoom = enterRoom;
    }

    public boolean isEnterVoiceRoom() {
        return isEnterVoiceRoom;
    }

    public void setEnterVoiceRoom(boolean enterVoiceRoom) {
        isEnterVoiceRoom = enterVoiceRoom;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public SplashAd getAd() {
        return ad;
    }

    public void setAd(SplashAd ad) {
        this.ad = ad;
    }

    public boolean isKitOut() {
        return isKitOut;
    }

    public void setKitOut(boolean kitOut) {
        isKitOut = kitOut;
    }

    /**
     * Before the callback exists these helpers return null or do nothing rather than fail.
     */
    public Activity getCurrentActivity() {
        if (mActLifeCallback == null)
            return null;
        return mActLifeCallback.getCurrentActivity();
    }

    public void clearRoomActivityTask() {
        if (mActLifeCallback == null)
            return;

        mActLifeCallback.clearRoomActivityTask();
    }

    public void clearLoginActivityTask() {
        if (mActLifeCallback == null)
            return;

        mActLifeCallback.clearLoginActivityTask();
    }

    /**
     * Entries are merged by idx. Every existing entry with the same idx gets the new sysTime, and
     * info is appended only when none matches. Example: [idx 5, time 100] plus idx 5 with time 200
     * leaves one entry with time 200.
     */
    public void addKickedOutInfos(KickedOutInfo info) {
        boolean isNew = false;
        for (KickedOutInfo item : kickedOutInfos) {
            if (item.getIdx() == info.getIdx()) {
                isNew = true;
                item.setSysTime(info.getSysTime());
            }
        }
        if (!isNew)
            kickedOutInfos.add(info);
    }

    /**
     * Stopping right after the removal keeps the for-each loop from stepping over a list it has
     * just changed; only the first match is removed.
     */
    public void delKickedOutInfos(int idx) {
        for (KickedOutInfo item : kickedOutInfos) {
            if (item.getIdx() == idx) {
                kickedOutInfos.remove(item);
                break;
            }
        }
    }

    public String getAnchorPushNode() {
        return anchorPushNode;
    }

    public void setAnchorPushNode(String anchorPushNode) {
        this.anchorPushNode = anchorPushNode;
    }

    public boolean isFront() {
        if (mActLifeCallback == null)
            return false;
        return mActLifeCallback.isFront();
    }

    /**
     * The main process's name equals the package name. If the current pid is not among the running
     * processes, the result is false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    private ScreenShotUtils mScreenShotUtils;

    @Override
    public void onTerminate() {
        super.onTerminate();

        if (mScreenShotUtils != null)
            mScreenShotUtils.stopScreenShotListen();
    }

    public boolean isGameTip() {
        return isGameTip;
    }

    public void setGameTip(boolean gameTip) {
        isGameTip = gameTip;
    }

    public boolean isVoiceLive() {
        return isVoiceLive;
    }

    public void setVoiceLive(boolean voiceLive) {
        isVoiceLive = voiceLive;
    }

    public boolean isFLevel() {
        return isFLevel;
    }

    public void setFLevel(boolean FLevel) {
        isFLevel = FLevel;
    }

    private void onErrorHandler(Throwable throwable) {
        throwable.printStackTrace();
    }

    public int getCurrentAchorIdx() {
        return currentAchorIdx;
    }

    public void setCurrentAchorIdx(int currentAchorIdx) {
        this.currentAchorIdx = currentAchorIdx;
    }

    public String getSense() {
        return mSense;
    }

    public void setSense(String mSense) {
        this.mSense = mSense;
    }

    public void setVipExpired(VIPExpired vipExpired) {
    }

    public void setRefreshFollowList(boolean refreshFollowList) {
    }

    public void setFollowCome(boolean b) {
    }

    public void setMute(boolean value) {
    }

    /**
     * Runs on the single-thread pool. firebaseCrashlytics and mFirebaseConfig stay null until this
     * finishes, so getFirebaseCrashlytics can return null early in startup.
     */
    private class InitRunnable implements Runnable {
        @Override
        public void run() {

            firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppHolder.this);
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

            // Registers this class as the IApp, through which the picker obtains
            // getPictureSelectorEngine and getAppContext.
            PictureAppMaster.getInstance().setApp(AppHolder.this);

            ZaloSDKApplication.wrap(AppHolder.this);

            FrescoUtil.init(AppHolder.this);

            FacebookSdk.sdkInitialize(getApplicationContext());

            AppEventsLogger.activateApp(AppHolder.this);


            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, getApplicationContext());
            AppsFlyerLib.getInstance().startTracking(AppHolder.this);


            try {
                HttpResponseCache.install(FileUtil.getCacheFileByType(AppHolder.this, "SVGA"), 1024 * 1024 * 128);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Channel.is("alpha");

            CrashHandler.getInstance().init(getApplicationContext());

            MobileAds.initialize(AppHolder.this);

            mFirebaseConfig = FirebaseRemoteConfig.getInstance();
            // Fetching is asynchronous and its result is not awaited here.
            mFirebaseConfig.fetchAndActivate();

            MagicParams.init(AppHolder.this);

        }
    }

    private FirebaseRemoteConfig mFirebaseConfig;

    public boolean isIndia() {
        return isIndia;
    }

    public void setIndia(boolean india) {
        isIndia = india;
    }

    public String getLanguageSystem() {
        return languageSystem;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public FirebaseCrashlytics getFirebaseCrashlytics() {
        return firebaseCrashlytics;
    }

    /**
     * All four callbacks are empty, so attribution results are received and dropped.
     */
    AppsFlyerConversionListener conversionDataListener = new
            AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> map) {

                }

                @Override
                public void onConversionDataFail(String s) {

                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {

                }

                @Override
                public void onAttributionFailure(String s) {

                }
            };

    public boolean isFirstPwdRoomLive() {
        return isFirstPwdRoomLive;
    }

    public void setFirstPwdRoomLive(boolean firstPwdRoomLive) {
        isFirstPwdRoomLive = firstPwdRoomLive;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on every call.
        return new PictureSelectorEngineImp();
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // Supplies CameraX with the Camera2 backend's default configuration.
        return Camera2Config.defaultConfig();
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
