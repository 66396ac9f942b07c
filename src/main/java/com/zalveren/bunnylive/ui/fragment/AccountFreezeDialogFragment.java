/*
 * Shows the user that their account is frozen, with content chosen by the "by_letter_idx"
 * argument. A nonzero id triggers a request through HttpWrapper.getConsumer, and the first
 * returned contact's WeiXin value is formatted together with the id into the content text. An id
 * of zero shows the "user_block_content" argument as the title, hides the content view and makes
 * the title 100dp tall. The know button dismisses the dialog. The appeal button copies the id to
 * the clipboard but is hidden on both paths. The request's subscription is handed to addDisposable
 * from the base class.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.CustomContact;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

import io.reactivex.disposables.Disposable;

public class AccountFreezeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    View view;
    /**
     * The id taken from the arguments; 0 selects the plain block-message layout.
     */
    private int userIdx;
    private TextView tvContent;
    private Button btKnow;
    private TextView tvTitle;
    private Button btAppeal;
    /**
     * Set from the request result just before the content text is built.
     */
    private CustomContact customContact;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_account_freeze, container, false);
        // getDialog() is non-null only when this fragment is shown as a dialog, so it must not be
        // embedded as a plain fragment.
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_dialog));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments() must be non-null here; a missing key reads as 0 and so takes the
        // block-message branch.
        userIdx = arguments.getInt("by_letter_idx");

        initView(view);

        // Hidden before either branch runs, so the appeal click case is not reachable from this
        // layout as shown.
        btAppeal.setVisibility(View.GONE);
        if (userIdx != 0) {
            getGuardSrc(userIdx);
        } else {
            // A missing "user_block_content" entry yields null, which leaves the title text empty.
            String string = arguments.getString("user_block_content");
            tvContent.setVisibility(View.GONE);
            tvTitle.setText(string);
            // The cast assumes the title's parent is a LinearLayout; DeviceUtil.dp2px turns 100dp
            // into pixels for the current screen density.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.height = DeviceUtil.dp2px(100);
            tvTitle.setLayoutParams(layoutParams);
        }

    }

    private void initView(View view) {
        tvContent = view.findViewById(R.id.tv_account_freeze_content);
        tvTitle = view.findViewById(R.id.tv_account_freeze_title);
        btKnow = view.findViewById(R.id.bt_account_freeze_know);
        btAppeal = view.findViewById(R.id.bt_account_freeze_appeal);
        btKnow.setOnClickListener(this);
        btAppeal.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_account_freeze_appeal:
                ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
                // The id is copied as plain text; in the zero-id branch this would be "0".
                mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(userIdx)));
                Tip.show(R.string.already_copy);
                break;
            case R.id.bt_account_freeze_know:
                dismiss();
                break;

        }
    }

    private void getGuardSrc(int userIdx) {
        // map keeps only element 0 of the contact list, so the text uses the first contact the
        // server returns.
        Disposable disposable = HttpWrapper.getConsumer()
                .map(custom -> custom.getContact().get(0))
                .subscribe(customContact -> {
                    this.customContact = customContact;
                    // The contact name is passed along, but showByLetterInfo only uses the id and
                    // the WeiXin value.
                    showByLetterInfo(userIdx, customContact.getName(), this.customContact.getWeiXin());
                });
        addDisposable(disposable);
    }

    private void showByLetterInfo(int user_id, String customName, String customWx) {
        // The string resource takes two arguments, the user id as text and the contact's WeiXin
        // value.
        String content = getString(R.string.account_freeze_dialog1,String.valueOf(user_id),customWx);
        tvContent.setText(content);
    }
}
