/*
 * Confirmation dialog for a gift: it shows the gift's hot icon with cancel and enter buttons at a
 * fixed 270×200 dp. Enter passes the gift to the listener set by the caller, then both buttons
 * dismiss the dialog.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.InterceptGiftListener;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;

public class InterceptGiftTipDF extends BaseDialogFragment implements View.OnClickListener {


    private Gift currentGift;
    private InterceptGiftListener mInterceptGiftListener;


    /**
     * The Gift is stored in the arguments bundle as a Serializable, so it survives recreation.
     * onCreate reads it back.
     */
    public static InterceptGiftTipDF getInstance(Gift gift) {
        Bundle args = new Bundle();
        args.putSerializable("gift", gift);

        InterceptGiftTipDF df = new InterceptGiftTipDF();
        df.setArguments(args);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle argument = getArguments();
        // Without arguments, currentGift stays null and the listener later receives null.
        if (argument == null) {
            return;
        }

        currentGift = (Gift) argument.getSerializable("gift");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_mystery_gift, container, false);

        ImageView giftPic = view.findViewById(R.id.gift_pic);
        // The icon loads only when a gift with a non-empty hot icon URL exists. Otherwise the
        // layout's default stays.
        if (currentGift != null && !TextUtils.isEmpty(currentGift.getHotIcon())) {
            GlideImageLoader.load(currentGift.getHotIcon(), giftPic);
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_enter).setOnClickListener(this);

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

        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed dp sizes are converted to pixels on each start. Missing dialogs or windows are
        // skipped.
        params.height = DeviceUtil.dp2px(200);
        params.width = DeviceUtil.dp2px(270);
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;


            case R.id.btn_enter:
                // The listener is optional. The dialog closes after enter whether or not one is
                // set.
                if (mInterceptGiftListener != null) {
                    mInterceptGiftListener.onInterceptGiftListener(currentGift);
                }
                dismiss();
        }
    }

    /**
     * The listener lives only in this field, not in the arguments, so the caller must set it after
     * getInstance for enter to report the gift.
     */
    public void setInterceptGiftListener(InterceptGiftListener listener) {
        mInterceptGiftListener = listener;

    }
}
