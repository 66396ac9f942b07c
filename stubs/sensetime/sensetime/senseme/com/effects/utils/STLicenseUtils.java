// Stand-in for SenseTime's licence check (the effects module is native code): it always refuses.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

public class STLicenseUtils {

    public static boolean checkLicense(Context context, String licenseData) {
        return false;
    }
}
