/*
 * Lets the user switch between a test server and the production setting, and edit the test
 * server's IP and port, from a single preference item. onCreatePreferences reads the current mode
 * into mIsTest, shows it as that item's summary, and opens the dialog when the item is clicked.
 * The dialog's confirm button writes IP, port and mode back through KV.putValue, calls
 * Constants.setTest, and then refreshes the same summary. mIsTest is shared between the summary
 * text and the dialog's switch.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.miaolive.util.KV;

import java.util.Locale;

public class AboutDebugFragment extends PreferenceFragmentCompat {

    /**
     * True in test mode. It is held as the negation of the "development_filter" value, so a false
     * flag means test mode is on.
     */
    private boolean mIsTest;

    /**
     * Factory that attaches an empty argument bundle; the screen reads none of its arguments.
     */
    public static AboutDebugFragment getInstance() {
        Bundle bundle = new Bundle();
        AboutDebugFragment aboutDebugFragment = new AboutDebugFragment();
        aboutDebugFragment.setArguments(bundle);
        return aboutDebugFragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_about_debug);
        Preference preferenceOpen = findPreference("preference_open_test");
        // With the default of false passed here, mIsTest comes out true, so test mode is on until
        // the flag is written as true.
        mIsTest = !KV.getValue("development_filter", false);
        setSummary(preferenceOpen);
        preferenceOpen.setOnPreferenceClickListener(preference -> {
            showDialog();
            return false;
        });

    }

    private void showDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ip, null);
        final EditText etIp = inflate.findViewById(R.id.et_dialog_ip);
        final EditText etPort = inflate.findViewById(R.id.et_dialog_port);
        final SwitchCompat switchCompat = inflate.findViewById(R.id.preference_test_switch);
        // The fields are pre-filled from the current values, falling back to the Constants
        // development IP and port passed as defaults.
        etIp.setText(getIp());
        etPort.setText(String.valueOf(getPort()));
        switchCompat.setChecked(mIsTest);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("设置IP和Port");
        builder.setView(inflate);
        // The confirm action is the dialog's only button, wired as the negative button with the
        // "sure" label.
        builder.setNegativeButton(R.string.ibtn_dialog_sure, (dialog, which) -> {
            // The IP is trimmed but otherwise passed on unchecked, so an empty field is written as
            // an empty string.
            KV.putValue("test_ip", etIp.getText().toString().trim());
            try {
                KV.putValue("test_port", Integer.parseInt(etPort.getText().toString().trim()));
            } catch (NumberFormatException ignored) {
                // Keep the previously saved port when the field is empty or not a number.
            }
            // Written inverted to match the read in onCreatePreferences: switch on means
            // "development_filter" is false.
            KV.putValue("development_filter", !switchCompat.isChecked());
            Constants.setTest(switchCompat.isChecked());
            // mIsTest must be updated before setSummary, which reads it to choose between the test
            // text and the production text.
            mIsTest = switchCompat.isChecked();
            setSummary(findPreference("preference_open_test"));
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    private void setSummary(Preference preference) {
        String ip = getIp();
        int port = getPort();

        preference.setSummary(mIsTest ? String.format(Locale.CHINA, "测试:%s:%d", ip, port) : "正式");
    }


    private String getIp() {
        return KV.getValue("test_ip", Constants.DEVELOPMENT_IP);
    }

    private int getPort() {
        return KV.getValue("test_port", Constants.DEVELOPMENT_PORT);
    }
}
