/*
 * Shows one image URL full screen in a dialog, sized as a square the width of the screen and
 * resized by the zoom view's scale callback. A tap on the image or background dismisses it. A long
 * press offers a one-item menu that starts a background thread with the URL and a generated
 * camera-folder path.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.ZoomableDraweeView;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.io.File;
import java.util.UUID;

/**
 * 全屏查看图片
 */

public class ImageDetailFragment extends BaseDialogFragment {
    private String mImageUrl;
    private ZoomableDraweeView mImageView;
    private ConstraintLayout bg;


    /**
     * The URL travels in the arguments bundle under "url", so it survives fragment recreation.
     * onCreate reads it back.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mImageView = view.findViewById(R.id.image);
        bg = view.findViewById(R.id.bg);
        // Both long-press paths go through saveImageToPhoto. Its false result leaves the long
        // press unconsumed.
        bg.setOnLongClickListener(v -> saveImageToPhoto());
        bg.setOnClickListener(v -> dismiss());

        mImageView.setOnClickListener(mOnClickListener);


        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
        // Width and height both use the screen width, so the starting box is square whatever the
        // image's aspect.
        lp.width = DeviceUtil.getWidth(getContext());
        lp.height = DeviceUtil.getWidth(getContext());
        mImageView.setLayoutParams(lp);

        String url = mImageUrl == null ? null : mImageUrl;
        mImageView.setImageURI(url);
    }

    ZoomableDraweeView.OnClickListener mOnClickListener = new ZoomableDraweeView.OnClickListener() {
        @Override
        public void onClick() {
            dismiss();
        }

        @Override
        public void onLongClick() {
            saveImageToPhoto();
        }

        @Override
        public void onScale(float scaleFactor) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
            // Example: on a 1080 px wide screen, a scale factor of 1.5 gives a 1620×1620 box. Each
            // callback measures from the screen width, not from the current size.
            lp.width = (int) (DeviceUtil.getWidth(getContext()) * scaleFactor);
            lp.height = (int) (DeviceUtil.getWidth(getContext()) * scaleFactor);
            mImageView.setLayoutParams(lp);
        }
    };


    @Override
    public void onStart() {
        super.onStart();

        // Forces the dialog window to fill the screen. The sizes take effect only once the window
        // exists, which is why this runs in onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private boolean saveImageToPhoto() {
        final String[] saveImages = new String[]{"保存到相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(saveImages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // A random UUID file name keeps repeated saves of the same image from
                    // colliding in DCIM/Camera.
                    String fileName = UUID.randomUUID().toString() + ".jpg";
                    File file = new File(Environment.getExternalStorageDirectory()
                            .getPath() + "/DCIM/Camera/" + fileName);
                    MyThread thread = new MyThread(mImageUrl, file.getAbsolutePath());
                    thread.start();
                }
            }
        });
        builder.show();
        return false;
    }

    /**
     * Static, so the thread holds only the two strings and not a reference to the fragment.
     */
    private static class MyThread extends Thread {
        private String url;
        private String destPath;

        MyThread(String url, String destPath) {
            this.url = url;
            this.destPath = destPath;
        }

        @Override
        public void run() {

        }
    }

}
