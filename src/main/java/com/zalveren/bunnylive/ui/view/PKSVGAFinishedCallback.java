/*
 * Adapts a PKSVGAImageView to SimpleSVGACallback, so that when the animation finishes the view's
 * _lambda$setCallback$0$PKSVGAImageView method runs.
 */
package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.listener.SimpleSVGACallback;

public final class PKSVGAFinishedCallback implements SimpleSVGACallback{
    private final PKSVGAImageView view;

    public PKSVGAFinishedCallback(PKSVGAImageView view) {
        this.view = view;
    }

    @Override
    public final void onFinished() {
          view._lambda$setCallback$0$PKSVGAImageView();
    }
}
