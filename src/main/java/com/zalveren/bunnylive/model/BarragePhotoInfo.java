/*
 * Holds the album id, purchase count, text, image URL, name, photo and user index of one barrage
 * photo entry as plain mutable fields, read and written only through getter and setter pairs with
 * no validation. Int fields start at 0 and String fields at null until set.
 */
package com.zalveren.bunnylive.model;

/**
 * 弹幕图片信息实体
 */
public class BarragePhotoInfo {

    private int albumid;
    private int buynumber;
    private String content;
    private String imgurl;
    private String name;
    private String photo;
    private int useridx;

    public int getAlbumid() {
        return albumid;
    }

    /**
     * This getter and getBuynumber below both read the same buynumber field, so either name
     * returns the same value.
     */
    public int getBuyNumber() {
        return buynumber;
    }

    public int getBuynumber() {
        return buynumber;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    /**
     * Both setBuyNumber and setBuynumber write the one buynumber field, so the last call made
     * through either name wins.
     */
    public void setBuyNumber(int buynumber) {
        this.buynumber = buynumber;
    }

    public void setBuynumber(int buynumber) {
        this.buynumber = buynumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
