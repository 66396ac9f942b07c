/*
 * Builds a fresh bottom dialog on every show, with a cancel and confirm bar above NumberPicker
 * wheels for year, month (1 to 12) and day. updateMonths and updateDays narrow the lower wheels to
 * the part of [begin, end] that the chosen year and month allow, and the year and month listeners
 * rerun them so a changed upper wheel never leaves a month or day out of range. The setters only
 * affect dialogs shown after they are called, because show reads the flags while building.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and day wheels limited to [begin, end]. Confirm reports the
 * chosen day (its start, local time) as a millisecond timestamp.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean cancelable = true;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void show(long timestamp) {
        Calendar selected = Calendar.getInstance();
        // Clamps the opening date into the range: a timestamp before begin opens on begin's day
        // and one after end opens on end's day.
        selected.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(timestamp, end.getTimeInMillis())));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context.getString(android.R.string.cancel));
        TextView confirm = button(context.getString(android.R.string.ok));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        // Blocking descendant focus keeps each wheel's text field from taking focus, so the wheels
        // scroll instead of opening for typing.
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // Order matters: the year wheel is set first because updateMonths reads it, and updateDays
        // runs last because it reads both the year and the month.
        yearPicker.setMinValue(begin.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(scrollLoop);
        updateMonths(selected.get(Calendar.MONTH) + 1);
        updateDays(selected.get(Calendar.DAY_OF_MONTH));

        // A new year keeps the current month and day where they still fit and clamps them
        // otherwise; e.g. moving into begin's year when begin is day 10 of month 3 turns month 1
        // into 3, then limits days to 10 through 31.
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            updateMonths(monthPicker.getValue());
            updateDays(dayPicker.getValue());
        });
        // A new month only changes the day range; day 31 moved to month 4 becomes 30.
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> updateDays(dayPicker.getValue()));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            // clear() zeroes the time fields, so the result is midnight of the chosen day; the
            // month is shifted back because Calendar counts months from 0.
            chosen.clear();
            chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
            dialog.dismiss();
            if (callback != null) {
                callback.onTimeSelected(chosen.getTimeInMillis());
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!canShowAnim) {
                window.setWindowAnimations(0);
            }
        }
        dialog.show();
    }

    /** Months of the chosen year that fall inside [begin, end]. */
    private void updateMonths(int wanted) {
        int year = yearPicker.getValue();
        // Calendar months are 0-based, hence the +1; only begin's year is cut at the start and
        // only end's year at the end, while other years get 1 to 12.
        int min = year == begin.get(Calendar.YEAR) ? begin.get(Calendar.MONTH) + 1 : 1;
        int max = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, min, max, wanted);
    }

    /** Days of the chosen month that fall inside [begin, end]. */
    private void updateDays(int wanted) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = 1;
        // getActualMaximum gives the real length of that month, leap years included, e.g. 29 for
        // month 2 of a leap year.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == begin.get(Calendar.YEAR) && month == begin.get(Calendar.MONTH) + 1) {
            min = begin.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            max = end.get(Calendar.DAY_OF_MONTH);
        }
        setRange(dayPicker, min, max, wanted);
    }

    private void setRange(NumberPicker picker, int min, int max, int wanted) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The bounds are set before the value, so the wanted value is clamped into the new range
        // rather than the old one.
        picker.setValue(Math.max(min, Math.min(wanted, max)));
        // Reapplied after the bounds change, since changing a NumberPicker's min or max can reset
        // its wrapping.
        picker.setWrapSelectorWheel(scrollLoop);
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
