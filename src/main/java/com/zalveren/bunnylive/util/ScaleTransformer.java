/*
 * Shrinks ViewPager pages as they move away from the centre, pivoting at the bottom centre.
 * Off-screen pages keep the smallest size and slight transparency.
 */
package com.zalveren.bunnylive.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2);
        // With the pivot on the bottom edge, pages shrink toward their bottom middle.
        page.setPivotY(page.getHeight());

        //1.超出屏幕两边范围
        if(position < -1 || position > 1) {
            // These values equal the in-range result at |position| = 1, so pages do not jump when
            // they leave the screen.
            page.setAlpha(0.9f);
            page.setScaleX(0.92f);
            page.setScaleY(0.82f);

        }
        //2.屏幕内
        else if(position <= 1){
            page.setAlpha(1f);
            if(position < 0){//[-1,0)
                // Example: position -0.5 gives scaleX 0.96 and scaleY 0.91, the same as position
                // 0.5.
                page.setScaleX(1 + position * 0.08f);
                page.setScaleY(1 + position * 0.18f);
            }else{// [0,1]
                page.setScaleX(1 - position * 0.08f);
                page.setScaleY(1 - position * 0.18f);
            }

        }




    }
}
