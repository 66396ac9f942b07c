/*
 * Holds one certification entry: a title resource id plus either free text or a list of FeatureTag
 * values. isLegal reports whether either part is accepted by Util.isLegal.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.util.Util;

import java.util.ArrayList;

public class CertifiedData {
    private int titleRes;
    private String content;
    private ArrayList<FeatureTag> topic;

    public CertifiedData(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Private, so outside code must always supply at least a title resource id.
     */
    private CertifiedData() {
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<FeatureTag> getTopic() {
        return topic;
    }

    public void setTopic(ArrayList<FeatureTag> topic) {
        this.topic = topic;
    }

    /**
     * Short-circuits: once the content passes, the topic list is not checked. An entry built with
     * only a title leaves both fields null.
     */
    public boolean isLegal() {
        return Util.isLegal(content) || Util.isLegal(topic);
    }

    public CertifiedData(int titleRes, String content) {
        this.titleRes = titleRes;
        this.content = content;
    }

    public CertifiedData(int titleRes, ArrayList<FeatureTag> topic) {
        this.titleRes = titleRes;
        this.topic = topic;
    }
}
