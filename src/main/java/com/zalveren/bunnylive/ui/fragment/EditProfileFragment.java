/*
 * Lets the logged-in user view and edit their profile: head photo, nickname, id, sex, signature,
 * hometown and one photo-wall item. Nickname, signature and hometown are edited in child fragments
 * added to the activity container while this fragment is hidden. Those editors report back through
 * EventBus events handled here, which update the cached User and the label and then pop the back
 * stack. For the photo wall, a tap opens a popup, then the picture selector. onActivityResult
 * uploads images directly; videos are transcoded on a background thread, a cover frame is
 * extracted, and then they are uploaded. After the upload the audit status is reloaded. A wait
 * dialog covers the whole upload and is dismissed on every path that ends it. EventBus
 * registration in findView and unregistration in onDestroy must stay paired.
 */
package com.zalveren.bunnylive.ui.fragment;

import com.zalveren.bunnylive.net.callback.OnError;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentEditProfileBinding;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserInfo;
import com.zalveren.bunnylive.model.event.EventEditHomeTown;
import com.zalveren.bunnylive.model.event.EventEditNick;
import com.zalveren.bunnylive.model.event.EventEditSign;
import com.zalveren.bunnylive.model.event.EventExInfo;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.EditHeadActivity;
import com.zalveren.bunnylive.util.BitmapUtil;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.GlideEngine;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.miaolive.util.KV;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileFragment extends BaseBindingFragment<FragmentEditProfileBinding> implements EasyPermission.PermissionCallback {


    private User loginUser;
    /**
     * Bitrates in bits per second, in ascending order. getEncodingBitrateLevel(6) selects 2500000
     * for the photo-wall transcode, and any index must stay within 0 to 8.
     */
    public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = new int[]{500000, 800000, 1000000, 1200000, 1600000, 2000000, 2500000, 4000000, 8000000};

    @Override
    protected void findView() {
        // Registered before any child editor can post, so the onEvent methods receive nickname,
        // signature, hometown and phone-binding results.
        EventBus.getDefault().register(this);
        // Cached snapshot of the current user. initView stops early when it is null, and the
        // phone-binding handler writes into it.
        loginUser = User.get();
    }

    @Override
    protected void initView() {
        // Without a logged-in user the views keep their layout defaults and neither network
        // request is made.
        if (loginUser == null){
            return;
        }
        if (TextUtils.isEmpty(loginUser.getPhoto())) {
            mBinding.userHead.setImageURI(Uri.parse("res:///" + R.drawable.icon_maren_head));

        } else {
            // Rounds all four corners with radius 10 and margin 0.
            Glide.with(this).load(loginUser.getPhoto())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(mBinding.userHead);
        }
        mBinding.nickname.setText(loginUser.getNickname());
        mBinding.idx.setText(String.valueOf(loginUser.getIdx()));
        String[] sexes = new String[]{getResources().getString(R.string.Secret), getResources().getString(R.string.male), getResources().getString(R.string.female)};

        // getSex() must be 0 (secret), 1 (male) or 2 (female), the same mapping the sex dialog
        // listener uses; any other value throws.
        mBinding.sex.setText(sexes[loginUser.getSex()]);
        mBinding.sign.setText(loginUser.getSign());
        mBinding.homeTv.setText(loginUser.getHomeTown());
        // Both requests are asynchronous. userInfo stays null until the card arrives, and until
        // then a multimedia tap only shows the certification tip.
        getUserInfo();
        getPicWallStatu();
    }

    @Override
    protected void initListener() {
        // Every row routes to the single onClick dispatcher, which branches on the view id.
        mBinding.userHeadLayout.setOnClickListener(this::onClick);
        mBinding.nicknameLayout.setOnClickListener(this::onClick);
        mBinding.signLayout.setOnClickListener(this::onClick);
        mBinding.idxLayout.setOnClickListener(this::onClick);
        mBinding.sexLayout.setOnClickListener(this::onClick);
        mBinding.homeTownLayout.setOnClickListener(this::onClick);
        mBinding.tvRules.setOnClickListener(this::onClick);
        mBinding.flMultimedia.setOnClickListener(this::onClick);
        mBinding.tvStatu.setOnClickListener(this::onClick);
    }

    private UserInfo userInfo;

    /**
     * Stores the fetched card in userInfo, which the multimedia click, the popup and the selector
     * read for the star level. The guide dialog appears only for star level above zero and only
     * while the KV flag reads false, and the flag is set right after showing. The error handler
     * only returns false, so on failure userInfo keeps its previous value.
     */
    private void getUserInfo() {
        addDisposable(HttpWrapper.getUserCard(loginUser.getIdx(), 2).subscribe(result -> {
            userInfo = result;
            if (!KV.getValue("editprofile_gulide_show",false)&& result.getUserOther().getStarLevel()>0){
                EditProfileGuideDialogFragment dialogFragment = new EditProfileGuideDialogFragment();
                dialogFragment.show(getChildFragmentManager());
                KV.putValue("editprofile_gulide_show",true);
            }

        }, (OnError) throwable -> false));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        // A detached fragment has no activity, and every branch needs one for fragment managers,
        // the clipboard or resources.
        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.userHeadLayout) {
            // Request code 100. A grant reaches onPermissionGranted, which opens the head editor.
            // A return from system settings is rechecked in onActivityResult under
            // SETTINGS_REQ_CODE.
            EasyPermission.with(this).addRequestCode(100).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).rationale(getString(R.string.editPhotoPermission)).request();

        } else if (id == R.id.nicknameLayout) {
            FragmentManager manager = activity.getSupportFragmentManager();
            // If the editor is already present, a second tap before the first transaction runs
            // would otherwise stack a duplicate editor.
            if(manager.findFragmentByTag("EditNickFragment") != null){
                return;
            }
            EditNickFragment fragment = new EditNickFragment();
            FragmentTransaction ft = manager.beginTransaction();
            // Hiding instead of replacing keeps this fragment's views alive, so the event handlers
            // can update labels. The back-stack entry lets their onBackPressed call show this
            // fragment again.
            ft.hide(EditProfileFragment.this);
            ft.add(R.id.container, fragment, "EditNickFragment");
            ft.addToBackStack(null);
            ft.commit();
            activity.setTitle(R.string.nickName);

        } else if (id == R.id.signLayout) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if(manager.findFragmentByTag("EditSignFragment") != null){
                return;
            }
            EditSignFragment fragment = new EditSignFragment();
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(EditProfileFragment.this);
            ft.add(R.id.container, fragment, "EditSignFragment");
            ft.addToBackStack(null);
            ft.commit();
            activity.setTitle(R.string.sign);

        } else if (id == R.id.idxLayout) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the id read fresh from User.get(), not from loginUser.
            ClipData mClipData = ClipData.newPlainText("text", String.valueOf(User.get().getIdx()));
            cm.setPrimaryClip(mClipData);
            Tip.show(R.string.copy_success);

        } else if (id == R.id.sexLayout) {
            ModifySexDialogFragment modifySexDialogFragment = new ModifySexDialogFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added without a container, as a dialog. Commits run asynchronously on the main
            // thread, so the listener set below is in place before the dialog runs.
            transaction.add(modifySexDialogFragment, ModifySexDialogFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
            // Maps 1 to male, 2 to female and any other value to secret. Unlike the array lookup
            // in initView, this never goes out of range.
            modifySexDialogFragment.setModifyGenderSuccessListener(sex -> mBinding.sex.setText(sex == 1 ? getActivity().getString(R.string.male) : sex == 2 ? getActivity().getString(R.string.female) : getActivity().getString(R.string.Secret)));

        } else if (id == R.id.homeTownLayout) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if(manager.findFragmentByTag("EditHomeTownFragment") != null){
                return;
            }
            EditHomeTownFragment fragment = new EditHomeTownFragment();
            FragmentTransaction ft = manager.beginTransaction();
            ft.hide(EditProfileFragment.this);
            ft.add(R.id.container, fragment, "EditHomeTownFragment");
            ft.addToBackStack(null);
            ft.commit();
            activity.setTitle(R.string.HomeTown);

        } else if (id == R.id.tv_rules) {
            new PhotoWallRules().show(getActivity().getSupportFragmentManager());

        } else if (id == R.id.fl_multimedia) {
            // Requires the fetched card with a star level above zero. Example: level 0 or a card
            // not yet loaded shows the certification tip instead of the popup.
            if (userInfo != null && userInfo.getUserOther() != null && userInfo.getUserOther().getStarLevel() > 0) {
                initDelPopWindow(v);
            } else {
                Tip.show(R.string.photo_wall_certification);
            }

        }

    }

    private PopupWindow mPopupWindow;

    private void initDelPopWindow(View v) {
        // 防止重复按按钮
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // -1 equals MATCH_PARENT for both width and height, so the popup covers the screen, and a
        // tap on the root layout acts as a tap on blank space.
        mPopupWindow = new PopupWindow(-1, -1);
        View contentView = View.inflate(getActivity(), R.layout.pop_photo_wall, null);
        View btnCancel = contentView.findViewById(R.id.layoutRoot);

        TextView tvOpenCamera = contentView.findViewById(R.id.tvOpenCamera);
        TextView tvOpenGallery = contentView.findViewById(R.id.tvOpenGallery);
        TextView tvCancel = contentView.findViewById(R.id.tvCancel);

        // Star level 5 offers camera and gallery, and levels 1 to 4 offer gallery only. Any other
        // level returns before any listener is set or the popup is shown.
        if (userInfo.getUserOther().getStarLevel() == 5) {
            tvOpenCamera.setVisibility(View.VISIBLE);
            tvOpenGallery.setVisibility(View.VISIBLE);
        } else if (userInfo.getUserOther().getStarLevel() > 0 && userInfo.getUserOther().getStarLevel() != 5) {
            tvOpenCamera.setVisibility(View.GONE);
            tvOpenGallery.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        // 点击空白 PopupWindow消失
        btnCancel.setOnClickListener(view -> mPopupWindow.dismiss());
        // 打开摄像头拍摄视频
        tvOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 records video with the camera, and type 1 opens the gallery. The popup is
                // dismissed after the selector is launched.
                showPictureGrid(0);
                mPopupWindow.dismiss();
            }
        });
        // 打开手机相册选择
        tvOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureGrid(1);
                mPopupWindow.dismiss();
            }
        });
        // 取消PopupWindow
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setContentView(contentView);
        // A background drawable is set so the focusable popup can be closed by a touch outside it
        // or by the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.photoPopWindowAnimationStyle);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    private void showPictureGrid(int type) {
        // Chooses the mode. Type 0 records video. For type 1, levels 1 to 4 pick an image and any
        // other level picks a video. Example: level 3 with type 1 gives openGallery(ofImage()),
        // while level 5 with type 1 gives openGallery(ofVideo()). videoMaxSecond(11) agrees with
        // the 11000 ms check in uploadPicWalll, and the result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector pictureSelector = PictureSelector.create(this);
        (type == 0 ? pictureSelector.openCamera(PictureMimeType.ofVideo()).isUseCustomCamera(false) :
                (userInfo.getUserOther().getStarLevel() > 0 && userInfo.getUserOther().getStarLevel() != 5) ? pictureSelector.openGallery(PictureMimeType.ofImage()).isUseCustomCamera(false) :
                        pictureSelector.openGallery(PictureMimeType.ofVideo()).isUseCustomCamera(false))
                .imageEngine(GlideEngine.createGlideEngine())
                // 是否显示拍摄Video
                .isWithVideoImage(true)
                // 选择数到最大值时是否显示蒙层
                .isMaxSelectEnabledMask(true)
                // 选择最大图片数量
                .maxSelectNum(1)
                .minSelectNum(1)
                // 选择最大视频数量
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                // 未选择任何数据时点击按钮是否可以返回
                .isReturnEmpty(false)
                // 单选模式
                .selectionMode(PictureConfig.SINGLE)
                // 多选 || 单选 模式下是否直接返回
                .isSingleDirectReturn(true)
                // 是否可预览图片
                .isPreviewImage(true)
                // 是否可预览视频
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)//是否压缩
                .synOrAsy(true)//压缩是否同步还是异步
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(true)// 是否隐藏底部控制栏
                .isGif(false)// 是否显示gif
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否裁剪成圆形
                .showCropFrame(true)// 是否显示裁剪边框
                .showCropGrid(true)// 是否现实裁剪框网格
                .isOpenClickSound(true)
                .videoMaxSecond(11)// 视频最长11秒
                .recordVideoSecond(10)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    //返回的选择的数据路径
    private String mVideoPath = "";

    /**
     * Only a successful binding changes loginUser, and nothing on screen is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo phoneBindInfo) {
        if (phoneBindInfo.isBind()) {
            loginUser.setPhoneNum(phoneBindInfo.getPhoneNum());
            loginUser.setBindPhone(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventExInfo eventExInfo) {

    }

    /**
     * On success, updates the cached User and the label, then onBackPressed reverses the editor's
     * back-stack transaction so this fragment shows again. On failure the editor stays open for
     * another attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditNick eventEditNick) {
        if (eventEditNick.isSuccess()) {
            Tip.show(R.string.save_success);
            User.get().setNick(eventEditNick.getNick());
            if (mBinding.nickname != null) {
                mBinding.nickname.setText(eventEditNick.getNick());
            }
            getActivity().onBackPressed();
        } else {
            Tip.show(R.string.save_fail);
        }
    }

    /**
     * Same flow as the nickname handler, applied to the signature field and label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditSign eventEditSign) {
        if (eventEditSign.isSuccess()) {
            Tip.show(R.string.save_success);
            User.get().setSign(eventEditSign.getSign());
            if (mBinding.sign != null) {
                mBinding.sign.setText(eventEditSign.getSign());
            }
            getActivity().onBackPressed();
        } else {
            Tip.show(R.string.save_fail);
        }
    }

    /**
     * Same flow as the nickname handler, applied to the hometown field and label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditHomeTown eventEditHomeTown) {
        if (eventEditHomeTown.isSuccess()) {
            Tip.show(R.string.save_success);
            User.get().setHomeTown(eventEditHomeTown.getHometown());
            if (mBinding.homeTv != null) {
                mBinding.homeTv.setText(eventEditHomeTown.getHometown());
            }
            getActivity().onBackPressed();
        } else {
            Tip.show(R.string.save_fail);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Single selection mode means the list normally holds one item. The path is chosen in
        // order of preference: compressed output, then the Android Q sandbox copy, then the
        // cropped file, then the original.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path = "";
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();
                } else {
                    path = media.getPath();
                }
                // 1 means image and 2 means video. A video mime type wins outright; otherwise a
                // known file name decides by its .mp4 suffix. Example: mime video/3gpp with name
                // clip.mp4 gives 2, and name a.3gp gives 1.
                int fileType = 1;
                //按mime类型判断是否为视频
                if (media.getMimeType().equals("video/mp4") || media.getMimeType().equals("video/quicktime")) {
                    fileType = 2;
                }
                //有文件名时按后缀判断
                if (media.getFileName() != null && fileType != 2) {
                    String suffix = media.getFileName();
                    if (suffix.endsWith(".mp4")) {
                        fileType = 2;
                    } else {
                        fileType = 1;
                    }
                }
                // Kept because uploadPicWalll receives the transcoded output as its path but takes
                // the cover frame from this selected file.
                mVideoPath = path;
                // From here, each later outcome of the compress or upload chain dismisses this
                // dialog.
                showWaitDialog();

                if (fileType == 2) {
                    compressVideo(path);
                } else {
                    uploadPicWalll(1, path);
                }

            }
        }
        // Reached after the user returns from the settings screen. Both permissions are checked
        // again before the head editor opens.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (EasyPermission.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                showPictureGrid();
            } else {
                Tip.show(R.string.canceled);
            }
        }
    }

    /**
     * 上传照片墙
     */
    private void uploadPicWalll(int type, String path) {
        // For images, type 1 sends the same file as both cover and resource. For videos, type 2
        // sends a jpg cover and the transcoded file. An empty path, for example from a failed
        // transcode callback, ends with the cover-empty tip.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (type == 2) {
                int duration = getVideoTime(getContext(), Uri.parse(path));
                // Durations are in milliseconds. Example: a 12.3 s clip gives 12300, which exceeds
                // 11000 and is rejected before any upload.
                if (duration > 11 * 1000) {
                    dismissWaitDialog();
                    Tip.show(R.string.choose_no_more_than);
                    return;
                } else {
                    Bitmap bitmap = getVideoFrame(mVideoPath);
                    if (bitmap == null) {
                        dismissWaitDialog();
                        Tip.show(R.string.photo_wall_cover_empty);
                        return;
                    }

                    // The cover is named by epoch seconds, so two covers saved within the same
                    // second share a name.
                    file = new File(PictureFileUtils.getVideoDiskCacheDir(getContext())
                            + (System.currentTimeMillis() / 1000) + ".jpg");
                    BitmapUtil.saveBitmapFile(bitmap, file.getPath());
                    // The bitmap has already been written to disk and is not used again, so its
                    // pixel memory is released now.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                }
            }

            File resouce = new File(path);
            // The success path does not dismiss the dialog itself; getPicWallStatu does that once
            // the refreshed status arrives. The error path also refreshes the status and dismisses
            // the dialog immediately.
            addDisposable(HttpWrapper.uploadPicWall(type, file, resouce).subscribe(result -> {
                getPicWallStatu();

            }, (OnError) throwable -> {
                getPicWallStatu();
                dismissWaitDialog();
                if (throwable.getMessage() != null) {
                    Tip.show(throwable.getMessage());
                }
                return false;

            }));

        } else {
            Tip.show(R.string.photo_wall_cover_empty);
            dismissWaitDialog();
        }

    }

    /**
     * Duration comes from MediaPlayer and is 0 when create returns null, so the loop never runs
     * and null is returned. getFrameAtTime expects microseconds, hence i * 1000. Example: a 2000
     * ms clip tries 0, 500000, 1000000 and 1500000 µs.
     */
    public Bitmap getVideoFrame(String videoPath) {
        MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), Uri.parse(videoPath));
        int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = null;
        // 每隔500毫秒取一帧，直到取到为止
        for (int i = 0; i < duration; i += 500) {
            bitmap = media.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap != null) {
                break;
            }
        }
        try {
            // release is declared to throw IOException, so it is rethrown unchecked.
            media.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bitmap;
    }

    /**
     * Status 0 makes the label a clickable re-upload prompt, 1 shows checking, 2 shows unloaded,
     * and 3 hides the label and the image. Any other value leaves both views visible with the
     * label's previous text. The photo is loaded for every status, and dismissing the dialog here
     * ends the upload flow.
     */
    public void getPicWallStatu() {
        addDisposable(HttpWrapper.getPicWallStatu(User.get().getIdx()).subscribe(result -> {
            // Reset on every call so a clickable label left from an earlier status 0 does not
            // persist.
            mBinding.tvStatu.setClickable(false);
            mBinding.tvStatu.setVisibility(View.VISIBLE);
            mBinding.ivMultimedia.setVisibility(View.VISIBLE);
            if (result.getAuditStatus() == 0) {
                mBinding.tvStatu.setClickable(true);
                mBinding.tvStatu.setText(R.string.reupload);
            } else if (result.getAuditStatus() == 1) {
                mBinding.tvStatu.setText(R.string.checking);
            } else if (result.getAuditStatus() == 2) {
                mBinding.tvStatu.setText(R.string.have_been_unloaded);
            } else if (result.getAuditStatus() == 3) {
                mBinding.tvStatu.setVisibility(View.GONE);
                mBinding.ivMultimedia.setVisibility(View.GONE);
            }

            GlideImageLoader.load(result.getPhoto(), mBinding.ivMultimedia);
            dismissWaitDialog();
        }, (OnError) throwable -> {
            dismissWaitDialog();
            Tip.show(throwable.getMessage());
            return false;
        }));
    }


    /**
     * Reads the source width and height, then transcodes at the same resolution at 2500000 bps
     * into outpath. On success the output path goes to uploadPicWalll as a video. Missing
     * metadata, an empty path or any exception, such as a non-numeric dimension in parseInt, ends
     * with the dialog dismissed.
     */
    public void compressVideoResouce(Context context, String path, String outpath) {
        try {
            if (TextUtils.isEmpty(path)) {
                dismissWaitDialog();
                return;
            }
            PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(context, path, outpath);
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            String stringHeight;
            String stringWidth;
            try {
                mmr.setDataSource(path);

                stringHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                stringWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            } finally {
                // Released in finally so the retriever is freed even when setDataSource throws.
                mmr.release();
            }

            if (TextUtils.isEmpty(stringHeight) || TextUtils.isEmpty(stringWidth)) {
                dismissWaitDialog();
                return;
            }
            mShortVideoTranscoder.transcode(Integer.parseInt(stringWidth), Integer.parseInt(stringHeight), getEncodingBitrateLevel(6), new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(String s) {
                    mShortVideoTranscoder.cancelTranscode();
                    uploadPicWalll(2, s);

                }

                @Override
                public void onSaveVideoFailed(int i) {
                    dismissWaitDialog();
                    Tip.show(R.string.positive_button);
                    mShortVideoTranscoder.cancelTranscode();
                }

                @Override
                public void onSaveVideoCanceled() {
                    dismissWaitDialog();
                }


                @Override
                public void onProgressUpdate(float v) {

                }
            });

        } catch (Exception e) {
            dismissWaitDialog();
            Tip.show(R.string.positive_button);
        }


    }

    /**
     * No bounds check, so the caller must pass 0 to 8.
     */
    private int getEncodingBitrateLevel(int index) {
        return ENCODING_BITRATE_LEVEL_ARRAY[index];
    }

    private void compressVideo(String videoPath) {

        // Runs off the main thread. A source that setDataSource cannot read throws into the catch
        // before any output file is chosen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File moviDir = getTempMovieDir();
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(videoPath);
                    } finally {
                        mmr.release();
                    }
                    // Picks the first free name. Example: if scale_video.mp4 and scale_video1.mp4
                    // both exist, the output is scale_video2.mp4.
                    int i = 0;
                    File tempFile = new File(moviDir, "scale_video" + ".mp4");
                    while (tempFile.exists()) {
                        i++;
                        tempFile = new File(moviDir, "scale_video" + i + ".mp4");
                    }
                    compressVideoResouce(getContext(), videoPath, tempFile.getAbsolutePath());

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissWaitDialog();
                    Tip.show(R.string.positive_button);
                }
            }
        }).start();
    }


    private File getTempMovieDir() {
        File moviDir = FileUtil.getCacheFileByType(getContext(), "VideoCache");
        // The result of mkdirs is ignored, so an existing directory is fine.
        moviDir.mkdirs();
        return moviDir;
    }

    /**
     * Returns the duration in milliseconds. An IOException from setDataSource or prepare yields 0,
     * which then passes the 11000 ms check.
     */
    private int getVideoTime(@Nullable Context context, Uri uri) {

        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;

        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }

        return duration;
    }


    /**
     * Only the most recent dialog is tracked, so a second showWaitDialog before a dismissal leaves
     * the earlier dialog without a reference here.
     */
    private WaitDialog waitDialog;

    public void showWaitDialog() {
        waitDialog = new WaitDialog();

        // Needs an attached activity, because getActivity() is dereferenced.
        waitDialog.show(getActivity().getSupportFragmentManager());
    }

    public void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }

    }


    /**
     * This no-argument overload does not use the picture selector. It opens EditHeadActivity for
     * the head photo once the storage and camera permissions are held.
     */
    private void showPictureGrid() {
        Intent it = new Intent(getActivity(),EditHeadActivity.class);
        startActivity(it);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermission, with this fragment as the callback that
        // implements onPermissionGranted and onPermissionDenied.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
        showPictureGrid();
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
        // Passes the rationale text and dialog strings along with the denied permissions. The
        // click listener given here shows the capture-failed tip.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.editPhotoPermission),
                R.string.tip, R.string.confirm, (dialog, which) -> Tip.show(R.string.capture_failed), perms);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in findView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(EditProfileFragment.this);
    }
}
