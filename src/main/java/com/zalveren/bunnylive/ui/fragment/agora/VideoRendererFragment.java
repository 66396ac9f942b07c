/*
 * Owns the beauty helper that subclasses share: it is created in onCreate from the activity and
 * worker, sized from the subclass's getCameraSize, and later given each GLSurfaceView made by
 * getNewGLSurfaceView, which starts the helper's preview on it.
 */
package com.zalveren.bunnylive.ui.fragment.agora;

import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.zalveren.bunnylive.ui.helper.BeautyGLSurfaceViewHelper;

public abstract class VideoRendererFragment extends AgoraBaseFragment {

    public BeautyGLSurfaceViewHelper mGlSurfaceViewHelper;

    protected GLSurfaceView mGLSurfaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGlSurfaceViewHelper = new BeautyGLSurfaceViewHelper(getActivity(),worker());
        mGlSurfaceViewHelper.setCameraWH(getCameraSize()[0],getCameraSize()[1]);
    }

    /**
     * Index 0 is passed as width and index 1 as height.
     */
    protected abstract int[] getCameraSize();


    protected GLSurfaceView getNewGLSurfaceView() {
        GLSurfaceView glSurfaceView = new GLSurfaceView(getContext());
        if (mGlSurfaceViewHelper !=null) {
            mGlSurfaceViewHelper.setGLSurfaceView(glSurfaceView);
        }
        return glSurfaceView;
    }

}
