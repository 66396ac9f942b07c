/*
 * Runs up to four barrage lanes fed from one FIFO queue. startBarrage enqueues and offers the
 * oldest barrage to the first visible empty lane. When a lane's animation ends it calls
 * onBarrageEnd, which refills lanes only while a user is logged in. The lanes are bound in
 * onFinishInflate, which must run before anything else, since every method walks the lane array.
 * onSizeChanged sets how many lanes are visible from the available height.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Util;

import java.util.LinkedList;
import java.util.List;

public class BarrageControlLayout extends LinearLayout implements BarrageLayout.OnBarrageEndListener {

    private BarrageLayout[] barrageLayouts = new BarrageLayout[4];
    /**
     * Pending barrages, oldest first; the head is removed when offered to a lane, and the whole
     * queue is dropped on detach.
     */
    private List<Barrage> barrageList = new LinkedList<>();

    public BarrageControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarrageControlLayout(Context context) {
        this(context, null);
    }

    public BarrageControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        barrageLayouts[0] = findViewById(R.id.barrage_layout_one);
        barrageLayouts[1] = findViewById(R.id.barrage_layout_two);
        barrageLayouts[2] = findViewById(R.id.barrage_layout_three);
        barrageLayouts[3] = findViewById(R.id.barrage_layout_four);

        for (BarrageLayout b : barrageLayouts) {
            b.setOnBarrageEndListener(this);
        }
    }

    public void startBarrage(Barrage barrage) {
        barrageList.add(barrage);
        showBarrage();
    }

    @Override
    public void onBarrageEnd() {
        // While no user is logged in, a freed lane stays empty and queued barrages wait.
        if (!User.get().isLogin()) {
            return;
        }
        showBarrage();
    }

    private void showBarrage() {
        // Each call feeds at most one lane: the first visible lane that accepts a barrage.
        // Invisible lanes are skipped.
        for (BarrageLayout barrageLayout : barrageLayouts) {
            if (barrageLayout.getVisibility() == VISIBLE) {
                boolean b = showBarrage(barrageLayout);
                if (b) {
                    break;
                }
            }
        }
    }

    /**
     * A lane that still has a child is busy and returns false. Otherwise it pulls from the queue
     * until one barrage produces a child view or the queue runs out, and rejected barrages are
     * discarded, not requeued.
     */
    private boolean showBarrage(BarrageLayout barrageLayout) {
        if (barrageLayout.getChildCount() != 0) return false;
        Barrage nextBarrage;
        while ((nextBarrage = getNextBarrage()) != null) {
            barrageLayout.showBarrage(nextBarrage);
            // A lane that rejected the barrage stays empty and takes the next queued one.
            if (barrageLayout.getChildCount() != 0) return true;
        }
        return false;
    }

    /**
     * Removes and returns the oldest barrage, or null when Util.isEmpty reports the queue empty.
     */
    private Barrage getNextBarrage() {
        List<Barrage> barrageList = this.barrageList;
        if (Util.isEmpty(barrageList)) {
            return null;
        }
        return barrageList.remove(0);
    }

    /**
     * 取消动画
     */
    public void switchAnchor(int anchorId) {
        // Types 2, 4 and 6 keep running, and type 3 stops only when its anchor id matches. Every
        // other type stops unless it is full-server. Cancelling still reaches the lane's end
        // listener, which clears the lane and pulls the next queued barrage.
        for (BarrageLayout barrageLayout : barrageLayouts) {
            Barrage barrage = barrageLayout.getBarrage();
            if (barrage == null) continue;
            int type = barrage.getType();

            if (type == 2 || type == 4 || type == 6) {
            } else {
                if (type == 3) {
                    if (barrage.getAnchorId() == anchorId) {
                        barrageLayout.cancelAnim();
                    }
                } else {
                    if (!barrage.isFullServer()) {
                        barrageLayout.cancelAnim();
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        barrageList.clear();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's width spec and measures with an exact 3000 px width, so the lanes'
        // width does not depend on the screen.
        int widthSpec = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    public void setOnBarrageListener(BarrageLayout.OnBarrageListener onBarrageListener) {
        for (BarrageLayout l : barrageLayouts) {
            l.setBarrageListener(onBarrageListener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each lane needs 65 dp plus 12 dp of height. At 3 px per dp that is 231 px, so h = 700
        // gives 3, and the fourth lane becomes INVISIBLE.
        int canUseSize = h / (DeviceUtil.dp2px(65) + DeviceUtil.dp2px(12));
        for (int i = 0; i < barrageLayouts.length; i++) {
            BarrageLayout barrageLayout = barrageLayouts[i];
            int visibility = i < canUseSize ? VISIBLE : INVISIBLE;
            if (barrageLayout.getVisibility() != visibility) {
                barrageLayout.setVisibility(visibility);
                // A lane that has just become visible tries at once to take a queued barrage.
                if (visibility == VISIBLE) {
                    showBarrage(barrageLayout);
                }
            }
        }
    }
}
