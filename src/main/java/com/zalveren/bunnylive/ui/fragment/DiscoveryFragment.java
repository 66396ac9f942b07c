/*
 * Shows a ranking web page in a WebView and bridges it to native screens. The page URL carries the
 * current user's idx and socket token as query parameters. Links using the miaobowpa scheme are
 * intercepted by authority: ShowCard opens a user center, EnterRoom opens a room, goBackAPP
 * finishes the host. A JS object named "android" offers the same goBackAPP exit. An app config
 * switch decides whether the native toolbar and back button appear.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DiscoveryFragmentBinding;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.util.Constants;

public class DiscoveryFragment extends BaseFragment {

    private DiscoveryFragmentBinding mBinding;

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.discovery_fragment, container, false);
        WebView webView = mBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true); // 开启DOM storage API 功能
        settings.setUseWideViewPort(true); // 设置webview推荐使用的窗口
        settings.setLoadWithOverviewMode(true); // 设置webview加载的页面的模式
        settings.setJavaScriptEnabled(true);            // 使用Js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 默认是false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 允许https页面加载http资源
        }
        // The query string is built by plain concatenation, so idx and token are inserted without
        // URL encoding.
        String url = Constants.getLive("/H5/Ranking/RankIndex")
                + "?useridx=" + User.get().getIdx()+ "&token=" + BaseSocket.getInstance().getToken() + "&version=2.9.0";
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示

        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Every miaobowpa link is consumed, even one with an unknown authority. Links with
                // any other scheme fall through to the default handling.
                if (uri.getScheme().equals("miaobowpa")) {
                    try {
                    if (uri.getAuthority().equals("ShowCard")) {
                        // A missing useridx becomes "0", so the card for user 0 is requested.
                        String userIdx1 = uri.getQueryParameter("useridx") == null ? "0" :
                                uri.getQueryParameter("useridx");
                        int userIdx = Integer.parseInt(userIdx1);
                        showUserCard(userIdx);
                    }else if (uri.getAuthority().equals("EnterRoom")) {
                        // Each missing roomId, serverId or idx defaults to 0. A non-numeric value
                        // throws NumberFormatException, which the catch below absorbs before any
                        // screen opens.
                        int roomId = Integer.parseInt(uri.getQueryParameter("roomId") == null ? "0" :
                                uri.getQueryParameter("roomId"));
                        int serverId = Integer.parseInt(uri.getQueryParameter("serverId") == null ? "0" :
                                uri.getQueryParameter("serverId"));
                        String idx1 = uri.getQueryParameter("idx") == null ? "0" :
                                uri.getQueryParameter("idx");
                        int idx = Integer.parseInt(idx1);
                        enterRoom(roomId, serverId, idx);
                    } else if (uri.getAuthority().equals("goBackAPP")) {
                        Activity activity = getActivity();
                        if (activity!=null) {
                            activity.finish();
                        }
                    }
                    } catch (NumberFormatException e) {
                        // A link with a non-numeric id is consumed without action.
                    }
                    // Returning true stops the WebView from trying to load the custom-scheme URL
                    // itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // 把JavaInterface映射到JS，别名为"android"
        mBinding.webView.addJavascriptInterface(new JavaInterface(), "android");

        //访问url
        webView.loadUrl(url);
        // Pops this fragment and then finishes the host activity as well.
        mBinding.backIv.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
            getActivity().finish();
        });
        String rankListOpen = AppConfigManager.getInstance().extract(SwitchId.RANK_LIST_OPEN);
        // Only the exact value "1" hides the toolbar and back button. Null, empty or any other
        // value shows them along with the title.
        if (!TextUtils.isEmpty(rankListOpen) && rankListOpen.equals("1")) {
            mBinding.toolbar.setVisibility(View.GONE);
            mBinding.backIv.setVisibility(View.GONE);
        } else {
            mBinding.toolbar.setVisibility(View.VISIBLE);
            mBinding.backIv.setVisibility(View.VISIBLE);
            mBinding.accountTitleTv.setVisibility(View.VISIBLE);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //h5与native交互的类，里面是具体的方法
    private class JavaInterface {
        //这个注解@JavascriptInterface是必须加上，否则JS无法调用
        @JavascriptInterface
        public void goBackAPP() {
            // Same effect as the goBackAPP link: finishes the host only while the fragment is
            // still attached.
            Activity activity = getActivity();
            if (activity!=null) {
                activity.finish();
            }
        }
    }

    /**
     * Builds an Anchor from the ids in an EnterRoom link and opens RoomActivity through the host
     * activity. It assumes the fragment is attached.
     */
    public void enterRoom(int roomId, int serverId, int idx) {
        Anchor anchor = new Anchor();
        anchor.setFlv("");
        anchor.setRoomId(roomId);
        anchor.setServerId(serverId);
        anchor.setUserIdx(idx);
        getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
    }

    /**
     * Opens the user center for the id taken from a ShowCard link.
     */
    public void showUserCard(int userIdx) {
        startActivity(UserCenterActivity.getIntent(getActivity(), userIdx));
    }
}
