/*
 * A bottom dialog that offers to follow the room user passed in its arguments. getInstance stores
 * the user in the argument bundle, onCreate reads it back, and onCreateView fills in the photo,
 * level and nickname and wires the follow row to a network request. The dialog closes when that
 * request succeeds, or when the follow manager's observed id set reports this user as followed.
 * That second path means a follow made anywhere else also closes it. onStart pins the window to
 * the bottom at full width with wrap-content height.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;

/**
 * 自动关注
 */

public class AutoFollowDF extends BaseDialogFragment {

    /**
     * Read back in onCreate and used directly by onCreateView, so the dialog is expected to be
     * built through getInstance with a non-null user.
     */
    private RoomUser roomUser;
    private LinearLayout llFollow;
    private TextView tvFollow;


    /**
     * The user travels in the argument bundle under RoomUser's simple class name, the same key
     * onCreate reads, so it survives fragment re-creation.
     */
    public static AutoFollowDF getInstance(RoomUser roomUser) {
        AutoFollowDF df = new AutoFollowDF();
        Bundle args = new Bundle();
        args.putParcelable(RoomUser.class.getSimpleName(), roomUser);
        df.setArguments(args);
        return df;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomUser = arguments.getParcelable(RoomUser.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.df_autofllow_layout, container, false);
        ImageView ivPhoto = view.findViewById(R.id.iv_anchor_photo);
        GlideImageLoader.load(roomUser.getPhoto(), ivPhoto);
        GradeLevelView glvLevel = view.findViewById(R.id.glv_level);
        glvLevel.initLevelRes(roomUser.getLevel(), roomUser.getGrandLevel());
        TextView tvNickName = view.findViewById(R.id.tv_nikeName);
        tvNickName.setText(roomUser.getNickname());

        tvFollow = view.findViewById(R.id.tv_follow);
        llFollow = view.findViewById(R.id.ll_follow);
        llFollow.setOnClickListener(view1 -> followAnchor(roomUser.getIdx(), roomUser.getPlatform()));

        // The observer is bound to this fragment's lifecycle. Every emission of the id set
        // re-checks only this user's idx, so changes for other users leave the dialog untouched.
        FollowManager.get().getIdxSetLiveData().observe(this, idxSet -> {
            if (!FollowManager.get().isFollowed(roomUser.getIdx())) return;
            tvFollow.setText(R.string.has_been_followed);
            llFollow.setEnabled(false);
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The attributes are edited and written back on every start, with a window animation of
        // its own instead of the base class's DialogWindowAnimation.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.StartLiveWindows;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * 关注主播
     */
    private void followAnchor(int idx, int platform) {
        // Sends a follow with action value 1. The subscription goes into the base class's
        // disposable set, which is cleared in onDestroyView. On error, only the throwable's
        // message is shown and the dialog stays open.
        addDisposable(HttpWrapper.updateFollow(idx, 1, platform)
                .subscribe(followCode -> {
                    Tip.show(getString(R.string.has_been_followed));
                    dismissAllowingStateLoss();
                }, throwable -> {
                    Tip.show(throwable.getMessage());
                }));
    }
}
