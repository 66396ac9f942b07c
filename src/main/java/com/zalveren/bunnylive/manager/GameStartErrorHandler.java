/*
 * Supplies one shared, stateless OnError callback, reachable only through INSTANCE, whose onError
 * returns false for any Throwable.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.net.callback.OnError;

final class GameStartErrorHandler implements OnError {

    static final GameStartErrorHandler INSTANCE = new GameStartErrorHandler();

    private GameStartErrorHandler() {

    }

    @Override
    public boolean onError(Throwable e) throws Exception {
        return false;
    }
}
