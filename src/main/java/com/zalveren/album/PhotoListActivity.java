/*
 * Lets the user pick photos from device albums and returns them to the caller as a parcelable list
 * under "selectPhotoList". With a limit of one, a pick may go through cropping first; with a
 * higher limit, several photos can be picked up to that limit. Album data and selections live in
 * PhotoListViewModel, and the activity observes its current album to fill the grid and its
 * selected list to update the menu or finish. Camera and crop results arrive in onActivityResult,
 * and the crop settings, camera path, album id and selections are saved to the instance state and
 * read back in initData.
 */
package com.zalveren.album;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tg.album.R;
import com.zalveren.album.decoration.GridSpacingItemDecoration;
import com.zalveren.album.entity.Crop;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.album.util.AlbumUtil;
import com.zalveren.album.util.IntentUtil;
import com.zalveren.album.util.MediaScanner;

import java.io.File;
import java.util.ArrayList;

public class PhotoListActivity extends AppCompatActivity implements View.OnClickListener
{
  private PhotoListViewModel mPhotoListViewModel;
  private PhotoListAdapter mPhotoListAdapter;
  private MediaScanner mMediaScanner;
  private ProgressDialog mProgressDialog;

  private Crop mCrop;
  /**
   * Set before the camera starts and read when its result arrives, because the result intent is
   * not used to find the file. It is also saved across recreation.
   */
  private String mTakePicturePath;
  /**
   * Picking limit. A value of 1 switches the whole screen into single-pick mode: no select icons,
   * no confirm menu, and the activity finishes as soon as one item is selected.
   */
  private int mMaxCount;
  private TextView mTvAlbumName;

  public static Intent getIntent(Context context, Crop crop)
  {
    return getIntent(context, crop, 1);
  }

  /**
   * Limits below 1 are raised to 1 (0 or -3 become 1), so the activity never starts with a limit
   * that allows nothing to be picked.
   */
  private static Intent getIntent(Context context, Crop crop, int maxCount)
  {
    maxCount = maxCount < 1 ? 1 : maxCount;
    Intent intent = new Intent(context, PhotoListActivity.class);
    intent.putExtra("crop", crop);
    intent.putExtra("maxCount", maxCount);
    return intent;
  }

  /**
   * Runs after the ViewModel exists. The ViewModel posts its loaded albums to the main thread, so
   * they cannot arrive until onCreate returns. That means the restored album id and selections are
   * already in place when handleAlbumInfo marks the grid.
   */
  private void initData(Bundle savedInstanceState)
  {
    Intent intent = getIntent();
    // The limit always comes from the launching intent, even on recreation, so it is not written
    // to the saved state.
    mMaxCount = intent.getIntExtra("maxCount", 1);
    if (savedInstanceState != null)
    {
      mCrop = savedInstanceState.getParcelable("crop");
      mTakePicturePath = savedInstanceState.getString("takePicturePath");
      PhotoListViewModel viewModel = mPhotoListViewModel;
      viewModel.setCurrentAlbumId(savedInstanceState.getInt("currentAlbumId"));
      ArrayList<PhotoItem> selectedPhotoList = savedInstanceState.getParcelableArrayList("selectPhotoList");
      if (selectedPhotoList != null)
      {
        // Restored items replace the contents of the ViewModel's list. Their selected flags on grid
        // items are set later, when albums load.
        viewModel.getSelectedPhotoListValue().clear();
        viewModel.getSelectedPhotoListValue().addAll(selectedPhotoList);
      }
    } else
    {
      mCrop = intent.getParcelableExtra("crop");
    }
  }

  private void notifyDateSetChanged()
  {
    if (mPhotoListAdapter == null)
    {
      return;
    }

    mPhotoListAdapter.notifyDataSetChanged();
  }

  /**
   * In single mode a tap picks the photo right away. Otherwise it opens a full-screen browser over
   * the whole album list, starting at the tapped position.
   */
  private void onPhotoItemClick(PhotoItem photoItem, int position)
  {
    if (mMaxCount == 1)
    {
      startCrop(photoItem);
      return;
    }

    PhotoListViewModel viewModel = mPhotoListViewModel;
    PhotoBrowseDF fragment = PhotoBrowseDF.newInstance(viewModel.getPhotoList(), viewModel.getSelectedPhotoListValue(), position, mMaxCount, false);
    fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
    // The browser shares the ViewModel's selected list. After it closes, the menu count and the
    // grid are refreshed so they show whatever it changed.
    fragment.setOnDismissListener(dialog ->
    {
      invalidateOptionsMenu();
      notifyDateSetChanged();
    });
  }

