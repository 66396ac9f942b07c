/*
 * Ties the beauty camera pipeline to the fragment lifecycle: resume and pause are passed on to the
 * helper from VideoRendererFragment, gated by isShowCamera and a null check, and two engine
 * callbacks get empty defaults so subclasses override only what they use.
 */
package com.zalveren.bunnylive.ui.fragment.agora;

import com.zalveren.agora.AGEventHandler;

public abstract class BaseCameraVideoRendererFragment extends VideoRendererFragment implements AGEventHandler {

    private boolean isPause = false;
    protected boolean isShowCamera =true;

    @Override
    public void onResume() {
        super.onResume();
        if (!isPause && isShowCamera && mGlSurfaceViewHelper !=null) {
            mGlSurfaceViewHelper.cameraOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShowCamera && mGlSurfaceViewHelper!=null) {
            mGlSurfaceViewHelper.cameraOnPause();
        }
    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {

    }

}
