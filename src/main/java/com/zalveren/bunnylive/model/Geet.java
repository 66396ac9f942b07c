/*
 * Holds the challenge, validate and seccode strings of a Geetest check; the class has getters
 * only, and no code in it assigns the fields.
 */
package com.zalveren.bunnylive.model;

/**
 * 极验数据
 */

public class Geet {

    private String geetest_challenge;
    private String geetest_validate;
    private String geetest_seccode;

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }
}
