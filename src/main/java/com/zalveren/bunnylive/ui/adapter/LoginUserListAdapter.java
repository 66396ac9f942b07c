/*
 * Binds each saved login account to a row showing its user name. The delete control and a tap on
 * the whole row are both reported to an optional LoginUserListListener, each carrying the row's
 * position. Taps made before setListener is called are ignored.
 */
package com.zalveren.bunnylive.ui.adapter;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemTextImageBinding;
import com.zalveren.bunnylive.listener.LoginUserListListener;
import com.zalveren.bunnylive.model.AddUserInfo;

import java.util.List;

public class LoginUserListAdapter extends BaseAdapter<AddUserInfo, ItemTextImageBinding> {

    private LoginUserListListener listener;

    public LoginUserListAdapter(List<AddUserInfo> mData) {
        super(mData, R.layout.item_text_image);
    }

    @Override
    protected void onBindViewHolder(ItemTextImageBinding binding, AddUserInfo addUserInfo, final int position) {
        binding.userName.setText(addUserInfo.getUser());
        binding.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.deleteUser(position);
            }
        });
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.selectedUser(position);
            }
        });
    }

    public void setListener(LoginUserListListener listener) {
        this.listener = listener;
    }
}
