/*
 * Dialog fragment that shows the current voice room's discussion topic. onCreateView inflates the
 * data-binding layout and keeps the binding. onStart sizes the window. onViewCreated observes the
 * shared room-info LiveData and fills the title and topic text. The binding is set in
 * onCreateView, which runs before onViewCreated, so the observer can use mBinding.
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
import com.zalveren.bunnylive.databinding.VoiceTopicBinding;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

public class VoiceTopicDF extends BaseDialogFragment {
    private VoiceTopicBinding mBinding;

    public VoiceTopicDF() {
    }

    /**
     * Attaches an empty Bundle, so getArguments() on this instance returns a non-null bundle.
     */
    public static VoiceTopicDF getInstance() {
        Bundle bundle = new Bundle();
        VoiceTopicDF VoiceTopicDF = new VoiceTopicDF();
        VoiceTopicDF.setArguments(bundle);
        return VoiceTopicDF;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the dialog at a fixed 300 by 375 dp, converted to pixels for the screen density.
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(300.0F), DeviceUtil.dp2px(375.0F));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_topic, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With this fragment as the lifecycle owner, updates only arrive while the fragment is
        // active. A null room info leaves both text views as they were.
        VoiceRoom.getInstance().getRoomInfoLiveData().observe(this, voiceRoomInfo1 -> {
            if (voiceRoomInfo1 != null) {
                voiceRoomInfo1.getRoomNotifyTitle();
                // The title is always this fixed string resource, whatever the room's notice title
                // is.
                mBinding.tvTitle.setText(R.string.voice_room_discuss);
                mBinding.tvTopic.setText(voiceRoomInfo1.getRoomNotifyContent());
            }
        });
    }
}
