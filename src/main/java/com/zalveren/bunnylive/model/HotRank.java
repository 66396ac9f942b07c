/*
 * Holds a room id, a user index and a rank, either given directly or decoded from a binary buffer.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class HotRank {

    private int roomId;
    private int userIdx;
    private int rank;

    public HotRank(){

    }

    public HotRank(int rank){
        this.rank = rank;
    }


    /**
     * Overwrites all three fields from ints at byte offsets 0, 4 and 8, so the buffer must hold at
     * least 12 bytes.
     */
    public void fillBuffer(byte[] buffer) {
        roomId = ByteUtil.copyIntFromByte(buffer, 0);
        userIdx = ByteUtil.copyIntFromByte(buffer, 4);
        rank = ByteUtil.copyIntFromByte(buffer, 8);
    }

    public int getRank() {
        return rank;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    @Override
    public String toString() {
        return "HotRank{" +
                " roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", rank=" + rank +
                '}';
    }
}