  private void onSelectClick(View view)
  {
    if (view.getId() != R.id.iv_select)
    {
      return;
    }
    // The tag is the adapter position written in PhotoListAdapter.onBindViewHolder, which is why
    // only the select icon is handled here.
    int currentPosition = (int) ((ImageView) view).getTag();
    PhotoListViewModel viewModel = mPhotoListViewModel;
    PhotoItem photoItem = viewModel.getPhotoItem(currentPosition);
    // At the limit, only deselecting is allowed. For example, with a limit of 9 and 9 picked,
    // tapping a picked item removes it, while tapping an unpicked one shows the tip.
    if (viewModel.getSelectedPhotoListValue().size() >= mMaxCount && !photoItem.isSelected())
    {
      Util.showShortTip(this, getString(R.string.max_select, mMaxCount));
      return;
    }
    viewModel.handleSelectPhotoItem(currentPosition);
    mPhotoListAdapter.notifyItemChanged(currentPosition);
  }

  private void setResultOk(ArrayList<PhotoItem> selectedPhoto)
  {
    Intent result = new Intent();
    result.putParcelableArrayListExtra("selectPhotoList", selectedPhoto);
    setResult(Activity.RESULT_OK, result);
    finish();
  }

  private void startCrop(PhotoItem photoItem)
  {
    // Without crop settings, or for paths ending in lowercase "gif", the photo is toggled straight
    // into the selection. In single mode that makes the list size 1, and the selected-list
    // observer then finishes the activity with it.
    if (mCrop == null || photoItem.getPath().endsWith("gif"))
    {
      PhotoListViewModel viewModel = mPhotoListViewModel;
      viewModel.handleSelectPhotoItem(photoItem);
      return;
    }

    startCrop(photoItem.getPath());
  }

