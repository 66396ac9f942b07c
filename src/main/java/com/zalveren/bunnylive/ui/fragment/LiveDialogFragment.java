/*
 * Runs the full-screen preview shown before an anchor starts a live stream. It selects a share
 * channel, toggles the location label, switches camera or beauty through EventBus events, and can
 * lock the room behind a password gift picked in a child dialog. Choices are held in fields such
 * as shareType, localCheck and roomStatus until the start button runs the forbid, black-room and
 * gift-value checks. If those checks pass, the choices go to the listener's onStartLive. findView
 * must fill the drawable tables before initView uses them.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.databinding.FragmentLivePreviewBinding;
import com.zalveren.bunnylive.listener.LiveDialogFragmentListener;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.model.event.EventSetRoomStatus;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.ChooseLockLimitGiftDialog;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;
import com.zalveren.bunnylive.util.GetAddressUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveDialogFragment extends BaseBindingDialogFragment<FragmentLivePreviewBinding> implements View.OnClickListener {

    private LiveDialogFragmentListener listener;
    /**
     * Set for 500 ms after a camera switch so repeated taps in that window are ignored.
     */
    private boolean cameraSwitching;
    /**
     * Selected share channel, 1 to 6 in the order facebook, instagram, zalo, twitter, line,
     * message; 0 means none.
     */
    private int shareType = 0;
    /**
     * Whether the location is shown; toggled by tv_local and passed to onStartLive.
     */
    private boolean localCheck = true;
    private Anchor anchor;
    /**
     * When true, starting is refused unless the room is locked.
     */
    private boolean isLiveRoomBlack = false;
    private int pwdGiftId;
    /**
     * Gift id and count chosen in the lock dialog; together with chooseGiftPrice they give the
     * locked room's value checked in doStart.
     */
    private int pwdGiftNum;
    private List<Gift> mGiftList = new ArrayList<>();
    private int chooseGiftPrice;
    private int liveSecond;
    /**
     * Read from the live_room_black_state argument; stays -1 without arguments, and 2 blocks
     * starting.
     */
    private int mLiveRoomState = -1;
    // true when the room is locked behind a password gift
    private boolean roomStatus;

    /**
     * Kept so onDestroyView can cancel the pending tip hide.
     */
    private Runnable dimissRunnable;

    List<ImageView> ivShareChannel;

    /**
     * Normal and pressed icons, indexed the same as ivShareChannel, so entry shareType - 1 in each
     * belongs to one channel.
     */
    private int[] shareResIdNormal, shareResIdPress;

    @Override
    protected void findView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            anchor = bundle.getParcelable("anchor");
            isLiveRoomBlack = bundle.getBoolean("live_room_black");
            mLiveRoomState = bundle.getInt("live_room_black_state");
        }

        shareResIdNormal = new int[]{
                R.drawable.share_facebook, R.drawable.share_instagram, R.drawable.share_zalo,
                R.drawable.share_twitter, R.drawable.share_line, R.drawable.share_message};

        shareResIdPress = new int[]{
                R.drawable.share_facebook_pressed, R.drawable.share_instagram_pressed, R.drawable.share_zalo_pressed,
                R.drawable.share_twitter_pressed, R.drawable.share_line_pressed, R.drawable.share_message_pressed
        };


    }

    @Override
    protected void initView() {
        // The add order must match the drawable arrays and the numbers passed to choiceMode in
        // onClick.
        ivShareChannel = new ArrayList<>();
        ivShareChannel.add(mBinding.facebook);
        ivShareChannel.add(mBinding.instagram);
        ivShareChannel.add(mBinding.zalo);
        ivShareChannel.add(mBinding.twitter);
        ivShareChannel.add(mBinding.line);
        ivShareChannel.add(mBinding.message);

        mGiftList.addAll(GiftManager.getGiftManager(getActivity()).getPasswordGiftList());
        // Default label, kept when setLocal finds no address.
        tvLocalContent = getString(R.string.secret);
        // shareType starts at 0, so this selects facebook and shows its pressed icon.
        choiceMode(1);
        initUserAgreeMentText();
        setLocal();
        initPassword();
    }

    private void initPassword() {

        mBinding.secret.setVisibility(anchor.isHasLockPermission() ? View.VISIBLE : View.GONE);

        KV.putValue("room_lock_tips", true);
        if (!KV.getValue("room_lock_tips", false)) {
            mBinding.tipsGroup.setVisibility(View.VISIBLE);
            // Hides the tip after 3 seconds and records it as seen, unless the fragment is
            // detached by then.
            mBinding.tipsGroup.postDelayed(dimissRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isDetached() && mBinding.tipsGroup != null) {
                        mBinding.tipsGroup.setVisibility(View.GONE);
                        KV.putValue("room_lock_tips", true);
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvLocal.setOnClickListener(this);
        mBinding.tvCamera.setOnClickListener(this);
        mBinding.tvBeauty.setOnClickListener(this);
        mBinding.exit.setOnClickListener(this);
        mBinding.secret.setOnClickListener(this);
        mBinding.facebook.setOnClickListener(this);
        mBinding.instagram.setOnClickListener(this);
        mBinding.zalo.setOnClickListener(this);
        mBinding.twitter.setOnClickListener(this);
        mBinding.line.setOnClickListener(this);
        mBinding.message.setOnClickListener(this);
        mBinding.start.setOnClickListener(this);
        mBinding.liveAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_local) {
            // The label shows tvLocalContent only while checked; the icon is sized to 20 dp
            // because setCompoundDrawables draws with the bounds already set.
            localCheck = !localCheck;
            Drawable cameraDrawable = getResources().getDrawable(localCheck ? R.drawable.live_location_on : R.drawable.live_location_off);
            mBinding.tvLocal.setText(localCheck ? tvLocalContent : "");
            cameraDrawable.setBounds(0, 0, DeviceUtil.dp2px(20), DeviceUtil.dp2px(20));
            mBinding.tvLocal.setCompoundDrawables(cameraDrawable, null, null, null);
        } else if (id == R.id.tv_camera) {
            doCamera();
        } else if (id == R.id.tv_beauty) {
            postAction(new EventLive(EventLive.SWITCH_BAEUTY));
        } else if (id == R.id.secret) {
            doRoomStatus();
        } else if (id == R.id.exit) {
            doExit();
        } else if (id == R.id.facebook) {
            choiceMode(1);
        } else if (id == R.id.instagram) {
            choiceMode(2);
        } else if (id == R.id.zalo) {
            choiceMode(3);
        } else if (id == R.id.twitter) {
            choiceMode(4);
        } else if (id == R.id.line) {
            choiceMode(5);
        } else if (id == R.id.message) {
            choiceMode(6);
        } else if (id == R.id.start) {
            doStart();
        } else if (id == R.id.live_agreement) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("web_type", "web_anchor_specification");
            startActivity(intent);
        }
    }


    // Selecting the active share channel again deselects it
    private void choiceMode(int index) {

        // Restores the old selection's normal icon first; the range check skips 0, which has no
        // icon.
        if (shareType != 0 && shareType <= 6) {
            ivShareChannel.get(shareType - 1).setImageResource(shareResIdNormal[shareType - 1]);
        }
        // Example: with shareType 2, index 2 leaves instagram normal and sets 0, while index 3
        // presses zalo and sets 3.
        if (index == shareType) {
            shareType = 0;
        } else {
            shareType = index;
            ivShareChannel.get(shareType - 1).setImageResource(shareResIdPress[shareType - 1]);
        }
    }

    public void setListener(LiveDialogFragmentListener listener) {
        this.listener = listener;
    }

    private void doExit() {
        listener.exit();
    }

    @SuppressLint("StringFormatInvalid")
    private void doStart() {
        // Checks run in order: forbidden state, then a black room that is not locked, then the
        // gift value.
        if (mLiveRoomState == 2) {
            Tip.show(R.string.live_forbid_live);
            return;
        }

        if (isLiveRoomBlack && !roomStatus) {
            Tip.show(R.string.live_black_tip);
            return;
        }

        // Looks up the chosen gift's price; if several entries share the id the last one wins, and
        // with no match the earlier price stays.
        for (int j = 0; j < mGiftList.size(); j++) {
            if (mGiftList.get(j).getGiftId() == pwdGiftId) {
                chooseGiftPrice = mGiftList.get(j).getPrice();
            }
        }

        // The locked room's gift value must reach the configured minimum
        BaseConfig config = AppConfigManager.getInstance().getData(SwitchId.LIVE_BLACK);
        if (config != null && !TextUtils.isEmpty(config.getData()) && roomStatus) {
            // Example: a configured 1000 against a gift price of 100 and a count of 5 gives 500,
            // which is below 1000, so the tip shows and the live does not start. This check
            // applies only while the room is locked.
            int passwordSecond = Integer.parseInt(config.getData());
            if (passwordSecond > chooseGiftPrice * pwdGiftNum) {
                Tip.show(getString(R.string.pwd_live_limite_coin, passwordSecond));
                return;
            }
        }
        // shareType is 0 here when no channel is selected.
        listener.onStartLive(shareType, localCheck, roomStatus);
    }

    private void doCamera() {
        if (cameraSwitching) {
            return;
        }

        cameraSwitching = true;
        // Clears the flag after 500 ms so the next switch is accepted.
        mBinding.tvCamera.postDelayed(() -> cameraSwitching = false, 500);
        postAction(new EventLive(EventLive.SWITCH_CAMERA));
    }

    public void postAction(EventLive eventLive) {
        EventBus.getDefault().post(eventLive);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back finishes the whole host activity, not just this dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenOverlayDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
                super.onBackPressed();
            }
        };
        WindowUtil.setTranslucentStatusBar(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending tip hide from running after the view is gone.
        if (dimissRunnable != null) {
            mBinding.tipsGroup.removeCallbacks(dimissRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first preview ever, sends one beauty switch event and stores the flag so later
        // resumes skip it.
        if (KV.getValue("first_live", true)) {
            postAction(new EventLive(EventLive.SWITCH_BAEUTY));
            KV.putValue("first_live", false);
        }
    }

    public void hideself() {
        // hide keeps the dialog and its state, so showself can bring it back unchanged.
        getDialog().hide();
    }

    public void showself() {

        getDialog().show();
    }

    // Highlights the agreement part of the text; its start depends on the language
    private void initUserAgreeMentText() {
        int startIndex;
        if (AppHolder.getInstance().getLanguageType() == 2) {
            // Language type 2 starts the coloured part at 40, types 1 and 3 at 30, and all others
            // at 8. The span runs to the end, so the text must be at least that long or setSpan
            // throws IndexOutOfBoundsException.
            startIndex = 40;
        } else if (AppHolder.getInstance().getLanguageType() == 1 || AppHolder.getInstance().getLanguageType() == 3) {
            startIndex = 30;
        } else {
            startIndex = 8;
        }
        SpannableString spannableString = new SpannableString(mBinding.liveAgreement.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDC28")), startIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.liveAgreement.setText(spannableString);
    }

    private String tvLocalContent;

    private void setLocal() {
        // With no known location the label is left as it is; with a location but no address it
        // uses the default secret text.
        Location location = FusedLocationClientHelper.getLocation();
        GetAddressUtil getAddressUtil = new GetAddressUtil(getActivity());
        if (location != null) {
            Address address = getAddressUtil.getAddress(location.getLongitude(), location.getLatitude());
            if (address == null) {
                tvLocalContent = getString(R.string.secret);
            } else {
                tvLocalContent = address.getCountryName() + " " + address.getLocality();
            }
            mBinding.tvLocal.setText(tvLocalContent);
        }
    }

    // Unlocks the room, or lets the anchor pick a password gift to lock it
    private void doRoomStatus() {
        // Unlocking clears the flag, shows the share area again and resets the radio icon.
        if (roomStatus) {
            roomStatus = false;
            mBinding.clShare.setVisibility(View.VISIBLE);

            Drawable radioDrawable = getResources().getDrawable(R.drawable.secret_radio_unchecked);
            radioDrawable.setBounds(0, 0, radioDrawable.getMinimumWidth(), radioDrawable.getMinimumHeight());
            mBinding.secret.setCompoundDrawables(radioDrawable, null, null, null);

        } else {
            // Locking waits for the chooser; if it is cancelled, nothing changes.
            ChooseLockLimitGiftDialog dialog = new ChooseLockLimitGiftDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            bundle.putInt("open", 0);
            dialog.setArguments(bundle);
            dialog.setListener(new ChooseLockLimitGiftDialog.DialogDismissListener() {
                @Override
                public void dismiss(boolean isCancel, EventSetRoomStatus status) {
                    // Without a bound secret view the lock is not applied and roomStatus stays
                    // false.
                    if (!isCancel) {
                        if (mBinding.secret != null) {
                            pwdGiftId = status.getGiftId();
                            pwdGiftNum = status.getNum();
                            liveSecond = status.getMinSecod();
                            Drawable radioDrawable = getResources().getDrawable(R.drawable.secret_radio_checked);
                            radioDrawable.setBounds(0, 0, radioDrawable.getMinimumWidth(), radioDrawable.getMinimumHeight());
                            mBinding.secret.setCompoundDrawables(radioDrawable, null, null, null);
                            roomStatus = true;
                            mBinding.clShare.setVisibility(View.GONE);

                            // Copies the chosen gift settings into the host RoomActivity so it
                            // holds the same lock settings as this screen.
                            if (getActivity() instanceof RoomActivity) {
                                ((RoomActivity) getActivity()).roomStatus.setGiftId(status.getGiftId());
                                ((RoomActivity) getActivity()).roomStatus.setNum(status.getNum());
                                ((RoomActivity) getActivity()).roomStatus.setType(status.getType());
                                ((RoomActivity) getActivity()).roomStatus.setMinSecod(status.getMinSecod());
                            }
                        } else {
                            roomStatus = false;
                        }
                    }
                }
            });
            dialog.show(getChildFragmentManager(), ChooseLockLimitGiftDialog.class.getSimpleName());
        }

        // Any tap on the lock control hides the tip and marks it seen.
        if (mBinding.tipsGroup.getVisibility() == View.VISIBLE) {
            mBinding.tipsGroup.setVisibility(View.GONE);
            KV.putValue("room_lock_tips", true);
        }
    }
}
