package com.zalveren.bunnylive.message.model;

/**
 * A system message. The server's "remark" JSON fills type, title, content, imgurl, url and time
 * (keys as the field names); msgId and readFlag (0 unread, 1 read) come from the database row.
 * Type 5 messages belong to the helper list, every other type to the system list.
 */
public class SystemMessageBean {
    private int msgId;
    private int type;
    private String title;
    private String content;
    private String imgurl;
    private String url;
    private String time;
    private int readFlag;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
