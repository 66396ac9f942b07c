/*
 * Binds user search results into rows showing an avatar, nickname, gender icon, level badge and
 * the user id as the subtitle. Tapping a row opens that user's profile. Tapping the live indicator
 * instead asks the server for the user's online status and then opens either the live room or the
 * profile. The Context passed at construction is used to start every one of these activities.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemSearchBinding;
import com.zalveren.bunnylive.manager.BlackListManager;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.Search;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.net.callback.OnError;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.UserCenterActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.List;

public class SearchAdapter extends BaseAdapter<Search, ItemSearchBinding> {
    private AnimationDrawable animationDrawable;
    private Context context;

    public SearchAdapter(Context context, List<Search> searchList) {
        super(searchList, R.layout.item_search);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ItemSearchBinding binding, final Search bean, int position) {

        String remote = bean.getSmallPic();
        if (TextUtils.isEmpty(remote)) {
            binding.userHead.setImageURI(Uri.parse("res:///" + R.drawable.well_default_gray));
        } else {
            binding.userHead.setImageURI(remote);
        }
        binding.userNick.setText(bean.getNickname());
        // Marks the view selected, which a TextView needs before marquee scrolling will run.
        binding.userNick.setSelected(true);
        // Gender values other than 0, 1 or 2 match no case, so the icon keeps whatever the
        // recycled row last showed.
        switch (bean.getGender()) {
            case 0:
                // STRANGER
                binding.userSex.setImageResource(R.drawable.bg_male_stranger);
                break;
            case 1:
                // MAN
                binding.userSex.setImageResource(R.drawable.bg_male);
                break;
            case 2:
                // WOMAN
                binding.userSex.setImageResource(R.drawable.bg_female);
                break;
        }
        binding.userGradeLevel.initLevelRes(bean.getLevel(), bean.getGradeLevel());

        // Concatenating with an empty string turns the int id into text; passing the bare int to
        // setText would be read as a string resource id.
        binding.userSign.setText("" + bean.getUserIdx());
        binding.userSign.setSelected(true);
        // The fast double click check drops a second tap that comes too soon, so one tap starts
        // one activity.
        binding.getRoot().setOnClickListener(v -> {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            context.startActivity(UserCenterActivity.getIntent(context, bean.getUserIdx()));
        });
        // Only live type 1 shows the animated indicator; every other value hides it.
        if (bean.getLiveType() == 1) {

            binding.userLiveType.setBackgroundResource(R.drawable.playing_list_gif);
            binding.userLiveType.setVisibility(View.VISIBLE);
        } else {
            binding.userLiveType.setVisibility(View.GONE);
        }

        // Runs after the live check so that a blacklisted user's indicator is hidden even when
        // they are live.
        if (BlackListManager.getInstance().isInBlackList(bean.getUserIdx()))
            binding.userLiveType.setVisibility(View.GONE);

        // The listener is set whatever the visibility; a view that is GONE receives no taps.
        binding.userLiveType.setOnClickListener(v -> {
            searchData(bean.getUserIdx());
        });

    }


    /**
     * On success, fills an Anchor with the lock flag, the stream address converted by
     * StringUtil.convertToRtmp, and the room, user and server ids, then opens the room; on error
     * it opens the user's profile instead.
     */
    private void searchData(int useridx) {
        HttpWrapper.onlineStatus(useridx)
                .subscribe(online -> {


                    Anchor anchor = new Anchor();

                    anchor.setIsLock(online.getIsLock());
                    String flv = online.getFlv();
                    flv = StringUtil.convertToRtmp(flv);
                    anchor.setFlv(flv);
                    anchor.setRoomId(online.getRoomId());
                    anchor.setUserIdx(online.getUserIdx());
                    anchor.setServerId(online.getServerId());

                    context.startActivity(RoomActivity.getIntent(context, anchor));

                }, (OnError) throwable -> {
                    // not live: fall back to the user's profile
                    context.startActivity(UserCenterActivity.getIntent(context, useridx));
                    return true;
                });
    }


    /**
     * Does nothing when no drawable is held, and stops the animation only while it is running.
     */
    public void stopAnimation() {
        if (animationDrawable == null) {
            return;
        }
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }


}
