/*
 * A bottom dialog hosting a beauty-settings view. It parses the saved JSON under
 * "buny_beauty_params" into an AnchorBeautyType, falling back to a new instance. It pushes that
 * object to the BeautyInfoCallBack straight away, and again after each change the view reports
 * through the SenceBeautyCallBack methods. The callback must therefore be set before onCreateView,
 * or the first push is skipped. On dismiss it posts a SWITCH_BAEUTY_DIS EventLive on the default
 * EventBus.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.BeautyLayoutBinding;
import com.zalveren.bunnylive.listener.BeautyInfoCallBack;
import com.zalveren.bunnylive.listener.SenceBeautyCallBack;
import com.zalveren.bunnylive.model.AnchorBeautyType;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.miaolive.util.KV;

import org.greenrobot.eventbus.EventBus;

public class BeautyFragment extends BaseDialogFragment implements SenceBeautyCallBack {

    private BeautyLayoutBinding mBinding;
    /**
     * The same instance is changed in place and resent each time, so the callback always receives
     * one shared object rather than snapshots.
     */
    private AnchorBeautyType beautyTypeBefore;
    private BeautyInfoCallBack mCallBack;


    @Override
    public void onStart() {
        super.onStart();
        // The height is fixed at 250 dp, converted to pixels. The dim amount of 0 leaves the
        // content behind the dialog undimmed.
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(250));
        Window window = getDialog().getWindow();
        window.setDimAmount(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.beauty_layout, container, false);
        // When nothing is stored, or parsing yields null, a fresh default AnchorBeautyType is used
        // instead.
        String beauty = KV.getValue("buny_beauty_params", "");
        beautyTypeBefore = GsonUtil.getObject(beauty, AnchorBeautyType.class);
        if (beautyTypeBefore == null) {
            beautyTypeBefore = new AnchorBeautyType();
        }
        sendBeautyType();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The beauty view is shown and then given this fragment as its callback, so later
        // adjustments flow into the setters below.
        mBinding.beauty.show();
        mBinding.beauty.setSenceBeautyCallBack(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new EventLive(EventLive.SWITCH_BAEUTY_DIS));
    }


    private void sendBeautyType() {
        if (mCallBack != null) {
            mCallBack.setAnchorBeautyType(beautyTypeBefore);
        }
    }

    public void setBeautyInfoCallBack(BeautyInfoCallBack beautyInfoCallBack) {
        mCallBack = beautyInfoCallBack;
    }

    @Override
    public void setBeautyParam(int type, float value) {
        // The parameter type is the key, so a new value for the same type replaces the earlier one
        // before the whole object is resent.
        beautyTypeBefore.getBeautyArray().put(type, value);
        sendBeautyType();
    }

    @Override
    public void setFilterStrength(float strength) {
        beautyTypeBefore.setFilterValue(strength);
        sendBeautyType();
    }

    @Override
    public void setFilterStyle(String filterName, String filterMode) {
        beautyTypeBefore.setFilterMode(filterMode);
        beautyTypeBefore.setFilterName(filterName);
        sendBeautyType();
    }

}
