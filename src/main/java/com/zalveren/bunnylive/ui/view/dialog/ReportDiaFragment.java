/*
 * Builds its whole layout in code: a title, a radio group of report reasons, a text box of up to
 * three lines, and cancel and report buttons sharing one row. Report stays disabled until a reason
 * is checked; pressing it reads the reason's number and the typed text, hands them to the hosting
 * room activity's screenshot report method and closes the dialog.
 */
package com.zalveren.bunnylive.ui.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.RoomActivity;

/**
 * Dialog for reporting the anchor of the live room: pick one of the report reasons, optionally add
 * words, and send. The room takes a screenshot of the stream and uploads it with the report.
 */
public class ReportDiaFragment extends DialogFragment {

    /**
     * String resources in display order; a reason's report type is its index plus one, so the
     * first is type 1.
     */
    private static final int[] REASONS = {R.string.report_reason_1, R.string.report_reason_2,
            R.string.report_reason_3, R.string.report_reason_4, R.string.report_reason_5};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16 dp in pixels, for example 48 at density 3.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setText(R.string.report_reason);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        RadioGroup reasons = new RadioGroup(requireContext());
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton reason = new RadioButton(requireContext());
            // A fresh id per button lets getCheckedRadioButtonId name the checked one and
            // findViewById find it again.
            reason.setId(View.generateViewId());
            // The tag carries report type 1 to 5.
            reason.setTag(i + 1);
            reason.setText(REASONS[i]);
            reasons.addView(reason);
        }
        root.addView(reasons);

        EditText content = new EditText(requireContext());
        content.setMaxLines(3);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(requireContext());
        Button cancel = new Button(requireContext());
        cancel.setText(R.string.cancel);
        Button send = new Button(requireContext());
        send.setText(R.string.report);
        send.setEnabled(false);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(send, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        // NO_ID is passed when the check is cleared, which disables Report again.
        reasons.setOnCheckedChangeListener((group, checkedId) -> send.setEnabled(checkedId != View.NO_ID));
        cancel.setOnClickListener(v -> dismiss());
        send.setOnClickListener(v -> {
            View checked = reasons.findViewById(reasons.getCheckedRadioButtonId());
            if (checked == null) return;
            // The tag was stored as an Integer, so this cast unboxes the report type.
            int reportType = (int) checked.getTag();
            String text = content.getText().toString().trim();
            FragmentActivity activity = getActivity();
            // Only a RoomActivity host gets the report, and the dialog closes either way. Text
            // that is empty after trimming is replaced by the reason's own string, so a report
            // always carries words; reportType - 1 turns the type back into the array index.
            if (activity instanceof RoomActivity) {
                ((RoomActivity) activity).liveRoomReportScreenshot(reportType,
                        TextUtils.isEmpty(text) ? getString(REASONS[reportType - 1]) : text);
            }
            dismiss();
        });
        return root;
    }
}
