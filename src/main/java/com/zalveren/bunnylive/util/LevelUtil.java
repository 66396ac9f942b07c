/*
 * Maps numeric user and anchor levels to drawable resource ids: arrays of per-digit images for
 * drawing a level number, plus badge, background and entry-animation lookups. Digit helpers return
 * 0 for anything outside 0 to 9, and 0 is not a valid resource id, so callers should skip such
 * entries. Some lookups fall back to a default drawable for unlisted levels while others return 0.
 */
package com.zalveren.bunnylive.util;

import com.zalveren.bunnylive.R;

/**
 * 等级资源工具
 */

public class LevelUtil {

    /**
     * 编号级别drawable
     */
    public static int[] grandLevelRes(int num) {
        // Splits num into decimal digits, most significant first: 7 gives [level_reg_7], 45 gives
        // [level_reg_4, level_reg_5], 123 gives three images. From 1000 up the hundreds part is 10
        // or more and maps to 0, and a negative num takes the first branch and also maps to 0.
        int[] result = new int[1];
        if (num < 10) {
            result = new int[]{grandLevelNumRes(num)};
        } else if (num < 100) {
            result = new int[]{grandLevelNumRes(num / 10), grandLevelNumRes(num % 10)};
        } else if (num >= 100) {
            result = new int[]{
                    grandLevelNumRes(num / 100),
                    grandLevelNumRes(num % 100 / 10),
                    grandLevelNumRes(num % 10)};
        }
        return result;
    }

    public static int[] grandAnchorLevelRes(int num) {
        // Below 10 gives one low-style digit, 10 to 80 two low-style digits, and above 80 three
        // high-style digits padded to hundreds, so 85 gives [qx_high, qx_high_8, qx_high_5] with a
        // leading zero image and 120 gives [qx_high_1, qx_high_2, qx_high].
        int[] result = new int[1];
        if (num < 10) {
            result = new int[]{anchorLevelLowNumRes(num)};
        } else if (num <= 80) {
            result = new int[]{anchorLevelLowNumRes(num / 10), anchorLevelLowNumRes(num % 10)};
        } else if (num > 80) {
            result = new int[]{
                    anchorLevelHeigthNumRes(num / 100),
                    anchorLevelHeigthNumRes(num % 100 / 10),
                    anchorLevelHeigthNumRes(num % 10)};
        }
        return result;
    }

