/*
 * Decodes two contributor lists, one for the major side and one for the minor side of a PK, from a
 * single binary buffer. The buffer holds a header with both indexes and the major count, then
 * 260-byte user records, then the minor count and its records. Each declared count is clamped to
 * what the buffer can hold, and each list is padded with empty users up to three entries.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PkContribution {

    private List<PkContributionUser> mPkContributionUserList1 = new ArrayList<>();
    private List<PkContributionUser> mPkContributionUserList2 = new ArrayList<>();
    private int majorIdx = 0;
    private int minorIdx = 0;
    private int nMajorUserCount = 0;
    private int nMinorUserCount = 0;

    public PkContribution(byte[] b) {

        mPkContributionUserList1.clear();
        mPkContributionUserList2.clear();

        majorIdx = ByteUtil.copyIntFromByte(b, 0);
        minorIdx = ByteUtil.copyIntFromByte(b, 4);
        // Example: with a 612-byte buffer and a declared count of 5, the 600 bytes after the
        // header hold two whole records, so only 2 are read.
        nMajorUserCount = boundUserCount(ByteUtil.copyIntFromByte(b, 8), b.length - 12);
        for (int i = 0; i < nMajorUserCount; i++) {
            byte[] bytes = new byte[260];
            ByteUtil.copyByte(b, 12 + 260 * i, bytes, 0, 260);
            PkContributionUser pkContributionUser = new PkContributionUser(bytes);
            mPkContributionUserList1.add(pkContributionUser);
        }

        // 不足三个时用空用户补齐
        for (int i = 0; i < 3 - nMajorUserCount; i++) {
            // A count of three or more adds no padding, so a list can hold more than three
            // entries; each placeholder has index 0 and an empty portrait.
            PkContributionUser pkContributionUser = new PkContributionUser(0, "");
            mPkContributionUserList1.add(pkContributionUser);
        }

        // The minor count follows the last major record; if fewer than four bytes remain there,
        // the minor side gets count 0 and three placeholders.
        int minorOffset = 12 + 260 * nMajorUserCount;
        nMinorUserCount = b.length >= minorOffset + 4
                ? boundUserCount(ByteUtil.copyIntFromByte(b, minorOffset), b.length - minorOffset - 4)
                : 0;
        for (int i = 0; i < nMinorUserCount; i++) {
            byte[] bytes = new byte[260];
            // This is the same position as minorOffset + 4 + 260 * i.
            ByteUtil.copyByte(b, 12 + 4 + 260 * nMajorUserCount + 260 * i, bytes, 0, 260);
            PkContributionUser pkContributionUser = new PkContributionUser(bytes);
            mPkContributionUserList2.add(pkContributionUser);
        }

        for (int i = 0; i < 3 - nMinorUserCount; i++) {
            PkContributionUser pkContributionUser = new PkContributionUser(0, "");
            mPkContributionUserList2.add(pkContributionUser);
        }

    }

    /**
     * A negative count becomes 0, a negative available length counts as 0, and integer division
     * drops any partial record at the end; the stored count is this clamped value, not the raw
     * one.
     */
    private static int boundUserCount(int count, int available) {
        if (count < 0) {
            return 0;
        }
        return Math.min(count, Math.max(0, available) / 260);
    }

    public int getMajorIdx() {
        return majorIdx;
    }

    public void setMajorIdx(int majorIdx) {
        this.majorIdx = majorIdx;
    }

    public int getMinorIdx() {
        return minorIdx;
    }

    public void setMinorIdx(int minorIdx) {
        this.minorIdx = minorIdx;
    }

    public int getnMajorUserCount() {
        return nMajorUserCount;
    }

    public void setnMajorUserCount(int nMajorUserCount) {
        this.nMajorUserCount = nMajorUserCount;
    }

    public int getnMinorUserCount() {
        return nMinorUserCount;
    }

    public void setnMinorUserCount(int nMinorUserCount) {
        this.nMinorUserCount = nMinorUserCount;
    }

    public List<PkContributionUser> getPkContributionUserList1() {
        return mPkContributionUserList1;
    }

    public void setPkContributionUserList1(List<PkContributionUser> list) {
        this.mPkContributionUserList1 = list;
    }

    public List<PkContributionUser> getPkContributionUserList2() {
        return mPkContributionUserList2;
    }

    public void setPkContributionUserList2(List<PkContributionUser> list) {
        this.mPkContributionUserList2 = list;
    }

    public static class PkContributionUser {

        private int nUserIdx;
        private String cPortrait;

        /**
         * Reads a 260-byte record: nUserIdx at offset 0, then 256 bytes from offset 4 read as the
         * portrait string and passed through StringUtil.filterEmptyChar.
         */
        public PkContributionUser(byte[] b) {
            nUserIdx = ByteUtil.copyIntFromByte(b, 0);
            cPortrait = StringUtil.filterEmptyChar(ByteUtil.getString(b, 4, 256));
        }

        public PkContributionUser(int useridx, String headIcon) {
            this.nUserIdx = useridx;
            this.cPortrait = headIcon;
        }

        public int getnUserIdx() {
            return nUserIdx;
        }

        public void setnUserIdx(int nUserIdx) {
            this.nUserIdx = nUserIdx;
        }

        public String getcPortrait() {
            return cPortrait;
        }

        public void setcPortrait(String cPortrait) {
            this.cPortrait = cPortrait;
        }
    }

}
