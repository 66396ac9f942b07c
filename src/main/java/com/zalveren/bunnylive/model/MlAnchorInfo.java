/*
 * Models an anchor list response: a count plus entries, each with user index, name, star level,
 * signature, online state, call price, a position value and its own album image list. Entries
 * compare equal by useridx alone, so sets and maps treat two entries with the same index as one,
 * whatever their other fields hold. Both nested classes are inner, not static, so each instance
 * belongs to an enclosing object.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class MlAnchorInfo {

    /**
     * count is stored as given; nothing here keeps it in step with the size of list.
     */
    private int count;
    private List<ListEntity> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public class ListEntity {

        private int useridx;
        private String myname;
        private int starLevel;
        private String signatures;
        private int onlineState;
        private List<AlbumListEntity> AlbumList;
        private int videocallprice;
        /**
         * selectPostion takes no part in equals or hashCode, so changing it never moves an entry
         * in a set or map.
         */
        private int selectPostion;

        public int getSelectPostion() {
            return selectPostion;
        }

        public void setSelectPostion(int selectPostion) {
            this.selectPostion = selectPostion;
        }

        public void setAlbumList(List<AlbumListEntity> AlbumList) {
            this.AlbumList = AlbumList;
        }

        public void setVideocallprice(int videocallprice) {
            this.videocallprice = videocallprice;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public void setMyname(String myname) {
            this.myname = myname;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public void setSignatures(String signatures) {
            this.signatures = signatures;
        }

        public void setOnlineState(int onlineState) {
            this.onlineState = onlineState;
        }

        public List<AlbumListEntity> getAlbumList() {
            return AlbumList;
        }

        public int getVideocallprice() {
            return videocallprice;
        }

        public int getUseridx() {
            return useridx;
        }

        public String getMyname() {
            return myname;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getSignatures() {
            return signatures;
        }

        public int getOnlineState() {
            return onlineState;
        }

        /**
         * Only useridx is compared; name, level, albums and the other fields are ignored, and the
         * instanceof test also turns null into false. Example: entries with useridx 7 and names A
         * and B are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ListEntity)) {
                return false;
            }
            ListEntity l = (ListEntity) o;
            return getUseridx() == l.getUseridx();
        }

        /**
         * Returns useridx itself, so equal entries share a hash as equals requires; changing
         * useridx while the entry is in a HashSet leaves it filed under the old hash.
         */
        @Override
        public int hashCode() {
            return getUseridx();
        }

        /**
         * One album image row: URL, added time as text, owner index and two integer flags, all
         * stored without checks.
         */
        public class AlbumListEntity {

            private String imgUrl;
            private String addtime;
            private int useridx;
            private int state;
            private int isShow;

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setUseridx(int useridx) {
                this.useridx = useridx;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getUseridx() {
                return useridx;
            }

            public int getState() {
                return state;
            }

            public int getIsShow() {
                return isShow;
            }
        }
    }
}
