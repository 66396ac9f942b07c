/*
 * Runs the launch screen: a connectivity receiver starts the launch once a network is up, then the
 * API domain is chosen, background requests fire and an update check and splash ads run before
 * auto-login or the login page. Control moves through chained callbacks: onNetworkChange, then
 * getDoMainType or confirmDomain, then LancherLater, then onSplash, then onNext or login. The
 * launchStarted flag and the static LoginManager.intentList hold state across these callbacks.
 * When the activity is already finishing in onCreate, it skips the launch and only routes a push
 * payload from the "json" extra to a room or a web page.
 */
package com.zalveren.bunnylive.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.app.ui.activity.MobileActivity;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.FaceBookEventsUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnDismissListener;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.ServerInfo;
import com.zalveren.bunnylive.model.SimpleUser;
import com.zalveren.bunnylive.model.SplashAd;
import com.zalveren.bunnylive.model.Update;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.callback.OnErrorFunction;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.ui.fragment.SplashAdDF;
import com.zalveren.bunnylive.ui.fragment.UpdateDF;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceIdUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.L;
import com.zalveren.bunnylive.util.SingleThreadManager;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends MobileActivity implements OnDismissListener {

    private NetworkChangeReceiver networkChangeReceiver;
    LoginManager loginManager;
    private boolean launchStarted;

    public boolean Start() {
        Toast.makeText(this, new String(android.util.Base64.decode("TU9EREVEIEJZIEFQS01PRFkuSU8=", 0)), Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start shows a toast before the window and super.onCreate are set up.
        Start();
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        KV.getValue("development_filter", false);

        // Only reached when the activity is already finishing. The intent's payload is opened
        // directly instead, and no receiver is registered, so the network-driven launch never
        // begins.
        if (isFinishing()) {
            Anchor anchor = getAnchor();
            if (anchor != null)
                startActivity(RoomActivity.getIntent(this, anchor));
            gotoBanner();
            return;
        }
        SingleThreadManager.getInstance();
        // Launching waits for a connectivity broadcast rather than starting here, so the domain
        // lookup only happens once a network is known.
        registerNetworkReceiver();

        L.e("UUID=" + DeviceIdUtil.getDeviceInfo(AppHolder.getInstance().getAppContext()));
        L.e("AndroidID=" + DeviceIdUtil.getDeviceId(AppHolder.getInstance().getAppContext()));
        BaseSocket.getInstance().setAppInfo("288", DeviceIdUtil.getDeviceId(AppHolder.getInstance().getAppContext()), Build.MODEL + "_" + Channel.get(), false);
        FaceBookEventsUtil.getEventsUtil().activated();

    }

    @SuppressLint("CheckResult")
    public void getDoMainType() {
        // The server's type is 1-based: null is treated as 1, and type 1 picks index 0 of DOMAINS
        // or TESTDOMAINS. If the lookup fails, the domain is probed locally instead.
        HttpWrapper.getDomainType().subscribe(
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer type) {
                        if(type==null){
                            type=1;
                        }
                        String domain;
                        if (Constants.getIsTest()) {
                            domain = Constants.TESTDOMAINS[type-1];
                        } else {
                            domain = Constants.DOMAINS[type-1];
                        }
                        Constants.confirmDomain(domain);
                        LancherLater();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        confirmDomain();
                    }
                });


    }

    /**
     * Runs once a domain is fixed, because every request below builds its URL from Constants.
     * Passing true to onSplash asks for the update check as well as the ads.
     */
    public void LancherLater(){
        getLocation();
        setIP();
        setLaunchInfo();
        onSplash(true);
    }

    private void confirmDomain() {
        // The probe runs on the io thread. doFinally calls LancherLater after success or error, so
        // the launch continues even if no domain is confirmed.
        addDisposable(Observable.fromCallable(Constants::getAvailableDomain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::LancherLater)
                .subscribe(Constants::confirmDomain)
        );
    }

    /**
     * A lost connection only shows a tip. A connected state starts the launch once, and
     * launchStarted blocks repeat broadcasts from restarting it.
     */
    private void onNetworkChange(boolean state) {
        if (!state) {
            Tip.show(R.string.internet_error);
            return;
        }
        if (launchStarted) {
            return;
        }
        launchStarted = true;
        getDoMainType();
    }

    private void registerNetworkReceiver() {
        // The null check stops the same receiver being registered twice. unregisterNetworkReceiver
        // nulls the field, so it can be registered again later.
        if (networkChangeReceiver == null) {
            networkChangeReceiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkChangeReceiver, intentFilter);
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
    }

    /**
     * Login type 0 never expires. Any other type expires after 7 days (7*24*3600*1000 =
     * 604,800,000 ms). A missing login_time reads as 0, so such a user always counts as expired.
     */
    private boolean judgeLoginObsolete(int loginType) {
        if (loginType == 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        long lastTime = KV.getValue("login_time", 0L);
        return (now - lastTime) > 7 * 24 * 3600 * 1000L;
    }

    private void goLoginPage() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The intent is also kept in the shared list so onResume can start it again if the user
        // returns here.
        LoginManager.intentList.add(intent);
        startActivity(intent);
    }



    /**
     * Language type 2 delays the whole login by 2000 ms. Every other language runs it on the next
     * loop pass.
     */
    private void login() {
        long delay = 0;
        if (AppHolder.getInstance().getLanguageType() == 2) {
            delay = 2000;
        }
        new Handler().postDelayed(() -> {

            loginManager = LoginManager.getInstance(this);
            Statistics.sendMobvista(this);
            Statistics.activate(this);
            DataBase dataBase = DataBase.getDbInstance(getApplication());
            SimpleUser user = dataBase.getLastLoginUser();
            //自动登录
            if (user != null && !judgeLoginObsolete(user.getLoginType())) {
                // The stored password is Base64 text that is decrypted here. If decryption yields
                // null, the stored text is used as the password unchanged.
                String password = Encrypt.getInstance().decrypt("DECRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes(),
                        Base64.decode(user.getPassword(), Base64.NO_WRAP));
                if (password == null) {
                    password = user.getPassword();
                }

                // Any room from the push payload is handed to the login so it can be opened after
                // signing in.
                Anchor anchor = getAnchor();
                loginManager.setAutoLogin(true);
                loginManager.login(String.valueOf(user.getIdx()), password, user.getLoginType(), anchor);
            } else {
                goLoginPage();
            }
        }, delay);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 256 clears the launch guard and reruns the whole launch as if a network had
        // just connected.
        if (256 == requestCode) {
            launchStarted = false;
            onNetworkChange(true);
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = manager.getActiveNetworkInfo();
                // No active network, or one that is not connected, counts as offline.
                boolean state = mobNetInfo != null && mobNetInfo.isConnected();
                onNetworkChange(state);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is static and shared with LoginManager, so it is cleared and nulled here.
        // onResume and other users must then check for null.
        if (LoginManager.intentList != null) {
            LoginManager.intentList.clear();
            LoginManager.intentList = null;
        }
        unregisterNetworkReceiver();
    }


    /**
     * Values come from onSplash's stream: an Update opens the update dialog, and a non-empty ad
     * list opens the ad dialog, whose dismissal triggers login through onDismiss.
     */
    private void onNext(Object result) {
        if (result instanceof Update) {
            showUpdateDialog((Update) result);
        } else if (result instanceof List) {
            SplashAdDF.get((ArrayList<SplashAd>) result).show(getSupportFragmentManager());
        }
    }

    private void showUpdateDialog(Update update) {
        UpdateDF df = UpdateDF.get(update);
        // If the user declines the update, the splash is rerun after 3 s without the update check,
        // so only ads and then login follow.
        df.setOnUpdateListener(isUpdating -> {
            if (!isUpdating) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSplash(false);
                    }
                }, 3000);
            }
        });
        df.show(getSupportFragmentManager());
    }

    private Observable<?> getSplashAdObservable() {
        // The empty anonymous subclass keeps the generic type List<SplashAd> available to the
        // parser at runtime.
        return HttpWrapper.getAdInfoList(2, new DataParser<List<SplashAd>>() {
        });
    }

    private Observable<?> getUpdateObservable(boolean needUpdate) {
        // Passing false skips the update request, so the concat below goes straight to the ads.
        if (!needUpdate) {
            return Observable.empty();
        }
        return HttpWrapper.checkUpdate()
                .onErrorResumeNext(new OnErrorFunction<>());
    }

    @SuppressLint("CheckResult")
    public void onSplash(boolean needUpdate) {
        // concat subscribes to the ad request only after the update source completes. takeUntil
        // ends the stream right after an Update, so ads are never fetched when an update is
        // offered. For example, an update result shows the dialog, and an empty ad list throws,
        // which goes to the error handler and logs in.
        addDisposable(Observable.concat(getUpdateObservable(needUpdate), getSplashAdObservable())
                .takeUntil(o -> o instanceof Update)
                .doOnNext(o -> {
                    if (o instanceof List) {
                        List list = (List) o;
                        if (list.size() < 1) {
                            throw new IOException();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNext, throwable -> login()));

        // Config is initialised only on the first, update-checking pass and not on the 3 s rerun.
        if (!needUpdate) {
            return;
        }
        AppConfigManager.getInstance().initConfig();
    }

    @Override
    public void onDismiss(String tag) {
        // Only the ad dialog's dismissal leads to login. Other dialogs reporting here are ignored.
        if (SplashAdDF.class.getSimpleName().equals(tag)) {
            login();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // While a login page intent is pending in the shared list, coming back to this screen
        // starts the first one again.
        if (LoginManager.intentList != null && LoginManager.intentList.size() > 0) {
            startActivity(LoginManager.intentList.get(0));
        }
    }

    @SuppressLint("CheckResult")
    private void getLocation() {
        addDisposable(HttpWrapper.getAddressByRealIP()
                .subscribe(addr -> {
                    // Only an exact match with this address string sets the India flag. Any other
                    // result leaves the flag as it is.
                    if(addr.equals("印度")){
                        AppHolder.getInstance().setIndia(true);
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void setIP() {
        // Fetches socket server addresses. Each one is registered with BaseSocket.
        RequestParam param = new RequestParam(Constants.getLives("/thirdApi/GetServerInfo"));
        param.add("servertype", "0");
        addDisposable(HttpSender.get()
                .from(param, new DataParser<List<ServerInfo>>() {
                })
                .subscribe(serverInfoList -> {
                    BaseSocket baseSocket = BaseSocket.getInstance();
                    // In test mode the fetched list is ignored and only the development address is
                    // added.
                    if (Constants.getIsTest()) {
                        baseSocket.addIP(Constants.DEVELOPMENT_IP, Constants.DEVELOPMENT_PORT);
                    } else {
                        for (ServerInfo info : serverInfoList) {
                            L.e("---->>iplist===", "ip=" + info.getIp() + ",port=" + info.getPort());
                            baseSocket.addIP(info.getIp(), info.getPort());
                        }
                    }
                }));
    }

    @SuppressLint("CheckResult")
    private void setLaunchInfo() {
        RequestParam param = new RequestParam(Constants.getLives("/UserInfo/InsertUserLaunchInfo"));
        param.add("DeviceID", DeviceUtil.getUnique());
        param.add("UserVersion", "2.6.4");
        param.add("PhoneModel", android.os.Build.MODEL.replace(" ", ""));
        param.add("DevType", "android");
        param.add("UserLanguage", AppHolder.getInstance().getLanguageType());
        // The launch report is sent without handling its result or its errors.
        addDisposable(HttpSender.json().from(param).subscribe());
    }

    /**
     * Reads the push payload from the "json" extra. Only msgtype 1 produces an Anchor, filled from
     * roomid, useridx and serverid. A missing bundle, empty json, another type or any parse error
     * gives null.
     */
    private Anchor getAnchor() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return null;
            }
            String json = bundle.getString("json");
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            JSONObject jo = new JSONObject(json);
            int msgType = jo.getInt("msgtype");
            Anchor anchor = new Anchor();
            if (msgType == 1) {
                anchor.setRoomId(jo.getInt("roomid"));
                anchor.setUserIdx(jo.getInt("useridx"));
                anchor.setServerId(jo.getInt("serverid"));
                return anchor;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles msgtype 3 from the same payload by opening its url in WebActivity, but only for a
     * logged-in user. Parse errors are printed and otherwise ignored.
     */
    private void gotoBanner() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
            String json = bundle.getString("json");
            if (TextUtils.isEmpty(json)) {
                return;
            }

            JSONObject jo = new JSONObject(json);
            int msgType = jo.getInt("msgtype");
            String url = jo.optString("url");

            if(msgType == 3){
                if (!User.get().isLogin()) {
                    return;
                }
                User user = User.get();
                if (user == null) {
                    return;
                }
                // The token joins the user index and password with "|" separators before it is
                // encrypted.
                String token = "useridx=" + user.getIdx() + "|token=" + user.getPassword() + "|from=androidhotad|index=0";
                byte[] encryptResult = Encrypt.getInstance().encrypt("ENCRYPT_KEY_PLACEHOLDER_32_BYTES".getBytes(), token);
                Uri.Builder builder = Uri.parse(url).buildUpon();
                // The encrypted token is added only when encryption succeeds and the url's host
                // matches a configured host. Otherwise the url opens without it.
                if (encryptResult != null && isTrustedUrl(url)) {
                    builder.appendQueryParameter("token", Base64.encodeToString(encryptResult, Base64.NO_WRAP));
                    if(url.startsWith(Constants.getLiveGl("/signApplyNew/index.aspx"))){
                        // isMaJia is "0" for the main package and "1" for any other.
                        builder.appendQueryParameter("isMaJia", AppUtil.isMainPackage() ? "0" : "1");
                    }
                }
                WebActivity.startIntent(this, builder.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isTrustedUrl(String url) {
        // The host comparison ignores case. A url with no host never matches.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(Constants.getLiveGl("/")).getHost())
                || host.equalsIgnoreCase(Uri.parse(Constants.getLives("/")).getHost()));
    }
}
