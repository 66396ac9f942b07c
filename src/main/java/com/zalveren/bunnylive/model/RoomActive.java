package com.zalveren.bunnylive.model;

/**
 * One room activity banner (/Living/GetRoomActive): its icon, and the link it opens.
 */
public class RoomActive {
    private int id;
    private String icon;
    private String link;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
