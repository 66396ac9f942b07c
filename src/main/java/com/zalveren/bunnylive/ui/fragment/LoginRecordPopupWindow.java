/*
 * Popup listing the saved phone logins from the "login_user" key, in the reverse of their stored
 * order. The constructor loads and reverses the stored JSON into mAddUserData, which both the
 * adapter and the inner layout manager read. Picking a row calls success with its user, password
 * and area code, then dismisses the popup. Deleting a row calls delete, removes the row and
 * rewrites the stored JSON. Subclasses supply success and delete.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.LoginUserListListener;
import com.zalveren.bunnylive.model.AddUserInfo;
import com.zalveren.bunnylive.ui.adapter.LoginUserListAdapter;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoginRecordPopupWindow extends PopupWindow  {

    /**
     * Display order: adapter positions index into this list, and the layout manager sizes the
     * popup from its length.
     */
    private List<AddUserInfo> mAddUserData = new ArrayList<>();
    private RecyclerView loginListView;
    private LoginUserListAdapter adapter;

    public LoginRecordPopupWindow(Context context) {
        super(context);
        mAddUserData.addAll(getUserRecord());
        View view = View.inflate(context, R.layout.popup_login_record, null);
        setContentView(view);
        // Fixed width of 330dp; the height wraps the list, which the layout manager caps at three
        // rows.
        setWidth(DeviceUtil.dp2px(330));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.login_record_popup_bg));

        loginListView = view.findViewById(R.id.login_user_list);
        // With no saved entries, the constructor stops here: the list gets neither an adapter nor
        // a layout manager.
        if (mAddUserData.size() == 0) {
            return;
        }

        adapter = new LoginUserListAdapter(mAddUserData);
        adapter.setListener(new LoginUserListListener() {
            @Override
            public void selectedUser(int position) {
                // The bounds check skips stale positions, but the popup is dismissed either way.
                if (mAddUserData.size() > position) {
                    success(mAddUserData.get(position).getUser(), mAddUserData.get(position).getPwd(),
                            mAddUserData.get(position).getGloalRoam() == null ? "+84" : mAddUserData.get(position).getGloalRoam());
                }
                dismiss();
            }

            @Override
            public void deleteUser(int position) {
                deleteSearchRecord(position);
            }
        });
        RecyclerView.LayoutManager layoutManager0 = new WinLinearLayoutManager(context);
        layoutManager0.setAutoMeasureEnabled(false);
        loginListView.setHasFixedSize(false);
        loginListView.setLayoutManager(layoutManager0);
        loginListView.setAdapter(adapter);
    }

    private void deleteSearchRecord(int position) {
        // The subclass is notified first. The entry is then removed, and the remaining list is
        // written back to "login_user" in its stored order, the reverse of the displayed order.
        delete(mAddUserData.get(position).getUser());
        mAddUserData.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up, so their range is rebound. For example, removing
        // position 1 of 4 leaves 3 rows, and positions 1 and 2 are refreshed.
        adapter.notifyItemRangeChanged(position, mAddUserData.size() - position);
        List<AddUserInfo> stored = new ArrayList<>(mAddUserData);
        Collections.reverse(stored);
        KV.putValue("login_user", new Gson().toJson(stored));
    }

    /**
     * A missing or empty value gives an empty list. Otherwise the parsed array is reversed, so the
     * last stored entry is shown first.
     */
    private List<AddUserInfo> getUserRecord() {
        String userInfo = KV.getValue("login_user", "");
        if ("".equals(userInfo)){
            return new ArrayList<>();
        }
        List<AddUserInfo> list = GsonUtil.getObjects(userInfo, AddUserInfo[].class);
        Collections.reverse(list);
        return list;
    }

    public abstract void success(String phoneNum, String passWord, String areaCode);
    public abstract void delete(String phoneNum);

    /**
     * Sizes the list itself so the popup shows one to three rows, and dismisses the popup once the
     * list becomes empty.
     */
    class WinLinearLayoutManager extends LinearLayoutManager {

        public WinLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            // After the last entry is deleted, the list measures to zero and the popup closes
            // itself.
            if (mAddUserData.size() == 0) {
                setMeasuredDimension(0, 0);
                dismiss();
            } else {
                loginListView.setVisibility(View.VISIBLE);
                // Row height comes from the first item alone, so every row is taken to be the same
                // height. For example, 48px rows give 144px for five entries and 96px for two.
                if (state.getItemCount() > 0) {
                    View itemView = recycler.getViewForPosition(0);
                    measureChild(itemView, widthSpec, heightSpec);
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int height = itemView.getMeasuredHeight();
                    // show at most three rows
                    setMeasuredDimension(width, (mAddUserData.size() >= 3 && mAddUserData.size() != 0)
                            ? height * 3 : height * mAddUserData.size());
                }
            }
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException during layout is caught and printed, so it does not
            // propagate out of the layout pass.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
