/*
 * Shows a full-screen dialog that lists room users in a four-column grid so one can be picked. A
 * pick either opens a user card, when the dialog was opened by tapping an avatar, or hands the
 * user back as an @ mention, when it was opened by typing. The user list from the arguments is
 * kept twice: subUserList holds the full set, and roomUserList, which the adapter shows, is
 * rebuilt from it on every keyword change. Actions chosen on the nested UserCardDF return through
 * the UserPopActionListener methods. Most of them are passed on to the SelectChatListener and then
 * close this dialog. KickOut events from EventBus remove the kicked user from both lists.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TintTypedArray;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.adapter.OnItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.SelectChatListener;
import com.zalveren.bunnylive.listener.TextChangedListener;
import com.zalveren.bunnylive.listener.UserPopActionListener;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.KickOut;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.adapter.SelectChatAdapter;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择@的人
 */
public class SelectChatDF extends BaseDialogFragment implements UserPopActionListener, DialogInterface.OnKeyListener, OnItemClickListener<RoomUser> {
    /**
     * The list handed to the adapter. Filtering and kick-outs clear, refill or remove from this
     * same instance instead of replacing it, and then notify the adapter.
     */
    private ArrayList<RoomUser> roomUserList = new ArrayList<>();
    private SelectChatAdapter selectChatAdapter;

    private TextInputEditText textInputEditText;
    private TextView tvTourist;
    private ImageView deleteIv;
    /**
     * Set again for each non-empty keyword. When it is true, a match on the user's index digits is
     * tried before the nickname match.
     */
    private boolean isNumber;
    private boolean isVoice;

    /**
     * Besides choosing the title, this flag decides whether an item tap opens a UserCardDF or
     * returns the user as @ input. It also decides whether back and cancel report
     * selectChatCancel, which happens only when the flag is false.
     */
    private boolean fromClick;//true  点击头像跳转过来，false 输入@跳转过来
    /**
     * The card opened by the last item tap in avatar mode. It is kept so that a confirmed kick-out
     * can dismiss it.
     */
    private UserCardDF userDialogFragment;

    /**
     * An unfiltered copy taken in onViewCreated. Every filter pass reads from it, so it must stay
     * complete apart from kicked-out users.
     */
    private List<RoomUser> subUserList;

    private SelectChatListener selectChatListener;

    public void setSelectChatListener(SelectChatListener selectChatListener) {
        this.selectChatListener = selectChatListener;
    }

