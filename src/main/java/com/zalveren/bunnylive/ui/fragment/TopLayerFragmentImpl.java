/*
 * Handles the viewer's actions in the live room's top layer: reacting when controllers close,
 * opening the chat input, sending gifts and tickets, managing room users and sending chat in one
 * of four barrage modes. Taps from user cards, the chat list and the select-chat dialog lead into
 * a few shared paths such as cardSendGift, atUser and privateChat, which close or check an open
 * chat window before showing the next view. Gift sends resolve a recipient into the shared
 * giftToUser field, falling back to the watched anchor, then push a socket message and restart the
 * quick-send countdown. The chat input row and the quick-send view are inflated from ViewStubs on
 * first use, so later code either checks their fields for null or inflates first. barrageType,
 * cycled by the switch button, drives both visibilityHorn's styling and which socket call
 * sendChatMessage makes.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.listener.SelectChatListener;
import com.zalveren.bunnylive.listener.SimpleTextWatcher;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.FollowManager;
import com.zalveren.bunnylive.model.BarrageLimit;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.AtEditText;
import com.zalveren.bunnylive.ui.view.GiftChannelLayout;
import com.zalveren.bunnylive.ui.view.QuickSendGift;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract. Fields such as room, handler, rlInput, etChatInput, giftToUser and quickSendGift come
 * from the superclass chain. The fragment itself is registered as the listener for quick-send
 * countdowns, gift tip dialogs and select-chat dialog actions.
 */
public abstract class TopLayerFragmentImpl extends TopPopupFragment implements View.OnClickListener, QuickSendGift.CountDownListener, SelectChatListener {

