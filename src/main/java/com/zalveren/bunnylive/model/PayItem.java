/*
 * Holds a name string and an int drawable resource id, set only through setters; until then they
 * read as null and 0.
 */
package com.zalveren.bunnylive.model;

public class PayItem {

    private String name;
    private int drawableRes;

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getName() {
        return name;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
