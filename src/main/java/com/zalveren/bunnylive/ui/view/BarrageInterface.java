/*
 * Lets a lane ask any barrage row view for the pixel width it uses as the scroll distance.
 */
package com.zalveren.bunnylive.ui.view;

public interface BarrageInterface {
    float getContentWidth();
}
