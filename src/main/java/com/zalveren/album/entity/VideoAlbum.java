/*
 * Fixes the album's item type to Video; each constructor passes its arguments on to Album.
 */
package com.zalveren.album.entity;

/**
 * An album of videos.
 */
public class VideoAlbum extends Album<Video> {

    public VideoAlbum() {
    }

    public VideoAlbum(int id, String name) {
        super(id, name);
    }

    public VideoAlbum(int id, String name, String path) {
        super(id, name, path);
    }
}
