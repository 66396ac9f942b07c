/*
 * Process-wide holder for guest-login state (area id, password, index and two flags), created
 * lazily by getInstance(). The static field is volatile and the null check is repeated inside the
 * class lock, so two threads racing on first use still get one instance. The setters are
 * unsynchronized and the instance is never replaced, so values persist until overwritten.
 */
package com.zalveren.bunnylive.model;

public class Tourist {

    private boolean isTourist;

    private int areaid;

    private String pwd;

    private int idx;

    private static volatile Tourist tourist;
    private boolean isBind;

    public static Tourist getInstance() {
        if (tourist == null) {
            synchronized (Tourist.class) {
                if (tourist == null) {
                    tourist = new Tourist();
                }
            }
        }
        return tourist;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }
}
