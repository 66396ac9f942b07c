/*
 * Bottom dialog that lists the room users returned by VoiceRoom's manager list. onViewCreated
 * reads the list, toggles the no-data hint and builds a ControllerAdapter on it. It wires two row
 * actions: the talk button sends voiceAddRoomAdmin for that user, and the delete button sends
 * cancelRequestPhone, then drops the row locally. The queue layout's close icon, bottom line and
 * queue buttons are hidden, and the title is replaced. notifyQueneChange re-reads the list when it
 * changes outside the dialog.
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

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemVoiceTalkControllerBindingImpl;
import com.zalveren.bunnylive.databinding.VoiceTalkQueueBinding;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.view.VoiceItemDecoration;

import java.util.List;

/**
 * 通话管理
 */
public class MyTalkControllerDF extends BaseDialogFragment implements View.OnClickListener {
    private VoiceTalkQueueBinding mBinding;

    private List<RoomUser> talkQuene;

    private ControllerAdapter queueAdapter;

    public static MyTalkControllerDF getInstance(){
        return new MyTalkControllerDF();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart so the bottom gravity, full width and 400 dp height are set on a
        // window that already exists.
        setWindowAttr(Gravity.BOTTOM,ViewGroup.LayoutParams.MATCH_PARENT,DeviceUtil.dp2px(    400));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_talk_queue, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        talkQuene = VoiceRoom.getInstance().getManagrList();
        dealNodata();
        queueAdapter = new ControllerAdapter(talkQuene);
        queueAdapter.setOnItemChildClick((tv, position) -> {
            RoomUser roomUser = talkQuene.get(position);
            // Sends the tapped user's idx with the fixed arguments 50 and false.
            BaseSocket.getInstance().voiceAddRoomAdmin(roomUser.getIdx(), 50, false);
        });
        mBinding.ivClose.setVisibility(View.GONE);
        mBinding.viewLineBottom.setVisibility(View.INVISIBLE);
        mBinding.tvAnchorQueue.setVisibility(View.INVISIBLE);
        mBinding.tvCancleQueue.setVisibility(View.INVISIBLE);
        mBinding.tvTitle.setText(getString(R.string.my_talk_controller));
        queueAdapter.setOnItemChildDelClick(position -> {
            // The idx is read before the row is removed so the cancel request targets the tapped
            // user; the whole list is then redrawn.
            BaseSocket.getInstance().cancelRequestPhone(talkQuene.get(position).getIdx());//取消申请取消当前用户
            talkQuene.remove(position);
            queueAdapter.notifyDataSetChanged();
        });
        mBinding.rvQueue.addItemDecoration(new VoiceItemDecoration(getContext()));
        mBinding.rvQueue.setAdapter(queueAdapter);

    }

    /**
     * 消息列表改变
     */
    public void notifyQueneChange() {
        // dealNodata uses mBinding, so this must only be called after onCreateView has run.
        talkQuene = VoiceRoom.getInstance().getManagrList();
        dealNodata();
        if (queueAdapter != null)
            queueAdapter.notifyDataSetChanged();
    }

    /**
     * 无数据时是否显示提示信息
     */
    private void dealNodata() {
        // A null list and an empty list both show the no-data hint.
        if (talkQuene == null || talkQuene.size() == 0) {
            mBinding.llNodata.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNodata.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Every view whose click the layout routes to this handler dismisses the dialog.
        dismiss();
    }

    public class ControllerAdapter extends BaseAdapter<RoomUser, ItemVoiceTalkControllerBindingImpl> {
        protected OnItemChildDelClickListener mOnChildDelClick;
        public void setOnItemChildDelClick(OnItemChildDelClickListener listener) {
            mOnChildDelClick = listener;
        }
        ControllerAdapter(List<RoomUser> roomUserList) {
            super(roomUserList, R.layout.item_voice_talk_controller);
        }

        @Override
        protected void onBindViewHolder(ItemVoiceTalkControllerBindingImpl binding, RoomUser item, int position) {
            binding.tvUsername.setText(item.getNickname());
            binding.ivLogo.setImageURI(item.getPhoto());
            // Sex 1 shows the male icon, 0 the female icon, and any other value the unknown icon.
            if (item.getSex() == 1) {
                binding.ivSex.setImageResource(R.drawable.voice_sex_male);
            } else if (item.getSex() == 0) {
                binding.ivSex.setImageResource(R.drawable.voice_sex_female);
            } else {
                binding.ivSex.setImageResource(R.drawable.voice_sex_unknown);
            }

            binding.userGradeLevel.initLevelRes(item.getLevel(), item.getGrandLevel());
            // tvIdx shows the row user's idx.
            RoomUser roomUser = item;
            if (roomUser != null) {
                binding.tvIdx.setText(String.valueOf(roomUser.getIdx()));
            } else {
                return;
            }

            binding.tvToTalk.setOnClickListener(v -> {
                // mOnChildClick comes from the base adapter and is set through setOnItemChildClick
                // in onViewCreated.
                mOnChildClick.onClick(binding.tvToTalk, position);
            });

            binding.btnDel.setOnClickListener(v -> {
                // setOnItemChildDelClick must have been called before any delete tap reaches this
                // line.
                mOnChildDelClick.onClickDel(position);
            });
        }

    }

    /**
     * Callback for a row's delete button; it receives the row position.
     */
    interface OnItemChildDelClickListener{
        void onClickDel(int position);
    }




}