    /**
     * Checked in visibilityHorn. When it is present and reports a limit, its content replaces the
     * price hint in modes 1 to 3.
     */
    protected BarrageLimit barrageLimit;
    /**
     * Looked up in visibilityHorn only on the first switch to mode 3, and null before that, which
     * is why transferRunnable checks it.
     */
    protected TextView tvTransferTip;
    /**
     * Chat mode from 0 to 3. In sendChatMessage, 0 calls chat, 1 calls shotBarrage, 2 calls
     * sendFullServerMsg and 3 calls sendWormhole. The switch click cycles 0, 1, 2, 3 and then back
     * to 0.
     */
    public int barrageType;
    /**
     * Posted with a 5000 delay after the mode-3 tip is shown, so that it hides the tip again.
     */
    Runnable transferRunnable = new Runnable() {
        @Override
        public void run() {
            if (tvTransferTip != null) {
                tvTransferTip.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Dispatches on the closing controller's type code. 272 restores the public message list, the
     * unread badge (only when unreadMessageNum is above zero) and the bottom buttons, then swaps
     * the bottom button row for the input row, inflating it first if needed. 273 opens the font
     * popup, 274 hides views with argument 1, and any other code restores the views hidden for a
     * popup.
     */
    @Override
    public void liveControllerDismiss(int type) {
        switch (type) {
            case 272:
                // -1 marks that no popup is current. countDownFinish only shows the lucky box
                // while this holds.
                currentPopupType = -1;
                rcPublicMessage.setVisibility(View.VISIBLE);
                if (unreadMessageNum > 0) {
                    unreadMessage.setText(getString(R.string.string_unread_message_number, unreadMessageNum));
                    unreadMessage.setVisibility(View.VISIBLE);
                }
                flBottomBtn.setVisibility(View.VISIBLE);
                if (rlInput == null) {
                    inflateInputChatLayout();
                }
                // Inflation leaves rlInput null when the stub is missing, so return before
                // touching it.
                if (rlInput == null) return;
                rlInput.setVisibility(View.VISIBLE);
                rl_bottom_button.setVisibility(View.GONE);

                // Focus and keyboard are requested only when the text field is visible.
                if (etChatInput != null && etChatInput.getVisibility() == View.VISIBLE) {
                    etChatInput.requestFocus();
                    ComponentUtil.openKeyboard(etChatInput, 100);
                }
                break;
            case 273:
                showFontAdjustPopup();
                break;
            case 274:
                hideViewsWhenPopup(1);
                break;
            default:
                showViewsWhenPopDismiss();
                break;
        }
    }

    /**
     * Opens or retargets the gift panel for the chosen user, then closes the user card dialog.
     */
    @Override
    public void sendGift(RoomUser user) {
        cardSendGift(user);
        dismissUserDialog();
    }

    /**
     * Stores the recipient in giftToUser, which panelSendGift, panelSendTickets and the hot-gift
     * listeners read later. Any open chat window is dismissed and cleared, and the active gift
     * panel is hidden. Then the gift panel is shown fresh, or, if it is already showing, only told
     * the new recipient.
     */
    public void cardSendGift(RoomUser giftToUser) {
        this.giftToUser = giftToUser;
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
            chatWindow = null;
        }
        if (activegiftPanelView != null) {
            hideActiveGiftPanelView();
        }

        if (giftPanelView == null || !giftPanelView.isShowing()) {
            showGiftViewPopMenu();
        } else {
            giftPanelView.updateSendUser(this.giftToUser);
        }
    }


    /**
     * 对某人私聊
     *
     * @param user 被私聊的观众
     */
    @Override
    public void privateChat(RoomUser user, int type) {
        // The user dialog closes in every case. When a chat window is already showing, the new
        // chat is not opened and the existing window stays.
        dismissUserDialog();
        if (chatWindow != null && chatWindow.isShowing()) {
            return;
        }
        showUserContent(user, type);
    }

    /**
     * 在输入框插入@＋XX
     */
    @Override
    public void atUser(RoomUser atUser) {
        // Unlike privateChat, an open chat window is closed here so the input row can take over.
        dismissUserDialog();
        if (chatWindow != null && chatWindow.isShowing()) {
            chatWindow.dismiss();
            chatWindow = null;
        }
        // Inflated on demand. visibilityHorn then styles the row for the current barrageType and
        // needs etChatInput and slideSwitch to be set.
        if (rlInput == null) {
            inflateInputChatLayout();
        }
        visibilityHorn();

        rlInput.setVisibility(View.VISIBLE);
        rl_bottom_button.setVisibility(View.GONE);
        etChatInput.setVisibility(View.VISIBLE);
        etChatInput.requestFocus();
        // at inserts the mention text. atUser is then stored so sendChatMessage targets this user
        // and the text watcher can clear it when the '@nickname,' text is deleted.
        etChatInput.at(atUser);
        ComponentUtil.openKeyboard(etChatInput, 100);
        this.atUser = atUser;
    }

    @Override
    public void kickOut(RoomUser user) {
        // The user must still be in the room's list. A missing user gets a centred toast and no
        // confirmation dialog.
        if (room.findRoomUserById(user.getIdx()) == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.kick_out))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Only the confirm button sends the kick request and closes the user card.
                    // Cancel just closes the alert.
                    BaseSocket.getInstance().kickOutUser(user.getIdx(), 0);
                    dismissUserDialog();
                });

