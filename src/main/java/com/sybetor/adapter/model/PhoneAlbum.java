package com.sybetor.adapter.model;

import java.util.ArrayList;

/**
 * One gallery bucket with the photos found in it. The id and cover come from the first photo the
 * scan puts in it.
 */
public class PhoneAlbum {

    private int id;
    private String name, coverUri;
    /**
     * Starts empty, never null, so callers fill it through getAlbumPhotos().add.
     */
    private ArrayList<PhonePhoto> albumPhotos = new ArrayList<>();
    /**
     * Set by the pickers on the album that opens first.
     */
    boolean isCheck;

    public PhoneAlbum() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    /**
     * Returns the album's own list, not a copy, so adding to it adds to the album.
     */
    public ArrayList<PhonePhoto> getAlbumPhotos() {
        return albumPhotos;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
