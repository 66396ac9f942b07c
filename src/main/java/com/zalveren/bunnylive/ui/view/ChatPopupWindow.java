/*
 * Shows a private chat with one room user in a bottom dialog, and lets the user send messages and
 * follow that user. The argument constructor does the setup before the dialog is shown: it stores
 * the activity and user, registers a screen on/off receiver, adds a dismiss hook, marks unread
 * messages read and loads the stored history into chatList. onCreateView binds that same list to a
 * ChatListAdapter and wires the input, the send button and the header buttons. Callers outside the
 * class push incoming messages through refresh(), which appends to chatList and notifies the
 * adapter. Head, back and content taps are passed to an OnPrivateChatListener, and dismissal is
 * forwarded to an OnDismissListener.
 */
package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.net.callback.OnError;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnDismissListener;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.FollowCode;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.ChatFollowEvent;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.adapter.ChatListAdapter;
import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatPopupWindow extends BaseDialogFragment
        implements View.OnClickListener, ChatListAdapter.OnHeadClickListener, ChatListAdapter.scrollBottom, ChatListAdapter.OnContentClickListener {

    /**
     * Set only by the argument constructor; every view step, the receiver and all database calls
     * depend on it.
     */
    private FragmentActivity context;
    private View view,parent;
    private ChatListAdapter chatListAdapter;
    /**
     * The same list object is handed to the adapter, so refresh() changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<Chat> chatList = null;
    private ListView lv_chat;
    private EditText edit_input;
    private Button bt_send;
    private RoomUser chatUser;
    private OnPrivateChatListener onPrivateChatListener;
    private RelativeLayout ll_follow;
    /**
     * Not read here except to hand back to onClickChatBack when the back button is pressed.
     */
    private int checkItem = 0;

    /**
     * Screen on makes the input focusable again, and the screen-off branch does nothing; it reads
     * edit_input, which exists only after onCreateView has run.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                edit_input.setFocusable(true);
                edit_input.setFocusableInTouchMode(true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
            }

        }

    };

    private OnDismissListener mOnDismissListener;
    private Disposable mDisposable;
    private boolean isVoice;

    /**
     * For the fragment manager, which re-creates a showing dialog when its activity is re-created;
     * VoiceActivity removes every restored fragment before any view is made.
     */
    public ChatPopupWindow() {
    }

    /**
     * The receiver is registered against the activity here and is removed only by
     * unregisterReceiver(), which nothing in this class calls.
     */
    public ChatPopupWindow(FragmentActivity context, View parent, RoomUser roomUser, int checkItem, boolean isVoice) {
        this.context = context;
        this.parent = parent;
        this.isVoice = isVoice;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int outheight = metrics.heightPixels;
        chatUser = roomUser;
        this.checkItem = checkItem;
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(mBatInfoReceiver, intentFilter);
        // The dismiss hook raises the voice room's refresh-read flag in voice mode and disposes
        // any pending follow request so its success callback cannot touch the views. It then
        // forwards an empty string to the outside listener.
        addOnDismissListener(s -> {
            if(isVoice)VoiceRoom.getInstance().getIsRefreshRead().setValue(true);
            Util.dispose(mDisposable);
            if(mOnDismissListener != null){
                mOnDismissListener.onDismiss("");
            }
        });

        // Read state is written only when the user has unread messages, and this happens before
        // the history is loaded.
        if (chatUser.getUnreadCount() > 0) {
            DataBase.getDbInstance(context).userIsRead(chatUser.getIdx());
        }
        chatList = DataBase.getDbInstance(context).chatContentsWithId(chatUser, User.get());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Inflates with the stored activity rather than the supplied inflater, and registers this
     * fragment as the adapter's head, content and scroll callback.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(context, R.layout.window_chat, null);
        edit_input = view.findViewById(R.id.edit_input);
        lv_chat = view.findViewById(R.id.lv_chat);
        chatListAdapter = new ChatListAdapter(context, chatList);
        chatListAdapter.setOnHeadClickListener(this);
        chatListAdapter.setOnContentClickListener(this);
        // A long press copies the message text to the clipboard as plain text labelled "text" and
        // shows a confirmation tip.
        chatListAdapter.setOnLongContentClickListener(content -> {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", content);
            cmb.setPrimaryClip(clipData);
            Tip.show(R.string.chat_copy_content);
        });
        chatListAdapter.setOnScrollListener(this);
        view.findViewById(R.id.tv_follow).setOnClickListener(this);
        ll_follow = view.findViewById(R.id.rl_follow);
        // The follow bar is shown only while FollowManager reports the user as not followed;
        // refreshFollow() repeats this check.
        ll_follow.setVisibility(FollowManager.get().isFollowed(chatUser.getIdx()) ? View.GONE : View.VISIBLE);
        TextView tv_get_userId = view.findViewById(R.id.tv_get_userId);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        bt_send = view.findViewById(R.id.bt_send);
        lv_chat.setAdapter(chatListAdapter);
        // Jumps to the last row so that the newest message is visible when the dialog opens.
        lv_chat.setSelection(chatList.size() - 1);
        // Index 0 is shown under the admin title instead of a nickname; onHeadClick also ignores
        // uid 0.
        if (chatUser.getIdx() == 0) {
            tv_get_userId.setText(context.getString(R.string.admin));
        } else {
            tv_get_userId.setText(chatUser.getNickname());
        }
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        edit_input.setOnClickListener(mOnClick);
        bt_send.setOnClickListener(mOnClick);
        edit_input.setLongClickable(true);

        view.setOnClickListener( v -> {
            //点击其它地方，隐藏键盘
            ComponentUtil.closeKeyboard(edit_input);
        });
        lv_chat.setOnItemClickListener((parent, view, position, id) -> {
            //点击其它地方，隐藏键盘
            ComponentUtil.closeKeyboard(edit_input);
        });
        // Returning false lets the touch still reach the EditText for cursor placement. The
        // listener only forces focusability and opens the keyboard, passing 100 as the delay
        // argument.
        edit_input.setOnTouchListener(( v, event) -> {
                edit_input.setFocusable(true);
                edit_input.setFocusableInTouchMode(true);
                ComponentUtil.openKeyboard(edit_input,100);
            return false;
        });

        // The keyboard's send action goes through bt_send.performClick, so both ways of sending
        // share one path.
        edit_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND){
                bt_send.performClick();
            }
            return false;
        });

        return view;
    }

    /**
     * Handles only the send button and the input; the header and follow views go to onClick(View)
     * below.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_send:
                    // 发送消息
                    String text = edit_input.getText().toString().trim();
                    // The field is cleared before the empty check, so input made only of
                    // whitespace is wiped and nothing is sent. For example, "  hi " becomes "hi".
                    edit_input.setText("");
                    if (TextUtils.isEmpty(text))return;
                    text = StringUtil.filterInvalidString(text);

                    // Sends type 1 with the text encoded in the platform's default charset.
                    // Nothing is added to chatList here; the list grows only when refresh() is
                    // called.
                    BaseSocket.getInstance().chat(chatUser.getIdx(), 1, text.getBytes(), chatUser.getPlatform(),isVoice);
                    AppsFlyerUtil.privateChat();
                    break;
                case R.id.edit_input:
                    edit_input.setFocusable(true);
                    edit_input.setFocusableInTouchMode(true);
                    ComponentUtil.openKeyboard(edit_input,100);
                    break;
            }
        }
    };
    /**
     * Each start pins the dialog to the bottom with a slide-up animation, 300dp high and full
     * width. Without a dialog or window, the defaults stay.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();

            // 调整底部向上的动画
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.PopupAnimationBottom;
            // 调整高度
            params.height = DeviceUtil.dp2px(300f);
            // 设置宽度是全屏的
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public void setOnDismissListener(OnDismissListener listener){
        mOnDismissListener = listener;
    }

    /**
     * 当点击用户头像之后的监听
     *
     * @param onPrivateChatListener 接口
     */
    public void setOnPrivateChatListener(OnPrivateChatListener onPrivateChatListener) {
        this.onPrivateChatListener = onPrivateChatListener;
    }

    /**
     * Must be called by the owner once the chat is no longer needed.
     */
    public void unregisterReceiver() {
        if (mBatInfoReceiver != null) {
            context.unregisterReceiver(mBatInfoReceiver);
        }
    }

    public EditText getEdit_input() {
        return edit_input;
    }

    public RoomUser getCurrentChatUser() {
        return chatUser;
    }

    /**
     * Back and close both hide the keyboard and dismiss. Back also reports checkItem so the
     * listener can return to the previous list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ComponentUtil.closeKeyboard(edit_input);
                dismiss();
                if (null != onPrivateChatListener) {
                    onPrivateChatListener.onClickChatBack(checkItem);
                }
                break;
            case R.id.iv_close:
                ComponentUtil.closeKeyboard(edit_input);
                dismiss();
                break;
            case R.id.tv_follow:
                // Ignores rapid repeat taps so that only one follow request starts.
                if (ButtonQuickClickUtil.isFastDoubleClick()) return;
                followAnchor();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Disposing first keeps at most one follow request in flight. The disposable is also released
     * by the dismiss hook.
     */
    private void followAnchor() {

        Util.dispose(mDisposable);

        mDisposable = HttpWrapper.updateFollow(chatUser.getIdx(), 1, chatUser.getPlatform())
                .subscribe((FollowCode code) -> {
                    // On success the follow bar is hidden and a greeting from the followed user to
                    // the current user is shown. It is appended with mode 1 and saved both as a
                    // message and as the friend entry's last text. A ChatFollowEvent then tells
                    // other screens.
                    ll_follow.setVisibility(View.GONE);

                    Chat greetChat = new Chat();
                    greetChat.setFromUserIdx(chatUser.getIdx());
                    greetChat.setFromHead(chatUser.getPhoto());
                    greetChat.setToUserIdx(User.get().getIdx());
                    greetChat.setContent(context.getResources().getString(R.string.new_fans_hint));
                    refresh(greetChat, 1);
                    DataBase.getDbInstance(context).insertChatContent(greetChat);
                    DataBase.getDbInstance(context).insertChatFriend(chatUser, context.getResources().getString(R.string.new_fans_hint), true);

                    EventBus.getDefault().post(new ChatFollowEvent());

                }, (OnError) throwable -> {

                    // On failure the error's message is shown as a tip, and the handler returns
                    // false.
                    Tip.show(throwable.getMessage());

                    return false;
                });

    }

    @Override
    public void onHeadClick(int uid, int position) {
        // Uid 0 marks the admin rows, whose heads do nothing.
        if (uid == 0) return;
        ComponentUtil.closeKeyboard(edit_input);
        if (null != onPrivateChatListener) {
            onPrivateChatListener.onClickHead(uid, position);
        }
    }

    @Override
    public void scroll() {
        if (lv_chat != null) {
            // Posting defers the scroll until the list has laid out the newly added rows.
            lv_chat.post(() -> lv_chat.smoothScrollByOffset(lv_chat.getBottom()));
        }
    }

    public void show(){
        // Avoids adding the fragment twice, and shows it through the activity's support fragment
        // manager.
        if(!isShowing()) show(context.getSupportFragmentManager());
    }

    /**
     * Needs onCreateView to have run, because ll_follow is created there.
     */
    public void refreshFollow() {
        ll_follow.setVisibility(FollowManager.get().isFollowed(chatUser.getIdx()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Mode 1 appends the given chat as it is. Any other mode appends the latest stored message for
     * chat and chatUser, read from the database. followAnchor uses mode 1 because the greeting is
     * shown before it is saved.
     */
    public void refresh(Chat chat, int refreshMode) {

        if (refreshMode == 1) {

            chatList.add(chat);

        } else {
            Chat ourChat = null;
            ourChat = DataBase.getDbInstance(context).selectChatLast(chat, chatUser);
            chatList.add(ourChat);
        }
        chatListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContentClick(int userIdx, String privateMessage) {
        if (null != onPrivateChatListener) {
            onPrivateChatListener.onClickContent(userIdx,privateMessage);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The host implements this to open a profile, go back to the chat list, or follow a link
     * inside a message.
     */
    public interface OnPrivateChatListener {
        //点击头像的监听事件
        void onClickHead(int uid, int position);
        //点击返回的监听事件
        void onClickChatBack(int position);
        //点击跳转的监听事件
        void onClickContent(int userIdx,String privateMessage);
    }
}
