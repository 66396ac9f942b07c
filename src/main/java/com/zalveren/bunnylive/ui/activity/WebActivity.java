/*
 * WebActivity shows one web page in a WebView and links that page to the app's native screens. The
 * page address comes from the launch intent: either a given "web_url", or a "web_type" key that
 * initUrlAndTitle turns into a server URL. That URL carries values such as the user index, session
 * token and area id. onCreate reads these extras before anything else, then styles the toolbar by
 * type, configures the WebView and exposes JsInjection to page scripts. Page scripts call
 * JsInjection to open rooms, profiles, games, recharge, sharing and downloads. A page file input
 * takes the path MyWebChromeClient, permission request, image picker, then onActivityResult, which
 * answers the stored ValueCallback.
 */
package com.zalveren.bunnylive.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.BarUtils;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.ActivityManager;
import com.zalveren.bunnylive.manager.DownManager;
import com.zalveren.bunnylive.manager.GameManager;
import com.zalveren.bunnylive.model.Action;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.ImageItem;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventShare;
import com.zalveren.bunnylive.model.event.EventVideoPay;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.picker.FrescoImageLoader;
import com.zalveren.bunnylive.picker.ImagePicker;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.view.ShareDialogFragment;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.MiaoLiveWebViewClient;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;
import com.zalveren.miaolive.util.KV;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通用WebView的基类
 */

public class WebActivity extends BaseActivity implements DownloadListener, EasyPermission.PermissionCallback {

    /**
     * Stays -1 unless the "web_ad" branch reads "web_game_id"; onBackPressed notifies the page
     * only when it is not -1.
     */
    protected int gameId = -1;
    /**
     * Last menu type reported by the WebViewClient; starting empty lets the first report trigger a
     * menu rebuild, and "1" makes onCreateOptionsMenu take over.
     */
    private String menuType = "";
    /**
     * From the "web_game" extra; when true, each link navigation hides the toolbar and status bar.
     */
    private boolean mIsGame;
    /**
     * The "web_type" extra; empty selects the plain web_url/web_title mode, and other values pick
     * a branch in initUrlAndTitle and styling in onCreate.
     */
    private String type;
    /**
     * Address loaded in onCreate; memberHandle, babyView and share overwrite it, so a later share
     * uses the rewritten value.
     */
    public String url;
    /**
     * Title from the intent or type branch; when it stays empty, onReceivedTitle fills it from the
     * page.
     */
    public String title;
    public WebView web;
    /**
     * isRoomTaskMl also hides the action bar and is passed to the WebViewClient; either flag makes
     * onPause post Action(2).
     */
    private boolean isRoomTaskMl;
    private boolean isRoomActMl;
    /**
     * Used only by the iron-fans branch; it keeps its previous value, 0 at first, when show_type
     * is neither 1 nor 2.
     */
    private int userIdx;
    /**
     * Kept so onActivityResult can hand picker results to the same client that received the file
     * request.
     */
    private MyWebChromeClient myWebChromeClient;
    /**
     * Single-Uri file callback; it is answered with one Uri or null and then cleared.
     */
    private ValueCallback<Uri> valueCallbacks;
    /**
     * Pending multi-Uri callback stored by onShowFileChooser; non-null means the page is still
     * waiting for a file answer.
     */
    public ValueCallback<Uri[]> valueCallbackForAndroid5;

    /**
     * Held so the EventShare handler can close the popup opened from the share menu item.
     */
    private SharePopupWindow sharePopupWindow;


    /**
     * Passes an empty title so the page's own title can fill the toolbar through onReceivedTitle.
     */
    public static void startIntent(Context context, String url) {
        startIntent(context, url, "");
    }

