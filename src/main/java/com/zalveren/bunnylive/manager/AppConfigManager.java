/*
 * Lazily created singleton that caches server configuration. initConfig requests it asynchronously
 * and indexes the live-config entries by id in switchMap. Readers turn an entry's data string into
 * a value, with "0" meaning off or absent.
 */
package com.zalveren.bunnylive.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.net.HttpWrapper;

import java.util.List;

public class AppConfigManager {
    private static volatile AppConfigManager appConfigManager;
    private AppConfig appConfig;
    private SparseArray<BaseConfig> switchMap;

    public static AppConfigManager getInstance() {
        if (appConfigManager == null) {
            synchronized (AppConfigManager.class) {
                if (appConfigManager == null) {
                    appConfigManager = new AppConfigManager();
                }
            }
        }
        return appConfigManager;
    }


    public void initConfig() {
        // The map is replaced with an empty one before the request, so reads made before the
        // response arrives see no entries and get "0".
        switchMap = new SparseArray<>();
        HttpWrapper.getAppConfig().subscribe(appConfig ->{
            this.appConfig = appConfig;
            List<BaseConfig> baseConfigs = appConfig.getLiveConfig();
            if (baseConfigs != null && baseConfigs.size() > 0) {
                for (BaseConfig baseConfig : baseConfigs) {
                    switchMap.put(baseConfig.getId(), baseConfig);
                }
            }
        });
    }

    /**
     * Returns "0" while the map is empty, and also when the id is missing or its data is null.
     * GIFT_NUM falls back to a preset count list; for example, a loaded map with no GIFT_NUM entry
     * yields that list instead of "0".
     */
    public String extract(SwitchId switchId) {
        String s = "0";
        if (switchMap != null && switchMap.size() > 0) {
            BaseConfig baseConfig = switchMap.get(switchId.id());
            s = baseConfig == null ? null : baseConfig.getData();
        }

        if ((s == null || s.equals("0")) && switchId == SwitchId.GIFT_NUM) {
            s = "1,9,99,199,520,999,9999";
        }
        return s == null ? "0" : s;
    }

    public boolean extractBoolean(SwitchId switchId) {
        String value = extract(switchId);
        // Any value other than "0" counts as true, including the gift count list.
        return !"0".equals(value);
    }

    public BaseConfig getData(SwitchId switchId) {

        if (switchMap != null && switchMap.size() > 0) {
            return switchMap.get(switchId.id());
        }

        return null;

    }

    public boolean isShowCertifition() {
        BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.CERTIFITION_SWITCH);
        // True only when the data is exactly "1".
        return baseConfig != null && !TextUtils.isEmpty(baseConfig.getData()) && baseConfig.getData().equals("1");
    }

    public List<AppConfig.RoomGameBean> getRoomgame() {
        // Requires initConfig's response to have arrived, because appConfig is only set there.
        return appConfig.getRoomgame();
    }

    public List<AppConfig.RoomGameBean> getVoiceRoomGame(){
        return appConfig.getVoiceRoomgame();
    }
}
