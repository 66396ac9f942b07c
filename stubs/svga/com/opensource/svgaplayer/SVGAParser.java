// Stand-in for SVGAPlayer's SVGAParser (library not served): decodes no SVGA; reports a blank entity for a source it can reach, else an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An asset that opens, or any URL, completes with a blank SVGAVideoEntity; a missing asset or a
 * null URL reports onError. Results arrive later on the main thread, as from a real decoder.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser sharedParser = new SVGAParser(null);

    private Context mContext;

    public SVGAParser(Context context) {
        init(context);
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found = false;
        if (mContext != null) {
            try (InputStream ignored = mContext.getAssets().open(name)) {
                found = true;
            } catch (IOException e) {
                found = false;
            }
        }
        deliver(found, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        deliver(url != null, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    private void deliver(boolean found, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return sharedParser;
        }
    }
}
