/*
 * Presents a set of actions about one room user as a full-width dialog at the bottom of the
 * screen. The user and an integer type come from the fragment arguments in onCreate. After
 * onViewCreated binds the views, getType hides the rows that this type does not offer. Each action
 * either sends a command through the BaseSocket singleton or passes the user to an optional
 * callback, and every action, as well as cancel and the outside area, closes the dialog.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.util.Tip;

public class InviteMoreDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments; onClick dereferences it for most actions, so it must be supplied.
     */
    private RoomUser roomUser;
    private TextView tv_shot_room, tv_end_live, tv_invite_live, tv_set_mainlive, tv_video_looklive, tv_set_controll;
    /**
     * Values 1 to 7 each select a subset of rows in getType; any other value leaves every row
     * visible.
     */
    private int type = 0;
    /**
     * Their visibility is switched in getType together with the action rows.
     */
    private View lin_1, lin_2, lin_3, lin_4, lin_5;
    private OnClickLookLive onClickLookLive;
    private OnClickSetViceOwner onClickSetViceOwner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // Bundle holding these keys. The user id value is read and discarded.
        roomUser = getArguments().getParcelable("peport_dialog_roomuser");
        type = getArguments().getInt("peport_dialog_type");
        getArguments().getInt("peport_dialog_userid");
    }

    /**
     * Optional; when it is not set, the look-live row only closes the dialog.
     */
    public void setOnClickLookLive(OnClickLookLive onClickLookLive) {
        this.onClickLookLive = onClickLookLive;
    }

    /**
     * Optional; when it is not set, the set-controller row only closes the dialog.
     */
    public void setOnClickSetViceOwner(OnClickSetViceOwner onClickSetViceOwner) {
        this.onClickSetViceOwner = onClickSetViceOwner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_invite_ler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel and the view_dismiss area both just close the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.view_dismiss).setOnClickListener(this);
        tv_shot_room = view.findViewById(R.id.tv_shot_room);
        tv_shot_room.setOnClickListener(this);
        tv_invite_live = view.findViewById(R.id.tv_invite_live);
        tv_invite_live.setOnClickListener(this);
        tv_set_mainlive = view.findViewById(R.id.tv_set_mainlive);
        tv_set_mainlive.setOnClickListener(this);
        tv_end_live = view.findViewById(R.id.tv_end_live);
        tv_end_live.setOnClickListener(this);
        tv_video_looklive = view.findViewById(R.id.tv_video_looklive);
        tv_video_looklive.setOnClickListener(this);
        tv_set_controll = view.findViewById(R.id.tv_set_controll);
        tv_set_controll.setOnClickListener(this);
        lin_1 = view.findViewById(R.id.lin_1);
        lin_2 = view.findViewById(R.id.lin_2);
        lin_3 = view.findViewById(R.id.lin_3);
        lin_4 = view.findViewById(R.id.lin_4);
        lin_5 = view.findViewById(R.id.lin_5);
        // getType runs last because it needs every view field to be bound first.
        getType(type);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent, title-less theme with gravity BOTTOM and MATCH_PARENT width places the
        // content along the bottom edge across the full screen width.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT), so it is added only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_dismiss:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_set_mainlive:
                // When the user's mic is public, a tip is shown instead of sending the major-mic
                // change.
                if (roomUser.isPublicMic()) {
                    Tip.show(R.string.set_mic_public);
                    dismiss();
                } else {
                    // Sends the current user's idx together with the target user's idx.
                    BaseSocket.getInstance().changeMajorMic(User.get().getIdx(), roomUser.getIdx());
                    dismiss();
                }
                break;
            case R.id.tv_shot_room:
                BaseSocket.getInstance().kickOutUser(roomUser.getIdx(), 0);
                dismiss();
                break;
            case R.id.tv_invite_live:
                // The token is an MD5 of the target idx concatenated with the current time in
                // milliseconds, so each invite carries a different value. Example: idx 42 at
                // millis 1000 hashes the string "421000". The hash is sent as the bytes of its
                // string form.
                String temp = MD5.encrypt("" + roomUser.getIdx() + System.currentTimeMillis());
                BaseSocket.getInstance().inviteUpPhone(roomUser.getIdx(), 1, User.get().getIdx(), temp.getBytes());
                dismiss();
                break;
            case R.id.tv_video_looklive:
                if (onClickLookLive != null) {
                    onClickLookLive.onClick(roomUser);
                }
                dismiss();
                break;
            case R.id.tv_end_live:
                BaseSocket.getInstance().kickOutPhone(roomUser.getIdx());
                dismiss();
                break;
            case R.id.tv_set_controll:
                if (onClickSetViceOwner != null) {
                    onClickSetViceOwner.setViceOwner(roomUser);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClickLookLive {
        void onClick(RoomUser roomUser);
    }

    public interface OnClickSetViceOwner {
        void setViceOwner(RoomUser roomUser);
    }

    /**
     * Only hides views and never makes one visible again, so calling it a second time with another
     * type can only remove more rows. Type 1 leaves only set-main-live, type 3 only invite, and
     * type 6 only invite and set-controller. Type 5 drops only invite, type 2 drops invite and
     * set-controller, type 4 drops invite, look-live and set-controller, and type 7 drops
     * look-live and invite.
     */
    public void getType(int type) {
        if (type == 1) {
            tv_shot_room.setVisibility(View.GONE);
            tv_invite_live.setVisibility(View.GONE);
            tv_end_live.setVisibility(View.GONE);
            tv_video_looklive.setVisibility(View.GONE);
            tv_set_controll.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin_2.setVisibility(View.GONE);
            lin_3.setVisibility(View.GONE);
            lin_4.setVisibility(View.GONE);
            lin_5.setVisibility(View.GONE);
        } else if (type == 2) {
            tv_invite_live.setVisibility(View.GONE);
            tv_set_controll.setVisibility(View.GONE);
            lin_3.setVisibility(View.GONE);
            lin_5.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_set_mainlive.setVisibility(View.GONE);
            tv_end_live.setVisibility(View.GONE);
            tv_video_looklive.setVisibility(View.GONE);
            tv_set_controll.setVisibility(View.GONE);
            tv_shot_room.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin_2.setVisibility(View.GONE);
            lin_4.setVisibility(View.GONE);
            lin_5.setVisibility(View.GONE);
        } else if (type == 4) {
            tv_invite_live.setVisibility(View.GONE);
            tv_video_looklive.setVisibility(View.GONE);
            tv_set_controll.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin_3.setVisibility(View.GONE);
            lin_5.setVisibility(View.GONE);
        } else if (type == 5) {
            tv_invite_live.setVisibility(View.GONE);
            lin_3.setVisibility(View.GONE);
        } else if (type == 6) {
            tv_video_looklive.setVisibility(View.GONE);
            tv_set_mainlive.setVisibility(View.GONE);
            tv_end_live.setVisibility(View.GONE);
            tv_shot_room.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin_2.setVisibility(View.GONE);
            lin_5.setVisibility(View.GONE);
        } else if (type == 7) {
            tv_video_looklive.setVisibility(View.GONE);
            tv_invite_live.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin_3.setVisibility(View.GONE);
        }
    }
}
