/*
 * Plain data holder for invite-reward figures: RedInviteInfo only wraps one InviteInfoBean, whose
 * fields are read and written through getters and setters with no logic between them.
 */
package com.zalveren.bunnylive.model;

public class RedInviteInfo {

    /**
     * Null until setInviteInfo is called, so callers of getInviteInfo must handle null.
     */
    private InviteInfoBean inviteInfo;

    public InviteInfoBean getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(InviteInfoBean inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public static class InviteInfoBean {

        private int useridx;
        private int invitedNum;
        private int rewardCash;
        /**
         * The only float field, so wallet amounts may carry fractions while rewardCash stays a
         * whole number.
         */
        private float myWallet;
        /**
         * Setters store counts as given; nothing here keeps remainNum within limitNum or keeps any
         * value non-negative.
         */
        private int remainNum;
        private int limitNum;

        public int getUseridx() {
            return useridx;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public int getInvitedNum() {
            return invitedNum;
        }

        public void setInvitedNum(int invitedNum) {
            this.invitedNum = invitedNum;
        }

        public int getRewardCash() {
            return rewardCash;
        }

        public void setRewardCash(int rewardCash) {
            this.rewardCash = rewardCash;
        }

        public float getMyWallet() {
            return myWallet;
        }

        public void setMyWallet(float myWallet) {
            this.myWallet = myWallet;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }
    }
}
