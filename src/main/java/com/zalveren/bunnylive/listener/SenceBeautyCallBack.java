package com.zalveren.bunnylive.listener;

/**
 * Changes made in the beauty and filter settings view.
 */
public interface SenceBeautyCallBack {
    void setBeautyParam(int type, float value);

    void setFilterStrength(float strength);

    void setFilterStyle(String filterName, String filterMode);
}
