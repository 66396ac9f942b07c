/*
 * Builds a reusable two-button alert from arguments stored in its bundle. newInstance records the
 * title, message and button string ids, replacing 0 with the platform cancel and OK strings.
 * onCreate reads them back, and onCreateDialog builds the AlertDialog. One listener serves both
 * buttons and tells them apart by its which argument. The listener is not kept in the bundle, so
 * it must be set again with setOnClickListener whenever the fragment is recreated.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogFragment extends BaseDialogFragment {
    private String message;
    private int cancelId;
    private int okId;
    private int titleId;
    private DialogInterface.OnClickListener onClickListener;

    public static AlertDialogFragment newInstance(String message) {
        // Message-only form: a title id of 0 means no title, and button ids of 0 mean the platform
        // defaults.
        return newInstance(0, message, 0, 0);
    }

    public static AlertDialogFragment newInstance(int title, String message, int cancel, int ok) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("message", message);
        // A button id of 0 is replaced here, so the value stored in the bundle is always a real
        // string resource id.
        args.putInt("cancel", cancel == 0 ? android.R.string.cancel : cancel);
        args.putInt("ok", ok == 0 ? android.R.string.ok : ok);
        alertDialogFragment.setArguments(args);
        return alertDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments the fields keep their defaults of 0 and null.
        if (bundle != null) {
            titleId = bundle.getInt("title");
            message = bundle.getString("message");
            cancelId = bundle.getInt("cancel");
            okId = bundle.getInt("ok");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        // Both buttons share the listener; which is DialogInterface.BUTTON_NEGATIVE or
        // BUTTON_POSITIVE, so callers branch on that value.
        builder.setNegativeButton(cancelId, onClickListener);
        builder.setPositiveButton(okId,onClickListener);
        // A title id of 0 means the dialog has no title.
        if (titleId != 0) builder.setTitle(titleId);
        return builder.create();
    }

    /**
     * Must be called before onCreateDialog runs, because the builder captures the listener at that
     * point.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
