/*
 * Dialog showing a gift's icon with cancel and follow buttons. The gift arrives through the
 * arguments and is read in onCreate, before onCreateView loads its hot icon. The follow button
 * hands that gift to a listener set through setFollowGiftListener and then closes the dialog.
 * onStart fixes the window at 270 by 200 dp.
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
import com.zalveren.bunnylive.listener.FollowGiftListener;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;

public class FollowGiftTipDF extends BaseDialogFragment implements View.OnClickListener {
    private Gift currentGift;
    private FollowGiftListener followGiftListener;

    public static FollowGiftTipDF getInstance(Gift gift) {
        FollowGiftTipDF df = new FollowGiftTipDF();
        Bundle data = new Bundle();
        data.putSerializable("gift", gift);
        df.setArguments(data);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments currentGift stays null: no icon is loaded, and a follow click passes
        // null to the listener.
        if (bundle == null) {
            return;
        }

        currentGift = (Gift) bundle.getSerializable("gift");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_follow_gift_tip, container, false);

        ImageView imageView = view.findViewById(R.id.iv_gift);
        // The icon is loaded only for a gift with a non-empty hot icon; otherwise the layout's
        // image is left as is.
        if (currentGift != null && !TextUtils.isEmpty(currentGift.getHotIcon())) {
            GlideImageLoader.load(currentGift.getHotIcon(), imageView);
        }
        view.findViewById(R.id.bt_cancel).setOnClickListener(this);
        view.findViewById(R.id.bt_follow).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is skipped when there is no dialog or window, so the fragment still starts.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The dp sizes are converted to pixels and written back to the window, which overrides the
        // layout's size.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = DeviceUtil.dp2px(200);
        lp.width = DeviceUtil.dp2px(270);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_follow:
                // The listener is optional, and the dialog closes whether or not it was set.
                if (followGiftListener != null) {
                    followGiftListener.onFollowGiftListener(currentGift);
                }
                dismiss();
                break;
        }
    }

    /**
     * The listener lives only in this field, not in the arguments, so it must be set before the
     * follow button is tapped.
     */
    public void setFollowGiftListener(FollowGiftListener followGiftListener) {
        this.followGiftListener = followGiftListener;
    }
}
