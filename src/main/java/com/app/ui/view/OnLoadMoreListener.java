package com.app.ui.view;

public interface OnLoadMoreListener {

    /**
     * Called when the list has been scrolled to its end. Returns whether a load has started; the
     * list then asks for no more until setLoading(false) is called.
     */
    boolean onLoadMore();
}
