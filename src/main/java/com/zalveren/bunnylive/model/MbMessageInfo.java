/*
 * Plain holder for one message entry: content, date-time text, icon, link and small picture
 * strings, plus integer status, type, ID and TjZbUseridx fields, each with a getter and setter
 * that do no checks or conversion.
 */
package com.zalveren.bunnylive.model;

public class MbMessageInfo {

    /**
     * Field names keep their exact capitalised spelling, and a mapper that matches by field name
     * would look for keys spelled the same way, so renaming a field changes what gets filled.
     */
    private String MessContent;
    private String MessDateTime;
    private String MessIcon;
    private int MessStatus;
    private int MessType;
    private String MessUrl;
    private int ID;
    private int TjZbUseridx;
    private String smallpic;

    public int getID() {
        return ID;
    }

    public String getMessContent() {
        return MessContent;
    }

    /**
     * The date-time is kept as raw text and is never parsed here.
     */
    public String getMessDateTime() {
        return MessDateTime;
    }

    public String getMessIcon() {
        return MessIcon;
    }

    public int getMessStatus() {
        return MessStatus;
    }

    public int getMessType() {
        return MessType;
    }

    public String getMessUrl() {
        return MessUrl;
    }

    public int getTjZbUseridx() {
        return TjZbUseridx;
    }

    public String getSmallpic() {
        return smallpic;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMessContent(String messContent) {
        MessContent = messContent;
    }

    public void setMessDateTime(String messDateTime) {
        MessDateTime = messDateTime;
    }

    public void setMessIcon(String messIcon) {
        MessIcon = messIcon;
    }

    public void setMessStatus(int messStatus) {
        MessStatus = messStatus;
    }

    public void setMessType(int messType) {
        MessType = messType;
    }

    public void setMessUrl(String messUrl) {
        MessUrl = messUrl;
    }

    public void setSmallpic(String smallpic) {
        this.smallpic = smallpic;
    }

    public void setTjZbUseridx(int tjZbUseridx) {
        TjZbUseridx = tjZbUseridx;
    }
}
