/*
 * Holds one mount item: display image and animation strings, name, two ids, price, grade,
 * duration, remaining time text, an in-use flag and a sort value. Each field is read and written
 * through a plain getter and setter with no validation. Being Serializable, a whole instance can
 * be written and read back with Java serialization.
 */
package com.zalveren.bunnylive.model;

import java.io.Serializable;

public class MountsInfo implements Serializable {

    private String backIcon;
    private String bottomIcon;
    /**
     * duration is an int, while resttime below is text; nothing here converts between them or
     * checks that they agree.
     */
    private int duration;
    private String enterCartoon;
    private String mallCartoon;
    private String mallIcon;

    private String name;

    /**
     * id and mountid are separate values with separate setters, and nothing in this class links
     * one to the other.
     */
    private int id;
    private int mountid;
    private int price;
    private int grade;

    private String resttime;
    /**
     * isUse stays a raw int with no boolean meaning given here, so callers decide which values
     * count as in use.
     */
    private int isUse;

    private String mallIconSmall;

    /**
     * sort is only stored; no ordering is applied inside this class.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getResttime() {
        return resttime;
    }

    public void setResttime(String resttime) {
        this.resttime = resttime;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getMountid() {
        return mountid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getEnterCartoon() {
        return enterCartoon;
    }

    public void setEnterCartoon(String enterCartoon) {
        this.enterCartoon = enterCartoon;
    }

    public String getMallCartoon() {
        return mallCartoon;
    }

    public void setMallCartoon(String mallCartoon) {
        this.mallCartoon = mallCartoon;
    }

    public String getBottomIcon() {
        return bottomIcon;
    }

    public void setBottomIcon(String bottomIcon) {
        this.bottomIcon = bottomIcon;
    }

    public String getMallIcon() {
        return mallIcon;
    }

    public void setMallIcon(String mallIcon) {
        this.mallIcon = mallIcon;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(String backIcon) {
        this.backIcon = backIcon;
    }

    public String getMallIconSmall() {
        return mallIconSmall;
    }

    public void setMallIconSmall(String mallIconSmall) {
        this.mallIconSmall = mallIconSmall;
    }
}
