// Stand-in for the device's bitmap decoding as Fresco uses it, under Robolectric: the host's BitmapFactory decodes into a new
// bitmap, never into the one given as inBitmap, and Fresco's decoder refuses a picture so decoded. This shadow of Fresco's
// PreverificationHelper answers as for a bitmap that cannot be reused, so Fresco lets BitmapFactory make a new one.
package fresco;

import android.graphics.Bitmap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.facebook.imagepipeline.platform.PreverificationHelper")
public class ShadowPreverificationHelper {
    @Implementation
    protected boolean shouldUseHardwareBitmapConfig(Bitmap.Config config) {
        return true;
    }
}
