/*
 * Immutable event carrying one int login type, set once in the constructor.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 账户绑定点击事件
 */
public class AccountBind {

    private int loginType;

    public AccountBind(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

}
