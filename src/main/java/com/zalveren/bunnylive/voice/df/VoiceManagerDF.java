/*
 * Centered action menu for a user on or near a voice-room mic seat. It builds row labels and
 * matching action codes from the viewer's and target's roles, then turns a tapped row into a
 * socket command. initBundle reads the target and mode from the arguments, updateInfo and
 * lineStatus fill mList and mIntegers in step, and sendSocket looks up the code at the tapped
 * index. Roles are read from RoomUser led and level values. Mute, unmute, kick and admin actions
 * first open an AlertDialogUtil confirmation, and every tap ends by dismissing this menu.
 */
package com.zalveren.bunnylive.voice.df;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoiceManagerBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.adapter.VoiceManagerAdapter;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 语音房上麦用户管理
 */
public class VoiceManagerDF extends BaseDialogFragment {

    private VoiceManagerBinding mBinding;
    /**
     * Row labels for the adapter; mIntegers holds the action code at the same index, and
     * addCollections is the only method that adds to either list.
     */
    private List<String> mList = new LinkedList<>();
    private List<Integer> mIntegers = new LinkedList<>();
    private VoiceManagerAdapter adapter;

    //当前麦位用户信息
    private RoomUser seatInfo;
    //被操作用户信息
    private RoomUser otherUser;
    //当前用户
    private RoomUser myUser;
    //当前用户是否是管理员
    private boolean isManager;
    //被操作用户是否上麦
    private boolean isLines;
    //语音房信息
    private VoiceRoom voiceRoom;


    /**
     * isManager selects self mode, where the target is the viewer and the passed seat supplies the
     * seat state and seat number.
     */
    public static VoiceManagerDF getInstance(RoomUser roomUser, boolean isManager) {
        VoiceManagerDF userDataDF = new VoiceManagerDF();
        Bundle bundle = new Bundle();
        bundle.putParcelable("voice_seat", roomUser);
        bundle.putBoolean("voice_manager", isManager);
        userDataDF.setArguments(bundle);
        return userDataDF;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixed 300dp wide and centered, with height following the number of rows.
        int width = DeviceUtil.dp2px(300);
        setWindowAttr(Gravity.CENTER, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_manager, container, false);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The adapter gets mList before initBundle fills it; updateInfo's notifyDataSetChanged
        // then shows the rows.
        mBinding.rvManager.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VoiceManagerAdapter(mList);
        mBinding.rvManager.setAdapter(adapter);
        voiceRoom = VoiceRoom.getInstance();
        initBundle();

        // The row position indexes mIntegers, which lines up with mList.
        adapter.setOnItemClickListener((parent, view1, data, position) -> sendSocket(position));
    }

    private void initBundle() {
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        seatInfo = (RoomUser) bundle.getSerializable("voice_seat");
        isManager = bundle.getBoolean("voice_manager");

        myUser = voiceRoom.getRoomUserWithId(User.get().getIdx());
        if (isManager) {//点击的是自己
            otherUser = myUser;
            isLines = false; // 在房
        } else { //点击的是麦上用户  根据检查

            otherUser = seatInfo;
            // The target counts as on the mic exactly when VoiceRoom has an anchor entry for their
            // idx at this moment.
            isLines = voiceRoom.getAnchorWithId(otherUser.getIdx()) != null;//存在真为上麦
        }

        updateInfo();
    }