    private static int anchorLevelLowNumRes(int num) {
        // Low-style digit images; anything outside 0 to 9 yields 0.
        int result;
        switch (num) {
            case 0:
                result = R.drawable.qx;
                break;
            case 1:
                result = R.drawable.qx_1;
                break;
            case 2:
                result = R.drawable.qx_2;
                break;
            case 3:
                result = R.drawable.qx_3;
                break;
            case 4:
                result = R.drawable.qx_4;
                break;
            case 5:
                result = R.drawable.qx_5;
                break;
            case 6:
                result = R.drawable.qx_6;
                break;
            case 7:
                result = R.drawable.qx_7;
                break;
            case 8:
                result = R.drawable.qx_8;
                break;
            case 9:
                result = R.drawable.qx_9;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    private static int anchorLevelHeigthNumRes(int num) {
        // High-style digit images, used only for anchor levels above 80; anything outside 0 to 9
        // yields 0.
        int result;
        switch (num) {
            case 0:
                result = R.drawable.qx_high;
                break;
            case 1:
                result = R.drawable.qx_high_1;
                break;
            case 2:
                result = R.drawable.qx_high_2;
                break;
            case 3:
                result = R.drawable.qx_high_3;
                break;
            case 4:
                result = R.drawable.qx_high_4;
                break;
            case 5:
                result = R.drawable.qx_high_5;
                break;
            case 6:
                result = R.drawable.qx_high_6;
                break;
            case 7:
                result = R.drawable.qx_high_7;
                break;
            case 8:
                result = R.drawable.qx_high_8;
                break;
            case 9:
                result = R.drawable.qx_high_9;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }


    /**
     * 编号级别drawable
     */
    private static int grandLevelNumRes(int num) {//TODO 编号级别 低级别drawable
        // Regular-style digit images for user levels; anything outside 0 to 9 yields 0.
        int result;
        switch (num) {
            case 0:
                result = R.drawable.level_reg_0;
                break;
            case 1:
                result = R.drawable.level_reg_1;
                break;
            case 2:
                result = R.drawable.level_reg_2;
                break;
            case 3:
                result = R.drawable.level_reg_3;;
                break;
            case 4:
                result = R.drawable.level_reg_4;
                break;
            case 5:
                result = R.drawable.level_reg_5;
                break;
            case 6:
                result = R.drawable.level_reg_6;
                break;
            case 7:
                result = R.drawable.level_reg_7;
                break;
            case 8:
                result = R.drawable.level_reg_8;
                break;
            case 9:
                result = R.drawable.level_reg_9;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    public static int levelRes(int level) {
        // Only the listed levels have their own light badge; every other value, including 0 and
        // negatives, gets normal_user_light, so this never returns 0.
        int drawable;
        switch (level) {
            case 11:
                drawable = R.drawable.cg_light;
                break;
            case 15:
                drawable = R.drawable.ch_light;
                break;
            case 30:
                drawable = R.drawable.level_30_light;
                break;
            case 31:
                drawable = R.drawable.level_31_light;
                break;
            case 32:
                drawable = R.drawable.level_32_light;
                break;
            case 33:
                drawable = R.drawable.level_33_light;
                break;
            case 34:
                drawable = R.drawable.level_34_light;
                break;
            case 36:
                drawable = R.drawable.sp_light;
                break;
            case 39:
                drawable = R.drawable.ms_light;
                break;
            case 130:
                drawable = R.drawable.ts_light;
                break;
            default:
                drawable = R.drawable.normal_user_light;
                break;
        }
        return drawable;
    }

    public static int levelBigRes(int level) {
        // Covers a different set from levelRes: 33, 36 and 130 have no large image here while 35
        // does; unlisted levels fall back to level_default.
        int drawable;
        switch (level) {
            case 30:
                drawable = R.drawable.tenghua2;
                break;
            case 31:
                drawable = R.drawable.mengfeng2;
                break;
            case 32:
                drawable = R.drawable.chiyan2;
                break;
            case 34:
                drawable = R.drawable.aolun2;
                break;
            case 35:
                drawable = R.drawable.qiusheng2;
                break;
            case 39:
                drawable = R.drawable.money_leve_king;
                break;
            case 11:
                drawable = R.drawable.anchor_gg;
                break;
            case 15:
                drawable = R.drawable.anchor_cg;
                break;
            default:
                drawable = R.drawable.level_default;
                break;
        }
        return drawable;
    }


    /**
     * 设置用户背景
     */
    public static int grandLevelUserBgRes(int level) {
        // Bands of 40 with inclusive upper bounds: 40 maps to bg_level1, 41 to bg_level2, 200 to
        // bg_level5 and 201 or more to bg_level6; zero and negatives fall in the first band.
        int resBg;
        if (level <= 40) {
            resBg = R.drawable.bg_level1;
        } else if (level <= 80) {
            resBg = R.drawable.bg_level2;
        } else if (level <= 120) {
            resBg = R.drawable.bg_level3;
        } else if (level <= 160) {
            resBg = R.drawable.bg_level4;
        } else if (level <= 200) {
            resBg = R.drawable.bg_level5;
        } else {
            resBg = R.drawable.bg_level6;
        }
        return resBg;
    }

    public static int getEnterAniBg(int level) {
        // Stays 0 for any level not matched, e.g. 31, 33 or anything above 35 other than 39; all
        // levels under 30 share the ordinary entry.
        int resBg = 0;
        if (level < 30) {
            resBg = R.drawable.userenter_ordinary;
        } else if (level == 30) {
            resBg = R.drawable.userenter_wiseman;
        } else if (level == 32) {
            resBg = R.drawable.userenter_fengshen;
        } else if (level == 34) {
            resBg = R.drawable.userenter_shengzhe;
        } else if (level == 35) {
            resBg = R.drawable.userenter_mowang;
        } else if (level == 39) {
            resBg = R.drawable.userenter_sss;
        }
        return resBg;
    }

    public static int getFullEnterBg(int level) {
        int resBg;
        // Exact levels are checked before the under-30 case; 35 to 38 and 40 upward give 0, so 35
        // has an entry background in getEnterAniBg but no full-screen one here.
        if (level == 30) {
            resBg = R.drawable.anim_tenghua;
        } else if (level == 31) {
            resBg = R.drawable.anim_mengfeng;
        } else if (level == 32) {
            resBg = R.drawable.anim_chiyan;
        } else if (level == 33) {
            resBg = R.drawable.anim_haoyun;
        } else if (level == 34) {
            resBg = R.drawable.anim_aolun;
        } else if (level == 39) {
            resBg = R.drawable.anim_sss;
        } else if (level < 30) {
            resBg = R.drawable.anim_simpleuser;
        } else {
            resBg = 0;
        }
        return resBg;
    }
}
