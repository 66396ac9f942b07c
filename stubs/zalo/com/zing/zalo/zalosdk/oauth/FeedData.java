// Stand-in for Zalo SDK 2.x FeedData (not served): what is shared to Zalo.
package com.zing.zalo.zalosdk.oauth;

public class FeedData {

    private String link;

    public void setLink(String link) {
        this.link = link;
    }

    String getLink() {
        return link;
    }
}