    public void updateInfo() {
        // Rebuilt from scratch on each call; with no room entry for the viewer, it returns before
        // notifying and the menu has no rows, not even Cancel.
        mIntegers.clear();
        mList.clear();
        if (myUser == null) return;
        // Viewers at led 100 or level 130 also get add-admin (code 1) for a target who is neither
        // led 50 nor a voice manager. Led-50 viewers get only the seat actions, and any other
        // viewer gets an empty menu.
        if (myUser.getLed() == 100 || myUser.getLevel() == 130) {

            if (otherUser.getLed() != 50 && !otherUser.isVoiceManager()) {
                addCollections(1, getString(R.string.voice_room_manager_add));
            }
            lineStatus();

        }else if (myUser.getLed() == 50){
            lineStatus();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 为二级菜单赋值，权限控制
     */
    private void lineStatus() {
        // The on-mic branch needs the target's anchor entry for its mic-closed state; if the
        // target has left the mic, it returns before Cancel is added.
        if (isLines) {
            RoomUser anchor = voiceRoom.getAnchorWithId(otherUser.getIdx());
            if (anchor == null) return;
            // Level 130 viewers get every on-mic action; the down (2) and close-mic (5) rows are
            // dropped only for a led-100 target.
            if (myUser.getLevel() == 130) {  //房主级别

                if (otherUser.getLed() != 100)
                    addCollections(2, getString(R.string.voice_room_down));

                addCollections(10, getString(R.string.voice_room_unmute));
                addCollections(3, getString(R.string.voice_room_mute));
                addCollections(11, getString(R.string.voice_room_kickin));
                if (!anchor.isCloseTalk()) {
                    if (otherUser.getLed() != 100)
                        addCollections(5, getString(R.string.voice_room_close_mic_hint));

                } else {
                    addCollections(6, getString(R.string.voice_room_open_mic_hint));
                }


            } else {
                // Other viewers act only on targets below a threshold level: 34 if the viewer's
                // led is above 50, otherwise 30. For example, a led-50 viewer and a level-32
                // target give 32 < 30, false, so only Cancel is added.
                int level;
                if (myUser.getLed() > 50) {
                    level = 34;
                } else {
                    level = 30;
                }
                //权限管理
                if (otherUser.getLevel() < level) {
                    addCollections(2, getString(R.string.voice_room_down));
                    addCollections(10, getString(R.string.voice_room_unmute));
                    addCollections(3, getString(R.string.voice_room_mute));
                    addCollections(11, getString(R.string.voice_room_kickin));
                    if (!anchor.isCloseTalk()) {
                        if (otherUser.getLed() != 100)
                            addCollections(5, getString(R.string.voice_room_close_mic_hint));
                    } else {
                        addCollections(6, getString(R.string.voice_room_open_mic_hint));
                    }

                }
            }

        } else {
            //判断麦位管理还是游客
            if (isManager) {
                // Self mode: led-100 viewers get no one-tap move-up (8), and the mic open/close
                // and lock/unlock rows follow seatInfo's current state.
                if (myUser.getLed() != 100) {
                    addCollections(8, getString(R.string.voice_room_to_talk));
                }
                if (!seatInfo.isCloseTalk()) {
                    addCollections(5, getString(R.string.voice_room_close_mic_hint));
                } else {
                    addCollections(6, getString(R.string.voice_room_open_mic_hint));
                }

                if (!seatInfo.isLock()) {
                    addCollections(4, getString(R.string.voice_room_lock));
                } else {
                    addCollections(12, getString(R.string.voice_room_unlock_mic));
                }

            } else {
                // An off-mic target always gets move-up (9); kick and mute rows follow the same
                // level-130 or threshold rule as the on-mic branch.
                addCollections(9, getString(R.string.to_mic));
                if (myUser.getLevel() == 130) {
                    addCollections(11, getString(R.string.voice_room_kickin));
                    addCollections(10, getString(R.string.voice_room_unmute));
                    addCollections(3, getString(R.string.voice_room_mute));
                } else {
                    int level;
                    if (myUser.getLed() > 50) {
                        level = 34;
                    } else {
                        level = 30;
                    }

                    if (otherUser.getLevel() < level) {
                        addCollections(11, getString(R.string.voice_room_kickin));
                        addCollections(10, getString(R.string.voice_room_unmute));
                        if (otherUser.isIsforbid()) {
                            addCollections(10, getString(R.string.voice_room_unmute));
                        } else {
                            addCollections(3, getString(R.string.voice_room_mute));
                        }
                    }
                }


            }
        }
        //通用的
        addCollections(7, getString(R.string.cancel));
    }

    /**
     * Appends the label and code together, keeping the two lists the same length and
     * index-aligned.
     */
    private void addCollections(int position, String title) {
        mIntegers.add(position);
        mList.add(title);
    }

    /**
     * anchor is looked up fresh, so seat actions for a target who has left the mic send nothing.
     */
    private void sendSocket(int position) {

        RoomUser anchor = voiceRoom.getAnchorWithId(otherUser.getIdx());

        // Codes 0 and 1 both open the admin invite; Cancel (7) falls to default and only
        // dismisses.
        switch (mIntegers.get(position)) {
            case 0:
                inviateManager(0);
                break;

            case 1:
                inviateManager(1);
                break;

            case 2:
                //下麦
                if (anchor == null) break;
                BaseSocket.getInstance().voiceRequestPhone(anchor.getIdx(), anchor.getPhoneNo(), false);
                break;
            case 3:
                //禁言
                shutupUser();
                break;

            case 4:
                //锁定麦位
                if (isManager) {
                    BaseSocket.getInstance().voiceMicLock(seatInfo.getPhoneNo(), true);
                } else {
                    if (anchor == null) break;
                    BaseSocket.getInstance().voiceMicLock(anchor.getPhoneNo(), true);
                }
                break;
            case 5:
                //房主/嘉宾关闭麦位
                if (isManager) {
                    BaseSocket.getInstance().voiceMicClose(seatInfo.getPhoneNo(), true);
                } else {
                    if (anchor == null) break;
                    BaseSocket.getInstance().voiceMicClose(anchor.getPhoneNo(), true);
                }
                break;
            case 6:
                //房主/嘉宾打开麦位
                if (isManager) {
                    BaseSocket.getInstance().voiceMicClose(seatInfo.getPhoneNo(), false);
                } else {
                    if (anchor == null) break;
                    BaseSocket.getInstance().voiceMicClose(anchor.getPhoneNo(), false);
                }
                break;

            case 8:
                //一键上麦
                if (isManager) {
                    BaseSocket.getInstance().voiceRequestPhone(otherUser.getIdx(), seatInfo.getPhoneNo(), true);
                }
                break;

            case 9:
                //到麦下上麦
                BaseSocket.getInstance().voiceRequestPhone(otherUser.getIdx(), 0, true);
                break;

            case 10:
                //取消禁言
                unshutupUser();
                break;

            case 11:
                //踢房间
                kickin();
                break;

            case 12:
                //解除锁定麦位
                BaseSocket.getInstance().voiceMicLock(seatInfo.getPhoneNo(), false);
                break;
            default:
        }
        // Runs for every code, including those that only opened a confirmation; those dialogs send
        // their command later through otherUser.
        dismiss();
    }



    /**
     * On confirm, asks the server to make otherUser an admin at led value 50.
     */
    private void inviateManager(int type) {

        String title = getString(R.string.voice_room_manager_tip, otherUser.getNickname(), getString(R.string.voice_room_manager_Sex));
        AlertDialogUtil.getInstance().showDialog(getContext(), title, () -> {
            BaseSocket.getInstance().voiceAddRoomAdmin(otherUser.getIdx(), 50, true);
        });
    }

    public void shutupUser() {
        String title = getString(R.string.voice_room_mute_tip);
        String message = getString(R.string.voice_room_mute_hint);
        // Confirm blocks otherUser's chat; the second callback closes this menu.
        AlertDialogUtil.getInstance().showDialog(getContext(), title, message, () -> {
            BaseSocket.getInstance().voiceBlockChat(otherUser.getIdx());
        }, this::dismiss);
    }

    public void unshutupUser() {
        String title = getString(R.string.voice_room_unmute);
        AlertDialogUtil.getInstance().showDialog(getContext(), title, "", () -> {
            BaseSocket.getInstance().unForbidUser(otherUser.getIdx());
        }, this::dismiss);
    }

    public void kickin() {
        String title = getString(R.string.voice_room_kickin);
        String message = getString(R.string.voice_room_kickin_hint);
        // Confirm sends the kick for otherUser with 1 as the second argument; the second callback
        // closes this menu.
        AlertDialogUtil.getInstance().showDialog(getContext(), title, message, () -> {
            BaseSocket.getInstance().kickOutUser(otherUser.getIdx(), 1);
        }, this::dismiss);
    }

}
