/*
 * Loads the device's image rows from MediaStore on an io thread into the images list, which
 * GridAdapter shows as square cells, shifted by one when ImagePicker shows the camera. Marks live
 * in the picker's selected-images list, which this screen clears on start and fills from taps or
 * camera shots. Taps and camera results lead either to returnItems, which ends the screen with the
 * marks, or to the crop screen, whose result is passed on unchanged. takePictureFile carries the
 * camera's target file from takePicture to onActivityResult.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.ImageItem;
import com.zalveren.bunnylive.picker.ImagePicker;
import com.zalveren.bunnylive.util.ComponentUtil;
import com.zalveren.bunnylive.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Grid of the device's photos, newest first, with a camera cell in front when ImagePicker shows
 * the camera. In single mode a tapped (or newly taken) photo goes to ImageCropActivity, whose
 * result (code 1004, "extra_result_items") is handed back to the caller; in multi mode taps mark
 * photos and the toolbar's right text returns them.
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * A result code, not a request code: it is set with setResult, and the crop screen's result is
     * matched on it.
     */
    private static final int RESULT_ITEMS = 1004;
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_CROP = 1002;

    /**
     * Filled only by the query's callback on the main thread; the adapter reads it with the camera
     * offset.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private ImagePicker imagePicker;
    private GridAdapter adapter;
    /**
     * Set before the camera opens and read back when its result comes, so the new photo's path and
     * size are known.
     */
    private File takePictureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        imagePicker = ImagePicker.getInstance();
        // Emptied so marks from an earlier visit do not show up as chosen.
        imagePicker.getSelectedImages().clear();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Cell width from ComponentUtil, used as both sides of each cell, three per row.
        adapter = new GridAdapter(ComponentUtil.getImageItemWidth(this));
        recyclerView.setAdapter(adapter);

        if (imagePicker.isMultiMode()) {
            TextView tvRight = getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.confirm);
            // Returns the current marks, which may be an empty list.
            tvRight.setOnClickListener(v -> returnItems(imagePicker.getSelectedImages()));
        }

        // Query runs on an io thread and the list is swapped in on the main thread; errors are
        // only printed, leaving the grid empty.
        addDisposable(Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    images.clear();
                    images.addAll(list);
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.all_images);
    }

    private List<ImageItem> queryImages() {
        List<ImageItem> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.size = cursor.getLong(1);
                // Rows with no path, or whose file is gone, are skipped, so every cell points to a
                // file that existed at query time.
                if (item.path != null && new File(item.path).exists()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    private void onImageClick(ImageItem item) {
        ArrayList<ImageItem> selected = imagePicker.getSelectedImages();
        if (imagePicker.isMultiMode()) {
            // Toggle: remove returns false when the item was not marked, and then it is added.
            if (!selected.remove(item)) {
                selected.add(item);
            }
            // Whole grid refreshed so each cell's dimming matches the marks.
            adapter.notifyDataSetChanged();
            return;
        }
        // Single mode holds exactly this one photo, which the crop screen then works on.
        selected.clear();
        selected.add(item);
        startActivityForResult(new Intent(this, ImageCropActivity.class), REQUEST_CROP);
    }

    private void takePicture() {
        // Empty file made in the cache's photo folder for the camera to write into.
        takePictureFile = FileUtil.createFile(FileUtil.getCacheFileByType(this, "photo"), "IMG_", ".jpg");
        // From Android N a file Uri handed to another app throws, so a FileProvider content Uri is
        // used; its authority must match a provider declared with that name.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", takePictureFile)
                : Uri.fromFile(takePictureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        // A fresh ArrayList copy of the marks goes into the result.
        data.putExtra("extra_result_items", new ArrayList<>(items));
        setResult(RESULT_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK and a remembered file; a cancelled shot changes nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && takePictureFile != null) {
            ImageItem item = new ImageItem();
            item.path = takePictureFile.getAbsolutePath();
            item.size = takePictureFile.length();
            // Multi mode adds the shot to the marks and returns them all at once; single mode
            // sends it through the same path as a tap, on to cropping.
            if (imagePicker.isMultiMode()) {
                imagePicker.getSelectedImages().add(item);
                returnItems(imagePicker.getSelectedImages());
            } else {
                onImageClick(item);
            }
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_ITEMS) {
            // The crop screen's result goes to whoever opened the grid.
            setResult(RESULT_ITEMS, data);
            finish();
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int cellSize;

        GridAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        /**
         * 1 when the camera cell sits at position 0, so image i is at position i+1.
         */
        private int offset() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the camera cell, type 1 a photo cell.
            return position < offset() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            if (viewType == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText(R.string.take_photo);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(cellSize, cellSize));
            } else {
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
            }
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                holder.itemView.setOnClickListener(v -> takePicture());
                return;
            }
            // Undoes the camera offset, e.g. with the camera shown, position 1 is images.get(0).
            ImageItem item = images.get(position - offset());
            ImageView image = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
            // With no loader set, the cell stays blank but can still be tapped.
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, cellSize, cellSize);
            }
            // Marked photos are dimmed.
            image.setAlpha(imagePicker.getSelectedImages().contains(item) ? 0.5f : 1f);
            holder.itemView.setOnClickListener(v -> onImageClick(item));
        }

        @Override
        public int getItemCount() {
            // Photos plus the camera cell when shown, e.g. 20 images give 21.
            return images.size() + offset();
        }
    }
}
