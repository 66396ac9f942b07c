/*
 * Holds three strings as a plain mutable bean with getters, setters and a toString; nothing is
 * validated, so each field stays null until its setter is called.
 */
package com.zalveren.bunnylive.model;

@SuppressWarnings("unused")
public class RoomADHtml {
    private String desc;
    private String linkHint;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null' and an empty one
        // as ''.
        return "RoomADHtml{" +
                "desc='" + desc + '\'' +
                ", linkHint='" + linkHint + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
