/*
 * Shows a fixed list of five report reasons and a send button whose label begins with an icon.
 * Tapping a reason enables the button and passes the choice to the adapter. Tapping send checks
 * connectivity, then either shows a network error tip or shows a success tip and closes the
 * screen.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.Button;
import android.widget.ListView;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.adapter.ReasonAdapter;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    private List<String> nameList;

    private ReasonAdapter reasonAdapter;

    private long selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        nameList = new ArrayList<>();

        initAdapter();

        Button btnSendMsg = findViewById(R.id.btn_send);
        ListView reasonLv = findViewById(R.id.list_reason);
        styleReportButton(btnSendMsg);
        reasonLv.setAdapter(reasonAdapter);

        reasonLv.setOnItemClickListener((parent, view, position, id) -> {
            btnSendMsg.setEnabled(true);
            // The row id, not the position, is what gets stored and passed to the adapter;
            // notifyDataSetChanged then redraws the rows so they reflect the new selection.
            selectPosition = id;
            reasonAdapter.setPosition(id);
            reasonAdapter.notifyDataSetChanged();
        });

        btnSendMsg.setOnClickListener(v -> {
            // With no connection the screen stays open so the user can retry; only the connected
            // branch finishes the activity.
            if (!NetworkUtil.isConnected(getApplicationContext())) {
                Tip.show(getString(R.string.app_err_net));
            } else {
                Tip.show(R.string.tip_report_success);
                finish();
            }
        });

    }


    private void initAdapter() {
        reasonAdapter = new ReasonAdapter(nameList);
        // Reasons are added after the adapter is built, so the notifyDataSetChanged below is what
        // makes the adapter pick them up.
        nameList.add(getString(R.string.report_reason_1));
        nameList.add(getString(R.string.report_reason_2));
        nameList.add(getString(R.string.report_reason_3));
        nameList.add(getString(R.string.report_reason_4));
        nameList.add(getString(R.string.report_reason_5));
        reasonAdapter.notifyDataSetChanged();
    }

    private void styleReportButton(Button btnSendMsg) {
        String str = getString(R.string.send);
        // The leading "@" is a placeholder: the span over index 0 to 1 draws the send_message
        // drawable in its place, leaving a space before the label text.
        SpannableStringBuilder builder = new SpannableStringBuilder("@ " + str);
        builder.setSpan(new ImageSpan(ReportActivity.this, R.drawable.send_message), 0, 1, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        btnSendMsg.setText(builder);
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.report_reason);
    }

}
