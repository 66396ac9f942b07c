/*
 * Decodes a fixed-layout binary message about a PK link-up between two anchors into a Serializable
 * value object. The constructor takes a flag, a role code and a byte array, and the role picks one
 * of two layouts. Invite and invite-response messages carry names, portraits, order id and server
 * ids. In-PK messages also carry remaining time, coin and star-energy totals, a spectator index
 * and a reset flag. After construction the fields are plain mutable properties, and getPkChannelId
 * and isResetPk derive values from them.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

public class PkInvite implements Serializable {
    /**
     * Role codes the constructor checks to choose a layout. 1 and 2 share the invite layout and 3
     * selects the in-PK layout. Any other value leaves every field past the first four ints at its
     * default, 0 or null.
     */
    public static final int ROOM_PK_INVITE = 1;
    public static final int ROOM_PK_INVITE_RESPONSE = 2;
    public static final int ROOM_IN_PK = 3;

    private int role;
    /**
     * Kept exactly as passed to the constructor and only returned by getFlag.
     */
    private int flag;
    //            连麦邀请方UserIdx
    private int nFromUserIdx;
    //            连麦被邀请方UserIdx
    private int nToUserIdx;
    //            连麦邀请方房间ID
    private int nFromRoomId;
    //            连麦被邀请方房间ID
    private int nToRoomId;
    //            返回连麦剩余时间
    private int nRemainTime;
    //            连麦邀请方主播金币
    private long nFromCoin;
    //            连麦被邀请方主播金币
    private long nToCoin;
    //            连麦邀请方主播星能量
    private long nFromExCoin;
    //            连麦被邀请方主播星能量
    private long nToExCoin;
    //            连麦状态
    private int status;
    //            连麦邀请方主播昵称
    private String nFromNickName;
    //            连麦被邀请方主播昵称
    private String nToNickName;
    //            连麦邀请方主播宗族名称
    private String nFromFamilyName;
    //            连麦被邀请方主播宗族名称
    private String nToFamilyName;
    //            连麦邀请方主播头像地址
    private String nFromPortrait;
    //            连麦被邀请方主播头像地址
    private String nToPortrait;
    //            连麦唯一标示
    private long orderId;
    //            连麦邀请方的彩池服务器ID
    private int nFromServerId;
    //            连麦被邀请方的彩池服务器ID
    private int nToServerId;
    /**
     * 被邀请发以外的旁观用户的userIdx， 属性role 为3 的时候起作用
     */
    private int nCurrentidx;

    /**
     * 重置pk,用于pv接口
     */
    private int resetPk;

    /**
     * Every role reads the same header first: from-user, to-user, from-room and to-room as four
     * ints at offsets 0, 4, 8 and 12. The data array must be long enough for the chosen layout,
     * since every read uses a fixed offset. That means 804 bytes for roles 1 and 2, whose last int
     * sits at 800, and 848 bytes for role 3, whose last int sits at 844.
     */
    public PkInvite(int flag, int role, byte[] data) {
        this.flag = flag;
        nFromUserIdx = ByteUtil.copyIntFromByte(data, 0);
        nToUserIdx = ByteUtil.copyIntFromByte(data, 4);
        nFromRoomId = ByteUtil.copyIntFromByte(data, 8);
        nToRoomId = ByteUtil.copyIntFromByte(data, 12);
        // Invite layout puts status at 16, then six strings of 64, 64, 64, 64, 256 and 256 bytes
        // starting at 20. So the portraits start at 276 and 532 and end at 788, where the 8-byte
        // order id sits, followed by the two server ids at 796 and 800.
        if (role == ROOM_PK_INVITE || role == ROOM_PK_INVITE_RESPONSE) {
            status = ByteUtil.copyIntFromByte(data, 16);
            nFromNickName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 20, 64));
            nToNickName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 84, 64));
            nFromFamilyName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 148, 64));
            nToFamilyName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 212, 64));
            nFromPortrait = StringUtil.filterEmptyChar(ByteUtil.getString(data, 276, 256));
            nToPortrait = StringUtil.filterEmptyChar(ByteUtil.getString(data, 532, 256));
            orderId = ByteUtil.copyLongFromByte(data, 788);
            nFromServerId = ByteUtil.copyIntFromByte(data, 796);
            nToServerId = ByteUtil.copyIntFromByte(data, 800);
        } else if (role == ROOM_IN_PK) {
            // In-PK layout puts the remaining time at 16 and four 8-byte coin values at 20, 28, 36
            // and 44. This pushes status to 52 and every later field 36 bytes past its invite
            // offset, e.g. from-nickname 20 + 36 = 56 and order id 788 + 36 = 824. The spectator
            // index and reset flag are only read in this branch, at 840 and 844.
            nRemainTime = ByteUtil.copyIntFromByte(data, 16);
            nFromCoin = ByteUtil.copyLongFromByte(data, 20);
            nToCoin = ByteUtil.copyLongFromByte(data, 28);
            nFromExCoin = ByteUtil.copyLongFromByte(data, 36);
            nToExCoin = ByteUtil.copyLongFromByte(data, 44);
            status = ByteUtil.copyIntFromByte(data, 52);
            nFromNickName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 56, 64));
            nToNickName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 120, 64));
            nFromFamilyName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 184, 64));
            nToFamilyName = StringUtil.filterEmptyChar(ByteUtil.getString(data, 248, 64));
            nFromPortrait = StringUtil.filterEmptyChar(ByteUtil.getString(data, 312, 256));
            nToPortrait = StringUtil.filterEmptyChar(ByteUtil.getString(data, 568, 256));
            orderId = ByteUtil.copyLongFromByte(data, 824);
            nFromServerId = ByteUtil.copyIntFromByte(data, 832);
            nToServerId = ByteUtil.copyIntFromByte(data, 836);
            nCurrentidx = ByteUtil.copyIntFromByte(data, 840);
            resetPk = ByteUtil.copyIntFromByte(data, 844);
        }
    }

    public int getnFromUserIdx() {
        return nFromUserIdx;
    }

    public void setnFromUserIdx(int nFromUserIdx) {
        this.nFromUserIdx = nFromUserIdx;
    }

    public int getnToUserIdx() {
        return nToUserIdx;
    }

    public void setnToUserIdx(int nToUserIdx) {
        this.nToUserIdx = nToUserIdx;
    }

    public int getnFromRoomId() {
        return nFromRoomId;
    }

    public void setnFromRoomId(int nFromRoomId) {
        this.nFromRoomId = nFromRoomId;
    }

    public int getnToRoomId() {
        return nToRoomId;
    }

    public void setnToRoomId(int nToRoomId) {
        this.nToRoomId = nToRoomId;
    }

    public int getnRemainTime() {
        return nRemainTime;
    }

    public void setnRemainTime(int nRemainTime) {
        this.nRemainTime = nRemainTime;
    }

    public long getnFromCoin() {
        return nFromCoin;
    }

    public void setnFromCoin(long nFromCoin) {
        this.nFromCoin = nFromCoin;
    }

    public long getnToCoin() {
        return nToCoin;
    }

    public void setnToCoin(long nToCoin) {
        this.nToCoin = nToCoin;
    }

    public long getnFromExCoin() {
        return nFromExCoin;
    }

    public void setnFromExCoin(long nFromExCoin) {
        this.nFromExCoin = nFromExCoin;
    }

    public long getnToExCoin() {
        return nToExCoin;
    }

    public void setnToExCoin(long nToExCoin) {
        this.nToExCoin = nToExCoin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getnFromNickName() {
        return nFromNickName;
    }

    public void setnFromNickName(String nFromNickName) {
        this.nFromNickName = nFromNickName;
    }

    public String getnToNickName() {
        return nToNickName;
    }

    public void setnToNickName(String nToNickName) {
        this.nToNickName = nToNickName;
    }

    public String getnFromFamilyName() {
        return nFromFamilyName;
    }

    public void setnFromFamilyName(String nFromFamilyName) {
        this.nFromFamilyName = nFromFamilyName;
    }

    public String getnToFamilyName() {
        return nToFamilyName;
    }

    public void setnToFamilyName(String nToFamilyName) {
        this.nToFamilyName = nToFamilyName;
    }

    public String getnFromPortrait() {
        return nFromPortrait;
    }

    public void setnFromPortrait(String nFromPortrait) {
        this.nFromPortrait = nFromPortrait;
    }

    public String getnToPortrait() {
        return nToPortrait;
    }

    public void setnToPortrait(String nToPortrait) {
        this.nToPortrait = nToPortrait;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getnFromServerId() {
        return nFromServerId;
    }

    public void setnFromServerId(int nFromServerId) {
        this.nFromServerId = nFromServerId;
    }

    public int getnToServerId() {
        return nToServerId;
    }

    public void setnToServerId(int nToServerId) {
        this.nToServerId = nToServerId;
    }

    /**
     * Joins the two user indexes as decimal text, to-user first and with no separator, so to-user
     * 12 and from-user 345 give "12345".
     */
    public String getPkChannelId() {
        return "" + getnToUserIdx() + getnFromUserIdx();
    }

    /**
     * True only when resetPk is exactly 1; 0, 2 or any other value gives false. resetPk is read at
     * offset 844 for role 3 and otherwise stays 0 unless set later.
     */
    public boolean isResetPk() {
        return resetPk == 1;
    }

    public int getResetPk() {
        return resetPk;
    }

    public void setResetPk(int resetPk) {
        this.resetPk = resetPk;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getnCurrentidx() {
        return nCurrentidx;
    }

    public void setnCurrentidx(int nCurrentidx) {
        this.nCurrentidx = nCurrentidx;
    }
}
