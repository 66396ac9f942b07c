/*
 * Reads the stream URL and the user's idx from its arguments, registers with EventBus, and sends
 * three socket requests. The replies come back as three event types, and each one fills its own
 * part of the binding. The push-info reply also stores the user's push addresses, which are handed
 * on when ChangeCdnFragment is opened. When that fragment closes, doDismiss re-reads the current
 * push node. Registering in onViewCreated and unregistering in onDestroyView means events arrive
 * only while the views exist.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewSupertubeKitBinding;
import com.zalveren.bunnylive.model.IP;
import com.zalveren.bunnylive.model.IpList;
import com.zalveren.bunnylive.model.SuperGetAnchorPushInfo;
import com.zalveren.bunnylive.model.SuperTubeKitInfo;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.DateUtil;
import com.zalveren.bunnylive.util.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Super manager's tool for one live user (arguments "liveFlv" and "dialog_idx"): asks the room
 * server for the user's live time, server addresses and push details, shows them with copy
 * buttons, and lets the manager switch the user's CDN line or push node.
 */
public class SuperTubeKitDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        ChangeCdnFragment.ChangeCdnListener {

    /**
     * It is null before onCreateView, so every event handler checks it before touching views.
     */
    private ViewSupertubeKitBinding mBinding;
    /**
     * Stays 0 when there are no arguments, and that 0 is what gets sent to the socket.
     */
    private int userIdx;
    private String liveFlv;
    /** The user's push addresses, separated by ';', from the last push details. */
    private String pushNodeResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ViewSupertubeKitBinding.inflate(inflater, container, false);
        // Hands this fragment to the binding as its click target, so taps on bound views arrive in
        // onClick.
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            liveFlv = args.getString("liveFlv");
            userIdx = args.getInt("dialog_idx");
        }
        // A missing liveFlv gives an empty stream name rather than an exception.
        mBinding.streamNameTv.setText(streamName(liveFlv));
        mBinding.currenPushNodeTv.setText(AppHolder.getInstance().getAnchorPushNode());
        // Registered before request() so the handlers are in place when the replies come back.
        EventBus.getDefault().register(this);
        request();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** The answers come back as SuperTubeKitInfo, IpList and SuperGetAnchorPushInfo events. */
    private void request() {
        BaseSocket socket = BaseSocket.getInstance();
        // The three requests are independent and their replies may come in any order; each reply
        // updates only its own views.
        socket.getStarLiveInfo(userIdx);
        socket.lookupServerIP(userIdx);
        socket.lookupRTMPInfo(userIdx);
    }

    /** "http://host/live/abc.flv" gives "abc". */
    private static String streamName(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that begins with its only dot, such as ".flv", whole rather than
        // returning an empty string.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperTubeKitInfo info) {
        if (mBinding == null) return;
        // Both values are seconds, and DateUtil turns them into display text.
        mBinding.availableTimeTv.setText(DateUtil.getTimeStrBySecond(info.getValidDuration()));
        mBinding.liveDurationTv.setText(DateUtil.getTimeStrBySecond(info.getTotalDuration()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IpList ipList) {
        // Writes one "ip:port" line per server; an empty list leaves the text empty.
        if (mBinding == null || ipList.getList() == null) return;
        StringBuilder text = new StringBuilder();
        for (IP ip : ipList.getList()) {
            if (text.length() > 0) text.append('\n');
            text.append(ip.getIp()).append(':').append(ip.getIpPort());
        }
        mBinding.roomIpTv.setText(text);
    }

    /**
     * The user's app answers with "uploaded,codeRate,delay,frameLoss,resolution,frames,appName,
     * version,address1;address2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperGetAnchorPushInfo info) {
        if (mBinding == null || info.getReslut() == null) return;
        // The limit of 9 keeps any further commas inside the ninth part. A reply with fewer fields
        // fills only the first views: "1,2" sets two, clears the other seven, and leaves
        // pushNodeResult null.
        String[] parts = info.getReslut().split(",", 9);
        TextView[] views = {mBinding.uploadedTrafficTv, mBinding.currentCodeRateTv, mBinding.delayTv,
                mBinding.frameLossRateTv, mBinding.resolvingPowerTv, mBinding.framesNumberTv,
                mBinding.currentAppTv, mBinding.currentVersionTv, mBinding.anchorIpTv};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(i < parts.length ? parts[i] : "");
        }
        // Stays null when the reply has no ninth part; ChangeCdnFragment then gets null unless an
        // address has been typed.
        pushNodeResult = parts.length > 8 ? parts[8] : null;
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the bound views pick the action; a view that is not listed here
        // does nothing.
        if (v == mBinding.closeTv) {
            dismiss();
        } else if (v == mBinding.refreshTv) {
            request();
        } else if (v == mBinding.changeCdnTv) {
            showChangeCdn(false);
        } else if (v == mBinding.changePushNodeTv || v == mBinding.inputIpNodeTv) {
            showChangeCdn(true);
        } else if (v == mBinding.nameCopy) {
            copy(mBinding.currentAppTv);
        } else if (v == mBinding.codeCopy) {
            copy(mBinding.currentVersionTv);
        } else if (v == mBinding.phoneCopy) {
            copy(mBinding.deviceNameTv);
        } else if (v == mBinding.steamCopy) {
            copy(mBinding.streamNameTv);
        } else if (v == mBinding.pushCopy) {
            copy(mBinding.currenPushNodeTv);
        } else if (v == mBinding.ipCopy) {
            copy(mBinding.anchorIpTv);
        } else if (v == mBinding.ipLocalCopy) {
            copy(mBinding.ipAttributionTv);
        } else if (v == mBinding.roomIpCopy) {
            copy(mBinding.roomIpTv);
        } else if (v == mBinding.agentIpCopy) {
            copy(mBinding.agentIpTv);
        }
    }

    /**
     * Push-node mode lists the user's push addresses, or the one typed in the input when there is
     * text; line mode lists the fixed CDN lines.
     */
    private void showChangeCdn(boolean pushNode) {
        Bundle args = new Bundle();
        args.putBoolean("isFlag", pushNode);
        String typed = mBinding.inputIpNodeTv.getText().toString().trim();
        // Typed text overrides the addresses from the last reply, and is sent as the only entry.
        args.putString("pushNodeResult", TextUtils.isEmpty(typed) ? pushNodeResult : typed);
        args.putInt("userIdx", userIdx);
        ChangeCdnFragment fragment = new ChangeCdnFragment();
        fragment.setArguments(args);
        fragment.setCdnListener(this);
        // The child fragment manager ties the picker to this dialog's lifetime.
        fragment.show(getChildFragmentManager());
    }

    @Override
    public void doDismiss() {
        if (mBinding == null) return;
        mBinding.currenPushNodeTv.setText(AppHolder.getInstance().getAnchorPushNode());
    }

    private void copy(TextView source) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, and in that case nothing is copied and no tip is
        // shown.
        if (clipboard == null) return;
        // Copies the view's current text, which is empty when its reply has not arrived yet.
        clipboard.setPrimaryClip(ClipData.newPlainText("super_kit", source.getText()));
        Tip.show(R.string.copy_success);
    }
}
