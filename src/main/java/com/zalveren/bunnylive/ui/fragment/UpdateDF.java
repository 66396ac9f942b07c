/*
 * Shows a centered, non-cancelable dialog with an app update's version and notes, and reports
 * which button the user pressed. get() packs the Update into the fragment arguments, onCreate
 * reads it back, and onViewCreated fills the views from it, so mUpdate must be set before the view
 * is built. The right button opens the store page through rateNow and then calls the listener with
 * the update's force flag. The left button calls the listener with false and is hidden when the
 * update is forced.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewUpdateBinding;
import com.zalveren.bunnylive.model.Update;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

public class UpdateDF extends BaseDialogFragment {
    /**
     * Optional receiver of button results; while it is null, presses report nothing.
     */
    OnUpdateListener mOnUpdateListener;
    private Update mUpdate;
    private ViewUpdateBinding mBinding;

    public UpdateDF() {
    }

    /**
     * The Update is stored under its class's simple name, the same key onCreate reads, so the
     * instance can be rebuilt from its arguments.
     */
    public static UpdateDF get(Update update) {
        Bundle args = new Bundle();
        args.putParcelable(Update.class.getSimpleName(), update);
        UpdateDF fragment = new UpdateDF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUpdate = bundle.getParcelable(Update.class.getSimpleName());
        }
        // Back presses and outside touches do not close the dialog, so the buttons and the
        // listener decide what happens next.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_update, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires an instance built with get(), so that mUpdate was read in onCreate.
        mBinding.tvCode.setText(mUpdate.getUpdateVersion());
        mBinding.tvContent.setText(mUpdate.getUpdateInfo());
        // A forced update leaves only the right button, so the user can only go to the store.
        if (mUpdate.isForceUpdate()) {
            mBinding.tvLeft.setVisibility(View.GONE);
        }
        setListenner();
    }

    private void setListenner() {
        mBinding.tvLeft.setOnClickListener(v -> {
                callUpdateListener(false);
        });
        mBinding.tvRight.setOnClickListener(v -> {
            // Opens the store first and then informs the listener, which receives true only for a
            // forced update and false otherwise.
            rateNow(getActivity(), mUpdate.getAndroidUrl());
            callUpdateListener(mUpdate.isForceUpdate());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is applied in onStart, once the dialog window exists: centered, 272dp wide, with
        // the height following the content.
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(272f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void callUpdateListener(boolean isForceUpdate) {
        if (mOnUpdateListener !=null){
            mOnUpdateListener.onUpdate(isForceUpdate);
        }
    }

    public interface OnUpdateListener {
        void onUpdate(boolean forceUpdate);
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        mOnUpdateListener = listener;
    }

    /**
     * Tries the store app with this package's details page first; if nothing resolves it, opens
     * the given url in any app that resolves it, and does nothing if none does.
     */
    public static void rateNow(Context context, String url) {
        try {
            // 优先到谷歌应用市场，设置指定包名
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.zalveren.bunnylive"));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // 无法打开应用市场 ，那就使用浏览器
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // 要比对一下能否打开
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException ignored) {
            // Reached only if startActivity still throws after an activity was resolved.
            Tip.show(R.string.noshandelink);
        }
    }
}
