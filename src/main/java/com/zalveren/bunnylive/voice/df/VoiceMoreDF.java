/*
 * Small undimmed popup at the bottom-right of the voice room that toggles muting of room audio and
 * closes on any other tap. The mute state lives in VoiceRoom's LiveData: onClick posts the inverse
 * of the icon's selected state, and the observer from onViewCreated copies each value back onto
 * the icon, so the icon changes only when the LiveData delivers.
 */
package com.zalveren.bunnylive.voice.df;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.VoiceMoreFunctionBinding;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

public class VoiceMoreDF extends BaseDialogFragment implements View.OnClickListener {


    private VoiceMoreFunctionBinding mBinding;
    public static VoiceMoreDF getInstance() {
        return new VoiceMoreDF();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom-end placement with no dimming, so the room stays visible behind the popup.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        window.setAttributes(lp);
        window.setDimAmount(0.0f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.voice_more_function, container, false);
        mBinding.setClick(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the fragment as owner, so a new observer first receives the current value
        // and the icon starts in the existing mute state.
        VoiceRoom.getInstance().getMuteRoomVoiceLiveData().observe(this, aBoolean -> {
            if (aBoolean != null) {
                mBinding.ivVoice.setSelected(aBoolean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any view other than the voice icon closes the popup.
        if (v.getId() != R.id.iv_voice) {
            dismiss();
            return;
        }
        // The icon is not toggled here; the observer updates it when the posted value arrives.
        VoiceRoom.getInstance().getMuteRoomVoiceLiveData().postValue(!v.isSelected());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
