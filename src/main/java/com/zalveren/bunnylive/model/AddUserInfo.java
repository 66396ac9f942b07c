/*
 * Plain data holder for a user, a pwd, a gloalRoam string and a createTime, sortable by
 * createTime.
 */
package com.zalveren.bunnylive.model;

public class AddUserInfo implements Comparable<AddUserInfo> {
    private long createTime;
    private String pwd;
    private String gloalRoam;
    private String user;

    /**
     * Orders by the full createTime value, oldest first.
     */
    @Override
    public int compareTo(AddUserInfo addUserInfo) {
        return Long.compare(createTime, addUserInfo.createTime);

    }

    /**
     * Casts the long to int, keeping only the low 32 bits, so 4294967297 reads back as 1, while
     * compareTo still compares the full long.
     */
    public Integer getCreateTime() {
        return (int) createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGloalRoam() {
        return gloalRoam;
    }

    public void setGloalRoam(String gloalRoam) {
        this.gloalRoam = gloalRoam;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

}
