/*
 * Routes WebView navigation. Empty and http(s) urls load in the page as usual. Links with the
 * "miaobowpa" scheme are dispatched by their authority to native actions, such as opening a room
 * or user card, recharging, sharing or finishing the host. Any other scheme goes to an external
 * activity that can view it. The host context must be an Activity. Only a WebActivity host is kept
 * in mWebActivity, and most handlers read or change its url, web view and intent, or finish it.
 * onPageStarted pulls menuType out of the query string for the menuType hook.
 */
package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.GameManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventVideoPay;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.SharePopupWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * webView自定义
 */

public class MiaoLiveWebViewClient extends WebViewClient {

    private Context context;
    private WebActivity mWebActivity;

    public MiaoLiveWebViewClient(Context mContext, boolean isAgent) {
        context = mContext;
        // The cast throws ClassCastException when the context is not an Activity. A RoomActivity
        // host leaves mWebActivity null.
        Activity activity = (Activity) context;
        if (activity instanceof RoomActivity) {
        } else if (activity instanceof WebActivity) {
            mWebActivity = (WebActivity) context;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) return super.shouldOverrideUrlLoading(view, url);
        // startsWith is case-sensitive, so "http" also covers https but not "HTTP".
        if (url.startsWith("http")) return super.shouldOverrideUrlLoading(view, url);

        String uriStr = url;
        Uri uri = Uri.parse(uriStr);

        String scheme = uri.getScheme();
        if (scheme.equals("miaobowpa")) {
            try {
            if (uri.getAuthority().equals("ShowCard")) {
                String uid = uri.getQueryParameter("useridx");
                showUserCard(Integer.parseInt(uid != null ? uid : "0"));
            } else if (uri.getAuthority().equals("EnterRoom")) {
                String rid = uri.getQueryParameter("roomId");
                String sid = uri.getQueryParameter("serverId");
                String uid = uri.getQueryParameter("idx");
                enterRoom(Integer.parseInt(rid != null ? rid : "0"),
                        Integer.parseInt(sid != null ? sid : "0"), Integer.parseInt(uid != null ? uid : "0"));
            } else {
                dealWithOther(uri);
            }
            } catch (NumberFormatException e) {
                // A link with a non-numeric id is consumed without action.
            }
        } else {
            // Schemes other than the custom one go to an external app. If resolveActivity finds
            // none, the link is dropped without any message.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }

        // Returning true stops the WebView from loading the url itself, even when the link was
        // ignored or failed to parse.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // "1" is kept when the url has no query or no menuType parameter.
        String menuType = "1";
        if (url.startsWith("http")) {
            String[] urlStr = url.split("\\?");
            if (urlStr.length >= 2) {
                String param = urlStr[1];
                String[] params = param.split("&");

                if (params.length > 0) {
                    for (String temp : params) {
                        if (temp.startsWith("menuType")) {
                            String[] tempValues = temp.split("=");
                            if (tempValues.length >= 2) {
                                menuType = tempValues[1];
                            }
                            break;
                        }
                    }
                }
            }
        }
        menuType(menuType);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * Authorities not listed here are ignored. A non-numeric idx for showGame throws
     * NumberFormatException, which the caller catches.
     */
    private void dealWithOther(Uri uri) {
        if (uri.getAuthority().equals("showGame")) {
            String uid = uri.getQueryParameter("idx");
            showGame(Integer.parseInt(uid != null ? uid : "0"));
        } else if (uri.getAuthority().equals("memberHandle")) {
            memberHandle();
        } else if (uri.getAuthority().equals("closeGame")) {
            closeGame();
        } else if (uri.getAuthority().equals("RoomManage")) {
            String uid = uri.getQueryParameter("idx");
            RoomManage(uid != null ? uid : "0");
        } else if (uri.getAuthority().equals("babyView")) {
            String uid = uri.getQueryParameter("idx");
            babyView(uid != null ? uid : "0");
        } else if (uri.getAuthority().equals("PrizeSuccess")) {
            PrizeSuccess();
        } else if (uri.getAuthority().equals("PrizeFailed")) {
            PrizeFailed();
        } else if (uri.getAuthority().equals("goGoogleRecharge")) {
            goGoogleRecharge();
        } else if (uri.getAuthority().equals("goBackAPP")) {
            goBackAPP();
        } else if (uri.getAuthority().equals("goRecharge")) {
            goRecharge();
        } else if (uri.getAuthority().equals("ShareLink")) {
            share();
        } else if (uri.getAuthority().equals("onPay")) {
            String type = uri.getQueryParameter("type");
            String cash = uri.getQueryParameter("cash");
            onPay(type == null ? "0" : type, cash != null ? cash : "0");
        } else if (uri.getAuthority().equals("enterAgentRoom")) {
            enterAgentRoom();
        } else if (uri.getAuthority().equals("downloadApk")) {
            String url = uri.getQueryParameter("url");
            String name = uri.getQueryParameter("name");
            downloadApk(url == null ? "0" : url, name != null ? name : "0");
        } else if (uri.getAuthority().equals("hideLoading")) {
            hideLoading();
        }
    }

    public void enterRoom(int roomId, int serverId, int userId) {

        // The Anchor carries an empty flv and only the three ids, and is passed to RoomActivity
        // through its intent factory.
        Anchor anchor = new Anchor();
        anchor.setFlv("");
        anchor.setRoomId(roomId);
        anchor.setServerId(serverId);
        anchor.setUserIdx(userId);

        context.startActivity(RoomActivity.getIntent(context, anchor));
    }

    public void showUserCard(int userId) {
        // A WebActivity whose fansType is 2 suppresses the user card.
        if (mWebActivity != null && mWebActivity.fansType == 2) {
            return;
        }
        context.startActivity(UserCenterActivity.getIntent(context, userId));
    }

    public void showGame(int type) {
        GameManager.startGame(mWebActivity, type);
    }

    public void onPay(String third, String money) {

    }

    public void memberHandle() {
        int userId = User.get().getIdx();
        // The page is swapped in place by overwriting the host's url field, so later reads of url,
        // as in share, see the privilege page.
        mWebActivity.url = Constants.getLives("/Privilege?useridx=") + userId + "&inroom=1";
        mWebActivity.web.loadUrl(mWebActivity.url);
    }

    public void hideLoading() {

    }

    public void closeGame() {
        mWebActivity.finish();
    }

    public void RoomManage(String type) {
        context.startActivity(new Intent(context, LiveRoomManagerActivity.class));
    }

    public void menuType(String type) {

    }

    public void babyView(String type) {
        // The extra is written into the host's own intent before initUrlAndTitle runs. The web
        // view then reloads whatever url holds afterwards.
        mWebActivity.getIntent().putExtra("web_type", "web_earn");
        mWebActivity.initUrlAndTitle();
        mWebActivity.web.loadUrl(mWebActivity.url);
    }

    public void PrizeSuccess() {
        // Listeners receive EventVideoPay(0) for success and EventVideoPay(1) for failure, posted
        // before the page closes.
        EventBus.getDefault().post(new EventVideoPay(0));
        mWebActivity.finish();
    }

    public void PrizeFailed() {
        EventBus.getDefault().post(new EventVideoPay(1));
        mWebActivity.finish();
    }

    public void goGoogleRecharge() {
        // Opens GoogleRechargeActivity and closes the web page. goRecharge does the same.
        mWebActivity.startActivity(new Intent(context, GoogleRechargeActivity.class));
        mWebActivity.finish();
    }

    public void goBackAPP() {
        mWebActivity.finish();
    }

    public void goRecharge() {
        mWebActivity.startActivity(new Intent(context, GoogleRechargeActivity.class));
        mWebActivity.finish();
    }

    public void share() {
        int userId = User.get().getIdx();

        // On rank pages, the current user's id in the useridx parameter is replaced with 0 before
        // sharing. Example: with userId 57, "?useridx=57&x=1" becomes "?useridx=0&x=1".
        // "useridx=571" stays as it is because of the lookahead. The lookbehind requires "?" or
        // "&" before the parameter name. The changed url stays in mWebActivity.url.
        if (mWebActivity.url.contains("/Rank/giftStarRank")) {
           mWebActivity.url= mWebActivity.url.replaceAll("(?<=[?&]useridx=)" + userId + "(?![0-9])","0");
        }


        new SharePopupWindow(mWebActivity, userId, 2, mWebActivity.url, mWebActivity.title).show();
    }


    public void enterAgentRoom() {

        HttpWrapper.askQuestion();
    }

    public void downloadApk(String url, String name) {
        // Missing url or name parameters arrive here as "0".
        mWebActivity.downFile(url,name);
    }
}
