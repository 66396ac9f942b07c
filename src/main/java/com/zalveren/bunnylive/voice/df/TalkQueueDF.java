/*
 * Bottom sheet that lists the voice-room mic queue, shows the current user's place in it, and lets
 * room staff take queued users onto the mic or drop them from the queue. The queue arrives as a
 * serializable list in the arguments and is copied into talkQuene in onViewCreated. That same list
 * object backs QueueAdapter, so every edit to it is followed by notifyDataSetChanged. When the
 * queue changes, notifyQueneChange replaces the list's contents, and it closes the sheet once the
 * queue is empty. Which buttons and rows are visible depends on the current user's RoomUser entry
 * from VoiceRoom, read through its led and level values.
 */
package com.zalveren.bunnylive.voice.df;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemVoiceQueueBinding;
import com.zalveren.bunnylive.databinding.VoiceTalkQueueBinding;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.ui.fragment.PublicDF;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.voice.activity.VoiceConnectSettingActivity;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.view.VoiceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkQueueDF extends BaseDialogFragment implements View.OnClickListener {


    //语音房管理员和房主
    private boolean isVoiceManager = false;
    //当前用户是否在抱麦队列中
    private boolean myTalkQueening = false;
    private VoiceTalkQueueBinding mBinding;
    private QueueAdapter queueAdapter;

    /**
     * Working copy of the queue, shared by reference with QueueAdapter, so the delete callback's
     * remove and notifyQueneChange's clear/addAll change what the adapter shows.
     */
    private List<RoomUser> talkQuene;

    /**
     * Stores the queue under the key vocie_talk_quene; the cast throws ClassCastException if the
     * list's runtime class is not Serializable.
     */
    public static TalkQueueDF getInstance(List<RoomUser> talkQuene) {
        TalkQueueDF exitTipsDF = new TalkQueueDF();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vocie_talk_quene", (Serializable) talkQuene);
        exitTipsDF.setArguments(bundle);
        return exitTipsDF;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, 400dp tall, anchored to the bottom; done in onStart, when the dialog window
        // exists.
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(400));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_talk_queue, container, false);
        // Routes the layout's click bindings to onClick below.
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, talkQuene and queueAdapter are never created and every row, title and
        // button keeps its layout default.
        if (getArguments() == null) {
            return;
        }

        talkQuene = new ArrayList<>();
        List<RoomUser> data = (List<RoomUser>) getArguments().getSerializable("vocie_talk_quene");
        RoomUser roomUser1 = VoiceRoom.getInstance().getRoomUserWithId(User.get().getIdx());
        Util.removeDuplicate(talkQuene,data);
        // Here the user counts as queued only when listed and their own room entry has led 50; for
        // example, a listed user at led 100 leaves myTalkQueening false.
        for (int i = 0; i < talkQuene.size(); i++) {
            if (talkQuene.get(i).getIdx() == User.get().getIdx() && roomUser1 != null && roomUser1.getLed() == 50) {
                myTalkQueening = true;
                break;
            }
        }

        queueAdapter = new QueueAdapter(talkQuene);
        // Take-to-mic: sends voiceRequestPhone for the tapped user with 0 as the second argument
        // and true, the same form VoiceManagerDF uses for its move-up action.
        queueAdapter.setOnItemChildClick((view1, position) -> {
            RoomUser user = talkQuene.get(position);
            BaseSocket.getInstance().voiceRequestPhone(user.getIdx(), 0, true);
        });

        // Sends the cancel, then removes the row locally and recounts without waiting for the
        // server. Rows hold the position captured at bind time, so the whole list is re-bound
        // rather than using notifyItemRemoved, which would leave later rows with stale positions.
        queueAdapter.setOnItemChildDelClick(position -> {
            BaseSocket.getInstance().cancelRequestPhone(talkQuene.get(position).getIdx());
            talkQuene.remove(position);
            queueAdapter.notifyDataSetChanged();
            mBinding.tvTitle.setText(getString(R.string.currently_queuing, talkQuene.size()));
        });

        mBinding.tvTitle.setText(getString(R.string.currently_queuing, talkQuene.size()));
        mBinding.rvQueue.addItemDecoration(new VoiceItemDecoration(getContext()));
        mBinding.rvQueue.setAdapter(queueAdapter);

        // With no room entry for the current user, the rows keep their layout visibility and
        // requestQueneNum is not called.
        RoomUser roomUser = VoiceRoom.getInstance().getRoomUserWithId(User.get().getIdx());
        if (roomUser != null) {
            isVoiceManager = roomUser.isVoiceManager();
            // Staff hide the cancel row unless they are queued themselves; the anchor-queue text
            // and bottom line show only at led 100.
            if (isVoiceManager) {
                mBinding.llUserCancleQueue.setVisibility(View.GONE);
                mBinding.tvAnchorQueue.setVisibility(roomUser.getLed() == 100 ? View.VISIBLE : View.GONE);
                mBinding.viewLineBottom.setVisibility(roomUser.getLed() == 100 ? View.VISIBLE : View.GONE);
                if (myTalkQueening) {
                    mBinding.llUserCancleQueue.setVisibility(View.VISIBLE);
                    mBinding.viewLineBottom.setVisibility(View.VISIBLE);
                }

            } else {
                mBinding.llUserCancleQueue.setVisibility(View.VISIBLE);
                mBinding.tvAnchorQueue.setVisibility(View.GONE);
            }

            requestQueneNum();
        }
    }

    /**
     * 申请队列位置
     */
    @SuppressLint("StringFormatInvalid")
    private void requestQueneNum() {
        // Starts at 0, so a user not in the queue sees 0. Otherwise the position is index + 1; for
        // example, the third entry shows 3. The loop returns at the first queued user with no room
        // entry, keeping any position set so far and skipping the title update.
        mBinding.tvQueue.setText(getString(R.string.queue_num, 0));
        //我的申请排队位置
        for (int i = 0; i < talkQuene.size(); i++) {
            RoomUser roomUser = VoiceRoom.getInstance().getRoomUserWithId(talkQuene.get(i).getIdx());
            if (roomUser == null) return;
            if (roomUser.getIdx() == User.get().getIdx()) {
               mBinding.tvQueue.setText(getString(R.string.queue_num, i + 1));
            }
        }

        mBinding.tvTitle.setText(getString(R.string.currently_queuing, talkQuene.size()));

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the queue flags; onViewCreated and notifyQueneChange compute them again.
        isVoiceManager = false;
        myTalkQueening=false;
    }


    /**
     * notify Adapter
     */
    public void notifyQueneChange(List<RoomUser> data) {
        // A null or empty queue closes the sheet instead of showing an empty list.
        if (data == null || data.size() <= 0) {
            dismiss();
            return;
        }

        // Contents are replaced in place because the adapter holds this list object; assigning a
        // new list would leave the adapter on the old one.
        talkQuene.clear();
        talkQuene.addAll(data);
        // Unlike onViewCreated, membership alone sets myTalkQueening here, with no led check.
        myTalkQueening=false;
        for (int i = 0; i < talkQuene.size(); i++) {
            if(talkQuene.get(i).getIdx() == User.get().getIdx()) {
                myTalkQueening = true;
                break;
            }
        }
        // Level 130 hides the cancel row and line; led 50 shows them only while queued; led below
        // 50 always shows them; any other led, such as 100, leaves them unchanged.
        RoomUser roomUser = VoiceRoom.getInstance().getRoomUserWithId(User.get().getIdx());
        if (roomUser == null) {
            // Not in the room list: the cancel row keeps its previous visibility.
        } else if(roomUser.getLevel() == 130){
            mBinding.llUserCancleQueue.setVisibility(View.GONE);
            mBinding.viewLineBottom.setVisibility(View.GONE);
        }else if(roomUser.getLed()==50){
            mBinding.llUserCancleQueue.setVisibility(myTalkQueening ? View.VISIBLE : View.GONE);
            mBinding.viewLineBottom.setVisibility(!myTalkQueening ? View.GONE : View.VISIBLE);
        }else if (roomUser.getLed()<50){
            mBinding.llUserCancleQueue.setVisibility(View.VISIBLE);
            mBinding.viewLineBottom.setVisibility(View.VISIBLE);
        }
        requestQueneNum();
        // The adapter is null when onViewCreated returned early for missing arguments.
        if (queueAdapter != null){
            queueAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                closeQueueDF();
                return;
            case R.id.btn_setting:
                // Opening connection settings also closes this sheet through the shared dismiss at
                // the end.
                startActivity(new Intent(requireContext(), VoiceConnectSettingActivity.class));//连麦方式设置
                break;
            case R.id.iv_edit_content_close:
                dismissAllowingStateLoss();
                break;
            default:
        }
        // Every click except close ends here. Close dismisses only after the user confirms
        // in the confirmation dialog.
        dismiss();
    }


    /**
     * Builds a PublicDF confirmation. The red right button cancels the current user's own queue
     * request and closes this sheet; the left callback is empty, so this sheet stays open.
     */
    public void closeQueueDF() {
        PublicDF publicDF = PublicDF.getInstance();
        publicDF.setTextTitLe(new DialogDataBean(getString(R.string.cancel_cancel_queuing), null, 0));
        publicDF.setTextLeft(new DialogDataBean(getString(R.string.cancel), null, 15));
        publicDF.setTextRight(new DialogDataBean(getString(R.string.queue_cancel), "#FF0000", 15));
        publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
            @Override
            public void onclickRight() {
                BaseSocket.getInstance().cancelRequestPhone(User.get().getIdx());
                dismiss();
            }

            @Override
            public void onclickLeft() {

            }

        });
        publicDF.show(getFragmentManager());

    }


    /**
     * Binds each queued RoomUser to an item_voice_queue row with a swipe menu, passing talk and
     * delete taps to the fragment's listeners with the row's bound position.
     */
    public class QueueAdapter extends BaseAdapter<RoomUser, ItemVoiceQueueBinding> {

        QueueAdapter(List<RoomUser> data) {
            super(data, R.layout.item_voice_queue);
        }

        /**
         * Must be set before any delete tap, because the click handler calls it directly.
         */
        protected OnItemChildDelClickListener mOnChildDelClick;

        public void setOnItemChildDelClick(OnItemChildDelClickListener onChildClick) {
            this.mOnChildDelClick = onChildClick;
        }

        @Override
        protected void onBindViewHolder(ItemVoiceQueueBinding b, RoomUser model, int position) {
            if (model == null) return;

            b.tvUsername.setText(model.getNickname());
            b.ivLogo.setImageURI(model.getPhoto());

            // Sex 1 and 0 select the two gender icons; any other value falls back to the group
            // icon.
            switch (model.getSex()) {
                case 1:
                    b.ivSex.setImageResource(R.drawable.men);
                    break;
                case 0:
                    b.ivSex.setImageResource(R.drawable.women);
                    break;
                default:
                    b.ivSex.setImageResource(R.drawable.ic_local_room_group);
            }
            b.userGradeLevel.initLevelRes(model.getLevel(),model.getGrandLevel());
            b.tvIdx.setText("ID:" + model.getIdx());
            // The position is captured at bind time, which is why the fragment re-binds all rows
            // after a removal.
            b.tvToTalk.setOnClickListener(view -> mOnChildClick.onClick(b.tvToTalk, position));

            // roomUser1 is the row's user and roomUser is the viewer; if either has no room entry,
            // the talk button and swipe setting are left untouched.
            RoomUser roomUser1 = VoiceRoom.getInstance().getRoomUserWithId(model.getIdx());
            RoomUser roomUser = VoiceRoom.getInstance().getRoomUserWithId(User.get().getIdx());

            if (roomUser1 != null && roomUser != null) {
                // Viewers below led 50 who are not level 130 get neither the talk button nor
                // swipe-to-delete.
                if (roomUser.getLed() < 50 && roomUser.getLevel() != 130) {
                    b.tvToTalk.setVisibility(View.GONE);
                    b.swipeMenuLayout.setSwipeEnable(false);

                } else {

                    // Shown when the viewer has led 100 or level 130, or when the row's user is
                    // not at led 50; for example, a led-50 viewer looking at another led-50 user
                    // gets neither.
                    boolean isShowEnable = (roomUser.getLed() == 100 || (roomUser.getLevel() == 130 || (roomUser1.getLed() != 50)));

                    b.swipeMenuLayout.setSwipeEnable(isShowEnable);
                    b.tvToTalk.setVisibility(isShowEnable ? View.VISIBLE : View.GONE);

                }
            }


            /*删除*/
            b.btnDel.setOnClickListener(view -> mOnChildDelClick.onClickDel(position));

        }

    }

    /**
     * Delete-tap callback that receives the row position captured at bind time.
     */
    interface OnItemChildDelClickListener {
        void onClickDel(int position);
    }
}
