/*
 * Shows a full-screen guide overlay whose visible images are chosen by the "dialog_type" argument.
 * Pressing OK dismisses at once when AppHolder reports live; otherwise the first press switches to
 * the type 8 layout by re-running initView on the same view, and the second press dismisses.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

public class GuideDialogFragment extends DialogFragment {
    private int type;
    /**
     * Press counter outside live: 2 before the first OK, 1 after the switch to type 8.
     */
    private int allStepCount = 2;
    /**
     * Kept so ClickEvent can re-run initView on the already inflated view.
     */
    private View containView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments; with none, getArguments() returns null and this throws.
        type = getArguments().getInt("dialog_type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        containView = inflater.inflate(R.layout.dialog_room_invest_guide, container, false);
        initView(containView);
        return containView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses a full-screen no-title style, a translucent status bar, and resizes for the soft
        // keyboard.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitleBar_FullScreen);
        Window window = dialog.getWindow();
        if (window != null) {
            DeviceUtil.translucentStatusBar(window);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    private void initView(View containView) {
        ImageView one_iv = containView.findViewById(R.id.one_iv);
        ImageView two_iv = containView.findViewById(R.id.two_iv);
        ImageView three_iv = containView.findViewById(R.id.three_iv);
        ImageView four_iv = containView.findViewById(R.id.four_iv);
        ImageView five_iv = containView.findViewById(R.id.five_iv);
        RelativeLayout seven_rl = containView.findViewById(R.id.seven_rl);
        RelativeLayout eight_rl = containView.findViewById(R.id.eight_rl);
        // Handles types 2, 4, 5, 6, 7 and 8; any other value leaves the layout's own visibility.
        // Only 7 and 8 touch seven_rl and eight_rl.
        switch (type) {
            case 2:
                four_iv.setVisibility(View.GONE);
                one_iv.setVisibility(View.VISIBLE);
                three_iv.setVisibility(View.VISIBLE);
                two_iv.setVisibility(View.GONE);
                five_iv.setVisibility(View.GONE);
                break;
            case 4:
                one_iv.setVisibility(View.GONE);
                four_iv.setVisibility(View.VISIBLE);
                three_iv.setVisibility(View.GONE);
                two_iv.setVisibility(View.GONE);
                five_iv.setVisibility(View.GONE);
                break;
            case 5:
                four_iv.setVisibility(View.GONE);
                one_iv.setVisibility(View.GONE);
                three_iv.setVisibility(View.GONE);
                two_iv.setVisibility(View.VISIBLE);
                five_iv.setVisibility(View.GONE);
                break;
            case 6:
                four_iv.setVisibility(View.GONE);
                one_iv.setVisibility(View.GONE);
                three_iv.setVisibility(View.GONE);
                two_iv.setVisibility(View.GONE);
                five_iv.setVisibility(View.VISIBLE);
                break;
            case 7:
                four_iv.setVisibility(View.GONE);
                one_iv.setVisibility(View.GONE);
                three_iv.setVisibility(View.GONE);
                two_iv.setVisibility(View.GONE);
                five_iv.setVisibility(View.GONE);
                seven_rl.setVisibility(View.VISIBLE);
                eight_rl.setVisibility(View.GONE);
                break;
            case 8:
                four_iv.setVisibility(View.GONE);
                one_iv.setVisibility(View.GONE);
                three_iv.setVisibility(View.GONE);
                two_iv.setVisibility(View.GONE);
                five_iv.setVisibility(View.GONE);
                seven_rl.setVisibility(View.GONE);
                eight_rl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        View okBtn = containView.findViewById(R.id.guide_ok_btn);
        // Re-attaching on each initView call replaces the earlier listener, since a view holds one
        // click listener.
        okBtn.setOnClickListener(new ClickEvent());
    }

    class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Trace when not live: first press sees 2, sets type 8, drops to 1 and redraws; second
            // press sees 1 and dismisses.
            if (AppHolder.getInstance().isLive()) {
                dismiss();
            } else {
                if (allStepCount == 2) {
                    type = 8;
                    allStepCount--;
                    initView(containView);
                } else {
                    if (allStepCount == 1) {
                        dismiss();
                    }
                }
            }

        }
    }

}
