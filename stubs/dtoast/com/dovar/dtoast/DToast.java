// Stand-in for DToast (com.dovar.dtoast, not served): a chained wrapper over android.widget.Toast.
package com.dovar.dtoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the text with a plain Toast. The view id given with the text names the message view of a
 * custom toast layout; with no custom layout the Toast's own message view shows it.
 */
public class DToast {

    private final Context context;
    private CharSequence text = "";
    private int gravity = -1;
    private int xOffset;
    private int yOffset;

    private DToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setText(int viewId, String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
