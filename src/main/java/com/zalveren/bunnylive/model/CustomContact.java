package com.zalveren.bunnylive.model;

/**
 * A customer service contact shown to a frozen account.
 */
public class CustomContact {
    private String name;
    private String weiXin;

    public String getName() {
        return name;
    }

    public String getWeiXin() {
        return weiXin;
    }
}
