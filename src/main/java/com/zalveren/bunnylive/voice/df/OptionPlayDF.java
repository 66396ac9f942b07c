/*
 * Bottom dialog, 200 dp tall, for starting a video or a voice live. Each choice first opens
 * PermissionDF, with type 2 for video and type 1 for voice, and goes on only if the dismiss
 * callback reports isOpen as true. Video runs a device check, then opens RoomActivity. Voice asks
 * the server through CheckRoomExist, sets the room id to the user's own idx, and enters the voice
 * room. For India, the video option can be hidden by a user-level threshold.
 */
package com.zalveren.bunnylive.voice.df;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.OptionPlayDfBinding;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.CheckRoom;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PermissionDF;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.util.VoiceRoomUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OptionPlayDF extends BaseDialogFragment implements View.OnClickListener {
    private OptionPlayDfBinding mBinding;

    public static OptionPlayDF getInstance() {
        return new OptionPlayDF();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttr(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(200));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.option_play_df, container, false);

        // Visibility changes only when the config exists and is non-empty; otherwise the layout
        // default stays. For example, with data "10", level 12 shows video and level 9 hides it.
        // Non-numeric data makes Integer.valueOf throw NumberFormatException.
        if (AppHolder.getInstance().isIndia() || AppHolder.getInstance().locales.getCountry().equals("IN")) {
            BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.VIDEO_INDIA_LEVEL);
            if (baseConfig != null && !TextUtils.isEmpty(baseConfig.getData())) {
                if (User.get().getLevel() >= Integer.valueOf(baseConfig.getData())) {
                    mBinding.tvVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvVideo.setVisibility(View.GONE);
                }
            }

        }

        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video:
                PermissionDF permissionDF = PermissionDF.getInstance(2);
                // The dismiss callback reports whether the permission step ended open; only then
                // does the live start.
                permissionDF.setOnDismissListener(isOpen -> {
                    if (isOpen) {
                        liveVideo();
                    }
                });
                permissionDF.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_voice:
                PermissionDF permissionDF1 = PermissionDF.getInstance(1);
                permissionDF1.setOnDismissListener(isOpen -> {
                    if (isOpen) {
                        getRoomAndServerId();
                    }
                });
                permissionDF1.show(getActivity().getSupportFragmentManager());
                break;
        }
    }

    private void liveVoice(CheckRoom checkRoom) {
        // The room id is always overwritten with the current user's idx, whatever id the server
        // returned.
        checkRoom.setRoomId(User.get().getIdx());
        VoiceRoomUtil.enterVoiceRoom(getActivity(), checkRoom);
        dismiss();
    }

    private void liveVideo() {
        // A true result from startLiveCheck blocks the start: a tip is shown and the dialog stays
        // open.
        if (DeviceUtil.startLiveCheck()) {
            Tip.show(R.string.sdk_error);
            return;
        }

        startActivity(new Intent(getActivity(), RoomActivity.class));
        dismiss();
    }

    private void getRoomAndServerId() {

        // Asks the server with the user's idx and Type 1; the reply is parsed into CheckRoom and
        // handled on the main thread.
        RequestParam param = new RequestParam(Constants.getLives("/living/CheckRoomExist"));
        param.add("userIdx", User.get().getIdx());
        param.add("Type", 1);
        // The error handler is empty, so on a failed request nothing happens and the dialog stays
        // open.
        addDisposable(HttpSender.json().from(param, new DataParser<CheckRoom>() {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkRoom -> {
                    // On success, liveVoice enters the room and dismisses this dialog.
                    liveVoice(checkRoom);
                }, throwable -> {
                }));
    }

}
