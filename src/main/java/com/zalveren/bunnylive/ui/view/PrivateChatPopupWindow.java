/*
 * Builds a bottom popup listing private-chat conversations from a working copy of the caller's
 * list, with the given other user moved or inserted at the head. Rows come from
 * PrivateChatRecyclerAdapter. A tap hands the user to the registered ChatItemClickListener and
 * closes the popup. A delete removes the conversation from the database, from the copy and from
 * the caller's own list. The ignore button marks everything read; initView must run before isData,
 * since isData toggles views that initView looks up.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.adapter.PrivateChatRecyclerAdapter;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import java.util.ArrayList;
import java.util.List;

public class PrivateChatPopupWindow extends PopupWindow implements View.OnClickListener {
    private RecyclerView rc_list_message;
    private PrivateChatRecyclerAdapter pcAdapter;
    private TextView tv_ignore_message;
    private View view, parent;
    /**
     * Set when otherUser already has a conversation in the passed list.
     */
    private boolean isChat = false;
    private Context context;
    /**
     * chatUserList is the displayed copy; allChatUserLists is the caller's list itself, kept so
     * deletions also reach it.
     */
    private List<RoomUser> chatUserList, allChatUserLists;
    private ScrollView ll_nodata;
    private ChatItemClickListener chatItemClickListener;
    private RoomUser otherUser;
    private boolean isVoice;
    /**
     * Holds the isVideo argument; only when it is true does an empty list switch to the no-data
     * view.
     */
    private boolean isLive;

    public PrivateChatPopupWindow(Context context, View parent, List<RoomUser> chatUserLists, int chatPosition, RoomUser otherUser, boolean isVideo, boolean isVoice) {
        super(context);
        this.isVoice = isVoice;
        this.context = context;
        this.parent = parent;
        chatUserList = new ArrayList<>();
        allChatUserLists = chatUserLists;
        // Copying lets reordering and the placeholder insert leave the caller's list untouched.
        chatUserList.addAll(chatUserLists);
        this.otherUser = otherUser;
        this.isLive = isVideo;
        // Moves an existing conversation with otherUser to index 0; break stops right after the
        // first idx match, so removing inside the index loop is harmless.
        for (int i = 0; i < chatUserList.size(); i++) {
            RoomUser user = chatUserList.get(i);
            if (otherUser != null && user.getIdx() == otherUser.getIdx()) {
                isChat = true;
                chatUserList.remove(i);
                chatUserList.add(0, user);
                break;
            }
        }
        // With no existing conversation, outside video mode, and when otherUser is not the
        // signed-in user, a new entry built from otherUser's profile with the private_chat_give
        // text as its preview is placed first, e.g. when opening on someone never messaged before.
        if (!isChat && !isVideo && otherUser != null && otherUser.getIdx() != User.get().getIdx()) {
            RoomUser user = new RoomUser();
            user.setIdx(otherUser.getIdx());
            user.setNickname(otherUser.getNickname());
            user.setSex(otherUser.getSex());
            user.setGrandLevel(otherUser.getGrandLevel());
            user.setLevel(otherUser.getLevel());
            user.setRecentContent(context.getResources().getString(R.string.private_chat_give));
            user.setPhoto(otherUser.getPhoto());
            chatUserList.add(0, user);
        }
        // Must come first: isData and the adapter setup below use the views it finds.
        initView();
        isData();
        pcAdapter = new PrivateChatRecyclerAdapter(context, chatUserList, otherUser);
        rc_list_message.setLayoutManager(new LinearLayoutManager(context));
        rc_list_message.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(new PrivateChatRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RoomUser user) {
                if (null != chatItemClickListener) {
                    // The callback always gets 0 as position, whatever row was tapped; the popup
                    // is dismissed after it returns.
                    chatItemClickListener.showUserContent(user, 0);
                }
                PrivateChatPopupWindow.this.dismiss();
            }

            @Override
            public void onDeleteClick(RoomUser user) {
                // Deletes stored messages for that idx, then drops the row from the displayed
                // copy.
                DataBase.getDbInstance(context).deleteChatMessage(user.getIdx());
                chatUserList.remove(user);
                // The caller's list may hold other instances, so it is matched by idx; break right
                // after remove ends the for-each before its iterator advances again.
                for (RoomUser chatUser : allChatUserLists) {
                    if (chatUser.getIdx() == user.getIdx()) {
                        allChatUserLists.remove(chatUser);
                        break;
                    }
                }
                // Rechecks emptiness so the no-data view can appear after the last delete.
                isData();
            }
        });
    }

    private void isData() {
        // An empty list shows the no-data view only in live (video) mode; otherwise the empty
        // RecyclerView stays visible.
        if ((chatUserList == null || chatUserList.size() <= 0) && isLive) {
            ll_nodata.setVisibility(View.VISIBLE);
            rc_list_message.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            rc_list_message.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        view = View.inflate(context, R.layout.popup_private_chat, null);
        tv_ignore_message = (TextView) view.findViewById(R.id.tv_ignore_message);
        tv_ignore_message.setOnClickListener(this);
        rc_list_message = (RecyclerView) view.findViewById(R.id.rc_list_message);
        ll_nodata = (ScrollView) view.findViewById(R.id.ll_nodata);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives touches and the back key; outside touches do not dismiss
        // it, and ColorDrawable(0) gives a fully transparent background.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupWindowAnimation);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore_message:
                // Nothing to mark while the no-data view is showing.
                if (ll_nodata.getVisibility() == View.VISIBLE) {
                    return;
                }

                Tip.show(R.string.ignore_message_tip);
                // userIsReadAll marks every conversation of the signed-in user read (its idx is not
                // used), so one call covers the list, also without otherUser (voice rooms pass null).
                DataBase.getDbInstance(context).userIsReadAll(User.get().getIdx());
                // Zeroes the in-memory counts so rows update without reloading from the database.
                for (RoomUser user : chatUserList) {
                    user.setUnreadCount(0);
                }
                pcAdapter.notifyDataSetChanged();

                // In voice rooms, posting true to the shared VoiceRoom value tells its observers
                // to refresh read state.
                if (isVoice) {
                    VoiceRoom.getInstance().getIsRefreshRead().setValue(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示popupWindow
     */
    public void show() {
        // The guard stops a second call from showing it again; it anchors at the bottom centre of
        // parent's window.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setOnChatItemListener(ChatItemClickListener chatItemListener) {
        this.chatItemClickListener = chatItemListener;
    }

    /**
     * Replaces the displayed copy's contents; the head reordering and placeholder from the
     * constructor are not reapplied.
     */
    public void refresh(List<RoomUser> chatUserList) {
        this.chatUserList.clear();
        this.chatUserList.addAll(chatUserList);
        isData();
        pcAdapter.notifyDataSetChanged();
    }

    public interface ChatItemClickListener {
        void showUserContent(RoomUser user, int position);
    }
}
