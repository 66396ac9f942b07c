/*
 * Holds one record's profile values as a mutable bean, where each private field has a plain getter
 * and setter with no checks, conversion or copying, so a value reads back exactly as last set.
 */
package com.zalveren.bunnylive.model.phone;

public class AnchorMainInfo {

    /**
     * Kept as a long, unlike the int fields, and it is 0 until setUseridx runs.
     */
    private long useridx;
    private String myName;
    private String introduce;
    private String topic;
    /**
     * Any int is accepted, negatives included, and a stored 0 cannot be told apart from never set.
     */
    private int anchorType;
    private String country;
    private String province;
    private String city;
    /**
     * The String fields start as null, so readers calling getters before the setters must handle
     * null.
     */
    private String signatures;
    private String constellation;
    /**
     * No unit is fixed here, and height and weight both default to 0.
     */
    private int height;
    private int weight;

    public int getAnchorType() {
        return anchorType;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCountry() {
        return country;
    }

    public int getHeight() {
        return height;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMyName() {
        return myName;
    }

    public String getProvince() {
        return province;
    }

    public String getSignatures() {
        return signatures;
    }

    public String getTopic() {
        return topic;
    }

    public long getUseridx() {
        return useridx;
    }

    public int getWeight() {
        return weight;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSignatures(String signatures) {
        this.signatures = signatures;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Setters overwrite without validation, and null Strings pass straight through.
     */
    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
