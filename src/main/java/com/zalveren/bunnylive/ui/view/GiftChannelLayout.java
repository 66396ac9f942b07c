/*
 * Shows one animated gift banner at a time: sender avatar and name, recipient, gift image, a
 * running count, follow/intercept badges and lucky-win effects. showGiftEffects fills the views
 * and slides the banner in, and showZoom then runs the count. When the count finishes, a queued
 * repeat is merged and counted on through showWaitingGift, or else timer starts a countdown whose
 * end calls hideGiftEffects, which resets state and notifies the OnDismissListener. Pending lucky
 * wins are drained one at a time by getWinCount, and each win effect calls it again when done. The
 * anim flag switches every effect between animators and immediate visibility changes.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.FollowGiftManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.InterceptGiftManager;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.LuckyWin;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.ui.view.wheelview.NumView;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.MediaManager;
import com.zalveren.bunnylive.util.SoundPoolUtils;
import com.zalveren.bunnylive.util.Util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xml.sax.XMLReader;

public class GiftChannelLayout extends FrameLayout {

    private Context context;
    /**
     * Countdown that dismisses the banner. Non-null means the count has finished and the banner is
     * waiting out its show time, which receiveSameGift reads as the moment it can merge a repeat
     * at once.
     */
    private CountDownTimer mTimer = null;
    /**
     * Gift on display. It is set by showGiftEffects and showWaitingGift and cleared to null once a
     * dismissal completes.
     */
    private Gift mCurrentGift = null;
    /**
     * Repeats of the current gift that arrived while it was still counting or leaving. They are
     * merged into one object until showWaitingGift swaps it in.
     */
    private Gift mWaitingGift = null;
    /**
     * True while the exit animation runs. Lucky wins arriving then go to the waiting gift instead
     * of the one leaving.
     */
    private boolean isDismissing = false;
    /**
     * Set when a gift starts showing and cleared by cancelAnim or at the end of dismissal.
     * Animation callbacks check it so a late end after a cancel does nothing.
     */
    private boolean isShowing;

    private TextView mTvSmallWin;
    private NumView mGiftCountView;
    private RelativeLayout mRlGiftInfo;
    private ImageView mFromUserHead;
    private TextView mTvFromUserName;
    private TextView mTvToUserName;
    private ImageView mIvGiftPicture;
    private TextView mTvBigWinNum;
    private ImageView mIvGiftBackGroundRotate;
    private RelativeLayout mRlBigWin;

    private RelativeLayout rlFollowGIft;
    private RelativeLayout rlInterceptGift;

    private OnCurrentListener currentGiftListener;

    private AnimatorSet transXIn;
    private AnimatorSet transXOut;
    private OnDismissListener onDismissListener;

    /**
     * Resolves the src of each img tag built by getStringImage, which is a drawable resource id
     * written as a decimal string. Id 0, meaning the resource name was not found, yields no image.
     */
    private Html.ImageGetter msgImageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            // Throws NumberFormatException on a non-numeric src. The only HTML passed here comes
            // from showWin.
            int id = Integer.parseInt(s);
            if (id == 0) {
                return null;
            } else {
                Drawable drawable = null;

                try {
                    drawable = context.getResources().getDrawable(id);
                    if (drawable == null) {
                        return null;
                    }
                    // Html places the drawable in an image span, which draws at the bounds given
                    // here, so the drawable is shown at its intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                } catch (OutOfMemoryError e) {
                    // If loading runs out of memory, a collection is requested and the drawable
                    // stays null, so no image is drawn for that digit.
                    System.gc();
                }
                return drawable;
            }
        }
    };

    private SoundPoolUtils mSoundPoolUtils;
    /**
     * When false, slide-in, count, exit and win effects all skip animators and use direct
     * visibility changes or fixed delays.
     */
    private boolean anim = true;

    public GiftChannelLayout(Context context) {
        this(context, null);
    }

    public GiftChannelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and listener wiring happen once
     * whichever constructor the layout system uses.
     */
    public GiftChannelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        intiView();
    }

    private void intiView() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_get_gift, this);

        mSoundPoolUtils = new SoundPoolUtils();
        mRlGiftInfo = view.findViewById(R.id.rl_gift_info);
        mFromUserHead = view.findViewById(R.id.iv_my_photo);
        // The gift is read when the click happens, so a click after dismissal, when mCurrentGift
        // is null, is ignored.
        mFromUserHead.setOnClickListener(clickedView -> {
            if (currentGiftListener != null && mCurrentGift != null) {
                currentGiftListener.showUserDetail(mCurrentGift);
            }
        });

        mTvFromUserName = view.findViewById(R.id.tv_send_gift_user_name);
        // A TextView only runs a marquee while it is selected, so selection lets long names scroll
        // if the layout sets marquee ellipsizing.
        mTvFromUserName.setSelected(true);
        mTvToUserName = view.findViewById(R.id.tv_show_name);
        mTvToUserName.setSelected(true);
        mIvGiftPicture = view.findViewById(R.id.iv_gift_img);
        mGiftCountView = view.findViewById(R.id.gift_num);
        mTvSmallWin = view.findViewById(R.id.tv_small_win);
        mRlBigWin = view.findViewById(R.id.rl_big_win);
        mTvBigWinNum = view.findViewById(R.id.tv_big_win_num);
        mIvGiftBackGroundRotate = view.findViewById(R.id.iv_gift_background_rotate);

        rlFollowGIft = view.findViewById(R.id.rl_follow_gift);
        // Passes whatever gift is current at click time, which may be null after dismissal.
        rlFollowGIft.setOnClickListener(v -> {
            if (currentGiftListener != null) {
                currentGiftListener.onFollowGiftListener(mCurrentGift);
            }
        });
        rlInterceptGift = view.findViewById(R.id.rl_intercept_gift);
        rlInterceptGift.setOnClickListener(v -> {
            if (currentGiftListener != null) {
                currentGiftListener.onInterceptGiftListener(mCurrentGift);
            }
        });

    }

    /**
     * Does nothing unless a user is logged in. The incoming gift object is modified in place,
     * since its hot icon is overwritten from the manager's lists.
     */
    public void showGiftEffects(Gift gift) {
        if (!User.get().isLogin()) {
            return;
        }

        mCurrentGift = gift;
        isShowing = true;
        GiftManager giftManager = GiftManager.getGiftManager(context);
        List<Gift> giftList = giftManager.getGiftList();
        List<Gift> activeList = giftManager.getActiveList();
        // Gifts of type 11 are looked up in the active list and all others in the regular gift
        // list. The first match by id supplies the hot icon.
        if (gift.getGiftType() == 11) {
            for (Gift activeGift : activeList) {
                if (activeGift.getGiftId() == gift.getGiftId()) {
                    gift.setHotIcon(activeGift.getHotIcon());
                    break;
                }
            }
        } else {
            for (Gift list : giftList) {
                if (list.getGiftId() == gift.getGiftId()) {
                    gift.setHotIcon(list.getHotIcon());
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(gift.getHotIcon())) {
            GlideImageLoader.load(Uri.parse("file://" + giftManager.getGiftFile(gift.getGiftId())).toString(), mIvGiftPicture);
        } else {
            GlideImageLoader.load(gift.getHotIcon(), mIvGiftPicture);
        }
        handleFollowInterceptGift(gift);

        GlideImageLoader.loadCircle(gift.getHeadUrl(), mFromUserHead, "#ffffff", 1);
        mTvFromUserName.setText(gift.getFromName());
        // A gift addressed to the current user gets a different frame and a fixed label in place
        // of the recipient's name.
        if (gift.getToUserIdx() == User.get().getIdx()) {
            mRlGiftInfo.setBackgroundResource(R.drawable.bg_gift_frame_pk_left);
            mTvToUserName.setText(getResources().getString(R.string.fm_show));
        } else {
            mRlGiftInfo.setBackgroundResource(R.drawable.bg_gift_frame_normal);
            mTvToUserName.setText(gift.getToName());
        }

        if (anim) {
            // The slide-in set is built once and reused, so its start and end positions are fixed
            // by the layout direction seen on the first show.
            if (transXIn == null) {
                //横向进入
                float xFrom;
                float giftFrom = 0;
                float giftTo = 0;
                // In the right-to-left case the banner enters from +200dp and the gift image moves
                // from 130dp to 0. Otherwise the banner enters from -200dp and the image moves
                // from 0 to 130dp. The "X" property is the absolute x position, so the banner ends
                // at x 0.
                if (AppHolder.getInstance().isAr()) {
                    giftFrom = DeviceUtil.dp2px(130);
                    xFrom = DeviceUtil.dp2px(200);
                } else {
                    giftTo = DeviceUtil.dp2px(130);
                    xFrom = -DeviceUtil.dp2px(200);
                }
                ObjectAnimator transX = ObjectAnimator.ofFloat(this, "X", xFrom, 0);
                transX.setDuration(150);
                ObjectAnimator transXgift = ObjectAnimator.ofFloat(mIvGiftPicture, "X", giftFrom, giftTo);
                transXgift.setDuration(300);
                transXIn = new AnimatorSet();
                transXIn.playTogether(
                        transX,
                        transXgift
                );
                transXIn.setInterpolator(new AccelerateInterpolator());
                transXIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checking isShowing keeps a gift cancelled mid-slide from starting its
                        // count.
                        if (mCurrentGift != null && isShowing) {
                            showZoom(mCurrentGift);
                        }
                    }
                });

            }
            transXIn.start();
        } else {
            showZoom(mCurrentGift);
        }

        // Shows any lucky win already attached to the gift, unless a win effect is still visible.
        getWinCount();
    }

    /**
     * When only one list is non-empty, a matching gift shows that badge. When both are non-empty,
     * a follow match shows the follow badge and returns before the intercept list is checked. With
     * no match, both badges are hidden.
     */
    private void handleFollowInterceptGift(Gift gift) {
        // Both lists are fetched on every call. showZoom calls this again for each merged repeat,
        // so the badges follow the latest lists.
        List<Gift> allInterceptGift = InterceptGiftManager.getInstance().getAllInterceptGift();
        List<Gift> allFollowGift = FollowGiftManager.getInstance().getAllFollowGift();

        if (Util.isEmpty(allFollowGift) && !Util.isEmpty(allInterceptGift)) {
            for (Gift giftFromSever : allInterceptGift) {
                if (giftFromSever.getGiftId() == gift.getGiftId()) {
                    rlInterceptGift.setVisibility(VISIBLE);
                    ImageView inerceptImageview = rlInterceptGift.findViewById(R.id.iv_intercept_real_icon);
                    GlideImageLoader.load(giftFromSever.getHotIcon(), inerceptImageview);
                    return;
                }
            }
        }

        if (!Util.isEmpty(allFollowGift) && Util.isEmpty(allInterceptGift)) {
            for (Gift giftFromSever : allFollowGift) {
                if (giftFromSever.getGiftId() == gift.getGiftId()) {
                    rlFollowGIft.setVisibility(VISIBLE);
                    ImageView followImageview = rlFollowGIft.findViewById(R.id.iv_follow_real_icon);
                    GlideImageLoader.load(giftFromSever.getHotIcon(), followImageview);
                    return;
                }
            }
        }

        if (!Util.isEmpty(allFollowGift) && !Util.isEmpty(allInterceptGift)) {
            for (Gift giftFromSever : allFollowGift) {
                if (giftFromSever.getGiftId() == gift.getGiftId()) {
                    rlFollowGIft.setVisibility(VISIBLE);
                    ImageView followImageview = rlFollowGIft.findViewById(R.id.iv_follow_real_icon);
                    GlideImageLoader.load(giftFromSever.getHotIcon(), followImageview);
                    return;
                }
            }
            for (Gift giftFromSever : allInterceptGift) {
                if (giftFromSever.getGiftId() == gift.getGiftId()) {
                    rlInterceptGift.setVisibility(VISIBLE);
                    ImageView followImageview = rlInterceptGift.findViewById(R.id.iv_intercept_real_icon);
                    GlideImageLoader.load(giftFromSever.getHotIcon(), followImageview);
                    return;
                }
            }
        }
        hideView();
    }

    /**
     * INVISIBLE rather than GONE keeps the badges' space in the layout, so the banner does not
     * shift when they appear.
     */
    private void hideView() {
        rlFollowGIft.setVisibility(INVISIBLE);
        rlInterceptGift.setVisibility(INVISIBLE);
    }

    /**
     * duration is the exit time in ms: 200 when the countdown ends, 0 from cancelAnim.
     */
    private void hideGiftEffects(int duration) {
        if (!anim) {

            isDismissing = true;
            mGiftCountView.setVisibility(GONE);
            mTvSmallWin.setVisibility(INVISIBLE);
            mRlBigWin.setVisibility(INVISIBLE);
            isShowing = false;
            // The gift is captured before mCurrentGift is nulled, so the dismiss listener receives
            // the gift that was shown.
            Gift gift = mCurrentGift;
            isDismissing = false;
            mCurrentGift = null;
            if (null != onDismissListener) {
                onDismissListener.onDismiss(this, gift);
            }
            return;
        }

        // Built once. The fade runs alpha from 1 to 0 while x moves from the translation value
        // read at first build to 50dp.
        if (transXOut == null) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            ObjectAnimator transX = ObjectAnimator.ofFloat(this, "X", getTranslationX(), DeviceUtil.dp2px(50));
            transXOut = new AnimatorSet();
            transXOut.playTogether(fadeOut, transX);
            transXOut.setInterpolator(new AccelerateInterpolator());
            transXOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isDismissing = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha and translation are restored so the next showGiftEffects starts from a
                    // visible, unshifted banner.
                    setAlpha(1);
                    setTranslationX(0);
                    mGiftCountView.setVisibility(GONE);
                    mTvSmallWin.setVisibility(INVISIBLE);
                    mRlBigWin.setVisibility(INVISIBLE);
                    isShowing = false;
                    Gift gift = mCurrentGift;
                    isDismissing = false;
                    mCurrentGift = null;
                    if (null != onDismissListener) {
                        onDismissListener.onDismiss(GiftChannelLayout.this, gift);
                    }
                }
            });
        }
        // The duration is set on each call because the cached set is shared by the timer path (200
        // ms) and the cancel path (0 ms).
        transXOut.setDuration(duration);
        transXOut.start();
    }

    /**
     * Runs once per shown gift and again for each merged repeat. A count of 520 or more posts a
     * room message event when the current user is the sender or the recipient.
     */
    private void showZoom(final Gift gift) {
        if (!User.get().isLogin()) {
            return;
        }
        int useridx = User.get().getIdx();
        boolean isFromMe = gift.getFromUserIdx() == useridx || gift.getToUserIdx() == useridx;

        if (gift.getCount() >= 520 && isFromMe) {
            Chat chat = new Chat(gift);
            EventRoomMessage eventRoomMessage = new EventRoomMessage(20007, chat);
            EventBus.getDefault().post(eventRoomMessage);
        }
        handleFollowInterceptGift(gift);

        // The listener is replaced on each call. When the count finishes, a dismissed banner is
        // left alone, a waiting repeat is merged (which calls showZoom again), and otherwise the
        // dismiss countdown starts.
        mGiftCountView.setOnAnimatorListener(() -> {
            if (!isShowing) {
                return;
            }
            if (mWaitingGift != null) {
                showWaitingGift();
            } else {
                timer();
            }
        });
        // Shows the gift's end number, animated when anim is set. The listener above runs when
        // NumView reports it is done.
        mGiftCountView.setNum(gift.getEndNum(), anim);
        playGiftSound();
    }

    /**
     * Only the finish callback matters, since the interval equals the total time. Any previous
     * countdown is cancelled first, so only one runs. showWin also calls this, which restarts the
     * wait while a win is displayed.
     */
    private void timer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The length comes from getGiftShowTime: 1500 ms, or 3000 ms for counts over 99.
        int showTime = getGiftShowTime(mCurrentGift);
        mTimer = new CountDownTimer(showTime, showTime) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clearing the reference tells receiveSameGift that no countdown is running, so
                // further repeats wait for the next count to end.
                mTimer.cancel();
                mTimer = null;
                hideGiftEffects(200);
            }

        }.start();
    }

    /**
     * Swaps the queued repeat in as the current gift and counts on from where the previous count
     * stopped. Cancelling the countdown first keeps the banner from being dismissed in the middle
     * of the merge.
     */
    private void showWaitingGift() {
        if (mWaitingGift == null) {
            return;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Hands the current gift's pending lucky win to the waiting gift before the swap, so it
        // can still be shown afterwards.
        mWaitingGift.addWins(mCurrentGift.getLuckyWin());

        // The end number accumulates. For example, a count that reached 10 plus a waiting count of
        // 5 gives an end number of 15.
        mWaitingGift.setEndNum(mCurrentGift.getEndNum() + mWaitingGift.getCount());

        Log.i("Quinlan", "showWaitingGift=" + (mCurrentGift.getEndNum() + mWaitingGift.getCount()));

        mCurrentGift = mWaitingGift;
        mWaitingGift = null;

        showZoom(mCurrentGift);
    }

    /**
     * False when nothing is showing. Otherwise the decision rests on Gift.equals.
     */
    public boolean isSameGift(Gift gift) {
        return mCurrentGift != null && mCurrentGift.equals(gift);
    }

    /**
     * Repeats collapse into a single waiting gift via mergeGift. They are shown at once only if
     * the count has finished and the banner is not leaving. Otherwise the count-end listener in
     * showZoom picks them up.
     */
    public void receiveSameGift(Gift gift) {
        if (mWaitingGift == null) {
            mWaitingGift = gift;
        } else {
            mWaitingGift.mergeGift(gift);
        }
        if (!isDismissing && mTimer != null) {
            showWaitingGift();
        }
    }

    /**
     * During the exit animation the win goes to the waiting gift, or is dropped if there is none.
     * Otherwise it is attached to the current gift and shown if no win effect is already visible.
     */
    public void showLuckyWin(LuckyWin luckyWin) {
        if (isDismissing) {
            if (mWaitingGift != null) {
                mWaitingGift.addWins(luckyWin);
            }
        } else {
            mCurrentGift.addWins(luckyWin);
            getWinCount();
        }
    }

    /**
     * Restarts the dismiss countdown so the banner stays up during the effect. Wins under 500 use
     * the text effect. Larger ones are drawn as digit images.
     */
    private void showWin(int win) {
        if (!User.get().isLogin()) {
            return;
        }

        timer();

        if (win < 500) {
            mTvSmallWin.setText(context.getString(R.string.string_get_gift_win_gift, String.valueOf(win)));
            showSmallWinEffect();
        } else {
            // Each digit becomes an img tag. For example, 1234 gives the drawables lucky_num1 to
            // lucky_num4, followed by the number label in a myfont tag.
            char[] charArray = String.valueOf(win).toCharArray();
            String content = "";
            for (char c : charArray) {
                // Converting the single character gives its digit value, 0 to 9.
                content += getStringImage(Integer.valueOf(c + ""));
            }
            // Html passes unknown tags to the TagHandler, which turns size '26px' into a 26-pixel
            // span and color into a color span.
            content += "<myfont size='26px' color='#ffffff'>" + context.getString(R.string.number) + "</myfont>";
            Spanned spanned = null;

            spanned = Html.fromHtml(content, msgImageGetter, new HtmlTagHandler("myfont"));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            mTvBigWinNum.setText(spannableStringBuilder);
            showBigWinEffects();

            // Vibration, the sound and the addSb callback happen only when the current user sent
            // the gift.
            if (mCurrentGift.getFromUserIdx() == User.get().getIdx()) {
                Vibrator vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vib != null) {
                    // The first value is a wait and the rest alternate vibrate and wait: wait 100
                    // ms, vibrate 10 ms, wait 100 ms, vibrate 1000 ms.
                    vib.vibrate(new long[]{100, 10, 100, 1000}, -1); // -1 表示不重复
                }
                playSound();
                currentGiftListener.addSb(this);
            }
        }
    }

    /**
     * The scale drops from 2.5 to 1 over 200 ms, then the background spins a full turn over 2000
     * ms. At the end, about 2200 ms in, the effect hides and getWinCount shows the next pending
     * win. The non-animated path waits the same 2200 ms.
     */
    private void showBigWinEffects() {
        mRlBigWin.setVisibility(VISIBLE);

        if (!anim) {
            postDelayed(() -> {
                mRlBigWin.setVisibility(INVISIBLE);
                getWinCount();
            }, 2200);
            return;
        }

        ObjectAnimator rotationGetGiftBg = ObjectAnimator.ofFloat(mIvGiftBackGroundRotate, "rotation", 0, 360).setDuration(2000);
        ObjectAnimator openCloseScaleX = ObjectAnimator.ofFloat(mRlBigWin, "scaleX", 2.5f, 1).setDuration(200);
        ObjectAnimator openCloseScaleY = ObjectAnimator.ofFloat(mRlBigWin, "scaleY", 2.5f, 1).setDuration(200);
        AnimatorSet scales = new AnimatorSet();
        scales.play(openCloseScaleX).with(openCloseScaleY).before(rotationGetGiftBg);
        scales.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRlBigWin.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        scales.start();
    }

    /**
     * The fade and scale in take 200 ms. The closing fade follows with an extra 1800 ms delay, so
     * it runs from 2000 to 2200 ms, matching the 2200 ms delay of the non-animated path.
     */
    private void showSmallWinEffect() {
        mTvSmallWin.setVisibility(VISIBLE);

        if (!anim) {
            postDelayed(() -> {
                mTvSmallWin.setVisibility(INVISIBLE);
                getWinCount();
            }, 2200);
            return;
        }

        ObjectAnimator openCloseScaleX = ObjectAnimator.ofFloat(mTvSmallWin, "scaleX", 1.5f, 1).setDuration(200);
        ObjectAnimator openCloseScaleY = ObjectAnimator.ofFloat(mTvSmallWin, "scaleY", 1.5f, 1).setDuration(200);
        ObjectAnimator openCloseAlpha = ObjectAnimator.ofFloat(mTvSmallWin, "alpha", 0.4f, 1).setDuration(200);
        ObjectAnimator closeAlpha = ObjectAnimator.ofFloat(mTvSmallWin, "alpha", 1, 0.4f).setDuration(200);
        closeAlpha.setStartDelay(1800);
        AnimatorSet scales = new AnimatorSet();
        scales.play(openCloseAlpha).with(openCloseScaleX).with(openCloseScaleY).before(closeAlpha);

        scales.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mTvSmallWin.setVisibility(INVISIBLE);
                getWinCount();
            }
        });
        scales.start();
    }

    private void playSound() {
        MediaManager.playSound(context, false, R.raw.bigwin, null);
    }

    /**
     * Plays the cached mp3 named after the gift id in the VoiceCache directory. The voice string
     * only decides whether to play, not which file.
     */
    private void playGiftSound() {
        if (!TextUtils.isEmpty(mCurrentGift.getGiftVoice()) && mCurrentGift.getGiftVoice().length() > 0) {
            mSoundPoolUtils.playPath(
                    FileUtil.getCacheFileByType(context, "VoiceCache").getAbsolutePath() + "/" + mCurrentGift.getGiftId() + ".mp3", 0
            );
        }
    }

    /**
     * Visible win views block this call, so only one win effect runs at a time. The pending win is
     * cleared before it is shown, so each win is displayed once. Each effect calls back here when
     * it ends to show the next one.
     */
    private void getWinCount() {
        if (mTvSmallWin.getVisibility() == VISIBLE || mRlBigWin.getVisibility() == VISIBLE) {
            return;
        }

        if (mCurrentGift == null) {
            return;
        }

        LuckyWin luckyWinArray = this.mCurrentGift.getLuckyWin();
        if (luckyWinArray != null) {
            this.mCurrentGift.setLuckyWin(null);
            showWin(luckyWinArray.getWinCount());
            // Called after showWin has set the small-win text. It only changes the small-win
            // background.
            showWinBackground(luckyWinArray.getWinCount());
        }
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isDismissing() {
        return isDismissing;
    }

    public Gift getCurrentGift() {
        return mCurrentGift;
    }

    /**
     * Clearing isShowing first makes in-flight slide-in and count callbacks return early. The
     * zero-duration exit then resets state and fires the dismiss listener.
     */
    public void cancelAnim() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        hideGiftEffects(0);
    }

    /**
     * getIdentifier returns 0 for a missing name, and msgImageGetter then returns null so nothing
     * is drawn.
     */
    private String getStringImage(int id) {
        String resName = "lucky_num" + id;
        int resId = getResources().getIdentifier(resName, "drawable", "com.zalveren.bunnylive");
        return "<img src = '" + resId + "'/>";
    }

    /**
     * For example, a count of 99 shows for 1500 ms and 100 for 3000 ms. A null gift gets 1500 ms.
     */
    public int getGiftShowTime(Gift gift) {
        int showTime = 1500;
        if (gift != null && gift.getCount() > 99) {
            showTime = 3000;
        }
        return showTime;
    }

    public void setOnGiftListener(OnCurrentListener giftListener) {
        currentGiftListener = giftListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Host callbacks: the avatar and badge clicks pass the current gift, and addSb receives this
     * view when the current user's gift gets a win of 500 or more.
     */
    public interface OnCurrentListener {
        void showUserDetail(Gift gift);

        void onFollowGiftListener(Gift gift);

        void onInterceptGiftListener(Gift gift);

        void addSb(GiftChannelLayout view);
    }

    /**
     * Fires after the banner state is reset, with the gift that was on display.
     */
    public interface OnDismissListener {
        void onDismiss(GiftChannelLayout view, Gift gift);
    }

    /**
     * Under 100 gets the free-win background and 101 to 499 the 200-level one. A count of exactly
     * 100, or 500 and over, keeps the existing background.
     */
    private void showWinBackground(int winCount) {
        if (winCount < 100) {
            mTvSmallWin.setBackgroundResource(R.drawable.free_lucky_win_bg);
        } else if (winCount > 100 && winCount < 500) {
            mTvSmallWin.setBackgroundResource(R.drawable.small_win_200_bg);
        }

    }

    /**
     * Applies color and size spans to text inside one custom tag name, matched case-insensitively.
     * The opening tag records where the text starts and the closing tag applies spans up to the
     * current end.
     */
    public class HtmlTagHandler implements Html.TagHandler {

        private int startIndex = 0;
        private int endIndex = 0;
        private String tagName;
        final HashMap<String, String> attributes = new HashMap<>();

        public HtmlTagHandler(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase(tagName)) {

                // Attributes are read on both the opening and the closing event into the shared
                // map, which endEndHandleTag then reads.
                parseAttributes(xmlReader);

                if (opening) {
                    startHandleTag(tag, output, xmlReader);
                } else {
                    endEndHandleTag(tag, output, xmlReader);
                }
            }
        }

        /**
         * 处理标签
         *
         * @param tag
         * @param output
         * @param xmlReader
         */
        public void startHandleTag(String tag, Editable output, XMLReader xmlReader) {
            startIndex = output.length();
        }

        public void endEndHandleTag(String tag, Editable output, XMLReader xmlReader) {
            endIndex = output.length();
            String color = attributes.get("color");
            // Strips the unit. For example, "26px" splits to "26".
            String size = attributes.get("size").split("px")[0];

            if (!TextUtils.isEmpty(color)) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(size)) {
                // AbsoluteSizeSpan with a single int argument sizes in pixels.
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * 解析属性
         *
         * @param xmlReader
         */
        private void parseAttributes(XMLReader xmlReader) {
            // Html's TagHandler does not expose attributes, so they are read by reflection through
            // the reader's new element, its attributes, and their backing data and length. The
            // data array holds five strings per attribute (uri, local name, qualified name, type,
            // value), hence indexes 1 and 4. Any reflection failure is swallowed and leaves the
            // map unchanged.
            try {
                Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
                elementField.setAccessible(true);
                Object element = elementField.get(xmlReader);
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                Field dataField = atts.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                String[] data = (String[]) dataField.get(atts);
                Field lengthField = atts.getClass().getDeclaredField("length");
                lengthField.setAccessible(true);
                int len = (Integer) lengthField.get(atts);

                for (int i = 0; i < len; i++) {
                    // 这里就不判断 uri了，一般用不到
                    attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
                }
            } catch (Exception ignored) {
            }
        }
    }

}
