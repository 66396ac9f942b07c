/*
 * Edits the user's hometown and sends it to the server over BaseSocket. The field is prefilled
 * from User. On save, blank input or text containing a direction-override character is rejected
 * with a tip; otherwise the keyboard closes and the trimmed text is sent as bytes.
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

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentEditHometownBinding;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;

public class EditHomeTownFragment extends Fragment {
    private FragmentEditHometownBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is never called and the save item does not appear.
        setHasOptionsMenu(true);
        mBinding = FragmentEditHometownBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mBinding.nickEditor.setHint(R.string.hometown);
        mBinding.nickEditor.setText(User.get().getHomeTown());
        // The 20-character limit is set after the prefill, so it only constrains later edits, not
        // the stored hometown shown initially.
        mBinding.nickEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            String nickName = mBinding.nickEditor.getText().toString();
            // Whitespace-only input such as "   " trims to "" and is rejected.
            if ("".equals(mBinding.nickEditor.getText().toString().trim())) {
                Tip.show(R.string.home_empty);
                return true;
            }
            char[] charArray = nickName.toCharArray();
            boolean flag = false;
            // U+202E / U+202D: right-to-left / left-to-right override
            for (char in : charArray) {
                // The loop does not stop early; one matching character anywhere is enough to
                // reject the text.
                if (in == 8238 || in == 8237) {
                    flag = true;
                }
            }
            if (flag) {
                Tip.show(R.string.hometown_invalid);
                return true;
            }
            ComponentUtil.closeKeyboard(getActivity());
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            BaseSocket.getInstance().modifyHomeTown(StringUtil.trim(mBinding.nickEditor.getText().toString()).getBytes());
        }

        // Returns true for every item, so any other menu item is also reported as handled.
        return true;
    }
}
