/*
 * Shows the videos of one album in a three-column grid, lets the user pick up to a capped number
 * of them, and returns the picks as the activity result. VideoListViewModel owns the album and the
 * selected list; the activity observes both LiveData values, building or refreshing the grid when
 * the album changes and refreshing the confirm title when the selection changes. Tapping a cell's
 * select icon toggles it through the ViewModel, tapping the cell opens VideoBrowseDF over the same
 * lists, and tapping the album name opens VideoAlbumListDF. The cap and any earlier picks arrive
 * as the "maxCount" and "selectVideoList" extras, and the picks leave under "selectVideoList"
 * again.
 */
package com.zalveren.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tg.album.R;
import com.zalveren.album.decoration.GridSpacingItemDecoration;
import com.zalveren.album.entity.Video;
import com.zalveren.album.util.MediaScanner;

import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity implements View.OnClickListener {

    private VideoListViewModel mVideoListViewModel;
    private VideoListAdapter mVideoListAdapter;
    private TextView mTvAlbumName;
    private ProgressDialog mProgressDialog;
    private MediaScanner mMediaScanner;

    private int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 10f);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mMediaScanner = new MediaScanner(this);
        mTvAlbumName = findViewById(R.id.tv_album);
        mTvAlbumName.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.photo_recycler_view);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 3, 3));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turns off change animations, so notifyItemChanged after a toggle redraws the cell in
        // place without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);

        mVideoListViewModel = new ViewModelProvider(this).get(VideoListViewModel.class);
        // LiveData delivers values only once the activity is at least started, which comes after
        // onCreate finishes, so mProgressDialog is already assigned when this callback first uses
        // it.
        mVideoListViewModel.getCurrentAlbum().observe(this, videoAlbum -> {
            if (videoAlbum == null || videoAlbum.getName() == null) return;
            mTvAlbumName.setText(videoAlbum.getName());
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The adapter is built once, on the first album that has a name, and later album
            // emissions only refresh it.
            if (mVideoListAdapter == null) {
                mVideoListAdapter = new VideoListAdapter(this, videoAlbum.getPhotoList());
                mVideoListAdapter.setOnClickListener(this::onSelectClick);
                mVideoListAdapter.setOnItemClickListener((parent, view, itemValue, position) -> {
                    onVideoItemClick(position);
                });
                recyclerView.setAdapter(mVideoListAdapter);
            } else {
                notifyDateSetChanged();
            }
        });
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, which rewrites the confirm
        // title with the new count.
        mVideoListViewModel.getSelectedVideoList().observe(this, selectVideos -> {
            if (selectVideos == null) return;
            invalidateOptionsMenu();
        });

        // Runs after the ViewModel is obtained, because it writes the restored album id and
        // selection into it.
        initData(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.please_waiting));
        mProgressDialog.show();
    }

    private void onVideoItemClick(int position) {
        ArrayList<Video> totalVideoList = mVideoListViewModel.getVideoList();
        ArrayList<Video> selectedVideoList = mVideoListViewModel.getSelectedVideoListValue();
        VideoBrowseDF df = VideoBrowseDF.newInstance(totalVideoList,
                selectedVideoList,
                position, mMaxCount, false);
        df.show(getSupportFragmentManager(), df.getClass().getName());
        // The dialog may have toggled selections, so on dismiss both the menu count and the grid
        // are refreshed.
        df.setOnDismissListener(dialog -> {
            invalidateOptionsMenu();
            notifyDateSetChanged();
        });
    }

    private void onSelectClick(View v) {
        if (v.getId() != R.id.iv_select) return;
        ImageView imageView = (ImageView) v;
        // The icon's tag holds the adapter position, set in onBindViewHolder.
        int position = (int) imageView.getTag();
        VideoListViewModel listViewModel = mVideoListViewModel;
        Video video = listViewModel.getVideoItem(position);
        ArrayList<Video> photos = listViewModel.getSelectedVideoListValue();
        // Same cap rule as the browse dialog: adding is refused once the list holds mMaxCount
        // videos, but deselecting is always allowed.
        if (photos.size() >= mMaxCount && !video.isSelected()) {
            Util.showShortTip(this, getString(R.string.max_select_video, mMaxCount));
            return;
        }
        listViewModel.handleSelectPhotoItem(position);
        // Redraws only the toggled cell, whose tint and overlay follow the Video's selected flag.
        mVideoListAdapter.notifyItemChanged(position);
    }

    private void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without a "maxCount" extra the cap is 100.
        mMaxCount = intent.getIntExtra("maxCount", 100);
        VideoListViewModel videoViewModel = mVideoListViewModel;
        // A saved state wins over the intent, so after recreation the selection comes from
        // onSaveInstanceState rather than the original extras.
        if (savedInstanceState != null) {
            int currentAlbumId = savedInstanceState.getInt("currentAlbumId");
            videoViewModel.setCurrentAlbumId(currentAlbumId);
            ArrayList<Video> selectedVideoList = savedInstanceState.getParcelableArrayList("selectVideoList");
            if (selectedVideoList != null)
                videoViewModel.getSelectedVideoListValue().addAll(selectedVideoList);
        } else {
            ArrayList<Video> selectedPhotoList = intent.getParcelableArrayListExtra("selectVideoList");
            if (selectedPhotoList != null)
                videoViewModel.getSelectedVideoListValue().addAll(selectedPhotoList);
        }


    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        VideoListViewModel videoViewModel = mVideoListViewModel;
        // Stores the album id and the selection that initData reads back when the activity is
        // recreated.
        outState.putInt("currentAlbumId", videoViewModel.getCurrentAlbumId());
        outState.putParcelableArrayList("selectVideoList", videoViewModel.getSelectedVideoListValue());
    }

    private void notifyDateSetChanged() {
        if (mVideoListAdapter == null) return;
        mVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_id_confirm) {
            confirm();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The title is formatted with the selected count and the cap, for example 3 and 9 for
        // three of nine picks.
        menu.findItem(R.id.menu_id_confirm).setTitle(
                getString(R.string.sure, mVideoListViewModel.getSelectedVideoListValue().size(), mMaxCount));
        return super.onPrepareOptionsMenu(menu);
    }

    private void confirm() {
        Intent intent = new Intent();
        ArrayList<Video> selectedPhotoList = mVideoListViewModel.getSelectedVideoListValue();
        // Returns the picks under the same key that initData reads from the incoming intent.
        intent.putExtra("selectVideoList", selectedPhotoList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_album) {
            VideoAlbumListDF df = new VideoAlbumListDF();
            String tag = VideoAlbumListDF.class.getSimpleName();
            df.show(getSupportFragmentManager(), tag);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMediaScanner.unScanFile();
    }
}
