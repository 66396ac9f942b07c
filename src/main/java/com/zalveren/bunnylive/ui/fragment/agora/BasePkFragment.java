/*
 * Hosts a two-party broadcast view, with the local camera preview in one frame and the other
 * side's stream in a second. After the view is created, it builds a GLSurfaceView wired to the
 * beauty helper. initUIandEvent then registers this fragment for engine events, reads channelId
 * and uid from the arguments and joins as broadcaster. deInitUIandEvent leaves that same channel
 * and unregisters. When the engine reports the first decoded remote frame, setupRemoteVideo runs
 * on the UI thread and binds a new renderer view to that uid.
 */
package com.zalveren.bunnylive.ui.fragment.agora;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalveren.bunnylive.R;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public abstract class BasePkFragment extends BaseCameraVideoRendererFragment {

    protected ConstraintLayout pkLayout;
    private FrameLayout flOneself;
    private FrameLayout flOther;
    private String channelId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pk_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pkLayout = view.findViewById(R.id.constraint_layout);
        flOneself = view.findViewById(R.id.fl_oneself);
        flOther = view.findViewById(R.id.fl_other);

        // Created here rather than in onCreate because it needs the inflated flOneself to attach
        // to; getNewGLSurfaceView also starts the helper's preview on this view.
        mGLSurfaceView = getNewGLSurfaceView();
        mGLSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flOneself.addView(mGLSurfaceView);
        // Media-overlay Z order lets this surface sit above other surface views in the window,
        // such as the remote renderer.
        mGLSurfaceView.setZOrderMediaOverlay(true);

        initUIandEvent();
    }

    /**
     * Before onViewCreated flOneself is null, so the call is ignored.
     */
    public void setPkLocation(int topMargin) {
        if (flOneself != null) {
            ((ConstraintLayout.LayoutParams) flOneself.getLayoutParams()).topMargin = topMargin;
        }
    }

    protected void initUIandEvent() {
        RtcEngine rtcEngine = worker().getRtcEngine();
        rtcEngine.setVideoProfile(480, 848, 15, 610);

        event().addEventHandler(this);
        Bundle bundle = getArguments();
        // The arguments must carry these keys before attach; a missing uid reads as 0 through
        // Bundle.getInt.
        channelId = bundle.getString("channelId");
        int uid = bundle.getInt("uid");
        worker().configEngine(Constants.CLIENT_ROLE_BROADCASTER);
        worker().joinChannel(channelId, uid);
    }

    @Override
    protected void deInitUIandEvent() {
        worker().leaveChannel(channelId);
        event().removeEventHandler(this);
    }


    /**
     * @param uid 对方id
     */
    private void setupRemoteVideo(int uid) {
        FrameLayout container = flOther;

        container.removeAllViews();
        int count = container.getChildCount();
        if (count > 0) {
            return;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(getApplication());
        container.addView(surface);
        rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The tag records which uid this view renders.
        surface.setTag(uid);

    }


    @Override
    public void onFirstRemoteVideoDecoded(final int uid) {
        Activity activity = getActivity();
        if (activity != null) {
            // The view change is posted to the UI thread; after detach getActivity returns null
            // and the frame setup is skipped.
            activity.runOnUiThread(() -> setupRemoteVideo(uid));
        }
    }


    @Override
    protected int[] getCameraSize() {
        return new int[]{1280, 720};
    }
}
