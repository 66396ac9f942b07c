package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.AdShowTimeInfoManager;
import com.zalveren.bunnylive.model.SwitchId;

public class AdShowUtil {

    public static AdSize getAdSize(Activity activity) {
        if (activity == null) {
            return null;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static boolean isShow(int adType) {
        // 展示间隔（分钟），<=0 不展示
        String time;
        if (Channel.is("B90000")) {
            time = AppConfigManager.getInstance().extract(SwitchId.AD_SHOW_TIME);
        } else {
            time = "30";
        }

        if (TextUtils.isEmpty(Build.MODEL) || DeviceUtil.isRoot() || DeviceUtil.isVMDevice(AppHolder.getInstance().getAppContext())) {
            return false;
        }

        if (TextUtils.isEmpty(time)) {
            return false;
        }
        long defTM = Long.parseLong(time);
        if (defTM <= 0) {
            return false;
        }

        boolean show = false;
        ArrayMap<Integer, Long> adShowTime = AdShowTimeInfoManager.getInstance().getAdShowTime();
        Long lastTime = adShowTime.get(adType);
        if (lastTime != null) {
            long difference = System.currentTimeMillis() - lastTime;
            if (difference > defTM * 60 * 1000) {
                show = true;
            }
        } else {
            show = true;
        }
        adShowTime.put(adType, System.currentTimeMillis());
        return show;
    }
}
