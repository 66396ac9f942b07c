/*
 * Generic page wrapper for Gson: totalPage reads the endPage or counts key, list accepts any of
 * five key names, and size reports 0 when the list is missing.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageList<T> {

    @SerializedName(value = "endPage", alternate = "counts")
    private int totalPage;
    private int totalNum;
    @SerializedName(value = "list", alternate = {"dataList", "activeList", "result", "mount"})
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int size() {
        return list == null ? 0 : list.size();
    }

}
