/*
 * Holds one page of city search results: the CityAnchor entries, plus totalPage, which callers can
 * compare with a page index to decide whether to fetch more.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class SearchCityData {
    private List<CityAnchor> list;
    private int totalPage;

    public List<CityAnchor> getList() {
        return this.list;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setList(List<CityAnchor> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
