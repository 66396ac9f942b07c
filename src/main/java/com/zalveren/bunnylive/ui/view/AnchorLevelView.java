/*
 * Shows an anchor's level as up to three images inside ll_level, over a background picked by level
 * band. initLevelRes sets the background first. It then hides ll_level for level 0, or fills and
 * shows the image views from LevelUtil's resource array, reversing their order when AppHolder
 * reports Arabic.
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

import java.util.Locale;

public class AnchorLevelView extends RelativeLayout {

    private LinearLayout ll_level;
    private ImageView   gradeLevel1;
    private ImageView   gradeLevel2;
    private ImageView   gradeLevel3;

    public AnchorLevelView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated straight into this RelativeLayout, so the image views exist as soon
     * as the constructor returns; horizontal padding is 2 dp.
     */
    public AnchorLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        Locale locale = AppHolder.getInstance().locales;
        String strLowerCase = locale.getLanguage() + "-" + locale.getCountry();
        strLowerCase.startsWith("ar");

        int paddingSize = DeviceUtil.dp2px(2);
        setPadding(paddingSize,0,paddingSize,0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.anchor_level_layout, this, true);
        findViewById();
    }

    protected void findViewById() {
        gradeLevel1 = findViewById(R.id.gradeLevel1);
        gradeLevel2 = findViewById(R.id.gradeLevel2);
        gradeLevel3 = findViewById(R.id.gradeLevel3);
        ll_level = findViewById(R.id.ll_level);
    }

    public void initLevelRes(int level) {
        initLevelBackgroundRes(level);
        // Level 0 hides ll_level here and the whole view in initLevelBackgroundRes; a later
        // nonzero level makes ll_level visible but leaves this view's own visibility as it was.
        if (level!=0){
            ll_level.setVisibility(VISIBLE);
            int[] ints = LevelUtil.grandAnchorLevelRes(level);
            // Array lengths other than 1, 2 or 3 leave the image views unchanged.
            if (ints.length == 1) {
                gradeLevel1.setImageResource(ints[0]);
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(GONE);
                gradeLevel3.setVisibility(GONE);
            }else if (ints.length == 2) {
                if (AppHolder.getInstance().isAr()) {
                    gradeLevel1.setImageResource(ints[1]);
                    gradeLevel2.setImageResource(ints[0]);
                } else {
                    gradeLevel1.setImageResource(ints[0]);
                    gradeLevel2.setImageResource(ints[1]);
                }
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(VISIBLE);
                gradeLevel3.setVisibility(GONE);
            }else if (ints.length == 3) {
                // With three images and isAr() true, the order is reversed: ints {a,b,c} gives
                // gradeLevel1=c, gradeLevel2=b, gradeLevel3=a.
                if (AppHolder.getInstance().isAr()) {
                    gradeLevel1.setImageResource(ints[2]);
                    gradeLevel2.setImageResource(ints[1]);
                    gradeLevel3.setImageResource(ints[0]);
                } else {
                    gradeLevel1.setImageResource(ints[0]);
                    gradeLevel2.setImageResource(ints[1]);
                    gradeLevel3.setImageResource(ints[2]);
                }
                gradeLevel1.setVisibility(VISIBLE);
                gradeLevel2.setVisibility(VISIBLE);
                gradeLevel3.setVisibility(VISIBLE);
            }
        }else{
         ll_level.setVisibility(GONE);
        }
    }

    /*设置背景*/
    public void initLevelBackgroundRes(int level) {
       // Bands are 20 levels wide: 1–20 uses bf1, 21–40 bf2, and so on up to 81–100 with bf5, so
       // level 45 gets bf3. Negative levels fall in the first band, and levels above 100 keep
       // whatever background ll_level already had.
       if (level == 0){
         setVisibility(GONE);
       } else if (level <=20) {
            ll_level.setBackgroundResource(R.drawable.bf1);
        } else if (level <=40) {
            ll_level.setBackgroundResource(R.drawable.bf2);
        } else if (level <=60) {
            ll_level.setBackgroundResource(R.drawable.bf3);
        } else if (level <=80) {
            ll_level.setBackgroundResource(R.drawable.bf4);
        } else if (level <= 100) {
            ll_level.setBackgroundResource(R.drawable.bf5);
        }
    }
}