        builder.show();
    }

    @Override
    public void operateViceOwner(RoomUser user) {
        // Same presence check as kickOut, but the request is sent at once, with no confirmation.
        if (room.findRoomUserById(user.getIdx()) == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        BaseSocket.getInstance().operateViceOwner(user.getIdx(), 1);
    }

    @Override
    public void operateUserBlack(RoomUser user) {
        // Same presence check, then kickOutPhone is sent for the user without confirmation.
        if (room.findRoomUserById(user.getIdx()) == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        BaseSocket.getInstance().kickOutPhone(user.getIdx());
    }

    @Override
    public void onClickChatBack(int checkItem) {
        // Stores the chosen item in checkItem before reopening the private chat list popup.
        this.checkItem = checkItem;
        showPrivateChatPopupWindow2();
    }

    @Override
    public void onClickHead(int position, int type) {
        showUserCardPopup(position, type);
    }

    @Override
    public void onClickContent(int type, String url) {
        // Active content opens the url in WebActivity. Recharge content opens the recharge screen
        // with the anchor's room id as the string extra "room_id". Any other type does nothing.
        if (type == content_Active) {
            WebActivity.startIntent(getActivity(), url);
        } else if (type == content_Recharge) {
            Intent intent = new Intent(getActivity(), GoogleRechargeActivity.class);
            intent.putExtra("room_id", String.valueOf(room.getAnchor().getRoomId()));
            startActivity(intent);
        }
    }

    @Override
    public void showUserContent(RoomUser user, int type) {
        // Closes and clears the chat list window first, then shows the chat popup for the user.
        if (this.chatListWindow_new != null) {
            this.chatListWindow_new.dismiss();
            this.chatListWindow_new = null;
        }
        showChatPopup(user, type);
    }

    @Override
    public void showChargeActivity() {
        // Builds the same intent as the recharge branch of onClickContent.
        Intent intent = new Intent(getActivity(), GoogleRechargeActivity.class);
        intent.putExtra("room_id", String.valueOf(room.getAnchor().getRoomId()));
        startActivity(intent);
    }

    @Override
    public void sendGift(Gift gift) {
        // Gift id 375 goes to panelSendTickets. Every other gift goes through panelSendGift with
        // recipient id 0, which means the current giftToUser.
        if (gift.getGiftId() == 375) {
            panelSendTickets(gift);
        } else {
            panelSendGift(0, gift);
        }
    }

    /**
     * Sends a panel gift to giftToUserId, or to giftToUser when the id is 0; giftToUser falls back
     * to the watched anchor if unset. Gift type 5 opens the packet dialog and hides both panels
     * instead of sending. Type 12 goes out as a blind box, and other gifts go through sendGift.
     * Afterwards the quick-send view is inflated if needed and then either reset or restarted.
     */
    public void panelSendGift(int giftToUserId, Gift gift) {
        if (gift == null) return;
        // Gift 107 sends a firework message first, even when a later check returns without sending
        // the gift itself.
        if (gift.getGiftId() == 107) {
            BaseSocket.getInstance().sendFirework(room.getAnchor().getRoomId(),
                    room.getWatchAnchorId(), -1);
        }
        if (giftToUser == null) {
            giftToUser = room.findAnchorById(room.getWatchAnchorId());
        }
        // If there is no stored recipient and no watched anchor is found, nothing more is sent.
        if (giftToUser == null) return;

        int giftToOrUserId = giftToUserId;
        if (giftToOrUserId == 0) {
            giftToOrUserId = giftToUser.getIdx();
        }
        if (gift.getGiftType() == 5) {
            LaunchPacketDialogFragment launchPacketDialogFragment = new LaunchPacketDialogFragment();
            launchPacketDialogFragment.show(getActivity().getSupportFragmentManager(), "LaunchPacketDialogFragment");
            hideGiftPanelView();
            hideActiveGiftPanelView();
        } else {
            RoomUser user = room.findRoomUserById(giftToOrUserId);
            // The resolved recipient must still be in the room. Otherwise a centred toast shows
            // and the method returns before the quick-send step.
            if (user == null) {
                Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // A count of zero sends nothing and leaves the quick-send view untouched.
            if (gift.getCount() == 0) {
                return;
            }

            int feetType = 0;
            int interact = 1;
            if (gift.getGiftType() == 12) {
                BaseSocket.getInstance().sendBlindBoxGift(gift.getGiftId(), gift.getCount(), gift.getPrice(), User.get().getIdx(), user.getPlatform(), giftToOrUserId);
                AppsFlyerUtil.sendGift();
            } else {

                int isPackGift = gift.getPackGiftType();
                // interact is 1 for pack gifts or for any tab other than 200, and 2 only for a
                // non-pack gift from tab 200. Example: a pack gift from tab 200 gives 1.
                interact = (isPackGift == 1 || gift.getTabid() != 200) ? 1 : 2;
                // A pack gift whose price is zero or less is only logged. It is not sent, and the
                // quick-send view is not updated.
                if (isPackGift == 1 && gift.getPrice() <= 0) {
                    Log.i("H-gift", "数量为0");
                    return;
                }
                // Pack gifts are sent with type 12 whatever their own type is; other gifts keep
                // theirs. feetType stays 0 on this path.
                int giftType = isPackGift == 1 ? 12 : gift.getGiftType();
                BaseSocket.getInstance().sendGift(giftToOrUserId, gift.getGiftId(), gift.getCount(), giftType, feetType, user.getPlatform(), interact);

                Log.i("H-gift", String.format("送出数量为:%d", gift.getCount()));
                AppsFlyerUtil.sendGift();
            }
        }

        // The stub is consumed by its first inflate, so later calls rely on the stored field.
        // Listeners are wired and the view starts hidden.
        if (quickSendGift == null) {
            ViewStub quickGiftStub = mContainerView.findViewById(R.id.rl_live_quick_gift);
            if (quickGiftStub != null) {
                quickSendGift = (QuickSendGift) quickGiftStub.inflate();
                quickSendGift.setGiftListener(this);
                quickSendGift.setVisibility(View.GONE);
                quickSendGift.setCountDownListener(this);
            }
        }
        if (quickSendGift == null) return;

        // When a pack gift's price minus the sent count is zero, for example price 3 and count 3,
        // the quick-send view is reset and hidden. Otherwise, for example price 5 and count 3, the
        // countdown restarts with this gift.
        if (gift.getPackGiftType() == 1 && gift.getPrice() - gift.getCount() == 0) {
            quickSendGift.reset();
            quickSendGift.setVisibility(View.GONE);
        } else {
            quickSendGift.startCountDownTimer(gift);
        }
    }

    /**
     * Sends tickets to giftToUser, or to the watched anchor when unset. After the send the
     * quick-send countdown always starts, since there is no pack-gift reset branch here.
     */
    public void panelSendTickets(Gift gift) {
        if (gift == null) return;
        // A balance of zero or less blocks gift 375 with a tip. The same balance does not block
        // other gift ids.
        if (User.get().getTickets() <= 0 && gift.getGiftId() == 375) {
            Tip.show(R.string.tickets_not_enough);
            return;
        }

        if (gift.getGiftId() == 107) {
            BaseSocket.getInstance().sendFirework(room.getAnchor().getRoomId(),
                    room.getWatchAnchorId(), -1);
        }
        if (giftToUser == null) {
            giftToUser = room.findAnchorById(room.getWatchAnchorId());
        }
        if (giftToUser == null) return;

        // Type 5 opens the packet dialog instead of sending tickets, and the countdown below still
        // starts.
        if (gift.getGiftType() == 5) {
            LaunchPacketDialogFragment launchPacketDialogFragment = new LaunchPacketDialogFragment();
            launchPacketDialogFragment.show(getActivity().getSupportFragmentManager(), "LaunchPacketDialogFragment");
            hideGiftPanelView();
            hideActiveGiftPanelView();
        } else {
            BaseSocket.getInstance().sendTickets(giftToUser.getIdx(),
                    gift.getGiftId(), gift.getCount(), gift.getGiftType(), 0);
            AppsFlyerUtil.sendGift();
        }

        if (quickSendGift == null) {
            ViewStub quickGiftStub = mContainerView.findViewById(R.id.rl_live_quick_gift);
            if (quickGiftStub != null) {
                quickSendGift = (QuickSendGift) quickGiftStub.inflate();
                quickSendGift.setGiftListener(this);
                quickSendGift.setVisibility(View.GONE);
                quickSendGift.setCountDownListener(this);
            }
        }
        if (quickSendGift == null) return;

        quickSendGift.startCountDownTimer(gift);
    }

    @Override
    public void onGiftPanelViewHide(Gift gift) {
        // A non-null gift is offered for quick resend. Null sets mPackGiftEmpty and hides the
        // quick-send view. Both steps are skipped if the view was never inflated.
        if (quickSendGift != null) {
            if (gift != null) {
                quickSendGift.showQuickGift(gift);
            } else {
                mPackGiftEmpty = true;
                quickSendGift.setVisibility(View.GONE);
            }
        }

        // The sbHeight measurement is posted through handler with a delay of 100 rather than run
        // at once, and then the views hidden for the popup are restored.
        handler.postDelayed(() -> getSbHeight(giftChannelLayout), 100);

        showViewsWhenPopDismiss();
    }

    protected void getSbHeight(GiftChannelLayout giftChannelLayout) {
        // Stores the on-screen y coordinate of the layout's top edge in sbHeight. A null layout
        // leaves the old value.
        if (giftChannelLayout == null) return;
        int[] location = new int[2];
        giftChannelLayout.getLocationOnScreen(location);

        sbHeight = location[1];
    }

    /**
     * 点亮关注时，更新关注布局的显示状态
     */
    protected void visibilityFollowAnchor(int userIdx) {
        // Only acts for the watched anchor. The follow button hides, and followPopRunnable is
        // removed from handler, when that anchor is already followed, is the current user, or the
        // room anchor is a live manager. Otherwise the button shows.
        if (room == null || tvFollow == null) return;

        if (userIdx == room.getWatchAnchorId()) {
            if (FollowManager.get().isFollowed(userIdx)
                    || User.get().getIdx() == userIdx
                    || room.getAnchor().isLiveManager()) {
                handler.removeCallbacks(followPopRunnable);
                tvFollow.setVisibility(View.GONE);
            } else {
                tvFollow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 延迟加载底部聊天布局
     */
    protected void inflateInputChatLayout() {
        // Returns quietly when the stub is absent, for example after an earlier inflate, leaving
        // rlInput as it was. Callers check rlInput afterwards.
        ViewStub viewStub = mContainerView.findViewById(R.id.rl_live_chat_input);
        if (viewStub != null) {
            rlInput = (RelativeLayout) viewStub.inflate();
            rlInput.findViewById(R.id.iv_input_close).setOnClickListener(this);
            btSendChat = rlInput.findViewById(R.id.bt_send_chat);
            btSendChat.setOnClickListener(this);
            slideSwitch = rlInput.findViewById(R.id.slideSwitch);
            // Each click advances barrageType by one and wraps after 3, so 3 becomes 0, then
            // restyles the input.
            slideSwitch.setOnClickListener(v -> {
                barrageType += 1;
                if (barrageType > 3) {
                    barrageType = 0;
                }
                visibilityHorn();
            });
            AtEditText chatInput = rlInput.findViewById(R.id.et_chat_input);
            etChatInput = chatInput;
            final String extract = AppConfigManager.getInstance().extract(SwitchId.LIVE_PASTE);
            // When the LIVE_PASTE switch value equals "1", long press is disabled on the input.
            if (!TextUtils.isEmpty(extract) && extract.equals("1")) {
                etChatInput.setLongClickable(false);
            }
            Log.e("===T++++", etChatInput.getText().toString());
            chatInput.addTextChangedListener(new SimpleTextWatcher() {
                // Length captured before each edit and compared afterwards to tell deletions from
                // insertions.
                int beforeTextLength = 0;

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    beforeTextLength = sequence.length();
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    int afterTextLength = sequence.length();
                    Log.e("===", "start=" + start + ",afterTextLength=" + afterTextLength + ",beforeTextLength" + "=" + beforeTextLength);
                    if (start == (afterTextLength) && afterTextLength == beforeTextLength) {
                        Log.e("===++++", "三个值相等");
                    }
                    int length = sequence.length();
                    // Any non-empty text shows the send button, places the input to the left of it
                    // and hides the close icon.
                    if (length > 0) {
                        btSendChat.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) chatInput.getLayoutParams();
                        lp.addRule(RelativeLayout.LEFT_OF, R.id.bt_send_chat);
                        chatInput.setLayoutParams(lp);
                        mContainerView.findViewById(R.id.iv_input_close).setVisibility(View.GONE);
                        // On a deletion, the stored mention is dropped once its '@nickname,' text
                        // is gone. No '@' check runs after a deletion.
                        if (length < beforeTextLength) {
                            if (atUser != null && !sequence.toString().contains("@" + atUser.getNickname() + ",")) {
                                atUser = null;
                            }
                            return;
                        }
                        char with = sequence.charAt(length - 1);
                        // A single inserted '@' at the end opens the select-chat dialog with the
                        // room's users, unless it is already showing, and closes the keyboard. The
                        // dialog reports back through this fragment's SelectChatListener methods.
                        if (with == '@' && count == 1) {
                            BaseDialogFragment selectChatDF = (SelectChatDF) getChildFragmentManager().findFragmentByTag(SelectChatDF.class.getSimpleName());
                            if (selectChatDF != null && selectChatDF.isShowing()) {
                                return;
                            }
                            ArrayList<RoomUser> userList = room.getRoomUserList();
                            SelectChatDF instance = SelectChatDF.getInstance(userList, totalNum, false, false);
                            instance.setSelectChatListener(TopLayerFragmentImpl.this);
                            instance.show(getChildFragmentManager());
                            ComponentUtil.closeKeyboard(chatInput);
                        }
                    }

                }
            });
        }
    }

    /**
     * 发消息
     */
    protected void sendChatMessage(String text, RoomUser atUser) {
        // Empty text does nothing. Text made only of whitespace also clears the field.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (text.trim().length() == 0) {
            etChatInput.setText("");
            return;
        }

        // The presence check uses the mentioned user, or else the watched anchor. If neither is
        // found in the room, a toast shows and nothing is sent.
        RoomUser anchor = room.findRoomUserById(room.getWatchAnchorId());
        RoomUser  user = null;
        if (atUser != null) {
            user = room.findRoomUserById(atUser.getIdx());
        } else if (anchor != null) {
            user = room.findRoomUserById(anchor.getIdx());
        }

        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        //封装成带@主播的聊天
        if (atUser == null && !room.isLive()) {
            // Example: with no mention, a room that is not live and an anchor nicknamed Nick, "hi"
            // becomes "@Nick，hi" with a full-width comma.
            text = "@" + anchor.getNickname() + "，" + text;
        }

        // When the current user is the watched anchor, the raw field text replaces the message,
        // which also discards the prefix added above.
        if (room.getWatchAnchorId() == User.get().getIdx()) {
            text = etChatInput.getText().toString();
        }

        // Checked after any prefix, so the prefix counts toward the 100-character limit. Over the
        // limit, a toast shows and the field is kept.
        if (text.length() > 100) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.over_input_default), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // The text goes out as bytes in the platform default charset. Modes 0 and 1 target the
        // mentioned user or the anchor, mode 2 uses the anchor's platform and needs the anchor
        // present, and mode 3 sends only the text.
        if (barrageType == 0) {
            BaseSocket.getInstance().chat(atUser != null ? atUser.getIdx() : room.getWatchAnchorId()
                    , 0, text.getBytes(), user.getPlatform(), false);

        } else if (barrageType == 1) {
            BaseSocket.getInstance().shotBarrage(atUser != null ? atUser.getIdx() : anchor.getIdx()
                    , text.getBytes(), user.getPlatform(), false);
        } else if (barrageType == 2) {
            if (anchor == null) {
                Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.no_find_this_user),
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            BaseSocket.getInstance().sendFullServerMsg(text.getBytes(), anchor.getPlatform(), false);
        } else if (barrageType == 3) {
            BaseSocket.getInstance().sendWormhole(text.getBytes(), false);
        }
        // After a send, the field keeps the '@nickname,' prefix while a mention is active, so the
        // next message goes to the same user. The cursor moves to the end.
        etChatInput.setText(atUser == null ? "" : "@" + atUser.getNickname() + ",");
        etChatInput.setSelection(etChatInput.getText().length());
        AppsFlyerUtil.publicChat();
    }

    /**
     * Does nothing here. Because it is protected and not final, subclasses can override it.
     */
    protected void visibilityPk(int value) {

    }

    /**
     * Sets the input's hint and background and the switch's label and background for barrageType.
     * In modes 1 to 3 an active barrageLimit replaces the hint with its content. Needs etChatInput
     * and slideSwitch, which are set when the input row is inflated.
     */
    protected void visibilityHorn() {
        boolean isLimit = (barrageLimit != null && barrageLimit.isLimit());
        AtEditText etInput = etChatInput;

        if (barrageType == 0) {
            etInput.setHint(R.string.send_chat_default);
            etInput.setBackgroundResource(R.drawable.shape_solid_e5d6);
            slideSwitch.setText(R.string.send_text);
            slideSwitch.setBackgroundResource(R.drawable.shape_oval_20ba94);

        } else if (barrageType == 1) {
            String shotBarrageText = AppConfigManager.getInstance().extract(SwitchId.BARRAGE_PRICE);
            // Price strings of five or more characters lose their last four and gain the unit
            // string, so "12345" becomes "1" plus the unit. Shorter strings are used as they are.
            if (shotBarrageText.length() >= 5) {
                shotBarrageText = shotBarrageText.substring(0, shotBarrageText.length() - 4) + getString(R.string.unit);
            }
            etInput.setBackgroundResource(R.drawable.shape_border_afa7_dp2);

            etInput.setHint(getString(R.string.shot_chat_default, shotBarrageText));

            if (isLimit) {
                etInput.setHint(barrageLimit.getContent());
            }

            slideSwitch.setText(R.string.shot_text);
            slideSwitch.setBackgroundResource(R.drawable.shape_oval_ffb803);
        } else if (barrageType == 2) {
            etInput.setBackgroundResource(R.drawable.shape_border_c1b6_dp2);
            etInput.setHint(getString(R.string.full_server_msg_desc,
                    AppConfigManager.getInstance().extract(SwitchId.FULL_BARRAGE_PRICE)));
            if (isLimit) {
                etInput.setHint(barrageLimit.getContent());
            }
            slideSwitch.setText(R.string.full_server_text);
            slideSwitch.setBackgroundResource(R.drawable.shape_oval_e35d99);
        } else if (barrageType == 3) {
            // When KV gives true for "first" (the default), false is written back, the transfer
            // tip is shown, and transferRunnable is posted to hide it after 5000.
            if (KV.getValue("first", true)) {
                KV.putValue("first", false);
                tvTransferTip = mContainerView.findViewById(R.id.tv_transfer);
                tvTransferTip.setVisibility(View.VISIBLE);
                handler.postDelayed(transferRunnable, 5000);
            }
            etInput.setBackgroundResource(R.drawable.shape_oval_b4e7);
            String transFerText = AppConfigManager.getInstance().extract(SwitchId.TRANSFER_PRICE);

            // Same truncation as in mode 1: five or more characters lose the last four and gain
            // the unit string.
            if (transFerText.length() >= 5) {
                transFerText = transFerText.substring(0, transFerText.length() - 4) + getString(R.string.unit);
            }
            etInput.setHint(getString(R.string.transfer_desc, transFerText));

            if (isLimit) {
                etInput.setHint(barrageLimit.getContent());
            }
            slideSwitch.setText(R.string.transfer_text);
            slideSwitch.setBackgroundResource(R.drawable.shape_oval_44944);

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void countDownFinish() {
        // Callback registered through setCountDownListener on the quick-send view. Without a lucky
        // box it does nothing.
        if (luckyBoxView == null || luckyBoxView.getLuckyBox() == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) luckyBoxView.getLayoutParams();
        // The box is anchored above the viewer row every time, but it is made visible only when no
        // popup is current.
        lp.addRule(RelativeLayout.ABOVE, R.id.rl_live_viewer);
        luckyBoxView.setLayoutParams(lp);
        if (currentPopupType != -1) {
            return;
        }
        luckyBoxView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFollowGiftListener(Gift gift) {
        if (gift == null) return;
        // While KV gives true for this key (the default), false is written and the tip dialog is
        // shown, with this fragment as its listener, instead of sending. Otherwise the follow
        // request goes to giftToUser, falling back to the watched anchor, with the fixed value 9.
        boolean isFirst = KV.getValue("FollowGiftTipDF", true);
        if (isFirst) {
            KV.putValue("FollowGiftTipDF", false);
            FollowGiftTipDF followGiftTipDF = FollowGiftTipDF.getInstance(gift);
            followGiftTipDF.setFollowGiftListener(this);
            followGiftTipDF.show(getChildFragmentManager());
        } else {
            if (giftToUser == null) {
                giftToUser = room.findAnchorById(room.getWatchAnchorId());
            }
            if (giftToUser == null) return;
            BaseSocket.getInstance().followHotGift(giftToUser.getIdx(),
                    gift.getGiftId(), 9, gift.getGiftType());
        }
    }

    @Override
    public void onInterceptGiftListener(Gift gift) {
        if (gift == null) return;
        // Mirrors onFollowGiftListener, with its own key, dialog and intercept request.
        boolean isFirst = KV.getValue("InterceptGiftTipDF", true);
        if (isFirst) {
            KV.putValue("InterceptGiftTipDF", false);
            InterceptGiftTipDF interceptGiftTipDF = InterceptGiftTipDF.getInstance(gift);
            interceptGiftTipDF.setInterceptGiftListener(this);
            interceptGiftTipDF.show(getChildFragmentManager());
        } else {
            if (giftToUser == null) {
                giftToUser = room.findAnchorById(room.getWatchAnchorId());
            }
            if (giftToUser == null) return;
            BaseSocket.getInstance().interceptHotGift(giftToUser.getIdx(),
                    gift.getGiftId(), 9, gift.getGiftType());
        }
    }

    @Override
    public void selectChatInputAtUser(RoomUser roomUser) {
        // Stores the mention and inserts it into the field. Unlike atUser, it does not open the
        // input row or the keyboard.
        if (etChatInput == null) return;
        atUser = roomUser;
        etChatInput.requestFocus();
        etChatInput.at(roomUser);
    }

    @Override
    public void selectChatSendGift(RoomUser roomUser) {
        // Takes the same path as a user card's send, which also closes the user dialog.
        sendGift(roomUser);
    }

    @Override
    public void selectChatPrivateChat(RoomUser roomUser, int which) {
        privateChat(roomUser, which);
    }

    @Override
    public void selectChatAtUser(RoomUser roomUser) {
        // atUser(RoomUser) then runs the full open-input path and stores the user again.
        atUser = roomUser;
        atUser(atUser);
    }

    @Override
    public void selectChatCancel() {
        if (etChatInput == null) return;
        // Removes every '@' in the field, not only the one that opened the dialog. For example,
        // "a@b@" becomes "ab".
        String str = etChatInput.getText().toString().replace("@", "");
        etChatInput.setText(str);
    }

    @Override
    public void selectOperateViceOwner(RoomUser roomUser) {
        // Forwards to operateViceOwner, including its room-presence check.
        operateViceOwner(roomUser);
    }
}
