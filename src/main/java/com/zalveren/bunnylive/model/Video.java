/*
 * Serializable pair of a video URL and a float ratio, both fixed at construction with no setters.
 */
package com.zalveren.bunnylive.model;

import java.io.Serializable;

public class Video implements Serializable {

    private String url;

    private float ratio;

    public Video(String url, float ratio) {
        this.url = url;
        this.ratio = ratio;
    }

    public String getUrl() {
        return url;
    }

    public float getRatio() {
        return ratio;
    }
}
