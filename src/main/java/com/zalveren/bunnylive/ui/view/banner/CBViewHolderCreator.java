package com.zalveren.bunnylive.ui.view.banner;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator {

    Holder createHolder();
}