  private void startCrop(String srcPath)
  {
    // When the caller gave no output path, a timestamped PNG in the external cache directory is
    // used. It is stored back into mCrop so that the crop result handler reads the same path.
    String destPath = mCrop.getDestPath();
    if (TextUtils.isEmpty(destPath))
    {
      File destFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
      destPath = destFile.getPath();
      mCrop.setDestPath(destPath);
    }

    Intent intent = IntentUtil.getCropIntent(this, srcPath, destPath, mCrop.getWidth(), mCrop.getHeight());

    // 273: crop request
    startActivityForResult(intent, 273);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed camera and crop results are ignored, which leaves the selection
    // unchanged.
    if (resultCode == Activity.RESULT_OK)
    {
      PhotoListViewModel viewModel = mPhotoListViewModel;

      switch (requestCode)
      {
        case 256:
          String path = mTakePicturePath;
          // Scans the new file so the system media index picks it up; the scanner is released in
          // onStop.
          mMediaScanner.scanFile(path, "image/jpeg");
          if (mMaxCount == 1)
          {
            startCrop(new PhotoItem(path));
          }
          else
          {
            viewModel.handleTakePictureResult(path);
          }
          break;
        case 273:
          // Only a non-empty output file counts as a crop; checkFileLength selects it, and the
          // single-mode observer then finishes.
          String destPath = mCrop.getDestPath();
          viewModel.checkFileLength(destPath);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.tv_album)
    {
      DialogFragment albumListFragment = new PhotoAlbumListDF();
      albumListFragment.show(getSupportFragmentManager(), PhotoAlbumListDF.class.getSimpleName());
    }
    else if (id == R.id.fab)
    {
      PhotoListViewModel viewModel = mPhotoListViewModel;
      // No new photo is taken once the limit is reached, since it would be added to the selection
      // automatically.
      if (viewModel.getSelectedPhotoListValue().size() >= mMaxCount)
      {
        Util.showShortTip(this, getString(R.string.max_select, mMaxCount));
        return;
      }
      String takePicturePath;
      // From Android Q, the path comes from AlbumUtil. Before that, the photo is written into the
      // current album's folder under a name built from the current date and time.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      {
        takePicturePath = AlbumUtil.newTakePhotoPath(this);
      }
      else
      {
        takePicturePath = viewModel.getCurrentAlbumPath() + File.separator + Util.getTodayTime("yyyy_MM_dd_HH_mm_ss") + ".jpg";
      }
      mTakePicturePath = takePicturePath;
      // 256: camera request
      startActivityForResult(IntentUtil.getCameraIntent(this, takePicturePath), 256);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_list_activity);
    Toolbar toolbar = findViewById(R.id.toolbar);
    ViewCompat.setElevation(toolbar, 10);
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    mMediaScanner = new MediaScanner(this);
    mTvAlbumName = findViewById(R.id.tv_album);
    mTvAlbumName.setOnClickListener(this);
    findViewById(R.id.fab).setOnClickListener(this);

    RecyclerView recyclerView = findViewById(R.id.photo_recycler_view);
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 3, 3));
    SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
    // Turns off change cross-fades, so notifyItemChanged after a select toggle redraws the cell
    // without flashing.
    animator.setSupportsChangeAnimations(false);

    PhotoListViewModel viewModel = new ViewModelProvider(this).get(PhotoListViewModel.class);
    // LiveData delivers only while the activity is at least started, so the progress dialog
    // created at the end of onCreate exists before this observer first runs.
    viewModel.getCurrentAlbum().observe(this, photoAlbum ->
    {
          if (photoAlbum == null || photoAlbum.getName() == null)
          {
            return;
          }
          mTvAlbumName.setText(photoAlbum.getName());
          if (mProgressDialog.isShowing())
          {
            mProgressDialog.dismiss();
          }
          // The adapter is created once, on the first album with a name, and keeps the list it was
          // given. Later album changes only trigger a full refresh.
          if (mPhotoListAdapter == null)
          {
            mPhotoListAdapter = new PhotoListAdapter(this, photoAlbum.getPhotoList(), mMaxCount);
            mPhotoListAdapter.setOnClickListener(view -> onSelectClick(view));
            mPhotoListAdapter.setOnItemClickListener((parent, view, photoItem, position) -> onPhotoItemClick(photoItem, position));
            recyclerView.setAdapter(mPhotoListAdapter);
          }
          else
          {
            notifyDateSetChanged();
          }

    });
    viewModel.getSelectedPhotoList().observe(this, selectedPhotoItems ->
    {
      if (selectedPhotoItems == null)
      {
        return;
      }
      // In multi mode each change updates the confirm title. In single mode, reaching one item
      // ends the activity with it.
      if (mMaxCount > 1)
      {
        invalidateOptionsMenu();
      } else if (selectedPhotoItems.size() == mMaxCount)
      {
        setResultOk(selectedPhotoItems);
      }
    });

    mPhotoListViewModel = viewModel;

    initData(savedInstanceState);

    // Shown until the first named album is delivered to the observer above.
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setMessage(getString(R.string.please_waiting));
    mProgressDialog.show();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The confirm item exists only in multi mode, and onPrepareOptionsMenu relies on that when it
    // looks the item up.
    if (mMaxCount > 1)
    {
      getMenuInflater().inflate(R.menu.menu_confirm, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home)
    {
      finish();
    }
    else if (itemId == R.id.menu_id_confirm)
    {
      setResultOk(mPhotoListViewModel.getSelectedPhotoListValue());
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    if (mMaxCount > 1)
    {
      // The title shows the picked count against the limit, for example 2 and 9; it is refreshed
      // through invalidateOptionsMenu.
      String title = getString(R.string.sure, mPhotoListViewModel.getSelectedPhotoListValue().size(), mMaxCount);
      menu.findItem(R.id.menu_id_confirm).setTitle(title);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    PhotoListViewModel viewModel = mPhotoListViewModel;

    // These keys must match the ones read in initData. The album id lets the reload reselect the
    // same album.
    outState.putParcelable("crop", mCrop);
    outState.putString("takePicturePath", mTakePicturePath);
    outState.putInt("currentAlbumId", viewModel.getCurrentAlbumId());
    outState.putParcelableArrayList("selectPhotoList", viewModel.getSelectedPhotoListValue());
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    mMediaScanner.unScanFile();
  }
}