    /**
     * touristNum is the room's total head count, and onViewCreated subtracts the listed users from
     * it. Pass from as true for the avatar-tap mode.
     */
    public static SelectChatDF getInstance(ArrayList<RoomUser> roomUserList, int touristNum, boolean from, boolean isVoice) {
        SelectChatDF mSelectChatDF = new SelectChatDF();
        Bundle bundle = new Bundle();
        bundle.putSerializable("room_user_list", roomUserList);
        bundle.putInt("totalNum", touristNum);
        bundle.putBoolean("from", from);
        bundle.putBoolean("isVoice", isVoice);
        mSelectChatDF.setArguments(bundle);
        return mSelectChatDF;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is wired: the grid stays empty, and neither the back listener
        // nor the key listener is installed.
        if (arguments == null) {
            return;
        }
        // Reads the up-arrow drawable from the theme's action-bar style so the back button uses
        // that indicator. The typed array is recycled as soon as the drawable has been read.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getActivity(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        Drawable homeAsUpIndicator = typedArray.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        typedArray.recycle();
        int totalNum = arguments.getInt("totalNum", 0);
        isVoice = arguments.getBoolean("isVoice", false);

        // The list must be present in the arguments, because addAll throws on null.
        ArrayList<RoomUser> list = (ArrayList<RoomUser>) arguments.getSerializable("room_user_list");
        roomUserList.addAll(list);
        fromClick = arguments.getBoolean("from", true);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        deleteIv = view.findViewById(R.id.iv_delete);
        tvTourist = view.findViewById(R.id.tv_tourist);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(fromClick ? R.string.select_chat_pop_title : R.string.select_chat_title);


        // Counts visitors who are not in the list. For example, totalNum 25 with 20 listed users
        // shows 5 through ghosts_num. A totalNum of 20 or less hides the label.
        int nightVisitorNum = totalNum - roomUserList.size();
        if (nightVisitorNum <= 0) {
            tvTourist.setVisibility(View.GONE);
        } else {
            tvTourist.setText(getString(R.string.ghosts_num, nightVisitorNum));
        }
        RecyclerView rvNobleRank = view.findViewById(R.id.rv_chat_select);
        rvNobleRank.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        selectChatAdapter = new SelectChatAdapter(roomUserList, isVoice);
        selectChatAdapter.setOnItemClickListener(this);
        rvNobleRank.setAdapter(selectChatAdapter);

        textInputEditText = view.findViewById(R.id.et_name);
        subUserList = new ArrayList<>();
        subUserList.addAll(roomUserList);
        // Rebuilds roomUserList from subUserList on every edit. An empty keyword restores everyone
        // and shows the visitor label again when the count is positive. Otherwise the label is
        // hidden and each user is tested once, so no user is added twice. For example, the keyword
        // "12" is numeric, so a user with index 3121 matches on the index, and a user whose
        // nickname contains "12" matches through the nickname branch. The nickname test is a
        // case-sensitive contains.
        textInputEditText.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = textInputEditText.getText().toString();
                roomUserList.clear();
                if (TextUtils.isEmpty(keyWord)) {
                    tvTourist.setVisibility(nightVisitorNum > 0 ? View.VISIBLE : View.GONE);
                    deleteIv.setVisibility(View.GONE);
                    roomUserList.addAll(subUserList);
                } else {
                    tvTourist.setVisibility(View.GONE);
                    deleteIv.setVisibility(View.VISIBLE);
                    isNumber = StringUtil.isNumberIc(keyWord);
                    for (int i = 0, size = subUserList.size(); i < size; i++) {
                        if (isNumber && String.valueOf(subUserList.get(i).getIdx()).contains(keyWord)) {
                            roomUserList.add(subUserList.get(i));
                        } else if (subUserList.get(i).getNickname().contains(keyWord)) {
                            roomUserList.add(subUserList.get(i));
                        }
                    }
                }
                selectChatAdapter.notifyDataSetChanged();
            }
        });
        // Clearing the text fires afterTextChanged with an empty keyword, and that call restores
        // the full list.
        deleteIv.setOnClickListener(v -> {
            deleteIv.setVisibility(View.GONE);
            textInputEditText.setText(null);
        });

        // Only the @-typing mode reports a cancel to the listener; both modes then close the
        // dialog.
        ivBack.setOnClickListener(v -> {
            if (!fromClick && selectChatListener != null) {
                selectChatListener.selectChatCancel();
            }
            dismissAllowingStateLoss();
        });
        ivBack.setColorFilter(Color.parseColor("#000000"));
        ivBack.setImageDrawable(homeAsUpIndicator);
        // Routes the hardware back key through onKey, so it follows the same cancel rule as the
        // back button.
        getDialog().setOnKeyListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The window feature has to be requested before any content is set, which is why this runs
        // before the layout is inflated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                WindowUtil.setTranslucentStatusBar(window);
            }
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.windowAnimations = R.style.dialogAnim;
            window.setAttributes(windowParams);
        }
        View view = inflater.inflate(R.layout.dialog_select_chat, container, false);
        // Registers for events here, paired with the unregister in onDestroy; onEvent only
        // receives KickOut events while this dialog is registered.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * This callback, and the similar ones below it, come from the nested UserCardDF. Each passes
     * the user to selectChatListener when one is set and then closes this picker as well.
     * Dismissing with state loss allowed avoids an exception when the state has already been
     * saved.
     */
    @Override
    public void sendGift(RoomUser roomUser) {
        if (selectChatListener != null) {
            selectChatListener.selectChatSendGift(roomUser);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void privateChat(RoomUser roomUser, int type) {
        if (selectChatListener != null) {
            selectChatListener.selectChatPrivateChat(roomUser, type);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void atUser(RoomUser roomUser) {
        if (selectChatListener != null) {
            selectChatListener.selectChatAtUser(roomUser);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Asks for confirmation first. On confirm it sends the kick over the socket with a second
     * argument of 0 and closes only the user card. The picker stays open, and its lists are
     * changed only when a KickOut event reaches onEvent.
     */
    @Override
    public void kickOut(RoomUser roomUser) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.gag_tip));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            BaseSocket.getInstance().kickOutUser(roomUser.getIdx(), 0);
            dismissUserDialog();
        });
        builder.show();
    }

    @Override
    public void operateViceOwner(RoomUser roomUser) {
        if (selectChatListener != null) {
            selectChatListener.selectOperateViceOwner(roomUser);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void operateUserBlack(RoomUser roomUser) {

    }

    @Override
    public void managerUserInfo(int mUserIdx) {
        if (selectChatListener != null) {
            selectChatListener.toManager(mUserIdx);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Runs on the main thread. It removes the first user with the kicked index from the shown list
     * and from the full list, so a later filter pass cannot bring that user back. Each loop breaks
     * right after its removal, so iteration never continues over a list that was just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KickOut kickOut) {
        int idx = kickOut.getKickOutIdx();
        for (RoomUser user : roomUserList) {
            if (user.getIdx() == idx) {
                roomUserList.remove(user);
                selectChatAdapter.notifyDataSetChanged();
                break;
            }
        }
        for (RoomUser user : subUserList) {
            if (user.getIdx() == idx) {
                subUserList.remove(user);
                break;
            }
        }
    }

    private void dismissUserDialog() {
        if (userDialogFragment != null) {
            userDialogFragment.dismissAllowingStateLoss();
            userDialogFragment = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Consumes only the back key: it applies the same cancel rule as the back button and returns
     * true so the dialog does not also run its own cancel. Every other key returns false and goes
     * through the dialog's normal handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!fromClick && selectChatListener != null) {
                selectChatListener.selectChatCancel();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RoomUser roomUser, int position) {
        if (roomUser == null) {
            return;
        }
        if (fromClick) {
            RoomUser voiceManageUser = null;
            if (AppHolder.getInstance().isVoiceLive()) {
                voiceManageUser = VoiceRoom.getInstance().getRoomUserWithId(User.get().getIdx());
            }
            if (voiceManageUser != null && voiceManageUser.isVoiceManager()) {
                if (voiceManageUser.getLevel() == 130) {
                    voiceManageUser.setLed(130);
                }
                userDialogFragment = UserCardDF.getInstance(roomUser.getIdx(), roomUserList, roomUser.getPlatform(), voiceManageUser.getLed(), isVoice);

            } else {
                userDialogFragment = UserCardDF.getInstance(roomUser.getIdx(), roomUserList, roomUser.getPlatform(), isVoice);
            }
            userDialogFragment.setListener(this);
            userDialogFragment.show(getChildFragmentManager());
        } else {
            if (selectChatListener != null) {
                selectChatListener.selectChatInputAtUser(roomUser);
            }
            dismissAllowingStateLoss();
        }
    }
}
