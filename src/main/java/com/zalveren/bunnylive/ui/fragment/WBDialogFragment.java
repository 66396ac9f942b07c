/*
 * Shows a web page in a dialog pinned to the bottom of the screen, full width and 60% of the
 * screen height. The url comes in through the constructor, and onViewCreated builds a WebView in
 * code, sets it up, adds it to the binding's container and loads the url. Links with the miaobowpa
 * scheme are handled by the app instead of the page: ShowCard opens a user's center screen, and
 * EnterRoom builds an Anchor from the link's ids and opens the room screen. onDestroy detaches and
 * destroys the WebView.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DialogFragmentWebviewBinding;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;

public class WBDialogFragment extends DialogFragment {
    private String mUrl;
    private WebView mWebView;

    private DialogFragmentWebviewBinding mBinding;

    /**
     * The url is kept only in this field, not in the fragment arguments.
     */
    public WBDialogFragment(String url) {
        mUrl = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_webview, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created in code so onDestroy can detach and destroy it itself.
        mWebView = new WebView(getActivity());
        mWebView.setLayoutParams(lp);
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //跳转到APP，从此scheme启动APP
                Uri uri = Uri.parse(url);
                // The scheme must match 'miaobowpa' exactly; any other scheme gets the WebView's
                // default handling.
                if (uri.getScheme().equals("miaobowpa")){
                    try {
                    if (uri.getAuthority().equals("ShowCard")) {
                        int useridx = Integer.parseInt(uri.getQueryParameter("useridx")==null ? "0" : uri.getQueryParameter("useridx"));
                        showUserCard(useridx);
                    }else if (uri.getAuthority().equals("EnterRoom")){
                        // Room, server and anchor ids are read the same way, each defaulting to 0.
                        int roomID = Integer.parseInt(uri.getQueryParameter("roomId")==null ? "0" : uri.getQueryParameter("roomId"));
                        int serverID = Integer.parseInt(uri.getQueryParameter("serverId")==null ? "0" : uri.getQueryParameter("serverId"));
                        int starIdx = Integer.parseInt(uri.getQueryParameter("idx")==null ? "0" : uri.getQueryParameter("idx"));
                        enterRoom(roomID, serverID, starIdx);
                    }
                    } catch (NumberFormatException e) {
                        // A link with a non-numeric id is consumed without action.
                    }
                    // Returning true consumes every link with this scheme, so the WebView never
                    // tries to load it, even for an unknown authority.
                    return true;
                }else {
                    return super.shouldOverrideUrlLoading(view, url);

                }

            }
        });
        //设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Zoom controls are off; the wide viewport and overview mode fit the page to the dialog
        // width.
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setAppCacheEnabled(true);

        mBinding.webContainer.addView(mWebView);
        // The page loads only after the WebView is in the container.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 60% of the screen, e.g. 2000 px tall gives 1200 px.
        attributes.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
        window.setAttributes(attributes);

    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) (mWebView.getParent())).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public void enterRoom(int roomID, int serverID, int starIdx){
        Anchor anchor=new Anchor();
        // The anchor carries only ids and an empty stream url.
        anchor.setFlv("");
        anchor.setRoomId(roomID);
        anchor.setServerId(serverID);
        anchor.setUserIdx(starIdx);
        getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
    }

    public void showUserCard(int userIx){
        startActivity(UserCenterActivity.getIntent(getActivity(), userIx));
    }
}