    /**
     * An empty "web_type" makes initUrlAndTitle copy web_url and web_title unchanged.
     */
    public static void startIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", "");
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        context.startActivity(intent);
    }

    /**
     * Same extras as startIntent, but returns the Intent so the caller can add extras or choose
     * how to start it.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", "");
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        return intent;
    }


    /**
     * The type is stored only when non-empty; the URL and title are then built from it in
     * initUrlAndTitle.
     */
    public static void startWebViewByWebType(Context context, String type) {

        Intent intent = new Intent(context, WebActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("web_type", type);
        }
        context.startActivity(intent);
    }

    /**
     * With isGame true, each navigation hides the toolbar, and onBackPressed restores it once
     * there is no history left.
     */
    public static void startGame(Context context, String url, boolean isGame) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", "");
        intent.putExtra("web_url", url);
        intent.putExtra("web_game", isGame);
        context.startActivity(intent);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        WindowUtil.setStatusBarFontToBlack(getWindow());
        // Must run first, because every type check below and the WebView setup read type, url and
        // the flags it sets.
        initUrlAndTitle();

        // Recharge and grade pages get a return icon, dark title and a drawable background instead
        // of the default bar style.
        if (type.equals("web_recharge") || type.equals("web_grade")) {
            setNavigationIcon(R.drawable.rm_return);
            setWhiteTitle(false);
            setBackgroud(getResources().getDrawable(R.drawable.shape_web_back_bg));
        }
        if (type.equals("web_iron_fans")) {
            setBackgroud(null);
            setBackgroudColor(Color.parseColor("#fff7bc"));
        }

        setContentView(getLayoutRes());

        // Hiding the line is done after setContentView; the background changes above come before
        // it.
        if (type.equals("web_iron_fans")) {
            setHideLine(View.GONE);
        }

        web = findViewById(R.id.web);

        // Being offline only shows a tip; the page load below is still attempted.
        if (!NetworkUtil.isConnected(this)) {
            Tip.show(R.string.net_error);
        }

        // Room task pages run without the action bar.
        if (isRoomTaskMl) {
            actionBar.hide();
        }

        WebSettings settings = web.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkImage(false);
        // Only recharge pages let script open windows without a user gesture.
        if (type.equals("web_recharge")) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        // Compatibility mode exists from API 21, so older devices keep the WebView default for
        // mixed http/https content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The default agent gets an app, platform and package suffix, letting the server tell
        // requests from this app apart.
        settings.setUserAgentString(getUserAgent(settings));

        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        web.setDownloadListener(this);
        // Page script reaches JsInjection as window.android, for example android.enterRoom(roomId,
        // serverId, userIdx).
        web.addJavascriptInterface(new JsInjection(), "android");
        // 加载链接
        web.loadUrl(url);
        myWebChromeClient = new MyWebChromeClient();
        web.setWebChromeClient(myWebChromeClient);
        web.setWebViewClient(new MiaoLiveWebViewClient(this, isRoomTaskMl) {
            @Override
            public void menuType(String menuType) {
                // Returns early on a repeated value so the options menu is rebuilt only when the
                // type actually changes.
                if (WebActivity.this.menuType.equals(menuType)) return;
                WebActivity.this.menuType = menuType;
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Game pages hide the bars on every followed link and other pages show them; the
                // base class still decides whether the link is overridden.
                changeToolbarState(!mIsGame);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        ActionBar supportActionBar = getSupportActionBar();

        // Both rank types hide the support action bar here.
        if ((type.equals("web_rank") || type.equals("web_week_star_rank")) && supportActionBar != null) {
            supportActionBar.hide();
        }

    }

    /**
     * Status bar, toolbar and title always switch together so the layout never shows a title
     * without its bar.
     */
    private void changeToolbarState(boolean visible) {
        BarUtils.setStatusBarVisibility(this, visible);
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        toolbartitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Subclasses can return another layout, but it must still hold a WebView with id web because
     * onCreate looks it up.
     */
    protected int getLayoutRes() {
        return R.layout.activity_web;
    }

    /**
     * Result is "<default agent> app/miaobo mobile/Android packageid/com.zalveren.bunnylive".
     */
    private String getUserAgent(WebSettings settings) {
        String userAgent = settings.getUserAgentString();
        userAgent = userAgent + " app/miaobo mobile/Android packageid/com.zalveren.bunnylive";
        return userAgent;
    }

    /**
     * Resolves flags, type, url and title from the current intent; onCreate calls it once, and
     * babyView calls it again after changing the intent's type.
     */
    public void initUrlAndTitle() {
        Intent intent = getIntent();
        isRoomTaskMl = intent.getBooleanExtra("web_ml_video", false);
        isRoomActMl = intent.getBooleanExtra(" room_act__ml_video", false);
        type = intent.getStringExtra("web_type");
        mIsGame = intent.getBooleanExtra("web_game", false);
        // Without a type the URL and title are taken as given; either may be null.
        if (TextUtils.isEmpty(type)) {
            url = intent.getStringExtra("web_url");
            title = intent.getStringExtra("web_title");
        } else if (type.equals("web_level")) {
            int useridx = User.get().getIdx();
            // Example with user index 123 and area "5": "<lives
            // base>/Privilege?useridx=123&menuType=0&inroom=1&areaid=5".
            url = Constants.getLives("/Privilege?useridx=") + useridx + "&menuType=0&inroom=1&areaid=" + KV.getValue("area_id", "0");
            title = getString(R.string.title_user_level);
        } else if (type.equals("web_wqj")) {
            url = "http://portal.example/index.php?versions=1.0.1&mac=embedded&client_ID=50&qid=101&sqid=1002";

        } else if (type.equals("web_user_agreement")) {
            url = Constants.getLives("/About/UserAgreeMent");
            title = getString(R.string.user_protocol);
        } else if (type.equals("web_anchor_specification")) {
            url = Constants.getLives("/About/AnchorAgreeMent");
            title = getString(R.string.anchor_protocol);


        } else if (type.equals("web_privacy_protect")) {
            url = Constants.getLives("/About/Privacy");
            title = getString(R.string.privacy_protect);
        } else if (type.equals("web_contribution") || type.equals("web_earn") || type.equals("web_grade") || type.equals("web_anchor_level") || type.equals("web_red_deposit") || type.equals("live_room_manage")) {
            // These account pages share one query string; each branch below appends its own extra
            // parameters or replaces the string.
            User u = User.get();
            // The check code is an MD5 digest of a fixed prefix joined with the user's uid, sent
            // together with the user index and socket token.
            String chkcode = MD5.encrypt("<CHKCODE_SALT>" + u.getUid());
            // Example with index 123: "?useridx=123&chkcode=<digest>&token=<token>".
            String str = "?useridx=" + u.getIdx() + "&chkcode=" + chkcode + "&token=" + BaseSocket.getInstance().getToken();
            title = "";

            if (type.equals("web_contribution")) {
                url = Constants.getLives("/Pay/Devote") + str;
                title = getString(R.string.devote_value);
            } else if (type.equals("web_earn")) {
                str = str + "&menuType=0" + "&apiversion=1";
                url = Constants.getLives("/Pay/ExChange") + str;
                title = getString(R.string.earn_value);

            } else if (type.equals("web_red_deposit")) {
                str = str + "&menuType=0" + "&apiversion=3";

                url = Constants.getLives("/Pay/ExChange") + str;
                title = getString(R.string.red_deposit);
            } else if (type.equals("web_anchor_level")) {
                // Unlike the other branches, the anchor level page gets a fresh query with no
                // check code.
                str = "?menuType=2" + "&useridx=" + u.getIdx() + "&token=" + BaseSocket.getInstance().getToken();
                url = Constants.getLives("/H5/User/AnchorLevel") + str;
                title = getString(R.string.act_content_title);

            } else if (type.equals("web_grade")) {
                str = str + "&menuType=0" + "&version=2.9.0";

                url = Constants.getLives("/H5/user/MyLevel") + str;
                title = getString(R.string.act_content_title_gradedescript);

            } else if (type.equals("live_room_manage")) {
                str = str + "&menuType=0" + "&apiversion=2";
                url = Constants.getLives("/H5/User/AnchorLevel") + str;
                title = getString(R.string.live_room_manage);

            }


        } else if (type.equals("web_ad")) {
            // Ad pages are the only type that reads a game id, which later lets onBackPressed call
            // the page's close hook.
            gameId = intent.getIntExtra("web_game_id", -1);
            url = intent.getStringExtra("web_url");
            title = intent.getStringExtra("web_title");
        } else if (type.equals("web_rank")) {
            User user = User.get();
            int userIdx = user.getIdx();
            // A missing photo falls back to a default image URL, and encoding keeps its own "?"
            // and "&" from splitting the outer query.
            String photo = user.getPhoto() == null ? "http://cdn.example/default.png" : user.getPhoto();
            try {
                photo = URLEncoder.encode(photo, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // isMaJia is "0" in the main package and "1" otherwise, appended after the user index
            // and encoded photo.
            url = Constants.getLive("/Rank/giftStarRank") + "?showtype=hall&ranktype=4" + "&useridx=" + userIdx + "&photo=" + photo + "&isMaJia=" + (AppUtil.isMainPackage() ? "0" : "1");
            title = getString(R.string.ranking_list);
        } else if (type.equals("web_week_star_rank")) {
            User user = User.get();
            int userIdx = user.getIdx();
            String photo = user.getPhoto() == null ? "http://cdn.example/default.png" : user.getPhoto();
            try {
                photo = URLEncoder.encode(photo, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Same as the hall rank but with showtype=card and no ranktype.
            url = Constants.getLive("/Rank/giftStarRank") + "?showtype=card" + "&useridx=" + userIdx + "&photo=" + photo + "&isMaJia=" + (AppUtil.isMainPackage() ? "0" : "1");
            title = getString(R.string.ranking_list);
        } else if (type.equals("room_rank")) {
            Bundle bundle = intent.getExtras();
            // The room id and user index are read as strings from the extras and pasted into the
            // query unchanged.
            String roomId = bundle.getString("web_room_id");
            String useridx = bundle.getString("web_idx");

            url = Constants.getLive("/Rank/RoomRank") + "?roomid=" + roomId + "&useridx=" + useridx;
            title = getString(R.string.rank);

        } else if (type.equals("web_iron_fans")) {
            Bundle bundle = intent.getExtras();
            int showType = bundle.getInt("show_type");
            int curUseridx = User.get().getIdx();

            // Show type 2 ranks a given anchor's fans and 1 ranks the current user's fans.
            if (showType == 2) {
                userIdx = bundle.getInt("anchor_idx");
            } else if (showType == 1) {
                userIdx = curUseridx;
            }
            fansType = showType;
            String photo = User.get().getPhoto() == null ? "http://cdn.example/default.png" : User.get().getPhoto();
            try {
                photo = URLEncoder.encode(photo, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A missing iron_show_type reads as -1 and selects FansRank; any value 0 or above
            // selects the voice variant FansRankVoice.
            int iron_show_type = bundle.getInt("iron_show_type", -1);
            String path = iron_show_type < 0 ? "/H5/Ranking/FansRank" : "/H5/Ranking/FansRankVoice";

            url = Constants.getLive(path) + "?UserIdx=" + userIdx + "&showtype=" + showType + "&curuseridx=" + curUseridx + "&photo=" + photo + "&areaid=" + KV.getValue("area_id", "0") + "&version=" + "2.9.0";
            title = getString(R.string.iron_fans);

        } else if (type.equals("web_active")) {
            Bundle bundle = intent.getExtras();
            url = bundle.getString("web_url");
            String roomid = bundle.getString("web_room_id");

            String serverid = bundle.getString("web_server_id");

            // Parameters are appended with "&", so the given web_url must already hold a query;
            // the room id fills both anchorid and roomid.
            url = url + "&anchorid=" + roomid + "&roomid=" + roomid + "&serverid=" + serverid;
            title = getString(R.string.activity);
        } else if (type.equals("web_recharge")) {
            // The recharge type sets no title here, so the page title shown by onReceivedTitle is
            // used.
            url = intent.getStringExtra("web_url");
        } else if (type.equals("intimate_rank")) {
            Bundle bundle = intent.getExtras();
            String intimate_rank_idx = bundle.getString("intimate_rank_idx");

            url = Constants.getLive("/H5/Ranking/IntimateRank") + "?UserIdx=" + intimate_rank_idx + "&areaid=" + KV.getValue("area_id", "0");
            title = getString(R.string.intimate_rank);
        } else if (type.equals("join_us")) {
            User user = User.get();
            // The join page gets the user index, token and a fixed version parameter.
            url = Constants.getLive("/H5/Sign/AnchorSign") + "?useridx=" + user.getIdx() + "&token=" + BaseSocket.getInstance().getToken() + "&version=" + "2.9.0";
        }
    }

    /**
     * Copied from show_type by the iron-fans branch; stays 1 for other types.
     */
    public int fansType = 1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only menu type "1" bypasses the base menu; iron-fans pages then get the share item with
        // a red icon, and other types get an empty menu.
        if ("1".equals(menuType)) {
            if (type.equals("web_iron_fans")) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.web_activity_menu, menu);
                MenuItem item = menu.findItem(R.id.menu_share);
                item.setIcon(R.drawable.iv_title_share_red);
            }
            return true;
        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true below marks every item as handled, including ids not listed in the
        // switch.
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_share:

                User user = User.get();
                // Falls back to 0 when no user object exists.
                int userIdx = user == null ? 0 : user.getIdx();

                // An empty title becomes the app name before sharing, and the field keeps that
                // value afterwards.
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.app_name);
                }

                String url = web.getUrl();
                // The current page address is shared; on fans rank pages the viewer id is zeroed,
                // so "...curuseridx=123&photo=..." becomes "...curuseridx=0&photo=...".
                url = url.contains("/H5/Ranking/FansRank") ? url.replace("curuseridx=" + User.get().getIdx(), "curuseridx=0") : url;
                sharePopupWindow = new SharePopupWindow(this, userIdx, 2, url, title);
                sharePopupWindow.show();
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_help:
                // Opens the level help page in a new instance of this activity.
                startIntent(this, Constants.getLive("/Pages/Anchor/level_explicate.html") + "?menuType=0");
                break;
        }
        return true;
    }

    /**
     * Fetches a list of rooms and enters one chosen at random; failures load the privilege page
     * instead.
     */
    private void askQuestion() {
        addDisposable(HttpWrapper.askQuestion()
                .subscribe(s -> {
                    JSONArray jsonArray = new JSONArray(s);
                    // Picks a random index in range: 5 entries and Math.random() = 0.73 give
                    // (int)3.65 = 3; an empty array gives index 0, and getJSONObject(0) then
                    // throws.
                    int position = (int) (Math.random() * (jsonArray.length()));
                    JSONObject jsonObject = jsonArray.getJSONObject(position);
                    Anchor anchor = new Anchor();
                    anchor.setRoomId(jsonObject.optInt("roomid"));
                    anchor.setServerId(jsonObject.optInt("serverid"));
                    anchor.setUserIdx(jsonObject.optInt("useridx"));
                    // Entries that Anchor.isLegal rejects end the handler silently.
                    if (!anchor.isLegal()) return;

                    Anchor currentAnchor = AppHolder.getInstance().getCurrentAnchor();
                    // If the chosen room is the one already open, a tip is shown instead of
                    // opening it again.
                    if (currentAnchor != null && currentAnchor.getRoomId() == anchor.getRoomId()) {
                        Tip.show(R.string.tip_room_entered);
                        return;
                    }

                    startActivity(RoomActivity.getIntent(this, anchor));
                }, throwable -> onAskQuestionError(throwable)));

    }

    /**
     * Loads the privilege page with layer=0 into this WebView; the boolean result is not read by
     * the caller.
     */
    @SuppressWarnings("UnusedReturnValue")
    private boolean onAskQuestionError(Throwable throwable) throws Exception {
        int idx = User.get().getIdx();
        String layer_url = Constants.getLives("/Privilege?useridx=") + idx + "&layer=0";
        web.loadUrl(layer_url);
        return false;
    }


    @Override
    public void onBackPressed() {
        // For ad pages with a game id, the page's onCloseJsAndroid runs before the back step is
        // taken.
        if ("web_ad".equals(type) && gameId != -1) {
            if (web != null) {
                web.loadUrl("javascript:onCloseJsAndroid()");
            }
        }

        // Back first walks the WebView history and finishes the activity only when there is none.
        if (null != web && web.canGoBack()) {
            web.goBack();
            // After a game page goes back to its first page, the hidden bars are shown again.
            if (mIsGame && !web.canGoBack()) {
                changeToolbarState(true);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Room task and room activity pages post Action(2) whenever they leave the foreground.
        if (isRoomTaskMl || isRoomActMl) {
            EventBus.getDefault().post(new Action(2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the activity leaves the shared ActivityManager list.
        if (null != web) {
            web.destroy();
        }
        ActivityManager.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries picked images; it is passed in the chrome client's requestCode
        // slot, so the 1004 check there tests this result code.
        if (resultCode == 1004) {
            if (myWebChromeClient != null) {
                myWebChromeClient.onActivityResult(resultCode, data);
            }
        } else if (requestCode == 100 && valueCallbackForAndroid5 != null) {
            // Backing out of the picker answers the page's file input with no file.
            valueCallbackForAndroid5.onReceiveValue(new Uri[]{});
            valueCallbackForAndroid5 = null;
        }


        // On return from the system settings screen the storage permission is checked again:
        // granted opens the picker, otherwise the page gets an empty answer.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (EasyPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPictureGrid();
            } else {
                Tip.show(R.string.permission_win_tip);
                if (valueCallbackForAndroid5 != null) {
                    valueCallbackForAndroid5.onReceiveValue(new Uri[]{});
                    valueCallbackForAndroid5 = null;
                }
            }
        }
    }

    /**
     * Methods marked JavascriptInterface are called by page script on a WebView background thread,
     * so loading a URL from them goes through runOnUiThread.
     */
    public class JsInjection {
        @JavascriptInterface
        public void enterRoom(int Roomid, int serverid, int useridx) {
            Anchor anchor = new Anchor();
            // Rooms opened from a page start with an empty stream URL, with only room, server and
            // user index set.
            anchor.setFlv("");
            anchor.setRoomId(Roomid);
            anchor.setServerId(serverid);
            anchor.setUserIdx(useridx);
            startActivity(RoomActivity.getIntent(WebActivity.this, anchor));
        }

        @JavascriptInterface
        public void showUserCard(int userIdx) {
            startActivity(UserCenterActivity.getIntent(WebActivity.this, userIdx));
        }

        @JavascriptInterface
        public void showGame(final int gameId) {
            // The game id is passed straight to GameManager.
            GameManager.startGame(WebActivity.this, gameId);
        }

        @JavascriptInterface
        public void memberHandle() {

            int idx = User.get().getIdx();

            // Rewrites the url field as well as loading it, so later uses of url see the privilege
            // page.
            url = Constants.getLives("/Privilege?useridx=") + idx + "&inroom=1";
            runOnUiThread(() -> web.loadUrl(url));


        }

        @JavascriptInterface
        public void closeGame() {
            // Lets a game page close the whole activity.
            finish();
        }

        @JavascriptInterface
        public void RoomManage(String const_url) {
            startActivity(new Intent(WebActivity.this, LiveRoomManagerActivity.class));

        }

        @JavascriptInterface
        public void babyView(String activity) {
            // Changes this activity's own intent to "web_earn" and re-runs initUrlAndTitle, so
            // type, url and title all switch to the exchange page before it is loaded.
            Intent intent = getIntent();

            intent.putExtra("web_type", "web_earn");
            initUrlAndTitle();
            runOnUiThread(() -> web.loadUrl(url));


        }

        @JavascriptInterface
        public void PrizeSuccess() {
            // Reports success as EventVideoPay(0) and then closes; PrizeFailed reports 1.
            EventBus.getDefault().post(new EventVideoPay(0));
            finish();
        }

        @JavascriptInterface
        public void PrizeFailed() {
            EventBus.getDefault().post(new EventVideoPay(1));
            finish();
        }

        @JavascriptInterface
        public void goGoogleRecharge() {
            // Recharge replaces this page: the Google recharge screen opens and this activity
            // finishes.
            startActivity(new Intent(WebActivity.this, GoogleRechargeActivity.class));
            finish();
        }

        @JavascriptInterface
        public void goBackAPP() {
            finish();
        }

        @JavascriptInterface
        public void goRecharge() {
            // Same as goGoogleRecharge: opens the recharge screen and closes this page.
            startActivity(new Intent(WebActivity.this, GoogleRechargeActivity.class));
            finish();

        }

        @JavascriptInterface
        public void share() {
            User u = User.get();
            int userIdx = u.getIdx();
            // On gift star rank pages the sharer's id is zeroed; with id 12, "&useridx=12&photo"
            // becomes "&useridx=0&photo", while "useridx=123" stays because the lookahead rejects
            // a following digit.
            if (url.contains("/Rank/giftStarRank")) {
                url = url.replaceAll("(?<=[?&]useridx=)" + userIdx + "(?![0-9])", "0");
            }
            // Shares the url field, the address built at launch or last rewritten, not necessarily
            // the page now shown.
            new SharePopupWindow(WebActivity.this, userIdx, 2, url, title).show();
        }


        @JavascriptInterface
        public void onPay(final String tradeNo, final String result) {
            // Forwards to the protected onPay hook, which is empty here so subclasses can handle
            // payment results.
            WebActivity.this.onPay(tradeNo, result);
        }

        @JavascriptInterface
        public void taskComplete(int taskId) {
        }

        @JavascriptInterface
        public void enterAgentRoom() {
            // Enters a randomly chosen room from the server's list.
            askQuestion();
        }

        @JavascriptInterface
        public void downloadApk(String url, String name) {
            // Asks for confirmation before DownManager downloads the file.
            downFile(url, name);
        }

        @JavascriptInterface
        public void hideLoading() {
            // Calls the protected hideGameLoading hook, which does nothing here.
            hideGameLoading();
        }

        @JavascriptInterface
        public void onWithdrawShare(float money) {
            // The share dialog is told it shares a red packet withdrawal of the given amount, with
            // task id -1.
            ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
            Bundle args = new Bundle();
            args.putInt("redpack_taskid", -1);
            args.putBoolean("redpack_shar", true);
            args.putFloat("redpack_money", money);
            shareDialogFragment.setArguments(args);
            shareDialogFragment.show(getSupportFragmentManager(), "shareDialogFragment");
        }

        // 下载游戏apk
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void downLoadGame(String url) {
            // Game packages open in the external browser instead of the in-app DownManager.
            openBrowser(url);
        }


        @JavascriptInterface
        public void GotoRecharge() {

            // Offers recharge in a dialog; confirming opens the recharge screen while this page
            // stays open.
            AlertDialogUtil.getInstance().showDialog(WebActivity.this, getString(R.string.lovely_),
                    getString(R.string.insufficient_balance_toast),
                    getString(R.string.goto_recharge),
                    null, "#666666", () -> {
                        startActivity(new Intent(WebActivity.this, GoogleRechargeActivity.class));

                    });

        }
    }


    /**
     * Runs on the main thread because it touches the share popup, and closes that popup once a
     * share event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShare event) {
        if (sharePopupWindow != null) {
            sharePopupWindow.hide();
            sharePopupWindow.dismiss();
        }
    }

    /**
     * Empty hook for payment results sent by the page through JsInjection.onPay.
     */
    protected void onPay(String tradeNo, String result) {

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getQueryParameter("filename");
        fileName = TextUtils.isEmpty(fileName) ? "third" : fileName;
        downFile(url, fileName);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The title is only shown in the prompt and passed to DownManager, which always receives
     * "third.apk" as the file name.
     */
    public void downFile(String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(getString(R.string.need_download) + title + "?");
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            DownManager downManager = new DownManager();
            downManager.startDownload(this, url, title, "third.apk");
            Tip.show(R.string.txt_third_downloading);

        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * 实例化相册路径
     */
    private void showPictureGrid() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new FrescoImageLoader());

        imagePicker.setMultiMode(false);
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);

        // 320dp becomes pixels through the display density, for example 960px at density 3.0.
        int cropSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(cropSize);
        imagePicker.setFocusHeight(cropSize);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("mtype", 1);
        startActivityForResult(intent, 100);
    }

    /**
     * Requests storage and camera with code 100; the outcome returns through onPermissionGranted
     * or onPermissionDenied.
     */
    private void requestPermission() {
        EasyPermission request = EasyPermission.with(this);
        request.addRequestCode(100);
        request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        request.rationale(getString(R.string.permission_tips));
        request.request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermission turns the raw result into calls to onPermissionGranted or
        // onPermissionDenied.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // Any grant reported here opens the picker.
        showPictureGrid();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
        // A denial that can still be asked again shows no settings dialog, so the page is answered here.
        if (!EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.setting_permission_tips), R.string.setting, R.string.cancel, (dialog, which) -> canCelPermission(), deniedPermissions)) {
            canCelPermission();
        }
    }

    /**
     * Shows a tip and answers the pending file request, an empty array or a null Uri, so the
     * page's input is released, then clears the callback.
     */
    private void canCelPermission() {
        Tip.show(R.string.need_permission);
        if (valueCallbackForAndroid5 != null) {
            valueCallbackForAndroid5.onReceiveValue(new Uri[]{});
            valueCallbackForAndroid5 = null;
        } else if (valueCallbacks != null) {
            valueCallbacks.onReceiveValue(null);
            valueCallbacks = null;
        }
    }

    @Override
    public AssetManager getAssets() {
        // Assets are read from this activity's Resources object.
        return getResources().getAssets();
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String rawTitle) {
            // A title from the intent or type always wins; otherwise the page title is used,
            // unless it contains "/", which is replaced by the app name.
            String newTitle = rawTitle;
            if (!TextUtils.isEmpty(newTitle)) {
                if (TextUtils.isEmpty(title)) {
                    if (newTitle.contains("/")) {
                        newTitle = getString(R.string.app_name);
                    }
                } else {
                    newTitle = title;
                }
                title = newTitle;
            }
            // setTitle runs even for an empty page title, and then shows the title kept so far.
            setTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // On recharge and join pages alerts are confirmed at once and shown as a toast;
            // returning true stops the WebView's own dialog.
            if (type.equals("web_recharge") || type.equals("join_us")) {
                result.confirm();
                Tip.show(message);
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @SuppressLint("ObsoleteSdkInt")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this client will answer the callback later, after the
            // permission request and picker finish.
            valueCallbackForAndroid5 = filePathCallback;
            requestPermission();
            return true;
        }

        /**
         * requestCode receives the picker's result code from the activity; only the first picked
         * image is returned, as a file Uri.
         */
        public void onActivityResult(int requestCode, Intent data) {
            if (null != valueCallbacks) {       // 5.0 以下
                if (requestCode == 1004) {
                    if (data != null && null != data.getExtras()) {
                        //noinspection unchecked
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // A null or empty list returns here without answering the callback.
                        if (images == null) {
                            return;
                        }
                        if (images.size() == 0) {
                            return;
                        }
                        ImageItem imageItem = images.get(0);
                        String path = imageItem.path;

                        // A null path sends a null Uri to the page.
                        Uri image = path == null ? null : Uri.fromFile(new File(path));
                        valueCallbacks.onReceiveValue(image);

                    } else {
                        valueCallbacks.onReceiveValue(null);
                    }
                }
                valueCallbacks = null;
            }

            // The array callback is handled the same way, wrapping the single Uri in a one-element
            // array.
            if (null != valueCallbackForAndroid5) {  // >= 5.0
                if (requestCode == 1004) {
                    if (data != null && null != data.getExtras()) {
                        //noinspection unchecked
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images == null) {
                            return;
                        }
                        if (images.size() == 0) {
                            return;
                        }
                        ImageItem imageItem = images.get(0);
                        String path = imageItem.path;

                        Uri image = path == null ? null : Uri.fromFile(new File(path));
                        valueCallbackForAndroid5.onReceiveValue(new Uri[]{image});

                    } else {
                        // A result with no data answers with an empty array, the same as a
                        // cancelled pick.
                        valueCallbackForAndroid5.onReceiveValue(new Uri[]{});
                    }
                }
                valueCallbackForAndroid5 = null;
            }
        }
    }

    /**
     * Empty hook called when a page reports it has finished loading; subclasses can override it.
     */
    protected void hideGameLoading() {

    }
}
