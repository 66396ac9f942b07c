package com.app.ui.adapter;

/**
 * The album module's item click callback under this package's name, so listeners written for
 * either kind of adapter fit both.
 */
public interface OnItemClickListener<T> extends com.zalveren.album.OnItemClickListener<T> {
}
