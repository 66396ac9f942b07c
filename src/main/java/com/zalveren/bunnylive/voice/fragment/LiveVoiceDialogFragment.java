/*
 * Presents the pre-live screen for opening a voice room: the user picks a theme, edits a title,
 * toggles location and picks at most one share channel, then starts. On open it loads the theme
 * list. Only if that list is non-empty does it load the user's last room, whose theme and title
 * are restored into the shared VoiceRoom singleton and the form. Start validates the title, posts
 * it with the theme id and location text to the server, stores the returned server id in VoiceRoom
 * and hands the share choice to the listener. setListener must be called before exit or start,
 * since listener is used without a null check.
 */
package com.zalveren.bunnylive.voice.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentLiveVoicePreviewBinding;
import com.zalveren.bunnylive.listener.LiveVoiceDialogFragmentListener;
import com.zalveren.bunnylive.model.LastVoiceRoomTheme;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.VoiceTheme;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import com.zalveren.bunnylive.util.CharFilter;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;
import com.zalveren.bunnylive.util.GetAddressUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;
import com.zalveren.miaolive.util.KV;

import java.util.Random;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

import org.greenrobot.eventbus.EventBus;

public class LiveVoiceDialogFragment extends BaseBindingDialogFragment<FragmentLiveVoicePreviewBinding>
        implements View.OnClickListener {

    //shareto: 1-facebook 2-instagram 3-zalo 4-twitter 5-line 6-message, 0表示不分享
    private int shareType = 0;
    /**
     * Whether location is shown. The toggle only changes tvLocal's text, and that text is what
     * doStart sends as the room location, so unchecking sends an empty string.
     */
    private boolean localCheck = true;
    /**
     * Theme id sent to the server. It stays 0 until a saved room or the theme picker sets it.
     */
    private int themeId = 0;
    /**
     * Index into VoiceRoom's theme list, passed to the picker so that it opens at the current
     * choice.
     */
    private int selPos = 0;
    private LiveVoiceDialogFragmentListener listener;
    /**
     * Location label restored when the location toggle is switched back on. It is set to the
     * no-location string in initView and replaced by setLocal when an address is found.
     */
    private String tvLocalContent;
    // 标题最大长度
    private int counterMaxLength = 128;
    /**
     * Suggested titles; tv_anchor_again picks one of them at random.
     */
    private String[] mRoomName;
    private WaitDialog mWaitDialog;

    /**
     * ivShareChannel, shareResIdNormal and shareResIdPress are parallel arrays. Index i belongs to
     * share type i + 1, in the order facebook, instagram, zalo, twitter, line, message.
     */
    ImageView[] ivShareChannel;
    private int[] shareResIdNormal;
    private int[] shareResIdPress;


    @Override
    protected void findView() {
        ivShareChannel = new ImageView[]{
                mBinding.facebook,
                mBinding.instagram,
                mBinding.zalo,
                mBinding.twitter,
                mBinding.line,
                mBinding.message};

        shareResIdNormal = new int[]{
                R.drawable.icon_share_facebook,
                R.drawable.icon_share_instagram,
                R.drawable.icon_share_zalo,
                R.drawable.icon_share_twitter,
                R.drawable.icon_share_line,
                R.drawable.icon_share_message};

        shareResIdPress = new int[]{
                R.drawable.icon_share_facebook_press,
                R.drawable.icon_share_instagram_press,
                R.drawable.icon_share_zalo_press,
                R.drawable.icon_share_twitter_press,
                R.drawable.icon_share_line_press,
                R.drawable.icon_share_message_press};

        mRoomName = getResources().getStringArray(R.array.room_name);
    }

    @Override
    protected void initView() {
        mBinding.setClick(this);
        // Must come before setLocal, which only overwrites this value when a location is
        // available.
        tvLocalContent = getString(R.string.share_no_local);
        initListData();
        // Starts with facebook selected: shareType goes from 0 to 1 and the facebook icon switches
        // to its pressed image.
        choiceMode(1);
        initUserAgreeMentText();
        setLocal();
        mBinding.etTitle.setFilters(new InputFilter[]{CharFilter.newlineCharFilter()});

        // The guide shows while the stored flag reads true, which is the default. The flag is
        // cleared right afterwards in every case, so the guide appears only while it has never
        // been cleared.
        if (KV.getValue("voice_live_dialog_guide", true)) {
            Lighter lighter = Lighter.with(requireActivity());
            lighter.addHighlight(new LighterParameter.Builder()
                    .setHighlightedViewId(R.id.ll_type)
                    .setTipLayoutId(R.layout.view_tip_pop)
                    .setLighterShape(new RectShape(0f, 0f, 0f))
                    // the tip right under the theme choice (offsets of 200 and 260 px put it past a 360 dp screen's edge)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                    .build());
            lighter.setBackgroundColor(Color.parseColor("#CC000000"));
            lighter.show();
        }

        KV.putValue("voice_live_dialog_guide", false);
    }

    private void initListData() {
        // Loads the theme list into VoiceRoom. The last-room request runs only after a non-empty
        // list arrives, because apply looks up themes by index in that list.
        RequestParam param = new RequestParam(Constants.getLives("/VoiceRoom/GetVoiceRoomTheme"));
        param.add("userlanguage", AppHolder.getInstance().getLanguageType());
        addDisposable(HttpSender.get().from(param, new DataParser<VoiceTheme>() {
                }).subscribe(voiceTheme -> {
                    VoiceRoom.getInstance().setVoiceThemes(voiceTheme.getTheme());
                    if (VoiceRoom.getInstance().getVoiceThemes().size() > 0) {
                        initlastData();
                    }
                }
        ));
    }

    private void initlastData() {
        RequestParam param = new RequestParam(Constants.getLives("/VoiceRoom/GetVoiceRoomInfo"));
        param.add("useridx", User.get().getIdx());
        addDisposable(HttpSender.json().from(param, new DataParser<LastVoiceRoomTheme>() {

                }).subscribe(this::apply
        ));
    }

    /**
     * Restores the theme label and background only when both the room id and the theme are
     * non-zero. The title is restored separately whenever it is not empty. The work runs on the UI
     * thread because it touches views.
     */
    private void apply(LastVoiceRoomTheme roomTheme) {
        getActivity().runOnUiThread(() -> {
            if (roomTheme.getRoomId() != 0 && roomTheme.getRoomTheme() != 0) {
                themeId = roomTheme.getRoomTheme();
                selPos = VoiceRoom.getInstance().getThemeIndex(themeId);
                VoiceRoom.getInstance().setRoomId(roomTheme.getRoomId());
                mBinding.tvTitleType.setText(VoiceRoom.getInstance().getVoiceThemes().get(VoiceRoom.getInstance().getThemeIndex(themeId)).getThemeName());
                GlideImageLoader.load1(VoiceRoom.getInstance().getVoiceThemes().get(VoiceRoom.getInstance().getThemeIndex(themeId)).getThemePhoto(), mBinding.ivBg);
            }
            if (!TextUtils.isEmpty(roomTheme.getRoomNotifyTitile())) {
                mBinding.etTitle.setText(roomTheme.getRoomNotifyTitile());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cb_local) {
            // Toggles the location line. Switching on shows tvLocalContent and switching off
            // clears the text; each state has its own icon drawable, sized to 20 dp square.
            localCheck = !localCheck;
            Drawable leftDrawable = getResources().getDrawable(localCheck ? R.drawable.pic_location_b : R.drawable.pic_location_g);
            mBinding.tvLocal.setText(localCheck ? tvLocalContent : "");
            leftDrawable.setBounds(0, 0, DeviceUtil.dp2px(20f), DeviceUtil.dp2px(20f));
            mBinding.tvLocal.setCompoundDrawables(leftDrawable, null, null, null);
        } else if (id == R.id.cb_close) {
            doExit();
        } else if (id == R.id.ll_type) {
            // The picker opens at selPos. Its callback updates selPos, the label, themeId (taken
            // from that list entry) and the background image.
            SelectVoiceTagDialogFragment dialogFragment = SelectVoiceTagDialogFragment.Companion.newInstance(selPos);
            dialogFragment.setMSelectVoiceTagListener((pos, strName) -> {
                selPos = pos;
                mBinding.tvTitleType.setText(strName);
                themeId = VoiceRoom.getInstance().getVoiceThemes().get(selPos).getID();
                GlideImageLoader.load(VoiceRoom.getInstance().getVoiceThemes().get(VoiceRoom.getInstance().getThemeIndex(themeId)).getThemePhoto(), mBinding.ivBg);
            });
            dialogFragment.show(requireActivity().getSupportFragmentManager());
        } else if (id == R.id.tv_anchor_again) {
            // Picks one of the first 12 room names, so R.array.room_name needs at least 12
            // entries; any entries beyond 12 are never chosen.
            int ran = new Random().nextInt(12);
            mBinding.etTitle.setText(mRoomName[ran]);
        } else if (id == R.id.facebook) {
            choiceMode(1);
        } else if (id == R.id.instagram) {
            choiceMode(2);
        } else if (id == R.id.twitter) {
            choiceMode(4);
        } else if (id == R.id.zalo) {
            // The click-to-mode mapping follows the icon array order, not the order of these
            // branches: zalo is 3 and twitter is 4.
            choiceMode(3);
        } else if (id == R.id.line) {
            choiceMode(5);
        } else if (id == R.id.message) {
            choiceMode(6);
        } else if (id == R.id.start) {
            doStart();
        } else if (id == R.id.ive_prefer) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("web_type", "web_anchor_specification");
            startActivity(intent);
        }
    }


    /**
     * Clicking the selected channel again deselects it. For example, with shareType 1,
     * choiceMode(1) restores facebook's normal icon and sets shareType to 0; choiceMode(2) then
     * presses instagram at index 1. Mode must be from 1 to 6, since it indexes the arrays as mode
     * - 1.
     */
    private void choiceMode(int mode) {
        // The old icon is reset first in every case, so at most one icon is ever shown pressed.
        if (shareType != 0 && shareType <= 6) {
            ivShareChannel[shareType - 1].setImageResource(shareResIdNormal[shareType - 1]);
        }
        if (mode == shareType) {
            shareType = 0;
            return;
        }
        shareType = mode;
        ivShareChannel[shareType - 1].setImageResource(shareResIdPress[shareType - 1]);
    }

    public void setListener(LiveVoiceDialogFragmentListener listener) {
        this.listener = listener;
    }


    private void doExit() {
        listener.exit();
    }

    private void doStart() {
        // The title is trimmed before the checks, so a whitespace-only title counts as empty.
        String strTitle = mBinding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(strTitle)) {
            Tip.show(R.string.share_title_hint);
            return;
        }

        // The limit counts encoded bytes in the platform default charset, not characters. For
        // example, 40 characters of three bytes each make 120 bytes and pass, while 43 make 129
        // bytes and are rejected.
        if (strTitle.getBytes().length > counterMaxLength) {
            Tip.show(R.string.share_title_too_long);
            return;
        }
        // The location comes from tvLocal's current text, which is empty when the location toggle
        // is off.
        setVoiceThemeType(strTitle, themeId, mBinding.tvLocal.getText().toString());
    }

    private void setVoiceThemeType(String strTitle, int id, String tvLocal) {
        RequestParam param = new RequestParam(Constants.getLives("/VoiceRoom/CheckVoiceRoom"));
        param.add("useridx", User.get().getIdx());
        param.add("RoomTheme", id);
        param.add("RoomNotifyTitile", strTitle);
        param.add("RoomLocation", tvLocal);

        // The server reply is parsed as an Integer server id. On error its message is shown and
        // the dialog stays open.
        addDisposable(HttpSender.json().from(param, new DataParser<Integer>() {
                }).subscribe(this::apply1
                , (OnError) throwable -> {
                    Tip.show(throwable.getMessage());
                    return false;
                }
        ));
    }

    private void apply1(Integer serverid) {
        // Stores the server id before notifying the listener, so the listener can read it from
        // VoiceRoom. A shareType of 0 means no sharing.
        requireActivity().runOnUiThread(() -> {
            VoiceRoom.getInstance().setServerId(serverid);
            listener.onStartLive(shareType);
            dismiss();
        });
    }

    public void postAction(EventLive liveBusEvent) {
        EventBus.getDefault().post(liveBusEvent);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Pressing back finishes the hosting activity as well as closing the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.VoiceDialogTheme) {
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
    public void onResume() {
        super.onResume();
        // Posts SWITCH_BAEUTY only while the stored first_live flag reads true, then clears the
        // flag so that later resumes skip it.
        if (KV.getValue("first_live", true)) {
            postAction(new EventLive(EventLive.SWITCH_BAEUTY));
            KV.putValue("first_live", false);
        }
    }


    private void initUserAgreeMentText() {
        int end;
        // end is the character index where the highlighted part begins, chosen by language type: 2
        // gives 40, 1 or 3 give 30, and any other gives 8. The span runs from there to the end of
        // the text, so the localized agreement text must be at least that long or setSpan throws.
        if (AppHolder.getInstance().getLanguageType() == 2) {
            end = 40;
        } else if (AppHolder.getInstance().getLanguageType() == 1 || AppHolder.getInstance().getLanguageType() == 3) {
            end = 30;
        } else {
            end = 8;
        }
        SpannableString mSpanWithImage = new SpannableString(mBinding.liveAgreement.getText().toString());
        mSpanWithImage.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDC28")), end, mSpanWithImage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.liveAgreement.setText(mSpanWithImage);
    }


    private void setLocal() {
        // When no location is known, both the label and tvLocalContent keep the no-location string
        // set in initView. When a location is known, a failed address lookup falls back to that
        // string, and a found address shows the country and locality.
        Location mCurrentLocation = FusedLocationClientHelper.getLocation();
        GetAddressUtil getAddressUtil = new GetAddressUtil(getActivity());
        if (null != mCurrentLocation) {
            Address locality = getAddressUtil.getAddress(mCurrentLocation.getLongitude(),
                    mCurrentLocation.getLatitude());
            if (locality == null) {
                tvLocalContent = getString(R.string.share_no_local);
            } else {
                tvLocalContent = locality.getCountryName() + " " + locality.getLocality();
            }
            mBinding.tvLocal.setText(tvLocalContent);
        }
    }

    public void showWaitDialog() {
        // Each call creates a new WaitDialog and keeps only the latest one, so dismissWaitDialog
        // closes only the most recent dialog.
        mWaitDialog = new WaitDialog();
        mWaitDialog.show(requireActivity().getSupportFragmentManager());
    }

    public void dismissWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }


}
