/*
 * Drives the user's own profile screen: it fills a header and menu from the locally cached User,
 * then refreshes them from network calls whose subscriptions are handed to the base fragment
 * through addDisposable. onResume and onHiddenChanged both repaint from User.get() first and then
 * request the user card, so cached values appear at once and server values overwrite them when the
 * response arrives. Clicks go through one onClick dispatcher to other screens. The avatar flow
 * runs from the image picker (request code 100) through onActivityResult into uploadHead, which
 * updates the cached User and the socket. The EventBus registration made in findView is released
 * in onDestroyView, so the two must stay paired.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentMeNewBinding;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.GloryBean;
import com.zalveren.bunnylive.model.ImageItem;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventNewcomerGuide;
import com.zalveren.bunnylive.model.event.EventTasks;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.picker.FrescoImageLoader;
import com.zalveren.bunnylive.picker.ImagePicker;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.ActivitiesActivity;
import com.zalveren.bunnylive.ui.activity.CertifitationActivity;
import com.zalveren.bunnylive.ui.activity.EditProfileActivity;
import com.zalveren.bunnylive.ui.activity.ImageGridActivity;
import com.zalveren.bunnylive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.bunnylive.ui.activity.MeFansActivity;
import com.zalveren.bunnylive.ui.activity.MeFollowActivity;
import com.zalveren.bunnylive.ui.activity.MedalAndGloryActivity;
import com.zalveren.bunnylive.ui.activity.MountsActivity;
import com.zalveren.bunnylive.ui.activity.OpinionActivity;
import com.zalveren.bunnylive.ui.activity.SettingActivity;
import com.zalveren.bunnylive.ui.activity.TasksActivity;
import com.zalveren.bunnylive.ui.activity.VideoPlayActivity;
import com.zalveren.bunnylive.ui.activity.VipActivity;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.ShadowDrawable;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WebUtil;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.miaolive.util.KV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves both as the click handler bound to the layout in initView and as the permission callback
 * that EasyPermission invokes from onRequestPermissionsResult.
 */
public class MeFragment extends BaseBindingFragment<FragmentMeNewBinding> implements View.OnClickListener, EasyPermission.PermissionCallback {

    /**
     * Chooses which check runs on return from the system settings screen: true requires storage
     * and camera and then opens the picker, false only checks camera and shows a tip if it is
     * missing.
     */
    private boolean flag;
    /**
     * Holds the video wall URL from the last user card that had a non-empty video; the same
     * response makes the video button visible, and the iv_video click passes this value to the
     * player.
     */
    private String videoUrl;

