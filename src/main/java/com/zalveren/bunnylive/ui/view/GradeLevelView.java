/*
 * Shows a user's level badge plus an optional row of up to three grade icons. initLevelRes picks
 * the level image from LevelUtil and shifts the first grade icon and the grade row for certain
 * levels. It remembers the inflated margins, so a later call with another level can restore them.
 * It then fills the row from LevelUtil.grandLevelRes, reversing the icon order when AppHolder's
 * isAr() is true.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.LevelUtil;

public class GradeLevelView extends RelativeLayout {

    private ImageView gradeLevel1;
    private ImageView gradeLevel2;
    private ImageView gradeLevel3;
    private ImageView userLevel;
    private LinearLayout ll_level;
    /**
     * Null until the first shift; then it holds the inflated start margin of the first grade icon
     * for restoring.
     */
    private Integer gradeLevel1MarginStart;
    /**
     * Original start and top margins of the grade row, captured the first time level 31, 32 or 35
     * is applied.
     */
    private Integer llLevelMarginStart;
    private int llLevelTopMargin;

    public GradeLevelView(Context context) {
        this(context, null);
    }

    public GradeLevelView(Context context, AttributeSet attrs) {
        // Only this constructor inflates the layout; the one-argument constructor delegates here.
        // It then adds 2 dp side padding and centers children vertically.
        super(context, attrs);
        initView(context);
        int dp2px = DeviceUtil.dp2px(2);
        setPadding(dp2px, 0, dp2px, 0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_grade_level, this, true);
        findViewById();
    }

    /**
     * Must run after inflation in initView, since it looks up the inflated children.
     */
    protected void findViewById() {
        userLevel = findViewById(R.id.user_level_iv);
        gradeLevel1 = findViewById(R.id.grade_level1_iv);
        gradeLevel2 = findViewById(R.id.grade_level2_iv);
        gradeLevel3 = findViewById(R.id.grade_level3_iv);
        ll_level = findViewById(R.id.ll_level);
    }

    public void initLevelRes(int level, int grandLevel) {

        userLevel.setImageResource(LevelUtil.levelRes(level));

        // Level 36 replaces the LevelUtil image with its own and fits it with CENTER_INSIDE; every
        // other level is cropped.
        if (level == 36) {
            userLevel.setImageResource(R.mipmap.ic_level_36_new);
            userLevel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            userLevel.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Levels above 15 push the first grade icon 18 dp in, saving its original margin once.
        // Levels of 15 and below restore that margin if it was ever saved.
        if (level > 15) {
            LinearLayout.LayoutParams llLevel = (LinearLayout.LayoutParams) gradeLevel1.getLayoutParams();
            if (gradeLevel1MarginStart == null) gradeLevel1MarginStart = llLevel.getMarginStart();
            llLevel.setMarginStart(DeviceUtil.dp2px(18));
            gradeLevel1.setLayoutParams(llLevel);
        } else if (gradeLevel1MarginStart != null) {
            LinearLayout.LayoutParams llLevel = (LinearLayout.LayoutParams) gradeLevel1.getLayoutParams();
            llLevel.setMarginStart(gradeLevel1MarginStart);
            gradeLevel1.setLayoutParams(llLevel);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_level.getLayoutParams();
        // Once captured, the original row margins are restored at the start of every call, so
        // offsets from an earlier level do not carry over. For example, level 32 sets both margins
        // to 8 dp, and a later level 20 call puts back the captured values.
        if (llLevelMarginStart != null) {
            layoutParams.setMarginStart(llLevelMarginStart);
            layoutParams.topMargin = llLevelTopMargin;
        } else if (level == 31 || level == 32 || level == 35) {
            llLevelMarginStart = layoutParams.getMarginStart();
            llLevelTopMargin = layoutParams.topMargin;
        }
        if (level == 31) {
            layoutParams.topMargin = DeviceUtil.dp2px(8);
        } else if (level == 32) {
            layoutParams.setMarginStart(DeviceUtil.dp2px(8));
            layoutParams.topMargin = DeviceUtil.dp2px(8);
        } else if (level == 35) {
            layoutParams.setMarginStart(DeviceUtil.dp2px(8));
        }
        ll_level.setLayoutParams(layoutParams);

        // A grandLevel of 0 hides the whole row.
        if (grandLevel != 0) {
            ll_level.setVisibility(VISIBLE);
            ll_level.setBackgroundResource(LevelUtil.grandLevelUserBgRes(grandLevel));
            int[] grandLevelRes = LevelUtil.grandLevelRes(grandLevel);

            // Arrays of 1 to 3 resources fill that many icons and hide the rest, while other
            // lengths leave the icons unchanged. When isAr() is true the order is reversed, so [a,
            // b, c] shows c, b, a.
            if (grandLevelRes.length == 1) {
                gradeLevel1.setImageResource(grandLevelRes[0]);
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(GONE);
                gradeLevel3.setVisibility(GONE);
            } else if (grandLevelRes.length == 2) {
                if (AppHolder.getInstance().isAr()) {
                    gradeLevel1.setImageResource(grandLevelRes[1]);
                    gradeLevel2.setImageResource(grandLevelRes[0]);
                } else {
                    gradeLevel1.setImageResource(grandLevelRes[0]);
                    gradeLevel2.setImageResource(grandLevelRes[1]);
                }
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(VISIBLE);
                gradeLevel3.setVisibility(GONE);
            } else if (grandLevelRes.length == 3) {
                if (AppHolder.getInstance().isAr()) {
                    gradeLevel1.setImageResource(grandLevelRes[2]);
                    gradeLevel2.setImageResource(grandLevelRes[1]);
                    gradeLevel3.setImageResource(grandLevelRes[0]);
                } else {
                    gradeLevel1.setImageResource(grandLevelRes[0]);
                    gradeLevel2.setImageResource(grandLevelRes[1]);
                    gradeLevel3.setImageResource(grandLevelRes[2]);
                }
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(VISIBLE);
                gradeLevel3.setVisibility(VISIBLE);
            }
        } else {
            ll_level.setVisibility(GONE);
        }

    }

    /**
     * Exposes the level ImageView so callers can adjust it directly.
     */
    public ImageView getUserLevel() {
        return userLevel;
    }
}
