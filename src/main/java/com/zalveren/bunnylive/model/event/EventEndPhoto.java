/*
 * Event carrying a page type and a list of album beans. A receiver passes its own page number to
 * isCurrentPage to check whether the event is meant for it.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.AlbumListBean;

import java.util.List;

public class EventEndPhoto {

    private int type;
    private List<AlbumListBean> mListBeen;

    public EventEndPhoto() {
    }

    public EventEndPhoto(int type, List<AlbumListBean> mListBeen) {
        this.type = type;
        this.mListBeen = mListBeen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AlbumListBean> getmListBeen() {
        return mListBeen;
    }

    public void setmListBeen(List<AlbumListBean> mListBeen) {
        this.mListBeen = mListBeen;
    }


    /**
     * Returns true only when p equals the stored type. For example, type 2 matches p = 2 and
     * nothing else.
     */
    public boolean isCurrentPage(int p) {
        return type == p;
    }
}
