/*
 * Configures a SuspensionDecoration with fixed title styling: 15sp white title text on a gray_line
 * background, with a title height of 25dp. The data list goes straight to the superclass.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.List;

public class ItemDecoration extends SuspensionDecoration {

    private Context context;

    public ItemDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        super(context, datas);
        // The context is stored before init runs, because init reads it for the sp conversion and
        // the colors.
        this.context = context;
        init();
    }

    private void init() {
        setTitleFontSize(DeviceUtil.sp2px(context, 15.0f));
        setmTitleHeight(DeviceUtil.dp2px(25.0f));
        setColorTitleFont(ContextCompat.getColor(this.context, R.color.colorWhite));
        setColorTitleBg(ContextCompat.getColor(this.context, R.color.gray_line));
    }

}
