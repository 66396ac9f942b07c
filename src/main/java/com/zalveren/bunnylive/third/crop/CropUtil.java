package com.zalveren.bunnylive.third.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a cropped image out.
 */
public class CropUtil {

    /**
     * Saves the bitmap as JPEG at the given quality (0-100) to the Uri; true when it was written.
     */
    public static boolean saveOutput(Context context, Uri outputUri, Bitmap bitmap, int quality) {
        if (outputUri == null || bitmap == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(outputUri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
