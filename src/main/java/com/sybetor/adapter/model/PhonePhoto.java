package com.sybetor.adapter.model;

/**
 * One image from the device gallery: its media store id, the name of the bucket it sits in and its
 * file path.
 */
public class PhonePhoto {

    private int id;
    private String albumName;
    /**
     * A plain file path, without a "file:///" prefix; callers add the prefix where they need a URI.
     */
    private String photoUri;

    /**
     * Leaves id 0 and the strings null until setters run.
     */
    public PhonePhoto() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
