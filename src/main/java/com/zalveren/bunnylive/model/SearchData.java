/*
 * Holds one page of user search results: a list of Search entries, plus totalPage, the total
 * number of pages available for paging.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class SearchData {
    private List<Search> list;
    private int totalPage;

    public List<Search> getList() {
        return this.list;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setList(List<Search> list) {
        this.list = list;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
