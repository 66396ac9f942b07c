/*
 * Process-wide session holder for the signed-in user, created lazily by get() with double-checked
 * locking on a volatile field. init() copies a LoginUserInfo into it, and other fields are filled
 * one at a time through setters. The coin balance lives in a MutableLiveData so observers see
 * changes; the other fields are plain, and only the two index setters are synchronized. clear()
 * drops the shared reference so the next get() starts from defaults.
 */
package com.zalveren.bunnylive.model;

import androidx.lifecycle.MutableLiveData;

import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.net.LoginUserInfo;
import com.zalveren.bunnylive.util.StringUtil;

public class User {

    /**
     * Being volatile, the field shows the fully built User to other threads once get() assigns it.
     */
    private static volatile User mUser;
    private boolean isNewUser = false;

    private String uid, nickname, photo, bigPic, password, phoneNum;
    private String avatarframe;//头像框
    private int level, sex, phoneType, led, fansNum, followNum, oldIdx, newIdx, idx;
    private int nStartExp;//宝石经验值
    private String mChangeCdnUrl;

    private int gradeLevel;

    private int loginType;//标示登录类型：0  是之前的     ， 1         APP 自己的账号


    private int tickets;//点劵
    private int isNew;//新手保护
    /**
     * 用户金币
     */
    private MutableLiveData<Long> cashLiveData = new MutableLiveData<>();

    /**
     * 直播间信息
     */
    private int liveId, online, curExp, nextExp;
    private String sign, liveUrl, liveKey, homeTown;
    private boolean isBindPhone, isNotifyLive;
    private StarAnchor starAnchor;

    /**
     * postValue hands 0 to the main thread instead of setting it at once, so getValue can still be
     * null right after construction, which getCash covers. idx -1 marks that no user is signed in.
     */
    private User() {
        cashLiveData.postValue(0L);
        idx = -1;
    }

    public static User get() {
        if (mUser == null) {
            synchronized (User.class) {
                if (mUser == null) {
                    mUser = new User();
                }
            }
        }
        return mUser;
    }

    /**
     * Copies only the listed login fields; cash, live room data, tickets and the rest keep their
     * previous values. The level also goes to VipManager, and nickname and sign pass through their
     * setters so they are filtered like any other assignment.
     */
    public void init(LoginUserInfo loginUserInfo) {
        idx = loginUserInfo.userIdx;
        uid = loginUserInfo.uid;
        fansNum = loginUserInfo.fansNum;
        followNum = loginUserInfo.followNum;

        level = loginUserInfo.level;
        VipManager.get().setVipData(loginUserInfo.level);
        setNick(loginUserInfo.nickname);
        photo = loginUserInfo.photo;
        bigPic = loginUserInfo.bigPic;
        phoneType = loginUserInfo.phoneType;
        sex = loginUserInfo.sex;
        setSign(loginUserInfo.sign);
    }

    public String getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }

    public String getSign() {
        return sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBigPic() {
        return bigPic;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Only sex equal to 1 counts; 0, 2 or any other value gives false.
     */
    public boolean isBoy() {
        return sex == 1;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * True when loginType is 0, which is also the default for a new User.
     */
    public boolean isLoginType() {
        return loginType == 0;
    }


    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getLed() {
        return led;
    }

    /**
     * Returns 0 for a null value, such as before the constructor's posted 0 reaches the main
     * thread.
     */
    public long getCash() {
        Long cash = cashLiveData.getValue();
        if (cash == null) {
            return 0;
        } else {
            return cash;
        }
    }

    /**
     * postValue can be called from any thread but takes effect later on the main thread, so
     * getCash right after setCash can still return the old amount; LiveData keeps only the last of
     * several posts made before dispatch.
     */
    public void setCash(long cash) {
        cashLiveData.postValue(cash);
    }

    public int getOnline() {
        return online;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public int getOldIdx() {
        return oldIdx;
    }

    public int getNewIdx() {
        return newIdx;
    }

    /**
     * Locks this User while writing, but getNewIdx reads the field without the lock.
     */
    public synchronized void setNewIdx(int newIdx) {
        this.newIdx = newIdx;
    }

    public StarAnchor getStarAnchor() {
        return starAnchor;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public synchronized void setOldIdx(int oldIdx) {
        this.oldIdx = oldIdx;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIdx() {
        return idx;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setStarAnchor(StarAnchor starAnchor) {
        this.starAnchor = starAnchor;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setNotifyLive(boolean notifyLive) {
        isNotifyLive = notifyLive;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * Applies filterInvalidString first and then filterChar to its result; setSign applies only
     * the first.
     */
    public void setNick(String nick) {
        this.nickname = StringUtil.filterChar(StringUtil.filterInvalidString(nick));
    }

    public void setSign(String sign) {
        this.sign = StringUtil.filterInvalidString(sign);
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public MutableLiveData<Long> getCashLiveData() {
        return cashLiveData;
    }

    /**
     * Needs idx above 0, so both the initial -1 and 0 count as signed out.
     */
    public boolean isLogin() {
        return idx > 0;
    }

    /**
     * Only nulls the static reference: holders of this object keep the old data, and observers of
     * its cashLiveData stop seeing updates once the next get() builds a new instance.
     */
    public void clear() {
        mUser = null;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getnStartExp() {
        return nStartExp;
    }

    public void setnStartExp(int nStartExp) {
        this.nStartExp = nStartExp;
    }

    public int getTickets() {
        return tickets;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getAvatarframe() {
        return avatarframe;
    }

    public void setAvatarframe(String avatarframe) {
        this.avatarframe = avatarframe;
    }

    public String getChangeCdnUrl() {
        return mChangeCdnUrl;
    }

    public void setChangeCdnUrl(String changeCdnUrl) {
        mChangeCdnUrl = changeCdnUrl;
    }
}
