/*
 * Shows a non-cancelable confirmation dialog for sealing or unsealing. The text depends on the
 * "seal_is_seal" argument, and the positive button calls the registered SealListener. Both the
 * arguments and setSealListener must be set before the dialog is created.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.SealListener;

public class SealDialogFragment extends DialogFragment {

    private SealListener sealListener;
    private boolean isSeal;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // A missing argument bundle fails here; false selects the unseal texts, true the seal
        // texts.
        isSeal = bundle.getBoolean("seal_is_seal");

        String msg;
        String sealText;
        if (!isSeal) {
            msg = getString(R.string.unseal_dialog_msg);
            sealText = getString(R.string.unseal_dialog_seal);
        } else {
            msg = getString(R.string.seal_dialog_msg);
            sealText = getString(R.string.seal_dialog_unseal);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(sealText, (dialog1, which) -> {
            sealListener.seal();
        });
        // The negative button has no listener and only dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCancelable(false);
        // The fragment flag is set as well because DialogFragment applies its own cancelable
        // setting to the dialog. With outside touches also disabled, only the buttons close it.
        setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    public void setSealListener(SealListener sealListener) {
        this.sealListener = sealListener;
    }

}
