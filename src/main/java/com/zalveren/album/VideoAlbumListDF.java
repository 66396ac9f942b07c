/*
 * Dialog listing video albums. It reads its data from, and writes the choice to, the
 * VideoListViewModel scoped to the host activity, which lets the chosen album reach the activity's
 * screen. When it is created, it copies the album list and marks the row whose id matches the
 * current album. A tap sets that album as current and closes the dialog.
 */
package com.zalveren.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalveren.album.entity.VideoAlbum;

public class VideoAlbumListDF extends AlbumListDF<VideoAlbum>
{
  @Override
  public AlbumListAdapter<VideoAlbum> getAdapter()
  {
    return new VideoAlbumListAdapter(getActivity(), mAlbumList);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    if (activity == null)
    {
      return;
    }
    VideoListViewModel videoListViewModel = new ViewModelProvider(activity).get(VideoListViewModel.class);
    // The dialog keeps its own copy of the list, so the adapter's data is not the ViewModel's
    // list.
    mAlbumList.addAll(videoListViewModel.getAlbumList());
    int currentAlbumId = videoListViewModel.getCurrentAlbumId();
    // If no album has the current id, mSelectPosition keeps its default and no row matches the id.
    for (VideoAlbum album : mAlbumList)
    {
      if (album.getId() == currentAlbumId)
      {
        mSelectPosition = mAlbumList.indexOf(album);
        break;
      }
    }
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, VideoAlbum videoAlbum, int position)
  {
    FragmentActivity activity = getActivity();
    if (activity == null)
    {
      return;
    }
    ViewModelProvider provider = new ViewModelProvider(activity);
    VideoListViewModel videoListViewModel = provider.get(VideoListViewModel.class);
    // The activity-scoped ViewModel carries the choice to the host screen once the dialog is
    // dismissed.
    videoListViewModel.setCurrentAlbum(videoAlbum);
    dismiss();
  }
}
