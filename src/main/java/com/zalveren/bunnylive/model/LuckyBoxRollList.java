/*
 * Wraps a list of lucky box wins, keeping the exact list it is given without copying it.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class LuckyBoxRollList {

    private List<LuckyBoxWin> luckyBoxWins;

    public LuckyBoxRollList(List<LuckyBoxWin> luckyBoxWins) {
        this.luckyBoxWins = luckyBoxWins;
    }

    public List<LuckyBoxWin> getLuckyBoxWins() {
        return luckyBoxWins;
    }
}
