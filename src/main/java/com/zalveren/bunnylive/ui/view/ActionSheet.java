/*
 * Collects its items, cancel title, listener and outside-touch flag through setters, and builds
 * nothing until showMenu. Each showMenu call creates a new view tree and a new Dialog from the
 * current settings. Setters called after that do not change a menu that is already showing.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Menu that rises from the bottom of the screen: a column of items and a cancel button below them.
 * Tapping an item closes the menu and reports the item's position.
 */
public class ActionSheet {

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    /**
     * With no title set, the cancel button is blank but still closes the menu.
     */
    private String cancelTitle = "";
    private MenuItemClickListener itemClickListener;
    /**
     * False by default, so a tap outside the menu does not close it unless this is turned on.
     */
    private boolean cancelableOnTouchOutside;
    /**
     * showMenu replaces this on every call; the click handlers read the field only when a button
     * is tapped.
     */
    private Dialog dialog;

    public ActionSheet(Context context) {
        this.context = context;
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void addItems(String... titles) {
        // Items are appended, so repeated calls add more and keep duplicates; the list index
        // becomes the position reported on a click.
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    public void showMenu() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        panel.setPadding(margin, margin, margin, margin);

        LinearLayout itemGroup = new LinearLayout(context);
        itemGroup.setOrientation(LinearLayout.VERTICAL);
        itemGroup.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the loop index for the lambda, so each button reports its own
            // position.
            final int position = i;
            TextView item = button(items.get(i), Color.parseColor("#007AFF"));
            item.setOnClickListener(v -> {
                // The menu closes before the listener runs, so the listener sees it already
                // dismissed.
                dialog.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            itemGroup.addView(item);
        }
        panel.addView(itemGroup);

        TextView cancel = button(cancelTitle, Color.parseColor("#FF3B30"));
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // The cancel button is 48 dp tall and sits 10 dp below the item group.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = margin;
        panel.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // Android requires this call before setContentView; calling it later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window lets the 10 dp padding of the panel show as a gap around the
            // white groups.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity with full width makes the menu span the screen and sit at its lower
            // edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // A fixed 48 dp height; at density 3.0 that is 144 px.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
