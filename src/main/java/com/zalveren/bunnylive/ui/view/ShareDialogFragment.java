/*
 * Shows a bottom-anchored share sheet as a dialog fragment and closes it, together with the
 * red-packet dialogs, once a share result arrives. onCreate reads the task id and a flag from the
 * arguments and registers on the default EventBus. It also starts a background thread that
 * downloads a background bitmap: the user's photo when the flag is set, otherwise a randomly
 * numbered remote image. A bundled drawable replaces a download that decodes to nothing.
 * onCreateDialog builds the sheet, where only the cancel view acts, through an animated hide;
 * onDestroy unregisters from the bus.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventShare;
import com.zalveren.bunnylive.ui.fragment.RedPacketSharDialogFragment;
import com.zalveren.bunnylive.ui.fragment.RedPacketSplitDialogFragment;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.Statistics;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Stays -1 unless the arguments supply another value; onEvent records a share statistic only
     * when it differs from -1.
     */
    private int taskId = -1;
    /**
     * Created in onCreateDialog; onStop dismisses it if it is showing.
     */
    private WaitDialog waitDialog;
    /**
     * Written by the download thread started in onCreate; stays null if the connection or decoding
     * throws.
     */
    private Bitmap bitmapBg;
    /**
     * Read from the arguments; it picks the image source and whether the bitmap is scaled to 168
     * by 168.
     */
    private boolean isWithdrawShar;

    @Override
    public void onStop() {
        super.onStop();
        // After onStop the fragment state may already be saved, so a plain dismiss could throw
        // IllegalStateException; dismissAllowingStateLoss avoids that.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. Bundle.getInt returns 0 when the key is absent, so
        // taskId is -1 afterwards only if the caller passed -1.
        taskId = getArguments().getInt("redpack_taskid");
        isWithdrawShar = getArguments().getBoolean("redpack_shar");
        getArguments().getFloat("redpack_money");
        // Math.random() lies in [0, 1), so size is 0 through 8; for example 0.95 * 9 = 8.55
        // truncates to 8 and the request asks for 8.png.
        final int size = (int) (Math.random() * 9);
        new Thread() {
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    Bitmap decodeStream;
                    if (isWithdrawShar) {
                        connection = (HttpURLConnection) new URL(User.get().getPhoto()).openConnection();
                        inputStream = connection.getInputStream();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Requests a mutable bitmap so it can be changed after decoding.
                        options.inMutable = true;
                        decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // the bundled bg_redpacket drawable is used instead. If opening the
                        // connection throws, control jumps to the catch and this fallback is
                        // skipped.
                        if (decodeStream == null) {
                            decodeStream = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.bg_redpacket);
                        }
                    } else {
                        // The URL is the prefix Constants.getLiveImg gives for "/pic/redbg/", then
                        // the random number, then ".png".
                        connection = (HttpURLConnection) new URL(Constants.getLiveImg("/pic/redbg/") + size + ".png").openConnection();
                        inputStream = connection.getInputStream();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inMutable = true;
                        decodeStream = BitmapFactory.decodeStream(inputStream, null, options);
                        if (decodeStream == null) {
                            decodeStream = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.bg_redpacket);
                        }
                    }
                    bitmapBg = decodeStream;
                    if (isWithdrawShar) {
                        // Only the photo case is scaled, stretched to exactly 168 by 168 pixels.
                        bitmapBg = resizeImage(bitmapBg, 168, 168);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not the download succeeded, closing the stream before
                    // disconnecting.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Scales the bitmap to the given width and height.
     */
    public Bitmap resizeImage(Bitmap bitmapOrg, int newWidth, int newHeight) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        // Scale factors are computed per axis, so aspect ratio is not kept; a 336 by 168 input
        // gives 0.5 and 1.0 and comes out 168 by 168. createBitmap applies the matrix with
        // filtering enabled.
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,
                width, height, matrix, true);
        return resizedBitmap;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh WaitDialog is made each time the dialog is built; onStop is what dismisses it.
        waitDialog = new WaitDialog();
        Dialog dialog = new Dialog(getActivity(), R.style.share_dialog);
        // The no-title feature must be requested before setContentView, otherwise
        // requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //设置dialog的宽度为当前手机屏幕的宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Changed layout params only take effect once written back to the window.
        window.setAttributes(params);

        // All three views share one listener, but it only acts on tv_cancel; taps on the other two
        // pass the quick-click check and do nothing further.
        dialog.findViewById(R.id.ll_facebook).setOnClickListener(shareItemsOnClick);
        dialog.findViewById(R.id.ll_share_save_local).setOnClickListener(shareItemsOnClick);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(shareItemsOnClick);

        return dialog;
    }

    public void hide() {
        // Only the cancel view is animated, and dismiss waits for onAnimationEnd, so the dialog
        // stays up until the animation completes.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.controller_down_to_gone_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getDialog().findViewById(R.id.tv_cancel).startAnimation(animation);
    }

    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Repeated taps are filtered before any action is taken.
            if (!ButtonQuickClickUtil.isFastDoubleClick()) {
                if (v.getId() == R.id.tv_cancel) {
                    hide();
                }
            }
        }
    };

    /**
     * 收到分享的事件 取消Dialog
     *
     * @param bean 分享结果
     */
    @Subscribe
    public void onEvent(EventShare bean) {

        // With no thread mode set, EventBus delivers on the posting thread. Events that arrive
        // while the dialog is not showing are ignored entirely.
        if (getDialog().isShowing()) {

            // A statistic is sent only for a successful share with a task id other than -1.
            if (bean.isSuccess() && taskId != -1) {
                int userIdx = User.get().getIdx();
                // The user's index is passed as both the first and the third id argument.
                Statistics.share(getActivity(), userIdx, 0, userIdx, "1", "WX", taskId);
            }
            getDialog().dismiss();

            // The red-packet dialogs are looked up by tag; findFragmentByTag returns null for one
            // that is not present, and that one is skipped.
            RedPacketSplitDialogFragment redPacketSplitDialogFragment = (RedPacketSplitDialogFragment) getFragmentManager().findFragmentByTag("redPacketSplitDialogFragment");
            RedPacketSharDialogFragment redPacketSharDialogFragment = (RedPacketSharDialogFragment) getFragmentManager().findFragmentByTag("redPacketSharDialogFragment");

            if (redPacketSplitDialogFragment != null) {
                redPacketSplitDialogFragment.dismiss();
            }

            if (redPacketSharDialogFragment != null) {
                redPacketSharDialogFragment.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
