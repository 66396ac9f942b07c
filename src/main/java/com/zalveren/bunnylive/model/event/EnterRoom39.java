/*
 * Carries an int level and a stop flag as a plain event value.
 */
package com.zalveren.bunnylive.model.event;

public class EnterRoom39 {

    private int level;
    private boolean stop;

    /**
     * Leaves stop at its default of false.
     */
    public EnterRoom39(int level) {
        this.level = level;
    }

    public EnterRoom39(int level, boolean stop) {
        this.level = level;
        this.stop = stop;
    }

    public int getLevel() {
        return level;
    }

    public boolean isStop() {
        return stop;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
