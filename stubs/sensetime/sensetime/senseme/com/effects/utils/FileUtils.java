// Stand-in for SenseTime's model file helpers (the effects module is in no registry): no models to copy; filters are listed from the app's assets.
package sensetime.senseme.com.effects.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import sensetime.senseme.com.effects.view.FilterItem;

public class FileUtils {

    /** The stand-in display loads no model, so there is nothing to copy. */
    public static void copyModelFiles(Context context) {
    }

    /**
     * Entry 0 is the "no filter" item ("original", no model). Then one entry per "*.model" file
     * in assets/&lt;group&gt;, named by the file name without ".model", with the PNG of that name
     * as its icon when there is one.
     */
    public static ArrayList<FilterItem> getFilterFiles(Context context, String group) {
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem("original", null, null));
        String[] files;
        try {
            files = context.getAssets().list(group);
        } catch (IOException e) {
            return items;
        }
        if (files == null) {
            return items;
        }
        Arrays.sort(files);
        for (String file : files) {
            if (!file.endsWith(".model")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".model".length());
            items.add(new FilterItem(name, loadIcon(context, group + "/" + name + ".png"), group + "/" + file));
        }
        return items;
    }

    private static Bitmap loadIcon(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
