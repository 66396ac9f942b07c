/*
 * Pairs two int values, rankRes and rankTitleRes. They are set by the constructor and can be
 * replaced through the setters.
 */
package com.zalveren.bunnylive.model;

public class FindRank {
    private int rankRes;
    private int rankTitleRes;

    public FindRank(int rankRes, int rankTitleRes) {
        this.rankRes = rankRes;
        this.rankTitleRes = rankTitleRes;
    }

    public int getRankRes() {
        return rankRes;
    }

    public void setRankRes(int rankRes) {
        this.rankRes = rankRes;
    }

    public int getRankTitleRes() {
        return rankTitleRes;
    }

    public void setRankTitleRes(int rankTitleRes) {
        this.rankTitleRes = rankTitleRes;
    }
}
