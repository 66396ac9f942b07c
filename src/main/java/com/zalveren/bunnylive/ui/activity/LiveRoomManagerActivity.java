/*
 * Shows the signed-in user's own and managed video and voice rooms, and opens a video room as
 * manager on tap. onCreate binds the views, decides from a level config whether video rooms may be
 * shown, then requests the room data once. The reply is stored in manage, which onClick reads
 * later, so the buttons do nothing until it arrives. Each non-null room in the reply reveals its
 * section, while a reply with no rooms or a failed request shows the empty layout. EventBus is
 * registered in onResume and unregistered in onStop, so dismiss events are handled only while the
 * screen is visible.
 */
package com.zalveren.bunnylive.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ui.activity.Title;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.LiveRoomManage;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventDismiss;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.ShadowDrawable;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.view.VoiceRoomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomManagerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout noResultLayout;
    private LinearLayout allRoomLayout;
    private LinearLayout myRoomLayout;
    private LinearLayout myRoomManagerLayout;//我管理的房间
    /**
     * Last reply from GetMyLiveRoom; it is null until the request succeeds, and onClick returns
     * early while it is null.
     */
    private LiveRoomManage manage;
    private CircleImageView userHeadRoom;//我的房间
    private RelativeLayout roomManagerItem;
    private CircleImageView userHeadManager;//我管理的房间
    private TextView whoseRoom;
    private TextView whoseRoomManager;
    private VoiceRoomView voice_room_anchor;
    private VoiceRoomView voice_room_manager;
    /**
     * Defaults to true and is turned off only by the level check in onCreate; it gates the two
     * video-room sections but not the voice rooms.
     */
    private boolean showVideoRoom = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_room_manager_layout);
        noResultLayout = findViewById(R.id.noResultLayout);
        allRoomLayout = findViewById(R.id.allRoomLayout);
        myRoomLayout = findViewById(R.id.myRoomLayout);
        myRoomManagerLayout = findViewById(R.id.myRoomManagerLayout);
        userHeadRoom = findViewById(R.id.user_head_room);
        roomManagerItem = findViewById(R.id.room_manager_Item);
        userHeadManager = findViewById(R.id.user_head_manager);
        whoseRoom = findViewById(R.id.whose_room);
        whoseRoomManager = findViewById(R.id.whose_room_manager);
        voice_room_anchor = findViewById(R.id.voice_room_anchor);
        voice_room_manager = findViewById(R.id.voice_room_manager);
        TextView myRoomButton = findViewById(R.id.my_room_button);
        TextView myManageRoomButton = findViewById(R.id.my_manage_room_button);
        // The level gate applies only when the app reports India or the locale country is IN, and
        // only if the config value is non-empty; that value must parse as an integer or
        // Integer.valueOf throws. With a value of 10, level 12 keeps video rooms shown and level 9
        // hides them.
        if (AppHolder.getInstance().isIndia() || AppHolder.getInstance().locales.getCountry().equals("IN")) {
            BaseConfig videoIndiaLevelConfig = AppConfigManager.getInstance().getData(SwitchId.VIDEO_INDIA_LEVEL);
            if (videoIndiaLevelConfig != null && !TextUtils.isEmpty(videoIndiaLevelConfig.getData())) {
                if (User.get().getLevel() >= Integer.valueOf(videoIndiaLevelConfig.getData())) {
                    showVideoRoom = true;
                } else {
                    showVideoRoom = false;
                }
            }
        }
        myRoomButton.setOnClickListener(this);
        myManageRoomButton.setOnClickListener(this);
        getMyLiveRoom();
        // Gives the managed-room item a white fill and a translucent black shadow, with sizes
        // given in dp and converted to pixels.
        ShadowDrawable.setShadowDrawable(roomManagerItem, new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")},
                DeviceUtil.dp2px(6), Color.parseColor("#4d000000"), DeviceUtil.dp2px(6), DeviceUtil.dp2px(0),
                DeviceUtil.dp2px(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume runs again after each onStop, and registering an already
        // registered subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getMyLiveRoom() {
        // Asks the server for the current user's rooms, keyed by useridx; the parsed
        // LiveRoomManage is delivered on the main thread, so the views can be updated directly.
        RequestParam requestParam = new RequestParam(Constants.getLives("/Room/GetMyLiveRoom"));
        requestParam.add("useridx", User.get().getIdx());
        addDisposable(HttpSender.get().from(requestParam, new DataParser<LiveRoomManage>() {
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(liveRoomManage -> {
                            // Kept for onClick, which builds the Anchor from these rooms.
                            manage = liveRoomManage;
                            //我的房间
                            if (manage.getMyRoom() != null && showVideoRoom) {
                                //有房间
                                noResultLayout.setVisibility(View.GONE);
                                // Each room that is found clears the empty layout and reveals the
                                // shared container plus its own section; the two video checks are
                                // independent, so both sections can be visible at once.
                                allRoomLayout.setVisibility(View.VISIBLE);
                                myRoomLayout.setVisibility(View.VISIBLE);
                                setName(whoseRoom, manage.getMyRoom().getNickname());
                                setHead(userHeadRoom, manage.getMyRoom().getPhoto());
                            }
                            //我管理的房间
                            if (manage.getMyManageRoom() != null && showVideoRoom) {
                                //有我管理的房间
                                noResultLayout.setVisibility(View.GONE);
                                allRoomLayout.setVisibility(View.VISIBLE);
                                myRoomManagerLayout.setVisibility(View.VISIBLE);
                                setName(whoseRoomManager, manage.getMyManageRoom().getNickname());
                                setHead(userHeadManager, manage.getMyManageRoom().getPhoto());
                                int myAnchorId = manage.getMyManageRoom().getRoomId();
                                int serverId = manage.getMyManageRoom().getUserIdx();
                            }
                            //我的语音房间
                            if (manage.getMyVoiceRoom() != null) {
                                // Voice rooms ignore showVideoRoom; the second argument is 1 for
                                // the own room and 2 for the managed one.
                                voice_room_anchor.updateInfo(manage.getMyVoiceRoom(), 1);
                            }
                            //我管理的语音房间
                            if (manage.getMyVoiceManageRoom() != null) {
                                voice_room_manager.updateInfo(manage.getMyVoiceManageRoom(), 2);
                            }

                            // The empty layout returns only when all four rooms are absent;
                            // otherwise whatever the checks above revealed stays visible.
                            if (manage.getMyRoom() == null && manage.getMyManageRoom() == null && manage.getMyVoiceRoom() == null && manage.getMyVoiceManageRoom() == null) {
                                //无结果
                                noResultLayout.setVisibility(View.VISIBLE);
                                allRoomLayout.setVisibility(View.GONE);
                            }
                        }, throwable -> {
                            //无结果
                            noResultLayout.setVisibility(View.VISIBLE);
                            // A failed request is treated the same as an empty result.
                            allRoomLayout.setVisibility(View.GONE);
                        }));
    }

    /**
     * Swallows the error and leaves the views untouched.
     */
    static boolean ignoreError(Throwable throwable) throws Exception {
        return false;
    }

    private void setName(TextView textView, String name) {
        // Wraps the whole name in a black span; name must be non-null because its length bounds
        // the span.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    private void setHead(CircleImageView circleImageView, String head) {
        if (TextUtils.isEmpty(head)) {
            GlideImageLoader.load(Uri.parse("res:///" + R.drawable.default_head).toString(), circleImageView);
        } else {
            circleImageView.setImageURI(head);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read once per click; only the own-room branch uses it, because the current user owns
        // that room.
        int myIdx = User.get().getIdx();
        switch (id) {
            case R.id.my_room_button:
                if (manage == null) return;
                Anchor needAnchor1 = new Anchor();
                needAnchor1.setFlv("");
                // Copies the room and server ids from the own room, sets an empty stream URL and
                // the manager flag, then opens RoomActivity with the result.
                needAnchor1.setRoomId(manage.getMyRoom().getRoomId());
                needAnchor1.setServerId(manage.getMyRoom().getServerId());
                needAnchor1.setUserIdx(myIdx);
                needAnchor1.setBigPic(manage.getMyRoom().getPhoto());
                needAnchor1.setAnchorName(manage.getMyRoom().getNickname());
                needAnchor1.setLiveManager(true);
                startActivity(RoomActivity.getIntent(this, needAnchor1));
                break;
            case R.id.my_manage_room_button:
                if (manage == null) return;
                Anchor needAnchor2 = new Anchor();
                needAnchor2.setFlv("");
                needAnchor2.setRoomId(manage.getMyManageRoom().getRoomId());
                needAnchor2.setServerId(manage.getMyManageRoom().getServerId());
                // Unlike the own-room branch, the user index here comes from the managed room
                // rather than from the current user.
                needAnchor2.setUserIdx(manage.getMyManageRoom().getUserIdx());
                needAnchor2.setBigPic(manage.getMyManageRoom().getPhoto());
                needAnchor2.setAnchorName(manage.getMyManageRoom().getNickname());
                needAnchor2.setLiveManager(true);
                startActivity(RoomActivity.getIntent(this, needAnchor2));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDismiss event) {
        // A successful dismiss hides the managed-room section; a failure only shows the server's
        // message.
        if (event.isSuccess()) {
            myRoomManagerLayout.setVisibility(View.GONE);
        } else {
            Tip.show(event.getErrMsg());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the guarded registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.live_room);
    }

}
