package com.sybetor.adapter.model;

/**
 * One suggested photo for an album. The id, date and path are kept as the strings read from the
 * detection table; the path already carries its "file:///" prefix.
 */
public class Suggestion_Model {

    String media_id;
    String create_date;
    String photo_path;

    /**
     * Leaves every field null until setters run.
     */
    public Suggestion_Model() {

    }

    /**
     * Three Strings in field order, so swapped arguments compile silently.
     */
    public Suggestion_Model(String media_id, String create_date, String photo_path) {
        this.media_id = media_id;
        this.create_date = create_date;
        this.photo_path = photo_path;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }
}
