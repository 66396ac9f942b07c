/*
 * Serves as the base for loaded data tagged by action. The three is-methods compare action with 1,
 * 2 or 3, so any other value makes all three false. Subclasses define isEmpty. action is public
 * and can be changed after construction.
 */
package com.zalveren.bunnylive.model;

public abstract class Data {

    public static final int INIT_DATA = 1;
    public static final int REFRESH_DATA = 2;
    public static final int LOAD_MORE_DATA = 3;

    public int action;

    public Data(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public boolean isInit(){
        return this.action == INIT_DATA;
    }

    public boolean isRefresh(){
        return this.action == REFRESH_DATA;
    }

    public boolean isLoadMore(){
        return this.action == LOAD_MORE_DATA;
    }

    public abstract boolean isEmpty();
}
