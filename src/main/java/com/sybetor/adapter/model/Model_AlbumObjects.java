package com.sybetor.adapter.model;

/**
 * One detected object of an album as pushed to Firebase under album_info. Frequency and score are
 * Strings here, unlike the numeric columns of the local ALBUM__INFO row.
 */
public class Model_AlbumObjects {

    /**
     * Firebase builds the pushed node from the getters below, so every field needs one or it is
     * left out of the node.
     */
    String id;
    String album_id;
    String object_nm;
    String object_freq;
    String object_score;

    /**
     * Leaves every field null until setters run.
     */
    public Model_AlbumObjects() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getObject_nm() {
        return object_nm;
    }

    public void setObject_nm(String object_nm) {
        this.object_nm = object_nm;
    }

    public String getObject_freq() {
        return object_freq;
    }

    public void setObject_freq(String object_freq) {
        this.object_freq = object_freq;
    }

    public String getObject_score() {
        return object_score;
    }

    public void setObject_score(String object_score) {
        this.object_score = object_score;
    }
}
