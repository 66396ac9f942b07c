/*
 * Fixes the album's item type to PhotoItem; each constructor passes its arguments on to Album.
 */
package com.zalveren.album.entity;

/**
 * An album of photos.
 */
public class PhotoAlbum extends Album<PhotoItem> {

    public PhotoAlbum() {
    }

    public PhotoAlbum(int id, String name) {
        super(id, name);
    }

    public PhotoAlbum(int id, String name, String path) {
        super(id, name, path);
    }
}
