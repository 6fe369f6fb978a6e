package com.sybetor.adapter.model;

/**
 * One location of an album as pushed to Firebase under album_info. It is also used as a plain
 * name/type pair while the album's locations are being picked. The score is a String.
 */
public class Model_AlbumInfoLocation {

    /**
     * Firebase builds the pushed node from the getters below, so every field needs one or it is
     * left out of the node.
     */
    String id;
    String album_id;
    String location;
    String location_type;
    String location_score;

    /**
     * Leaves every field null until setters run.
     */
    public Model_AlbumInfoLocation() {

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public String getLocation_score() {
        return location_score;
    }

    public void setLocation_score(String location_score) {
        this.location_score = location_score;
    }
}
