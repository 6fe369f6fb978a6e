package com.sybetor.adapter.model;

/**
 * One document photo as pushed to Firebase under documentTable. The id is the local row id as a
 * String.
 */
public class Model_GetDocPhotos {

    /**
     * Firebase builds the pushed node from the getters below, so every field needs one or it is
     * left out of the node.
     */
    String id;
    String media_id;
    String photo_type;

    /**
     * Leaves every field null until setters run.
     */
    public Model_GetDocPhotos() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getPhoto_type() {
        return photo_type;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }
}
