/*
 * Forwards errors to a SearchAdapter's searchDataError, passing along the position that was
 * captured when this handler was built.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.net.callback.OnError;

public final class SearchDataErrorHandler implements OnError {
    public final SearchAdapter adapter;
    public final int position;

    public SearchDataErrorHandler(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onError(Throwable throwable) {
        // Returns the adapter's boolean result unchanged.
        return adapter.searchDataError(position, throwable);
    }
}
