package com.zalveren.bunnylive.third.banner;

/**
 * Click on a banner page; position is the page's place in the banner's data.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
