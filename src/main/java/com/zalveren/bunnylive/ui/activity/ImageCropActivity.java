/*
 * Crops the first image selected in the ImagePicker singleton. The output size and the focus
 * aspect are read from the picker and applied to CropView. Choosing keep saves the cropped bitmap
 * as a JPEG in the "crop" cache directory and replaces the first selected item with it. The list
 * is returned with result code 1004 under "extra_result_items", while home cancels.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.app.ui.activity.Title;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.ImageItem;
import com.zalveren.bunnylive.picker.ImagePicker;
import com.zalveren.bunnylive.third.crop.CropUtil;
import com.zalveren.bunnylive.third.crop.CropView;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.Tip;

import java.io.File;
import java.util.ArrayList;

public class ImageCropActivity extends BaseActivity {

    private CropView cropView;
    private ArrayList<ImageItem> mImageItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getWindow().setBackgroundDrawableResource(R.color.color_theme);
        ImagePicker imagePicker = ImagePicker.getInstance();
        cropView = findViewById(R.id.cv);

        int outputX = imagePicker.getOutPutX();
        int outputY = imagePicker.getOutPutY();
        int focusWidth = imagePicker.getFocusWidth();
        int focusHeight = imagePicker.getFocusHeight();

        mImageItems = imagePicker.getSelectedImages();
        // Needs at least one selected image; an empty list throws here.
        String path = mImageItems.get(0).path;
        // The aspect comes from focus width and height, for example 1 and 1 for a square frame,
        // and the bitmap is sized to outputX by outputY.
        cropView.of(Uri.fromFile(new File(path)))
                .withAspect(focusWidth, focusHeight)
                .withOutputSize(outputX, outputY)
                .initialize(this);
    }

    @Override
    public Title initTitle() {
        return new Title(R.string.click_crop);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.keep, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.keep:
                complete();
                break;
            default:
                break;
        }
        // Returns true for every item, including unhandled ones, so none reach super.
        return true;
    }

    private void complete() {
        Bitmap output = cropView.getOutput();
        // A null crop shows a tip and finishes without calling setResult, so the caller sees the
        // default cancelled result.
        if (output == null) {
            Tip.show(R.string.crop_fail);
            finish();
            return;
        }
        File cacheFileByType = FileUtil.getCacheFileByType(this, "crop");
        File file = FileUtil.createFile(cacheFileByType, "IMG_", ".jpg");
        Uri outputUri = Uri.fromFile(file);
        // Written at quality 100.
        CropUtil.saveOutput(this, outputUri, output, 100);
        // The first item is removed and the crop is appended, so [a, b] becomes [b, a-cropped];
        // with a single selection, the crop simply takes its place.
        mImageItems.remove(0);
        ImageItem item = new ImageItem();
        item.path = outputUri.getPath();
        mImageItems.add(item);
        Intent intent = new Intent();
        intent.putExtra("extra_result_items", mImageItems);
        // The caller must check for 1004 rather than RESULT_OK to receive the list.
        setResult(1004, intent);
        finish();
    }
}
