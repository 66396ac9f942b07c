/*
 * Runs the lucky-box dialog, where the user spends keys to open boxes one at a time or in an auto
 * loop, while a ticker scrolls recent wins. Each open sends a draw request over the shared socket.
 * Results come back as EventBus events on the main thread, which update the key count, play the
 * box and win-tip animations, then either post the next draw in auto mode or restore the idle
 * state after a delay. Registration starts in onCreate and ends in onDestroy, and pending posts
 * and animations are cancelled in onDetach.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.LuckyBox;
import com.zalveren.bunnylive.model.LuckyBoxRollList;
import com.zalveren.bunnylive.model.LuckyBoxWin;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckyBoxDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments and decremented locally on each successful open; both open buttons
     * refuse to act while it is zero or below.
     */
    private int keyCount;
    /**
     * Only passed through, unchanged, to the explain dialog.
     */
    private int totalExp;
    private ImageView ivLuckyBox;
    private Button btnOpenBox;
    private Button btnAutoOpenBox;
    /**
     * True while the auto loop runs, where each success posts another draw. It is cleared by
     * toggling, by keyCount reaching zero, or by result codes -1, 0 and -2.
     */
    private boolean isAutoOpenBox = false;
    private RelativeLayout rlWinTip;
    private TextView tvWinTip;
    private TextView tvRollInfo;
    private ObjectAnimator transAnim;
    private Animator scaleAnim;
    private TopLayerFragment topLayerFragment;
    private LuckyBoxExplainDialogFragment luckyBoxExplainDialogFragment;
    /**
     * Posted 2300 ms after a manual win. It hides the tip, swaps the static icon back in and
     * re-enables the open button that was disabled on click.
     */
    Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            rlWinTip.setVisibility(View.INVISIBLE);
            ivLuckyBox.setImageResource(R.drawable.icon_lucky_box);
            btnOpenBox.setEnabled(true);
        }
    };
    /**
     * Posted 800 ms after a win in auto mode; its result arrives as another LuckyBoxWin event,
     * which keeps the loop going.
     */
    Runnable autoOpenBoxRunnable = new Runnable() {
        @Override
        public void run() {
            BaseSocket.getInstance().drawCashBox();
        }
    };

    public static LuckyBoxDialogFragment newInstance(LuckyBox luckyBox) {
        LuckyBoxDialogFragment fragment = new LuckyBoxDialogFragment();
        // With a null box no arguments are set, so keyCount and totalExp stay 0 and both open
        // buttons only show the empty-key tip.
        if (luckyBox != null) {
            Bundle args = new Bundle();
            args.putInt("keyCount", luckyBox.getKeyCount());
            args.putInt("totalExp", luckyBox.getTotalExp());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before any draw is sent, or the result events would be missed;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyCount = arguments.getInt("keyCount");
            totalExp = arguments.getInt("totalExp");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lucky_box_open, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOpenBox = view.findViewById(R.id.btn_open_box);
        btnAutoOpenBox = view.findViewById(R.id.btn_auto_open_box);
        btnOpenBox.setText(getString(R.string.lucky_box_open, keyCount));
        btnOpenBox.setOnClickListener(this);
        btnAutoOpenBox.setOnClickListener(this);
        view.findViewById(R.id.tv_explain).setOnClickListener(this);
        ivLuckyBox = view.findViewById(R.id.iv_lucky_box);
        rlWinTip = view.findViewById(R.id.rl_win_tip);
        tvWinTip = view.findViewById(R.id.tv_win_tip);
        tvRollInfo = view.findViewById(R.id.tv_roll_info);
        view.findViewById(R.id.fl_close).setOnClickListener(this);
        // Returning true consumes every touch, so the ticker cannot be scrolled by hand and moves
        // only through transAnim.
        view.findViewById(R.id.nsv_scroller).setOnTouchListener((v, event) -> true);
        // The list comes back asynchronously as a LuckyBoxRollList event.
        BaseSocket.getInstance().pullCashBoxRollList();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LuckyBoxFragmentStyle);
        Window window = dialog.getWindow();
        if (window != null) {
            DeviceUtil.translucentStatusBar(window);
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped before any branch runs.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_open_box:
                if (keyCount > 0) {
                    if (isAutoOpenBox) {
                        Tip.show(R.string.auto_open_tip);
                        return;
                    }
                    // Stays disabled until a result arrives, then is re-enabled by restoreRunnable
                    // or boxOpenFailure.
                    v.setEnabled(false);
                    BaseSocket.getInstance().drawCashBox();
                } else {
                    Tip.show(R.string.empty_key);
                }
                break;
            case R.id.btn_auto_open_box:
                if (isAutoOpenBox) {
                    isAutoOpenBox = false;
                    btnAutoOpenBox.setText(R.string.auto_open);
                } else {
                    if (keyCount > 0) {
                        isAutoOpenBox = true;
                        btnAutoOpenBox.setText(R.string.auto_open_ing);
                        // Turning auto mode on sends the first draw immediately; later draws are
                        // chained from boxOpenSuccess.
                        BaseSocket.getInstance().drawCashBox();
                    } else {
                        Tip.show(R.string.empty_key);
                    }
                }
                break;
            case R.id.tv_explain:
                if (isAutoOpenBox) {
                    Tip.show(R.string.auto_open_tip);
                    return;
                }
                // Created once and reused, so it keeps the totalExp it was first given.
                if (luckyBoxExplainDialogFragment == null) {
                    luckyBoxExplainDialogFragment = LuckyBoxExplainDialogFragment.newInstance(totalExp);
                }
                luckyBoxExplainDialogFragment.show(getChildFragmentManager());
                break;
            case R.id.fl_close:
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckyBoxWin luckyBoxWin) {
        int code = luckyBoxWin.getCode();
        // -1 (no keys), 0 and -2 end auto mode, show a tip and re-enable the button. Any other
        // code is ignored.
        switch (code) {
            // Only code 1 counts as a win and carries the amount shown in the tip.
            case 1:
                boxOpenSuccess(luckyBoxWin.getWinCash());
                break;
            case -1:
                isAutoOpenBox = false;
                btnAutoOpenBox.setText(R.string.auto_open);
                boxOpenFailure(R.string.empty_key);
                break;
            case 0:
                isAutoOpenBox = false;
                btnAutoOpenBox.setText(R.string.auto_open);
                boxOpenFailure(R.string.open_box_failure);
                break;
            case -2:
                isAutoOpenBox = false;
                btnAutoOpenBox.setText(R.string.auto_open);
                boxOpenFailure(R.string.open_box_fs);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckyBoxRollList luckyBoxRollList) {
        if (luckyBoxRollList == null) {
            return;
        }
        List<LuckyBoxWin> luckyBoxWins = luckyBoxRollList.getLuckyBoxWins();
        if (Util.isEmpty(luckyBoxWins)) {
            return;
        }

        SpannableStringBuilder winStringBuilder = new SpannableStringBuilder();
        for (LuckyBoxWin luckyBoxWin : luckyBoxWins) {
            final SpannableStringBuilder builder = getRollInfo(luckyBoxWin);
            if (Util.isLegal(builder)) {
                winStringBuilder.append(builder).append("      ");//为了间距新增6个space
            }
        }

        // If every entry was skipped, the previous ticker text and animation are left as they are.
        if (winStringBuilder.length() <= 0) {
            return;
        }
        tvRollInfo.setText(winStringBuilder);
        // The measured width of the plain text sets where the scroll ends, so the whole line
        // leaves the view before the loop restarts.
        float textWidth = tvRollInfo.getPaint().measureText(winStringBuilder.toString());

        if (transAnim == null) {
            transAnim = new ObjectAnimator();
            transAnim.setTarget(tvRollInfo);
            transAnim.setPropertyName("translationX");
            // The duration is fixed from the first list only, for example 4 wins give 20000 ms,
            // and later lists reuse it.
            transAnim.setDuration(luckyBoxWins.size() * 5000);
            transAnim.setRepeatMode(ObjectAnimator.RESTART);
            transAnim.setRepeatCount(ObjectAnimator.INFINITE);
            transAnim.setInterpolator(new LinearInterpolator());
        }
        // Moves from x=1080 to minus the text width. A 2400 px line therefore travels 3480 px per
        // cycle, entering from the right and leaving fully to the left.
        transAnim.setFloatValues(1080, -textWidth);
        transAnim.start();
    }

    /**
     * Builds the congratulations text, an optional "9158" when the flag is set, the name in
     * brackets, the draw text and the formatted amount, with the name and amount coloured.
     */
    public SpannableStringBuilder getRollInfo(LuckyBoxWin luckyBoxWin) {
        SpannableString userName = new SpannableString("[" + luckyBoxWin.getName() + "]");
        userName.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe033")), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString winCash = new SpannableString(getString(R.string.win_award, luckyBoxWin.getWinCash()));
        winCash.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe033")), 0, winCash.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(getString(R.string.congratulations));

        if (luckyBoxWin.is9158()) {
            stringBuilder.append("9158");
        }
        stringBuilder.append(userName);
        stringBuilder.append(getString(R.string.draw_to));
        stringBuilder.append(winCash);
        return stringBuilder;
    }

    /**
     * 开宝箱成功
     *
     * @param winCash winCash
     */
    public void boxOpenSuccess(long winCash) {
        // Requires the image's current drawable to be an AnimationDrawable; the cast fails
        // otherwise.
        AnimationDrawable drawable = (AnimationDrawable) ivLuckyBox.getDrawable();
        drawable.start();
        // The count is kept on the client side; the server result only reports the win.
        keyCount--;
        btnOpenBox.setText(getString(R.string.lucky_box_open, keyCount));
        if (topLayerFragment != null) {
            // Forwards the new count to the top-layer fragment under code 40023, when one was set.
            topLayerFragment.updateRoomUI(40023, keyCount);
        }

        // Going from 1 key to 0 clears auto mode, so the step below posts the restore instead of
        // another draw.
        if (keyCount <= 0) {
            isAutoOpenBox = false;
            btnAutoOpenBox.setText(R.string.auto_open);
        }
        tvWinTip.setText(getString(R.string.open_box_success, winCash));
        rlWinTip.setVisibility(View.VISIBLE);

        // Cancelling first lets a quick second win restart the pop-in from 0.2 scale.
        cancelAnim(scaleAnim);
        if (scaleAnim == null) {
            PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1);
            PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1);
            scaleAnim = ObjectAnimator.ofPropertyValuesHolder(rlWinTip, propertyValuesHolderX, propertyValuesHolderY);
            scaleAnim.setDuration(300);
        }
        scaleAnim.start();

        // In auto mode the tip stays visible and the image is not reset between draws; only a
        // manual open gets the 2300 ms restore.
        if (isAutoOpenBox) {
            rlWinTip.postDelayed(autoOpenBoxRunnable, 800);
        } else {
            rlWinTip.postDelayed(restoreRunnable, 2300);
        }
    }

    /**
     * 开宝箱失败
     */
    public void boxOpenFailure(int stringRes) {
        Tip.show(stringRes);
        // The win tip is not hidden here; only the button state is restored.
        btnOpenBox.setEnabled(true);
    }

    public void setTopLayerFragment(Fragment topLayerFragment) {
        // Any other type is ignored and leaves the earlier value in place.
        if (topLayerFragment instanceof TopLayerFragment) {
            this.topLayerFragment = (TopLayerFragment) topLayerFragment;
        }
    }

    @Override
    public void onDetach() {
        // Removing both posts stops a delayed restore from touching views, or a delayed draw from
        // being sent, after detach.
        rlWinTip.removeCallbacks(restoreRunnable);
        rlWinTip.removeCallbacks(autoOpenBoxRunnable);
        cancelAnim(transAnim);
        cancelAnim(scaleAnim);
        super.onDetach();
    }

    private void cancelAnim(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
