/*
 * Describes a photo removal as a photo id plus an int type, which isCurrentPage compares against a
 * page number.
 */
package com.zalveren.bunnylive.model.event;

public class EventDeltePhoto {
    private int photoId;

    private int type;

    public EventDeltePhoto() {
    }

    /**
     * Takes type first and photoId second, the reverse of the field order.
     */
    public EventDeltePhoto(int type, int photoId) {
        this.type = type;
        this.photoId = photoId;
    }

    public int getPhotoId() {
        return photoId;
    }

    public int getType() {
        return type;
    }

    /**
     * True when type equals the given page; for example, type 2 and page 2 give true.
     */
    public boolean isCurrentPage(int page) {
        return type == page;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
