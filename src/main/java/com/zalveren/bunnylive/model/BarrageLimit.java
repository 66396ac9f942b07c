/*
 * Receives barrage limit settings. islimit is exposed only as a boolean: true when it equals 1,
 * false for 0 or any other value. A grade level and a content string sit alongside it.
 */
package com.zalveren.bunnylive.model;

/**
 * Simple JavaBean, use to receive barrage limit.
 */

public class BarrageLimit {

    private int islimit;
    private int gradelevel;
    private String content;

    public boolean isLimit() {
        return islimit == 1;
    }

    public void setIslimit(int islimit) {
        this.islimit = islimit;
    }

    public int getGradelevel() {
        return gradelevel;
    }

    public void setGradelevel(int gradelevel) {
        this.gradelevel = gradelevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
