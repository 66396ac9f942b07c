/*
 * A chat input bar that starts hidden and is shown by openPublictalk, which can insert an
 * @mention, focuses the field and opens the keyboard. The mode button cycles barrageType through 0
 * to 3, and visibilityHorn restyles the field and hint for that mode, using prices from
 * AppConfigManager. The send button and the keyboard's send action both lead to sendChatMessage.
 * It checks the text and the target, dispatches through the BaseSocket call for the current mode,
 * clears the field and asks the VoiceLayerListener to close the input. A typed '@' also calls that
 * listener, so setVoiceLayerListener must be called before the user can type or send.
 */
package com.zalveren.bunnylive.voice.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.RoomInputChatBinding;
import com.zalveren.bunnylive.listener.SimpleTextWatcher;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.view.AtEditText;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.listener.VoiceLayerListener;
import com.zalveren.miaolive.util.KV;

public class VoiceInputView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Sending mode: 0 uses BaseSocket.chat, 1 shotBarrage, 2 sendFullServerMsg and 3 sendWormhole.
     * The mode button never produces any other value.
     */
    public int barrageType;
    private RoomInputChatBinding mBinding;
    /**
     * Mention target set by openPublictalk; null means no target, which is sent as -1 where the
     * socket call takes a target id.
     */
    private RoomUser atUser;
    private VoiceLayerListener mVoiceLayerListener;
    protected TextView tvTransferTip;
    private Fragment mFragment;
    private boolean isMuteRoom = false;
    private boolean isEnableLocalVoice;
    private int idx;

    public VoiceInputView(Context context) {
        this(context, null);
    }

    public VoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        initListener(context);
    }

    public void updateContext(Fragment f) {
        mFragment = f;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.room_input_chat, this, true);
        mBinding.setClick(this);
        // Inflated with attachToParent true and kept hidden until openPublictalk.
        mBinding.getRoot().setVisibility(View.GONE);
    }

    private void initListener(Context context) {
        RoomInputChatBinding bindingView = mBinding;
        EditText etInput = bindingView.editInput;
        Button btSendChat = bindingView.btSend;


        etInput.addTextChangedListener(new SimpleTextWatcher() {

            // Length of the text just before each edit, captured in beforeTextChanged and compared
            // in onTextChanged to tell deletions from insertions.
            int beforeTextLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeTextLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                int afterTextLength = s.length();
                Log.e("===", "start=" + start + ",afterTextLength=" + afterTextLength + ",beforeTextLength=" + beforeTextLength);
                if (start == afterTextLength && afterTextLength == beforeTextLength) {
                    Log.e("===V++++", "三个值相等");
                }

                if (afterTextLength > 0) {
                    btSendChat.setVisibility(View.VISIBLE);

                    // The cast requires the field's parent to be a RelativeLayout; the rule keeps
                    // the field to the left of the send button that was just made visible.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) etInput.getLayoutParams();
                    lp.addRule(RelativeLayout.LEFT_OF, R.id.bt_send);
                    etInput.setLayoutParams(lp);

                    // Deletions, where the text got shorter, skip the '@' check, so removing
                    // characters never triggers the listener.
                    if (afterTextLength < beforeTextLength) {
                        return;
                    }
                    // a single typed '@' hands over to the at-user picker
                    if (s.charAt(start) == '@' && count == 1) {
                        mVoiceLayerListener.closeInputView(true);
                    }
                }
            }
        });

        // Routes the keyboard's send action into the send button's click, so both paths go through
        // onClick. Returning true consumes every editor action, not only send.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND)
                btSendChat.performClick();

            return true;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:

                AtEditText mInput = mBinding.editInput;

                // sendChatMessage clears the input once the message has been sent.
                sendChatMessage(mInput.getText().toString(), atUser);
                break;
            case R.id.ss_switch:
                // Cycles 0→1→2→3→0, and the hint and background update at once.
                barrageType++;
                if (barrageType > 3) {
                    barrageType = 0;
                }
                visibilityHorn();
                break;
        }
    }

    public void openPublictalk(RoomUser user) {
        atUser = user;
        // A null user leaves the field text unchanged.
        if (atUser != null) {
            mBinding.editInput.at(user);
        }
        mBinding.getRoot().setVisibility(View.VISIBLE);
        mBinding.editInput.requestFocus();
        visibilityHorn();
        ComponentUtil.openKeyboard(mBinding.editInput, 100);
    }

    public void closePublictalk() {
        // Only a visible bar is hidden and has its keyboard closed; calling this again does
        // nothing.
        if (mBinding.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        mBinding.getRoot().setVisibility(View.GONE);
        ComponentUtil.closeKeyboard(mBinding.editInput);
    }

    public void openKeyboard() {
        // Reads the stored input preference with a default of 0; only 0 opens the soft keyboard,
        // and any other value leaves it closed.
        int input_type = KV.getValue("room_input_type", 0);
        if (input_type == 0) {
            ComponentUtil.openKeyboard(mBinding.editInput, 100);
        }
    }

    public boolean isRootVisible() {
        return mBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    private void visibilityHorn() {
        RoomInputChatBinding bindingView = mBinding;
        AtEditText editInput = bindingView.editInput;
        TextView ssSwitch = bindingView.ssSwitch;
        if (barrageType == 0) {
            editInput.setHint(R.string.chat_say);
            editInput.setBackgroundResource(R.drawable.bg_room_input_edittext);
            ssSwitch.setText(R.string.chat_public);
            ssSwitch.setBackgroundResource(R.drawable.bg_ssswitch_send_public);
        } else if (barrageType == 1) {
            String barragePrice = AppConfigManager.getInstance().extract(SwitchId.BARRAGE_PRICE);
            // Prices of five or more characters lose their last four characters and gain the
            // R.string.thousand text. For example, "12345" becomes "1" plus that text, while
            // "9999" is shown unchanged.
            if (barragePrice.length() >= 5) {
                barragePrice = barragePrice.substring(0, barragePrice.length() - 4) + getContext().getString(R.string.thousand);
            }
            editInput.setBackgroundResource(R.drawable.room_edit_bg_big_horn);
            editInput.setHint(getContext().getString(R.string.room_horn_tips, barragePrice));
            ssSwitch.setText(R.string.horn);
            ssSwitch.setBackgroundResource(R.drawable.bg_ssswitch_send_horn);
        } else if (barrageType == 2) {
            editInput.setBackgroundResource(R.drawable.room_edit_bg_full_server);
            // The full-server price is shown as read, without shortening.
            String fullHorn = AppConfigManager.getInstance().extract(SwitchId.FULL_BARRAGE_PRICE);
            editInput.setHint(getContext().getString(R.string.full_horn_tips, fullHorn));
            ssSwitch.setText(R.string.full);
            ssSwitch.setBackgroundResource(R.drawable.bg_ssswitch_send_server);
        } else if (barrageType == 3) {
            editInput.setBackgroundResource(R.drawable.bg_room_input_edittext_wormhole);
            String wormholePrice = AppConfigManager.getInstance().extract(SwitchId.TRANSFER_PRICE);
            if (wormholePrice.length() >= 5) {
                wormholePrice = wormholePrice.substring(0, wormholePrice.length() - 4) + getContext().getString(R.string.thousand);
            }
            editInput.setHint(getContext().getString(R.string.hint_input_wormhole, wormholePrice));
            ssSwitch.setText(R.string.transfer_short);
            ssSwitch.setBackgroundResource(R.drawable.bg_room_input_wormhole);
        }
    }

    protected void sendChatMessage(String msg, RoomUser user) {
        if (TextUtils.isEmpty(msg)) return;
        // Whitespace-only input is not sent, but the field is cleared.
        if (msg.trim().length() == 0) {
            mBinding.editInput.setText("");
            return;
        }

        // Looks up the mention target among the current room users; with no target, id 0 is passed
        // and the result is not used.
        RoomUser roomUser = VoiceRoom.getInstance().getRoomUserWithId(user != null ? user.getIdx() : 0);

        // If the target is no longer in the room, the send is blocked and a centered toast is
        // shown, leaving the text in the field.
        if (user != null && roomUser == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.chat_leave), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // The limit of 100 counts Java chars of the raw text, including spaces, not the bytes that
        // are sent.
        if (msg.length() > 100) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.chat_limit_msg), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // getBytes uses the platform default charset. The target is the mention id or -1, and the
        // same trailing arguments are passed in every mode.
        if (barrageType == 0) {
            BaseSocket.getInstance().chat(user != null ? user.getIdx() : -1, 0, msg.getBytes(), 2, true);
        } else if (barrageType == 1) {
            BaseSocket.getInstance().shotBarrage(user != null ? user.getIdx() : -1, msg.getBytes(), 2, true);
        } else if (barrageType == 2) {
            BaseSocket.getInstance().sendFullServerMsg(msg.getBytes(), 2, true);
        } else if (barrageType == 3) {
            BaseSocket.getInstance().sendWormhole(msg.getBytes(), true);
        }

        // The field is cleared and the listener told to close only after a dispatch; each early
        // return above leaves the bar open.
        mBinding.editInput.setText("");
        AppsFlyerUtil.publicChat();

        mVoiceLayerListener.closeInputView(false);
    }

    public void setVoiceLayerListener(VoiceLayerListener voiceLayerListener) {
        mVoiceLayerListener = voiceLayerListener;
    }

    public void release() {
    }
}
