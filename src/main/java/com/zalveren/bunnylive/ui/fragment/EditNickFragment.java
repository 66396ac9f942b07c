/*
 * Edits the user's nickname and sends it to the server over BaseSocket. The editor is prefilled
 * from User. On save, blank input or any direction-override character is rejected with a warning;
 * otherwise the keyboard closes and the trimmed text is sent as bytes.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;

public class EditNickFragment extends Fragment {

    private TextInputEditText nickEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required for the save item from menu_save to be added through onCreateOptionsMenu.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_edit_nick, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nickEditor = view.findViewById(R.id.nick_editor);
        nickEditor.setText(User.get().getNickname());
        // The 16-character cap applies to edits after the prefill above, not to the nickname
        // already loaded.
        nickEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            String nickName = nickEditor.getText().toString();
            // A nickname of only spaces trims to "" and is refused with nick_null_warn.
            if ("".equals(nickEditor.getText().toString().trim())) {
                Tip.show(R.string.nick_null_warn);
                return true;
            }
            char[] charArray = nickName.toCharArray();
            boolean flag = false;
            // U+202E / U+202D: right-to-left / left-to-right override
            for (char in : charArray) {
                // Any single match sets the flag; the scan continues but the result cannot change
                // back.
                if (in == 8238 || in == 8237) {
                    flag = true;
                }
            }
            if (flag) {
                Tip.show(R.string.nick_special_warn);
                return true;
            }
            ComponentUtil.closeKeyboard(getActivity());
            // Sends StringUtil.trim's result encoded with the default charset (UTF-8 on Android).
            BaseSocket.getInstance().modifyNickName(StringUtil.trim(nickEditor.getText().toString()).getBytes());
        }
        // Every menu item, not just save, is reported as consumed.
        return true;
    }
}
