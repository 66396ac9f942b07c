/*
 * Shows the lucky-box rules dialog near the top of the screen. It formats the total experience
 * passed by the caller, scaled down by 10000, along with the rule text. Both texts are partly
 * coloured black except on overseas builds. The button closes the dialog, and an optional listener
 * is told when it is dismissed.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * 关于抽奖的说明
 */
public class LuckyBoxExplainDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Holds the value already divided by 10000.
     */
    private int totalExp;

    public static LuckyBoxExplainDialogFragment newInstance(int totalExp) {
        LuckyBoxExplainDialogFragment fragment = new LuckyBoxExplainDialogFragment();
        Bundle args = new Bundle();
        args.putInt("totalExp", totalExp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Integer division truncates, so 125000 becomes 12; a missing key gives 0.
            int exp = arguments.getInt("totalExp") / 10000;
            totalExp = exp;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_box_explain, container, false);
        view.findViewById(R.id.btn_know).setOnClickListener(this);
        TextView textView = view.findViewById(R.id.tv_total_exp);
        SpannableString totalExpString = new SpannableString(getString(R.string.lucky_box_total_exp, totalExp));
        int color = Color.BLACK;
        if (!AppHolder.getInstance().isOverseas()) {
            // The span runs from index 5 to the digit count plus 6, for example 5 to 8 for 12. It
            // depends on the formatted resource text placing the number at that position, and
            // would throw if the range ran past the string.
            totalExpString.setSpan(new ForegroundColorSpan(color), 5, String.valueOf(totalExp).length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(totalExpString);

        TextView tvTip = view.findViewById(R.id.tv_tip);
        SpannableString tipString = new SpannableString(getString(R.string.lucky_box_rule));
        if (!AppHolder.getInstance().isOverseas()) {
            // Colours from index 23 to the end, which relies on the rule text being longer than 23
            // characters.
            tipString.setSpan(new ForegroundColorSpan(color), 23, tipString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTip.setText(tipString);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Keeps the base class's dialog, then pins its window to the top, offset 57 dp down.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = DeviceUtil.dp2px(57);
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_know) {
            dismiss();
        }
    }

    interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is notified only after the base dismissal handling, and only when one has
        // been set.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
