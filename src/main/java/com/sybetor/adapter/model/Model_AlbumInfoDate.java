package com.sybetor.adapter.model;

/**
 * One date of an album as pushed to Firebase under album_info. date_description is either a
 * festival title or the word "Date"; the score is a String.
 */
public class Model_AlbumInfoDate {

    /**
     * Firebase builds the pushed node from the getters below, so every field needs one or it is
     * left out of the node.
     */
    String id;
    String album_id;
    String date;
    String date_description;
    String date_score;

    /**
     * Leaves every field null until setters run.
     */
    public Model_AlbumInfoDate() {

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_description() {
        return date_description;
    }

    public void setDate_description(String date_description) {
        this.date_description = date_description;
    }

    public String getDate_score() {
        return date_score;
    }

    public void setDate_score(String date_score) {
        this.date_score = date_score;
    }
}
