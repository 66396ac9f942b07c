/*
 * Event carrying an int login type. The no-arg constructor leaves it 0, and there is no setter.
 */
package com.zalveren.bunnylive.model.event;

public class PlatformAccountBind {

    private int loginType;

    public PlatformAccountBind() {
    }

    public PlatformAccountBind(int loginType) {
        this.loginType = loginType;
    }


    public int getLoginType() {
        return loginType;
    }
}
