/*
 * Edits the user's signature, capped at 40 characters, with a live count of characters left. The
 * Enter key is swallowed so the text stays on one line. Save rejects blank text, closes the
 * keyboard and sends the text as bytes through BaseSocket. Unlike the nickname and hometown
 * editors, it sends the text untrimmed.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.view.ShadowDrawable;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.Tip;

public class EditSignFragment extends Fragment {

    private TextInputEditText signEditor;
    private TextView leftNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_edit_sign, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        signEditor = view.findViewById(R.id.sign_editor);
        // Shows how many of the 40 allowed characters remain.
        leftNum = view.findViewById(R.id.left_sign_number);
        String sign = User.get().getSign();
        signEditor.setText(sign);
        // Remaining = 40 minus the current length; a sign of "hello" shows 35. This runs before
        // the filters are set, so a stored sign longer than 40 shows a negative number.
        leftNum.setText(String.valueOf(40 - sign.length()));
        // Gives the editor a white rounded background with a soft shadow. Sizes are given in dp
        // and converted to pixels.
        ShadowDrawable.setShadowDrawable(signEditor, new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")}, DeviceUtil.dp2px(6), Color.parseColor("#4d000000"), DeviceUtil.dp2px(6), DeviceUtil.dp2px(0), DeviceUtil.dp2px(0));
        // Filters run in array order, so BlankController2 sees each insertion before the
        // 40-character LengthFilter trims it.
        signEditor.setFilters(new InputFilter[]{new BlankController2(), new InputFilter.LengthFilter(40)});
        signEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter after every edit, including deletions, so it always
                // reflects the current length.
                leftNum.setText(String.valueOf(40 - signEditor.getText().length()));
            }
        });

        // Consume the Enter key so no line break is inserted
        signEditor.setOnEditorActionListener((v, actionId, event) -> {
            // Consumes only real Enter key events. A null event, as sent for IME actions, returns
            // false and gets default handling.
            return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Blank means empty after trimming, so "   " is refused with sign_is_null.
            if ("".equals(signEditor.getText().toString().trim())) {
                Tip.show(R.string.sign_is_null);
                return true;
            }
            ComponentUtil.closeKeyboard(getActivity());
            // The text is sent as typed, so leading and trailing spaces are kept.
            BaseSocket.getInstance().modifySignature(signEditor.getText().toString().getBytes());
        }
        return true;
    }

    /**
     * An inserted chunk equal to exactly one space is returned as a plain " " string. Any other
     * input returns null, which keeps it unchanged, so pasted text containing spaces never
     * matches.
     */
    class BlankController2 implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" "))
                return " ";
            return null;
        }
    }
}
