/*
 * Holds the album list, the current album and the selected photos for PhotoListActivity across
 * configuration changes. The constructor loads all albums on an IO thread and handles them on the
 * main thread. The current album is kept as one PhotoAlbum object whose content is replaced by
 * setAlbum, and each change is posted through LiveData. Selections are toggled through a
 * PhotoItem's selected flag, which is mirrored in the shared selected list whose post drives the
 * activity's observer.
 */
package com.zalveren.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.tg.album.R;
import com.zalveren.album.entity.PhotoAlbum;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.album.util.AlbumUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoListViewModel extends AndroidViewModel
{
  /**
   * Starts at -1 until an album is chosen or restored; handleAlbumInfo uses it to find the album
   * to show after loading.
   */
  private int mCurrentAlbumId = -1;
  private ArrayList<PhotoAlbum> mAlbumList;
  private MutableLiveData<PhotoAlbum> mCurrentAlbum;
  private MutableLiveData<ArrayList<PhotoItem>> mSelectedPhotoItems;
  private Disposable mDisposable;

  public PhotoListViewModel(@NonNull Application application)
  {
    super(application);
    mAlbumList = new ArrayList<>();
    mCurrentAlbum = new MutableLiveData<>();
    mCurrentAlbum.setValue(new PhotoAlbum());
    mSelectedPhotoItems = new MutableLiveData<>();
    mSelectedPhotoItems.setValue(new ArrayList<>());

    mDisposable = Observable.fromCallable(() -> AlbumUtil.getAllAlbum(getApplication()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(photoAlbums -> handleAlbumInfo(photoAlbums));
  }

  private void handleAlbumInfo(List<PhotoAlbum> photoAlbums)
  {
    // An empty result, or an empty first album, shows a tip and posts nothing, so the current
    // album keeps its earlier content.
    if (photoAlbums.isEmpty() || photoAlbums.get(0).getPhotoList().size() == 0)
    {
      Util.showShortTip(getApplication(), getApplication().getString(R.string.no_album_info));
      return;
    }

    PhotoAlbum currentAlbum = getCurrentAlbumValue();
    mAlbumList.addAll(photoAlbums);

    // If no loaded album has the stored id, the current album object is posted with the content it
    // already had.
    for (PhotoAlbum photoAlbum : photoAlbums)
    {
      if (photoAlbum.getId() == mCurrentAlbumId)
      {
        currentAlbum.setAlbum(photoAlbum);
        break;
      }
    }
    setSelectedPhoto(currentAlbum);

    mCurrentAlbum.postValue(currentAlbum);
  }

  /**
   * Marks photos that are already in the selected list, for example ones restored from saved
   * state. The match uses PhotoItem's equals through contains.
   */
  private void setSelectedPhoto(PhotoAlbum currentAlbum)
  {
    ArrayList<PhotoItem> currentPhotoList = currentAlbum.getPhotoList();
    ArrayList<PhotoItem> selectedPhotoList = getSelectedPhotoListValue();
    if (selectedPhotoList.size() == 0)
    {
      return;
    }

    for (PhotoItem photoItem : currentPhotoList)
    {
      if (selectedPhotoList.contains(photoItem))
      {
        photoItem.setSelected(true);
      }
    }
  }

  /**
   * File.length returns 0 for a missing or empty file, so a cancelled or failed crop adds nothing
   * to the selection.
   */
  public void checkFileLength(String destPath)
  {
    File cropFile = new File(destPath);
    long length = cropFile.length();
    if (length != 0)
    {
      PhotoItem photoItem = new PhotoItem(destPath);
      handleSelectPhotoItem(photoItem);
    }
  }

  public ArrayList<PhotoAlbum> getAlbumList()
  {
    return mAlbumList;
  }

  public MutableLiveData<PhotoAlbum> getCurrentAlbum()
  {
    return mCurrentAlbum;
  }

  public int getCurrentAlbumId()
  {
    return mCurrentAlbumId;
  }

  public String getCurrentAlbumPath()
  {
    return getCurrentAlbumValue().getPath();
  }

  public PhotoAlbum getCurrentAlbumValue()
  {
    return mCurrentAlbum.getValue();
  }

  public PhotoItem getPhotoItem(int position)
  {
    return getPhotoList().get(position);
  }

  public ArrayList<PhotoItem> getPhotoList()
  {
    return getCurrentAlbumValue().getPhotoList();
  }

  public MutableLiveData<ArrayList<PhotoItem>> getSelectedPhotoList()
  {
    return mSelectedPhotoItems;
  }

  public ArrayList<PhotoItem> getSelectedPhotoListValue()
  {
    return mSelectedPhotoItems.getValue();
  }

  public void handleSelectPhotoItem(int position)
  {
    handleSelectPhotoItem(getPhotoItem(position));
  }

  /**
   * Toggles the item's flag and keeps the list in step with it: an item being unselected is
   * removed, and an item becoming selected is added. postValue then notifies the activity even
   * though the list object is the same.
   */
  public void handleSelectPhotoItem(PhotoItem photoItem)
  {
    ArrayList<PhotoItem> selectedPhotoItems = getSelectedPhotoListValue();
    boolean selected = !photoItem.isSelected();
    photoItem.setSelected(selected);
    if (selectedPhotoItems.contains(photoItem) && !selected)
    {
      selectedPhotoItems.remove(photoItem);
    }else if (selected)
    {
      selectedPhotoItems.add(photoItem);
    }

    getSelectedPhotoList().postValue(selectedPhotoItems);
  }

  public void handleTakePictureResult(String takePicturePath)
  {
    // The new photo is selected at once and counts toward the limit even when no albums have been
    // loaded.
    PhotoItem photoItem = new PhotoItem(takePicturePath);
    photoItem.setSelected(true);
    getSelectedPhotoListValue().add(photoItem);

    PhotoAlbum currentAlbum = getCurrentAlbumValue();
    ArrayList<PhotoAlbum> albumList = mAlbumList;
    if (albumList.isEmpty())
    {
      mSelectedPhotoItems.postValue(getSelectedPhotoListValue());
      return;
    }
    // The new photo goes into the "all photos" album and into either the camera album or the current album
    for (PhotoAlbum album : albumList)
    {
      if (album.isAllPhotoAlbum())
      {
        album.addPhotoItem(0, photoItem);
      }else if (currentAlbum.isAllPhotoAlbum())
      {
        if (album.isCameraAlbum())
        {
          album.addPhotoItem(0, photoItem);
          break;
        }
      }else
      {
        if (album.getId() == currentAlbum.getId())
        {
          album.addPhotoItem(0, photoItem);
          break;
        }
      }
    }

    // Copies the updated album back into the current album object so the grid shows the new photo.
    for (PhotoAlbum album : albumList)
    {
      if (album.getId() == currentAlbum.getId())
      {
        currentAlbum.setAlbum(album);
        break;
      }
    }
    mCurrentAlbum.postValue(currentAlbum);
    mSelectedPhotoItems.postValue(getSelectedPhotoListValue());
  }

  @Override
  protected void onCleared()
  {
    Util.dispose(mDisposable);
  }

  /**
   * Keeps the same PhotoAlbum object and replaces its content, and records the id for saved state
   * and reloads.
   */
  public void setCurrentAlbum(@NonNull PhotoAlbum currentAlbum)
  {
    PhotoAlbum value = getCurrentAlbumValue();
    value.setAlbum(currentAlbum);
    mCurrentAlbumId = currentAlbum.getId();
    mCurrentAlbum.postValue(value);
  }

  public void setCurrentAlbumId(int currentAlbumId)
  {
    mCurrentAlbumId = currentAlbumId;
  }
}
