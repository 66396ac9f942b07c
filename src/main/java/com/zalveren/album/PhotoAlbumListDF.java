/*
 * Album picker backed by the activity-scoped PhotoListViewModel. onCreate adds that model's albums
 * to the list and marks the current album. A tapped row becomes the new current album, and then
 * the sheet closes.
 */
package com.zalveren.album;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalveren.album.entity.PhotoAlbum;

public class PhotoAlbumListDF extends AlbumListDF<PhotoAlbum> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PhotoListViewModel photoListViewModel = new ViewModelProvider(activity).get(
                PhotoListViewModel.class);
        // Runs before the base class's onCreateDialog and onStart, which read mAlbumList and
        // mSelectPosition.
        mAlbumList.addAll(photoListViewModel.getAlbumList());
        int currentAlbumId = photoListViewModel.getCurrentAlbumId();
        // If no album id matches, mSelectPosition keeps its default of 0.
        for (PhotoAlbum photoAlbum : mAlbumList) {
            if (photoAlbum.getId() == currentAlbumId) {
                mSelectPosition = mAlbumList.indexOf(photoAlbum);
                break;
            }
        }
    }

    @Override
    public AlbumListAdapter<PhotoAlbum> getAdapter() {
        return new AlbumListAdapter<>(getActivity(), mAlbumList);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, PhotoAlbum item, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Uses the activity-scoped model, so the new current album is seen by whatever else reads
        // that same model instance.
        PhotoListViewModel photoListViewModel = new ViewModelProvider(activity).get(
                PhotoListViewModel.class);
        photoListViewModel.setCurrentAlbum(item);
        dismiss();
    }
}
