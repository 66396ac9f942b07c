// Stand-in for SenseTime's demo helpers (the effects module is in no registry): dp to px, and the two scales of centred seek bars.
package sensetime.senseme.com.effects.glutils;

import android.content.Context;

public class STUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A centred seek bar holds 0..100 while the value it stands for runs -100..100: 0 shows as
     * -100, 50 as 0, 100 as 100.
     */
    public static int convertToDisplay(int data) {
        return data * 2 - 100;
    }

    /** The inverse of convertToDisplay: -100 gives 0, 0 gives 50, 100 gives 100. */
    public static int convertToData(int display) {
        return (display + 100) / 2;
    }
}
