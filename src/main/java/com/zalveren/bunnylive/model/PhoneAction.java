/*
 * Carries the state of a phone-number action as a plain mutable bean: the action string, phone,
 * captcha, password, a roaming string, a step counter and an optional question. The class has no
 * logic and checks nothing, so callers decide which fields matter for each step.
 */
package com.zalveren.bunnylive.model;

public class PhoneAction {

    private String action;
    /**
     * The flag is not tied to question, so it can be true while question is still null.
     */
    private boolean needCheckQuestion;
    private String captcha;
    private Question question;
    /**
     * The password is stored exactly as the setter receives it.
     */
    private String password;
    private String gloalRoam;
    /**
     * Step is a bare int with no range check here; it defaults to 0.
     */
    private int step;
    private String phone;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isNeedCheckQuestion() {
        return needCheckQuestion;
    }

    public void setNeedCheckQuestion(boolean needCheckQuestion) {
        this.needCheckQuestion = needCheckQuestion;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGloalRoam() {
        return gloalRoam;
    }

    public void setGloalRoam(String gloalRoam) {
        this.gloalRoam = gloalRoam;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


}
