/*
 * Offers sharing after a red packet, showing a message taken from the arguments. The share button
 * opens ShareDialogFragment with task id -1 on the activity's fragment manager and leaves this
 * dialog open. The other button only dismisses.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.ShareDialogFragment;

public class RedPacketSharDialogFragment extends DialogFragment implements View.OnClickListener {
    private String redMessage;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be present when this runs; a missing message becomes an empty string.
        redMessage = getArguments().getString("redpack_message", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow();
        view = inflater.inflate(R.layout.dialog_fragment_red_packet_share,
                container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvRedMessage = view.findViewById(R.id.tv_mark);
        View shareBtn = view.findViewById(R.id.btn_share);
        View noShareBtn = view.findViewById(R.id.btn_no_share);
        shareBtn.setOnClickListener(this);
        noShareBtn.setOnClickListener(this);

        // An empty message leaves the layout's own text in place; the listeners are attached
        // before this, so both buttons work either way.
        if (TextUtils.isEmpty(redMessage)) return;
        tvRedMessage.setText(redMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // 分享
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle args = new Bundle();
                // Always sends -1 as the task id, whereas the split dialog forwards its real task
                // id.
                args.putInt("redpack_taskid", -1);
                shareDialogFragment.setArguments(args);
                shareDialogFragment.show(
                        getActivity().getSupportFragmentManager(),
                        "shareDialogFragment");

                break;
            case R.id.btn_no_share:
                dismiss();
                break;
        }
    }
}
