/*
 * UI helpers for showing and hiding the soft keyboard, blocking copy and paste in an EditText, and
 * sizing grid image cells. The delayed variants post the immediate variant to the view's message
 * queue, so it runs on the UI thread after the given milliseconds.
 */
package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ComponentUtil {
    public static void closeKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeKeyboard(EditText editText, int delay) {
        if (editText == null) return;
        editText.postDelayed(() -> closeKeyboard(editText), delay);
    }

    public static void closeKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void openKeyboard(EditText editText, int delay) {
        if (editText == null) return;
        editText.postDelayed(() -> openKeyboard(editText), delay);
    }

    public static void openKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void noCopyPaste(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode, so no cut, copy or paste menu
                // appears.
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {

            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });
        // Stops the full-screen extract editor, which would offer its own editing actions.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Also blocks long-press text selection.
        editText.setLongClickable(false);
    }

    public static int getImageItemWidth(Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        // Roughly one column per inch of screen width, but never fewer than 3.
        int cols = screenWidth / densityDpi;
        cols = cols < 3 ? 3 : cols;
        int columnSpace = (int) (2 * activity.getResources().getDisplayMetrics().density);
        // Example: width 1080, densityDpi 480 and density 3.0 give cols 2 raised to 3, columnSpace
        // 6, and (1080 - 12) / 3 = 356 px per cell.
        return (screenWidth - columnSpace * (cols - 1)) / cols;
    }
}
