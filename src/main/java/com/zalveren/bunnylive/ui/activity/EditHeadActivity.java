/*
 * Replaces the user's profile photo. Both buttons request storage and camera permission. Once it
 * is granted, PictureSelector opens either the camera or the gallery with a square crop and
 * compression. The chosen image comes back under CHOOSE_REQUEST and is uploaded with
 * HttpWrapper.uploadHead. On success the User's photo fields are updated, the socket is told about
 * the new small picture and the image view reloads. picStatus remembers which button was pressed
 * across the permission flow, including a return from the settings screen.
 */
package com.zalveren.bunnylive.ui.activity;

import com.zalveren.bunnylive.net.callback.OnError;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.ui.activity.Title;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.UploadHead;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.fragment.WaitDialog;
import com.zalveren.bunnylive.util.GlideEngine;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.Tip;

import java.io.File;
import java.util.List;

public class EditHeadActivity extends BaseActivity implements View.OnClickListener, EasyPermission.PermissionCallback {

    private ImageView userHead;
    private Button btn_choose_ablum;
    private Button btn_take_photo;
    /**
     * True means the camera button and false the gallery; it maps to showPictureGrid's type
     * through !picStatus ? 1 : 0, so true gives 0 (camera).
     */
    private boolean picStatus;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_head);
        userHead = findViewById(R.id.edit_head_image);
        btn_choose_ablum = findViewById(R.id.btn_choose_ablum);
        btn_take_photo = findViewById(R.id.btn_take_photo);

        btn_choose_ablum.setOnClickListener(this);
        btn_take_photo.setOnClickListener(this);
        GlideImageLoader.load(User.get().getPhoto(), userHead);
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.str_change_portrait);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose_ablum:
                picStatus = false;
                // Both buttons make the same request with code 100; only picStatus differs, and it
                // is read later in the permission callbacks.
                EasyPermission easyPermission = EasyPermission.with(this);
                easyPermission.addRequestCode(100);
                easyPermission.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                easyPermission.rationale(getString(R.string.permission_rationale)).request();
                break;
            case R.id.btn_take_photo:
                picStatus = true;
                EasyPermission easyPermission1 = EasyPermission.with(this);
                easyPermission1.addRequestCode(100);
                easyPermission1.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                easyPermission1.rationale(getString(R.string.permission_rationale)).request();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The selector runs in single mode, but each returned item is still uploaded, each
                // with its own wait dialog.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // The path is chosen in order: compressed path, then the Android Q copy path
                    // if it is non-empty, then the crop path, and otherwise an empty string. A
                    // compressed item therefore uses getCompressPath even if it was also cropped.
                    uploadHead(media.isCompressed() ? media.getCompressPath() : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.isCut() ? media.getCutPath() : "");
                }
                break;
            // back from the app's permission settings screen
            case EasyPermission.SETTINGS_REQ_CODE: {
                // Permission is checked again because the user may have left the settings screen
                // without granting it.
                if (EasyPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPictureGrid(!picStatus ? 1 : 0);
                } else {
                    Tip.show(R.string.open_camera_failed);
                }
                break;
            }
            default:
                break;
        }
    }

    private void uploadHead(String imgPath) {
        showWaitDialog();
        // Both the success and the error handler dismiss the wait dialog, so it closes whatever
        // the outcome.
        HttpWrapper.uploadHead(new File(imgPath)).subscribe(pic -> {
                    String smallPic = pic.getSmallPic();
                    User user = User.get();
                    user.setPhoto(smallPic);
                    user.setBigPic(pic.getBigPic());
                    // Only the small picture URL goes to the socket and the local image; the big
                    // picture is only stored on User.
                    BaseSocket.getInstance().updateHeadPhoto(smallPic);
                    GlideImageLoader.load(smallPic, userHead);
                    Tip.show(R.string.changed_successfully);
                    dismissWaitDialog();
                },
                (OnError) throwable -> {
                    // A throwable without a message shows no tip, but the dialog is still
                    // dismissed.
                    if (throwable.getMessage() != null) {
                        Tip.show(throwable.getMessage());
                    }
                    dismissWaitDialog();
                    return false;
                });
    }

    // type 0 opens the camera, anything else the gallery
    private void showPictureGrid(int type) {
        // Single selection, a 1:1 crop with a fixed frame, compression at quality 80 with a 100
        // minimum size, and crop output at quality 90; the result returns to onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector pictureSelector = PictureSelector.create(this);


        (type == 0 ? pictureSelector.openCamera(PictureMimeType.ofImage()) : pictureSelector.openGallery(PictureMimeType.ofImage())).
                imageEngine(GlideEngine.createGlideEngine()).
                minSelectNum(1).
                isUseCustomCamera(false).// 是否使用全视野拍照
                selectionMode(PictureConfig.SINGLE).
                isPreviewImage(false).
                isPreviewVideo(false).
                isEnablePreviewAudio(false).
                isCamera(true).
                isEnableCrop(true).
                isCompress(true).
                compressQuality(80).
                withAspectRatio(1, 1).
                hideBottomControls(true).
                isGif(false).
                freeStyleCropEnabled(false).
                circleDimmedLayer(false).
                showCropFrame(true).
                showCropGrid(true).
                isOpenClickSound(true).
                isPreviewEggs(false).
                cutOutQuality(90).
                minimumCompressSize(100).
                forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermission; this activity receives the outcome through
        // its PermissionCallback methods below.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // requestCode and perms are not used; only picStatus decides between camera and gallery.
        showPictureGrid(!picStatus ? 1 : 0);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // When permissions were permanently denied, this can lead to the settings screen, which
        // returns through request code SETTINGS_REQ_CODE.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.permission_rationale),
                R.string.permission_dialog_set, R.string.permission_dialog_cancel,
                (dialog, which) -> Tip.show(R.string.setting_fail),
                perms);
    }

    public void showWaitDialog() {
        // Each call creates a new dialog and overwrites the field, so dismissWaitDialog reaches
        // only the latest one.
        mWaitDialog = new WaitDialog();
        mWaitDialog.show(getSupportFragmentManager());
    }

    public void dismissWaitDialog() {
        // The null check covers a dismiss that happens before any dialog has been shown.
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }
}
