/*
 * One page of a paged listing: totalPage gives the page count and dataList holds the rows, each a
 * DataListBean with name, user index, time, coin amount, cover URL, minute count, gift count and
 * row number. There are only getters and setters here; nothing fills or checks the values.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class TalkPayDetail {

    private int totalPage;
    /**
     * Stays null until setDataList is called; the getter returns this same list object, so a
     * caller that edits it changes this page's rows.
     */
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so list elements can be created without an outer TalkPayDetail instance.
     */
    public static class DataListBean {

        private String myName;
        private int useridx;
        /**
         * Kept as the raw string; no date parsing or format check happens here.
         */
        private String addtime;
        private int coin;
        private String coverURL;
        private int videoMinutes;
        private int giftNum;
        /**
         * A plain stored number; nothing here keeps it in step with the element's position in
         * dataList.
         */
        private int rowNo;

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public int getUseridx() {
            return useridx;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getVideoMinutes() {
            return videoMinutes;
        }

        public void setVideoMinutes(int videoMinutes) {
            this.videoMinutes = videoMinutes;
        }

        public String getMyName() {
            return myName;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }
    }
}
