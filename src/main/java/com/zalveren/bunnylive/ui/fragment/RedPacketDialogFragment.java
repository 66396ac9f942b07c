/*
 * Runs a red packet rain for one packet, described by an EventRedPacket passed in the arguments.
 * The rain view reports each opened packet and the end of the rain through RedPacketListener. Both
 * calls go to BaseSocket with the packet's index, and the end also hands the packet to the
 * fragment listener. Cash results arrive later as EventRedPacketCash on the EventBus and are shown
 * as rising, fading text. EventBus registration spans onCreate to onDestroy, while the rain view
 * is torn down earlier, in onDestroyView.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.RedPacketFragmentListener;
import com.zalveren.bunnylive.listener.RedPacketListener;
import com.zalveren.bunnylive.model.event.EventRedPacket;
import com.zalveren.bunnylive.model.event.EventRedPacketCash;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.view.RedPacketRainView;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketDialogFragment extends DialogFragment implements RedPacketListener {

    private RedPacketRainView redPacketRainView;

    private TextView cash;

    /**
     * Read from the arguments in onViewCreated; endRain passes this same object back to the
     * fragment listener.
     */
    private EventRedPacket redPacket;

    /**
     * Identifies the packet in every socket call made by openPacket and endRain.
     */
    private int redPacketIndex;

    private RedPacketFragmentListener redPacketFragmentListener;

    public RedPacketDialogFragment() {

    }

    /**
     * Stores the packet under the "redPacket" key that onViewCreated reads; without arguments that
     * method returns before binding anything or starting the rain.
     */
    public static RedPacketDialogFragment newInstance(EventRedPacket eventRedPacket) {

        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redPacket", eventRedPacket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so onEvent checks getActivity before touching the
        // views.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.layout_redpack_rain, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;

        redPacket = bundle.getParcelable("redPacket");

        TextView tv_nickname = view.findViewById(R.id.tv_nickname);
        ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_nickname.setSelected(true);
        tv_nickname.setText(redPacket.getNickname());
        String photo = redPacket.getPhoto();
        if (Util.isLegal(photo))
            GlideImageLoader.load(photo, iv_avatar);

        redPacketIndex = redPacket.getIndex();
        cash = view.findViewById(R.id.tv_cash);
        redPacketRainView = view.findViewById(R.id.redPacketRainView);
        // The listener is set before startFalling so the first opened packet already reaches
        // openPacket.
        redPacketRainView.setRedPacketListener(this);
        redPacketRainView.startFalling();
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The close button does not dismiss by itself; it only asks the fragment listener to close
        // the rain, so nothing happens when no listener is set.
        iv_close.setOnClickListener(v -> {
            if (redPacketFragmentListener != null) {
                redPacketFragmentListener.closeRedRain();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        // Back presses are swallowed, so the dialog leaves only through the close button path or
        // through code.
        return new Dialog(getActivity(), R.style.style_dialog_loading) {
            @Override
            public void onBackPressed() {

            }
        };
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRedPacketCash e) {
        if (getActivity() == null) return;
        int cashValue = e.getCash();
        // A zero cash result leaves the text unchanged and plays no animation.
        if (cashValue == 0) return;
        cash.setTextColor(Color.YELLOW);
        cash.setText(getString(R.string.broadcast_cash, cashValue));
        AnimationSet animationSet = new AnimationSet(true);
        //设置播放时长
        animationSet.setDuration(500);
        //速度
        animationSet.setInterpolator(new LinearInterpolator());
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        //位移
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, cash.getY() + 100, 0);

        // The translation starts lower by the view's own y plus 100 pixels and slides back to its
        // place, while the alpha fades from opaque to transparent over 500 ms; with a y of 40 the
        // text starts 140 pixels lower.
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        cash.startAnimation(animationSet);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setRedPacketFragmentListener(RedPacketFragmentListener redPacketFragmentListener) {
        this.redPacketFragmentListener = redPacketFragmentListener;
    }

    /**
     * Clearing the listener first stops further openPacket or endRain callbacks while the view
     * stops; nulling the field makes later calls do nothing.
     */
    public void stopRaining() {
        if (redPacketRainView != null) {
            redPacketRainView.setRedPacketListener(null);
            redPacketRainView.stopFalling();
            redPacketRainView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the rain whenever the view goes away, even if stopRaining was never called by the
        // host.
        this.stopRaining();
    }

    @Override
    public void openPacket() {
        // The second argument is always 0 here; only the index varies.
        BaseSocket.getInstance().unpackRedPackage(redPacketIndex, 0);
    }

    @Override
    public void endRain() {
        BaseSocket.getInstance().endUnPackRedPackage(redPacketIndex);
        if (redPacketFragmentListener != null) {
            redPacketFragmentListener.redRainEnded(redPacket);
        }
    }
}