    @Override
    protected void findView() {
        // Registering here pairs with the unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the refresh; onHiddenChanged repeats the profile part of it when
        // the fragment becomes visible again.
        if (isHidden()) return;

        // Shows cached values first so the screen is filled before getUserInfo's response replaces
        // them.
        showInfo(User.get());
        getUserInfo(User.get().getIdx());
        getGloryList();
        getLocation();
        // Removing earlier observers before observing again keeps one observer per resume;
        // otherwise each resume would add another and the level view would be redrawn once per
        // observer on every change.
        VipManager.get().getVipData().removeObservers(this);
        // The emitted value is ignored; the level is read again from VipManager together with the
        // cached user's grade level.
        VipManager.get().getVipData().observe(this, v -> mBinding.head.userGradeLevel.initLevelRes(VipManager.get().getVipLevel(), User.get().getGradeLevel()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) return;
        User user = User.get();
        // Returns early when no user is cached, so neither the repaint nor the request runs.
        if (user == null) return;

        showInfo(user);
        // Unlike onResume, becoming visible refreshes only the profile, not the glory list,
        // location check or VIP observer.
        getUserInfo(user.getIdx());
    }

    private void getLocation() {
        // The certification entry is shown only when the config switch allows it and then either
        // the IP lookup returns one fixed city name or the language type is 2; nothing here hides
        // it again.
        if (AppConfigManager.getInstance().isShowCertifition()) {
            addDisposable(HttpWrapper.getIpLocation(NetworkUtil.getIPAddress(getContext())).subscribe((cityName) -> {
                if (cityName.equals("越南") || AppHolder.getInstance().getLanguageType() == 2) {
                    mBinding.userCertifitation.setVisibility(View.VISIBLE);
                }
            }));
        }
    }

    private String formatFollow(int followNum) {
        // Counts of 100000 or more are divided by 10000 in integer arithmetic before formatting,
        // e.g. 123456 gives 12 to StringUtil.formatPoint; smaller counts print as they are, e.g.
        // 99999 gives "99999".
        return followNum >= 100000 ? StringUtil.formatPoint(followNum / 10000) : String.valueOf(followNum);
    }

    @Override
    protected void initView() {

        // Makes this fragment the binding's click handler, so every clickable view in the layout
        // ends up in onClick.
        mBinding.setClick(this);

        mBinding.head.ivEdit.setVisibility(View.VISIBLE);// 显示头像编辑按钮
        // 屏幕密度为1.5的小屏手机，昵称限制为5个字
        float density = DeviceUtil.getDensity(getActivity());
        // Exact float comparison: only a density of exactly 1.5 gets 5 ems, while 2.0, 3.0 or 1.75
        // all get 6.
        mBinding.head.tvNickName.setMaxEms(density == 1.5 ? 5 : 6);
        // Requests the card while the view is being set up; onResume requests it again right
        // after.
        getUserInfo(User.get().getIdx());
        mBinding.head.ivHeadBg.setVisibility(View.VISIBLE);

        BaseConfig configMount = AppConfigManager.getInstance().getData(SwitchId.MOUNTER_BUY);
        BaseConfig configMember = AppConfigManager.getInstance().getData(SwitchId.VIP_BUY);
        BaseConfig configGame = AppConfigManager.getInstance().getData(SwitchId.GAME_PLAY);
        AppConfigManager.getInstance().getData(SwitchId.PK_ENTER);


        // Each switch changes visibility only when its config value is present: "1" shows the
        // entry, any other non-empty value hides it, and a missing or empty value leaves the
        // layout's default.
        if (configMount != null && !TextUtils.isEmpty(configMount.getData())) {
            mBinding.userMountsLayout.setVisibility(configMount.getData().equals("1") ? View.VISIBLE : View.GONE);
        }

        if (configMember != null && !TextUtils.isEmpty(configMember.getData())) {
            mBinding.userMemberLayout.setVisibility(configMember.getData().equals("1") ? View.VISIBLE : View.GONE);
        }

        if (configGame != null && !TextUtils.isEmpty(configGame.getData())) {
            mBinding.userGame.setVisibility(configGame.getData().equals("1") ? View.VISIBLE : View.GONE);
        }
        // Two identical white stops give ShadowDrawable a flat white fill rather than a visible
        // gradient.
        int[] gradients = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};

        // Uses the same shadow values as the panels in ModifySexDialogFragment, so the two screens
        // match.
        ShadowDrawable.setShadowDrawable(mBinding.meModule, gradients, DeviceUtil.dp2px(6), Color.parseColor("#4d000000")
                , DeviceUtil.dp2px(6), DeviceUtil.dp2px(0), DeviceUtil.dp2px(0));

        String mountsIcon = AppConfigManager.getInstance().extract(SwitchId.MOUNTS_NEW_ICON);
        // The switch value is parsed as an integer, so a non-numeric value would throw here;
        // exactly 1 shows the new badge, and no other value hides it.
        if (!TextUtils.isEmpty(mountsIcon))
            if (Integer.parseInt(mountsIcon) == 1) {
                mBinding.tvNewIcon.setVisibility(View.VISIBLE);
            }
    }


