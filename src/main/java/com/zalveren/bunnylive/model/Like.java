/*
 * Holds one like event as three ints: the user who liked, the anchor or room that received it, and
 * how many likes it carries. Each field has a getter and a setter and no checks.
 */
package com.zalveren.bunnylive.model;

public class Like {
    private int fromUserIdx;  // 点赞用户ID
    private int toUserIdx;    // 被点赞主播/提问房间ID
    private int count;        // 点赞数

    public int getCount() {
        return count;
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

}
