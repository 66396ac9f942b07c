/*
 * Shows a small untitled dialog where the user types a coin amount for a red packet, with a hint
 * line stating the minimum taken from the RED_PACKET_PRICE switch. The input field clears any text
 * that begins with zero. The send button checks the typed number against that same minimum, then
 * either shows a shortage tip or dismisses the dialog and passes the amount to
 * BaseSocket.sendRedPackage. The close button only dismisses.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.Tip;

public class LaunchPacketDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Amount field, read by the text watcher and again when send is clicked.
     */
    private EditText packet;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window settings are applied to the dialog before the layout is inflated, and the
        // keyboard is forced visible so the user can type right away.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.launch_packet_dialog_bg));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return inflater.inflate(R.layout.dialog_launch_packet, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView close = view.findViewById(R.id.iv_close);
        TextView tvGuild = view.findViewById(R.id.tv_guild);
        packet = view.findViewById(R.id.et_packet);
        packet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No leading zeros allowed in the amount
                if (s.toString().startsWith("0")) {
                    // Clearing the text calls this watcher again with an empty string, which does
                    // not start with "0", so it stops there.
                    packet.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView send = view.findViewById(R.id.iv_send);

        tvGuild.setText(getString(R.string.packet_least_coin, AppConfigManager.getInstance().extract(SwitchId.RED_PACKET_PRICE)));

        close.setOnClickListener(this);
        send.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.iv_send) {
            int num = Integer.valueOf(AppConfigManager.getInstance().extract(SwitchId.RED_PACKET_PRICE));
            // getString below needs an attached activity, so a detached fragment returns without a
            // tip.
            if (getActivity() == null) {
                return;
            }

            // Example: with a minimum of 100, an input of 50 or an empty field shows the tip
            // naming 100, while an input of 150 goes to the else branch.
            if (TextUtils.isEmpty(packet.getText()) || Integer.valueOf(packet.getText().toString()) < num) {
                Tip.show(getString(R.string.packet_not_enough_tip, num));

            } else {
                // The field still holds its text after dismiss, so the amount can be read from it
                // for the socket call.
                dismiss();
                BaseSocket.getInstance().sendRedPackage(Integer.valueOf(packet.getText().toString()));
            }

        }
    }
}
