package com.zalveren.album.entity;

import java.util.ArrayList;

/**
 * A bucket of the media store with its items, newest first. Id -1 is the album of all items; the
 * bucket named "Camera" is the camera album.
 */
public class Album<T extends PhotoItem> {
    private int id;
    private String name;
    private String path;
    private ArrayList<T> photoList = new ArrayList<>();

    public Album() {
    }

    public Album(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Album(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Makes this album show the given one: same id, name, path and items. The items are copied into
     * this album's own list, which the screens' adapters keep.
     */
    public void setAlbum(Album<T> album) {
        id = album.id;
        name = album.name;
        path = album.path;
        photoList.clear();
        photoList.addAll(album.photoList);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<T> getPhotoList() {
        return photoList;
    }

    public void addPhotoItem(T item) {
        photoList.add(item);
    }

    public void addPhotoItem(int index, T item) {
        photoList.add(index, item);
    }

    public int getCount() {
        return photoList.size();
    }

    /**
     * The newest item's path, or null for an empty album.
     */
    public String getCover() {
        return photoList.isEmpty() ? null : photoList.get(0).getPath();
    }

    public boolean isAllPhotoAlbum() {
        return id == -1;
    }

    public boolean isCameraAlbum() {
        return "Camera".equalsIgnoreCase(name);
    }
}
