/*
 * Carries a title, a color string and a text size as a mutable bean. The constructor sets all
 * three values, and nothing checks them.
 */
package com.zalveren.bunnylive.model;

public class DialogDataBean {

    private String title;
    /**
     * Kept as a String, and nothing here parses or checks its format.
     */
    private String color;
    private int textSize;

    public DialogDataBean(String title, String color, int textSize) {
        this.title = title;
        this.color = color;
        this.textSize = textSize;
    }

    public String getColor() {
        return color;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
