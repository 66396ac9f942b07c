/*
 * Holds one barrage message decoded from a binary packet: the sender and receiver ids, a gift id,
 * a user name and content text of any length. photo and giftName are not in the packet and stay
 * null until their setters are called.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class FiveHundredBarrage {

    private int nFromUserIDx;
    private int nToUserIDx;
    private int nGiftID;
    private String szUserName;
    private String content;
    private String photo;

    private String giftName;

    /**
     * The layout is three ints at offsets 0, 4 and 8, then a 64-byte UTF-8 user name at 12, then
     * content from 76 up to nLen. nLen is the used length of the packet, which can differ from
     * lpBuf.length. With nLen 100 the content spans 24 bytes, so nLen must be at least 76.
     */
    public FiveHundredBarrage(byte[] lpBuf, int nLen) {
        nFromUserIDx = ByteUtil.copyIntFromByte(lpBuf, 0);
        nToUserIDx = ByteUtil.copyIntFromByte(lpBuf, 4);
        nGiftID = ByteUtil.copyIntFromByte(lpBuf, 8);
        szUserName = ByteUtil.getString(lpBuf, 12, 64, "UTF-8");
        content = ByteUtil.getString(lpBuf, 76, nLen - 76);
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getnFromUserIDx() {
        return nFromUserIDx;
    }

    public void setnFromUserIDx(int nFromUserIDx) {
        this.nFromUserIDx = nFromUserIDx;
    }

    public int getnToUserIDx() {
        return nToUserIDx;
    }

    public void setnToUserIDx(int nToUserIDx) {
        this.nToUserIDx = nToUserIDx;
    }

    public int getnGiftID() {
        return nGiftID;
    }

    public void setnGiftID(int nGiftID) {
        this.nGiftID = nGiftID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSzUserName() {
        return szUserName;
    }

    public void setSzUserName(String szUserName) {
        this.szUserName = szUserName;
    }
}
