/*
 * Shows a dialog anchored to the bottom with moderation actions for one room user. Which buttons
 * appear depends on the viewer's led, the viewer's VIP level and the target's led. The arguments
 * carry the target's index, the target RoomUser and a stream address, which is empty when no room
 * user was given. Taps reach onClick through data binding. Depending on the button, a tap goes to
 * the UserPopActionListener, posts an EventBus event, sends a socket command or opens a child
 * dialog. Sealing toggles the target's blacklist entry after confirmation in a SealDialogFragment.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewSuperPermissionDfBinding;
import com.zalveren.bunnylive.listener.DialogDissmissListener;
import com.zalveren.bunnylive.listener.UserPopActionListener;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserInfo;
import com.zalveren.bunnylive.model.event.EventAddBlackUser;
import com.zalveren.bunnylive.model.event.EventCloseRoom;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.ReportActivity;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SuperPermissionDF extends BaseDialogFragment {
    private UserInfo userInfo;

    private UserPopActionListener listener;
    /**
     * Called after the invite action, in addition to dismissing this dialog.
     */
    private DialogDissmissListener dilogDissmiss;
    private FragmentActivity context;
    private int userIdx;
    /**
     * The stream address passed on to the super-kit dialog.
     */
    private String liveLV;
    private boolean isSeal;
    private RoomUser user;
    private ViewSuperPermissionDfBinding mBinding;

    /**
     * mRoomUser only supplies the stream address; dialogUser is the user the actions apply to.
     */
    public static SuperPermissionDF getInstance(int userIdx, ArrayList<RoomUser> roomUserList,
                                                RoomUser mRoomUser, RoomUser dialogUser) {

        SuperPermissionDF mUserCardDF = new SuperPermissionDF();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_idx", userIdx);
        bundle.putParcelableArrayList("dialog_room_user_list", roomUserList);
        bundle.putParcelable("dialog_user", dialogUser);
        if (mRoomUser != null) {
            bundle.putString("dialog_live_liu", mRoomUser.getLiveFlv());
        } else {

            bundle.putString("dialog_live_liu", "");

        }
        mUserCardDF.setArguments(bundle);
        return mUserCardDF;
    }


    /**
     * Both overloads are named setListener, and the argument type decides which field is set.
     */
    public void setListener(UserPopActionListener listener) {
        this.listener = listener;
    }

    public void setListener(DialogDissmissListener listeners) {
        this.dilogDissmiss = listeners;
    }

    /**
     * Needed for sealing: without it, confirming a seal only flips isSeal and adds nothing to the
     * blacklist.
     */
    public void setUserInfo(UserInfo myUserInfo) {
        this.userInfo = myUserInfo;
    }

    public SuperPermissionDF() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            userIdx = arguments.getInt("dialog_idx");
            user = arguments.getParcelable("dialog_user");
            liveLV = arguments.getString("dialog_live_liu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_super_permission_df, container, false);
        mBinding.setClick(this::onClick);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Read once when the view is built. It decides the seal button's text and what the seal
        // confirmation does.
        isSeal = BlackListManager.getInstance().isInBlackList(userIdx);
        User mUser = User.get();
        int vipMesseagelevel = VipManager.get().getVipLevel();
        int mylevel = mUser.getLed();
        int roomLevel = 0;
        if (user != null) {
            roomLevel = user.getLed();
        }

        Log.e("jyt_level", "===" + vipMesseagelevel + "===" + mylevel);
        // Because && binds tighter than ||, kick and block appear in two cases. The first is a
        // viewer with led 100 looking at someone other than themselves. The second is a viewer
        // with led 50 looking at a target whose led is neither 100 nor 50. For example, a viewer
        // with led 50 and a target with led 0 sees both buttons, while the same viewer and a
        // target with led 100 sees neither.
        if (mylevel == 100 && userIdx != mUser.getIdx() || mylevel == 50 && roomLevel != 100 && roomLevel != 50) {
            mBinding.kickOut.setVisibility(View.VISIBLE);
            mBinding.block.setVisibility(View.VISIBLE);

        }


        if (mylevel == 100) {
            if (userIdx != mUser.getIdx()) {
            }
        }
        // Invite appears for a viewer with led 100, unless their VIP level is 130.
        if (mUser.getLed() == 100) {
            if (vipMesseagelevel != 130) {
                mBinding.invite.setVisibility(View.VISIBLE);
            }
        }

        // Super-kit and the black-user action both need VIP level 130, and both apply only when
        // the target is the current anchor.
        if (vipMesseagelevel == 130 && userIdx == AppHolder.getInstance().getCurrentAnchor().getUserIdx()) {

            mBinding.superkit.setVisibility(View.VISIBLE);
        }

        if (vipMesseagelevel == 130 && userIdx == AppHolder.getInstance().getCurrentAnchor().getUserIdx()) {

            mBinding.operateBlackUser.setVisibility(View.VISIBLE);
        }


        if (isSeal) {
            mBinding.seal.setText(R.string.unseal);
        } else {
            mBinding.seal.setText(R.string.merchandise);
        }
        // Gives the top background to the first visible child of llData only. The return stops the
        // loop, which is also the end of initView.
        int childCount = mBinding.llData.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View myView = mBinding.llData.getChildAt(i);

            if (myView.getVisibility() == View.VISIBLE) {
                myView.setBackgroundResource(R.drawable.bg_popup_window_top);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Moves the window to the bottom of the screen each time the dialog starts.
        setGravityBottom();
    }


    /**
     * Wired to the layout through mBinding.setClick, and dispatches on the id of the tapped view.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.operateBlackUser:
                if (listener != null && user != null) {
                    listener.operateUserBlack(user);

                }
                break;

            case R.id.invite:
                if (user != null && getActivity() != null) {
                    // Posts a room message with code 40018 for the target, then closes this dialog
                    // and calls the dismiss listener.
                    EventRoomMessage msg = new EventRoomMessage(40018, user);
                    EventBus.getDefault().post(msg);
                    dismissAllowingStateLoss();
                    dilogDissmiss.dialogDissmiss();
                }
                break;

            case R.id.superkit:
                // Opens the super-kit dialog as a child, passing it the stream address and the
                // target's index.
                SuperTubeKitDialogFragment tubeDialog = new SuperTubeKitDialogFragment();
                Bundle tubderBundle = new Bundle();
                tubderBundle.putString("liveFlv", liveLV);
                tubderBundle.putInt("dialog_idx", userIdx);
                tubeDialog.setArguments(tubderBundle);
                tubeDialog.show(getChildFragmentManager());
                break;

            case R.id.close:
                dismiss();
                break;
            case R.id.kick_out:
                if (listener != null && user != null) {
                    listener.kickOut(user);
                }
                break;
            case R.id.seal:
                showSealDialogFragment();
                break;
            case R.id.vice_owner:
                if (listener != null && user != null) {
                    listener.operateViceOwner(user);
                }
                break;
            case R.id.report:
                context.startActivity(new Intent(context, ReportActivity.class));
                break;
            case R.id.gag:
                // Sends a chat block for the target's index over the socket, then closes the
                // dialog.
                BaseSocket.getInstance().blockChat(userIdx);
                dismissAllowingStateLoss();
                break;

            default:
                break;

        }
    }

    /**
     * The confirm callback does one of two things. If the target is sealed, it removes the target
     * from the blacklist. If not, and userInfo is set, it adds the user and posts EventCloseRoom
     * with close type 1 and then EventAddBlackUser for the same index. The callback is attached
     * after show, which is fine because it runs only when the user confirms.
     */
    private void showSealDialogFragment() {
        SealDialogFragment sealDialogFragment = new SealDialogFragment();
        Bundle args = new Bundle();
        args.putInt("seal_idx", userIdx);
        args.putBoolean("seal_is_seal", isSeal);
        sealDialogFragment.setArguments(args);
        sealDialogFragment.show(getChildFragmentManager(), "dialog_seal_fragment");
        sealDialogFragment.setSealListener(() -> {
            if (isSeal) {
                BlackListManager.getInstance().deleteBlackUser(userIdx);
            } else {
                if (userInfo != null) {
                    BlackListManager.getInstance().addBlackUser(userInfo);

                    EventCloseRoom eventCloseRoom = new EventCloseRoom(true);
                    eventCloseRoom.setCloseType(1);
                    eventCloseRoom.setUseridx(userIdx);
                    EventBus.getDefault().post(eventCloseRoom);

                    EventAddBlackUser eventAddBlackUser = new EventAddBlackUser();
                    eventAddBlackUser.setUseridx(userIdx);
                    EventBus.getDefault().post(eventAddBlackUser);
                }


            }
            // Flips the state even when userInfo was null and nothing was added, and the toast
            // then reports the new state.
            isSeal = !isSeal;

            Tip.show(isSeal ? R.string.seal_success : R.string.unseal_success);
            dismiss();
        });
    }

}