    @SuppressLint("StringFormatInvalid")
    private void showInfo(User user) {
        // Reads only the cached user, so it can run before any network response.
        if (user == null) return;
        int followNum = user.getFollowNum();
        mBinding.head.tvUserFollow.setTextNum(formatFollow(followNum));
        mBinding.head.userGradeLevel.initLevelRes(VipManager.get().getVipLevel(), user.getGradeLevel());
        mBinding.userCashValue.setText(StringUtil.addComma(user.getCash() + ""));
        // The check is made on the photo field, but the big picture URL is the one loaded.
        if (Util.isLegal(user.getPhoto())) {
            mBinding.head.userHead.setImageURI(user.getBigPic());
        }
        mBinding.head.tvIdx.setText(getString(R.string.text_idx, String.valueOf(user.getIdx())));
        mBinding.head.tvNickName.setText(user.getNickname());
    }

    public void getUserInfo(int idx) {
        // The card arrives asynchronously; on error the message is shown as a toast and the screen
        // keeps the cached values.
        addDisposable(HttpWrapper.getUserCard(idx, 2).subscribe((u) -> {

            // The edit red dot is hidden once the guide flag is stored as true; while it is false
            // the dot is shown only for users with a star level above 0, and for star level 0 it
            // is left unchanged.
            if (!KV.getValue("editprofile_gulide_show", false)) {
                //星播
                if (u.getUserOther().getStarLevel() > 0) {
                    mBinding.head.tvEditRed.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.head.tvEditRed.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(u.getVideoWallStatu().getVideo())) {
                videoUrl = u.getVideoWallStatu().getVideo();
                mBinding.head.ivVideo.setVisibility(View.VISIBLE);
            }

            //显示个人认证红点
            if (u.getCertificationbean().getStatus() == 0) {
                mBinding.ivCertifitationOk.setVisibility(View.GONE);
                mBinding.tvCertifitationRed.setVisibility(View.VISIBLE);
            } else if (u.getCertificationbean().getStatus() == 1) {
                mBinding.ivCertifitationOk.setVisibility(View.VISIBLE);
                mBinding.tvCertifitationRed.setVisibility(View.GONE);
            }
            // The first load uses the fragment, so Glide ties the request to this fragment's
            // lifecycle; the next two use the context instead.
            Glide.with(this)
                    .load(u.getVideoWallStatu().getPhoto())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(mBinding.head.ivHeadBg);
            Glide.with(getContext()).load(u.getUserFrame()).into(mBinding.head.userFrame);
            Glide.with(getContext()).load(u.getUserOther().getMedal()).into(mBinding.head.gloryIcon);
            // An empty GPS value shows the "online" text in place of a location.
            mBinding.head.tvLocaltion.setText(TextUtils.isEmpty(u.getUserBase().getgPs()) ? getString(R.string.location_online) : u.getUserBase().getgPs());
            // A star level above 0 swaps the user grade badge for the anchor level badge, and the
            // family row below follows the same test.
            mBinding.head.userGradeLevel.setVisibility(u.getUserOther().getStarLevel() > 0 ? View.GONE : View.VISIBLE);
            mBinding.head.alvAnchorLevel.setVisibility(u.getUserOther().getStarLevel() > 0 ? View.VISIBLE : View.GONE);
            mBinding.head.alvAnchorLevel.initLevelRes(u.getUserOther().getAnchorLevel());

            // Writes hometown and tickets back into the cached User, so later reads of User.get()
            // see the server values.
            User.get().setHomeTown(u.getUserBase().getgPs());
            User.get().setTickets(u.getUserOther().getVotusNum());
            mBinding.rlFamilyLayout.setVisibility(u.getUserOther().getStarLevel() > 0 ? View.VISIBLE : View.GONE);
            // A null family name is shown as an empty string.
            mBinding.tvFamilyName.setText(u.getFamilyInfo().getFamilyName() == null ? "" : u.getFamilyInfo().getFamilyName());
            mBinding.head.tvUserFans.setTextNum(String.valueOf(u.getUserOther().getFansNum()));
            mBinding.head.tvSend.setTextNum(StringUtil.convertIntLive(getActivity(), u.getUserOther().getConsume()));
            mBinding.head.tvIncome.setTextNum(StringUtil.convertIntLive(getActivity(), u.getUserOther().getCatFood()));

        }, e -> {
            Tip.show(e.getLocalizedMessage());
        }));
    }

    public void getGloryList() {
        addDisposable(HttpWrapper.getGloryList().subscribe(responseBody -> {
            JSONObject jsonObject = new JSONObject(responseBody);
            String title = jsonObject.optString("title");
            // The response's title field is itself parsed as a JSON array of GloryBean by
            // GsonUtil.
            List<GloryBean> list = GsonUtil.getObjects(title, GloryBean[].class);
            if (list != null) {
                list.size();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id that matches no branch is ignored.
        int viewId = v.getId();
        if (viewId == R.id.iv_edit) {
            startActivity(new Intent(getActivity(), EditProfileActivity.class));// 个人资料页
        } else if (viewId == R.id.back_iv) {
            // Going back pops this fragment's manager back stack instead of finishing the
            // activity.
            getFragmentManager().popBackStack();
        } else if (viewId == R.id.ll_me_follow) {// 点击关注
            startActivity(new Intent(getActivity(), MeFollowActivity.class));
        } else if (viewId == R.id.ll_me_fans) {// 点击粉丝
            startActivity(new Intent(getActivity(), MeFansActivity.class));
        } else if (viewId == R.id.user_level_layout) { // 等级
            WebActivity.startWebViewByWebType(getActivity(), "web_grade");
        } else if (viewId == R.id.user_guard_rank) { // 铁牌粉丝
            // The iron fans page opens with show_type 1, which the other web entries here do not
            // set.
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("show_type", 1);
            intent.putExtra("web_type", "web_iron_fans");
            startActivity(intent);
        } else if (viewId == R.id.user_idx) {// idx复制
            String id = String.valueOf(User.get().getIdx());
            // The tip appears only when DeviceUtil reports that the copy succeeded.
            if (DeviceUtil.copyText(getActivity(), id)) {
                Tip.show(R.string.copy_tips);
            }
        } else if (viewId == R.id.ll_my_cash) {// 我的余额
            AppsFlyerUtil.myCoin();
            startActivity(new Intent(getActivity(), GoogleRechargeActivity.class));
        } else if (viewId == R.id.setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (viewId == R.id.live_room_manager_layout) {
            startActivity(new Intent(getActivity(), LiveRoomManagerActivity.class));
        } else if (viewId == R.id.join_us) {
            Intent intentw = new Intent(getActivity(), WebActivity.class);
            intentw.putExtra("web_type", "join_us");
            startActivity(intentw);
        } else if (viewId == R.id.user_member_layout) {
            startActivity(new Intent(getActivity(), VipActivity.class));
        } else if (viewId == R.id.tv_feedback) { // 意见反馈
            startActivity(new Intent(getActivity(), OpinionActivity.class));
        } else if (viewId == R.id.activities) { // 活动
            startActivity(new Intent(getActivity(), ActivitiesActivity.class));
        } else if (viewId == R.id.me_game) {
            BaseConfig data = AppConfigManager.getInstance().getData(SwitchId.GAME_URL);
            // A missing or empty game URL config is passed on as an empty string.
            String gameUrl = (data == null || TextUtils.isEmpty(data.getData())) ? "" : data.getData();
            WebUtil.startWebGame(getActivity(), gameUrl, 0);
        } else if (viewId == R.id.user_mounts_layout) {
            startActivity(new Intent(getActivity(), MountsActivity.class));
        } else if (viewId == R.id.ll_family_layout) {
            BaseConfig configFamily = AppConfigManager.getInstance().getData(SwitchId.FAMILY_URL);
            String url = (configFamily == null || TextUtils.isEmpty(configFamily.getData())) ? "" : configFamily.getData();
            WebUtil.adSkip(getActivity(), url, 0);
        } else if (viewId == com.luck.picture.lib.R.id.iv_video) {
            Intent i = new Intent(getActivity(), VideoPlayActivity.class);
            // Passes the URL stored by the last card response that had a video.
            i.putExtra("videoPath", videoUrl);
            getActivity().startActivity(i);
        } else if (viewId == R.id.ll_medal_layout) {
            Intent ii = new Intent(getActivity(), MedalAndGloryActivity.class);
            getActivity().startActivity(ii);
        } else if (viewId == R.id.user_certifitation) {
            startActivity(new Intent(getActivity(), CertifitationActivity.class));
        } else if (viewId == R.id.user_task_center) {
            // Debounced, so a fast double tap opens the task screen once.
            if (!ButtonQuickClickUtil.isFastDoubleClick()) {
                startActivity(new Intent(getActivity(), TasksActivity.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request 100 carries picked images; the first item's path is
        // uploaded, and an empty list returns without uploading.
        if (resultCode == 1004) {
            if (data != null && data.getExtras() != null) {
                if (requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                            ("extra_result_items");
                    if (Util.isEmpty(images)) return;
                    uploadHead(images.get(0).path);
                }
            }
        }
        // Runs on return from the system settings screen; the outcome depends on flag.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (flag) {
                if (EasyPermission.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {

                    showPictureGrid();
                } else {
                    Tip.show(R.string.open_camera_tips);
                }
            } else {
                if (!EasyPermission.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    Tip.show(R.string.open_camera_tips);
                }
            }
        }
    }

    private void uploadHead(final String pathname) {
        // On success the cached User gets both new picture URLs, the socket is told the small
        // picture, and the header shows it.
        addDisposable(HttpWrapper.uploadHead(new File(pathname)).subscribe(head -> {
            String smallPicUrl = head.getSmallPic();
            User user = User.get();
            user.setPhoto(smallPicUrl);
            user.setBigPic(head.getBigPic());
            BaseSocket.getInstance().updateHeadPhoto(smallPicUrl);
            mBinding.head.userHead.setImageURI(smallPicUrl);
            Tip.show(R.string.update_head_success);
        }, e -> {
            e.getLocalizedMessage();
            Tip.show(e.getMessage());
        }));
    }

    private void showPictureGrid() {

        // Set up for single selection with a camera button, 800 by 800 output and a square crop
        // frame; the result returns to onActivityResult with request code 100.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setImageLoader(new FrescoImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);            //多选或者单选
        imagePicker.setOutPutX(800);                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                //保存文件的高度。单位像素

        // Converts 320 dp to pixels for the current screen, e.g. 960 px at density 3.0.
        int dp320 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                320, getResources().getDisplayMetrics());
        int dp320height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                320, getResources().getDisplayMetrics());

        imagePicker.setFocusWidth(dp320);            //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(dp320height);           //裁剪框的高度。单位像素

        Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent1, 100);
    }

    /**
     * 动态权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermission, which then calls onPermissionGranted or
        // onPermissionDenied below.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // Any granted request except 104 opens the picture picker.
        if (requestCode != 104) {
            showPictureGrid();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewcomerGuide event) {
        // Step 2 of the newcomer guide closes this screen by popping the back stack.
        if (event.getStep() == 2) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // Request 104 uses its own rationale text; for every request the cancel button shows the
        // quit tip.
        if (requestCode == 104) {
            EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.help_text_setting_rationale1),
                    R.string.permissions_settings, R.string.cancel,
                    (dialog, which) -> Tip.show(R.string.quit_edit), perms);
        } else {
            EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.help_text_camera_storage_setting_rationale),
                    R.string.permissions_settings, R.string.cancel,
                    (dialog, which) -> Tip.show(R.string.quit_edit), perms);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in findView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTasks eventTasks) {
    }

}
