/*
 * Holds one anchor entry as a Gson-mapped data bean, with a getter and setter for each field. Gson
 * fills each field from the JSON key of the same name, except where @SerializedName gives a
 * different key. The accessors only read and write fields, with no checks or conversion.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class CityAnchor {

    private int allnum;
    /**
     * Gson reads this from the JSON key "anchorLevel", while the field, getter and setter use the
     * lower-case name, so renaming the field does not change the key.
     */
    @SerializedName("anchorLevel")
    private int anchorlevel;
    /**
     * Boxed Float, unlike the other numbers, so it stays null when the key is absent from the JSON
     * instead of defaulting to 0.
     */
    private Float distance;
    private String flv;
    private int isLock;
    /**
     * The JSON key is "new", a Java keyword that cannot be a field name, so the annotation maps it
     * onto isNew.
     */
    @SerializedName("new")
    private int isNew;
    /**
     * Stored as float, while Comment keeps its coordinates as double.
     */
    private float latitude;
    private float longitude;
    private String nickname;
    private String photo;
    private String position;
    private int roomid;
    private int serverid;
    private int sex;
    private int starlevel;
    private int useridx;

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getAnchorlevel() {
        return anchorlevel;
    }

    public void setAnchorlevel(int anchorlevel) {
        this.anchorlevel = anchorlevel;
    }

    /**
     * May return null, and unboxing a null Float into a float throws NullPointerException, so
     * callers must check before using it as a primitive.
     */
    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(int starlevel) {
        this.starlevel = starlevel;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
