/*
 * Holds a serializable set of beauty settings: a map from integer slot to float strength, a filter
 * strength and two filter strings. The map is filled lazily with defaults on its first read. So
 * callers that read through getBeautyArray get a non-null map unless null is set afterwards. A
 * later get then rebuilds the defaults.
 */
package com.zalveren.bunnylive.model;

import java.io.Serializable;
import java.util.HashMap;

public class AnchorBeautyType implements Serializable {
    /**
     * Null until the first read or set. toString prints this raw field, so it shows null if
     * getBeautyArray was never called.
     */
    private HashMap<Integer, Float> beautyArray;

    // 美颜滤镜美型等参数
    private float filterValue = 0.65f; // 滤镜强度
    private String filterMode;
    private String filterName;

    public HashMap<Integer, Float> getBeautyArray() {
        // The defaults are built only when the field is null. A map passed to setBeautyArray is
        // returned as given, with no default keys merged into it.
        if (beautyArray == null) {
            // 默认美颜参数
            beautyArray = new HashMap<>();
            beautyArray.put(1, 0.8f);
            beautyArray.put(2, 0.75f);
            beautyArray.put(3, 0.9f);
            beautyArray.put(4, 0.6f);
            beautyArray.put(5, 0.6f);
            beautyArray.put(6, 0.0f);
            beautyArray.put(7, 0.7f);
            beautyArray.put(8, 0.8f);
            beautyArray.put(9, 0.75f);
            beautyArray.put(10, 0.9f);
            beautyArray.put(11, 0.6f);
            beautyArray.put(12, 0.47f);
        }
        return beautyArray;
    }

    public void setBeautyArray(HashMap<Integer, Float> beautyArray) {
        this.beautyArray = beautyArray;
    }

    public float getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(float filterValue) {
        this.filterValue = filterValue;
    }

    public String getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(String filterMode) {
        this.filterMode = filterMode;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    @Override
    public String toString() {
        return "AnchorBeautyType{" +
                "beautyArray=" + beautyArray +
                ", filterValue=" + filterValue +
                ", filterMode='" + filterMode + '\'' +
                ", filterName='" + filterName + '\'' +
                '}';
    }
}
