/*
 * Carries the data for one album as a serializable bundle. It holds a list of Model_PluseBotton
 * items plus ten String fields: uid, album name, auto-update, cover photo id, create date,
 * description, search keyword, suggestion count, hannah_album_id and device token. The only
 * constructor fills every field at once. The getters and setters then read or replace single
 * fields, and no value is checked, parsed or copied.
 */
package com.sybetor.adapter.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Instances can be serialized whole because the list is an ArrayList and Model_PluseBotton is
 * itself Serializable. Any other element placed in that list would also have to be serializable.
 */
public class Model_CreateAlbum implements Serializable {

    /**
     * This field, like the others, is package-private, so code in this package can read or write
     * it directly without going through the accessors.
     */
    ArrayList<Model_PluseBotton> getModel_PluseBotton;
    String uid;
    String album_name;
    String auto_update;
    String cover_photo_id;
    String create_date;
    String description;
    String search_keyword;
    /**
     * The count is held as text like every other value here, so a caller needing a number must
     * parse it and handle null or non-numeric content.
     */
    String suggestion_count;
    String hannah_album_id;
    String device_token;

    /**
     * The parameters come in a different order from the field declarations: hannah_album_id is
     * second, and device_token comes before search_keyword. All but the first are Strings, so
     * swapped arguments still compile, and callers must be matched by position against this
     * signature.
     */
    public Model_CreateAlbum(ArrayList<Model_PluseBotton> getModel_PluseBotton, String uid, String hannah_album_id, String album_name, String auto_update, String cover_photo_id, String create_date, String description, String device_token, String search_keyword, String suggestion_count) {
        this.getModel_PluseBotton = getModel_PluseBotton;
        this.uid = uid;
        this.hannah_album_id = hannah_album_id;
        this.album_name = album_name;
        this.auto_update = auto_update;
        this.cover_photo_id = cover_photo_id;
        this.create_date = create_date;
        this.description = description;
        this.device_token = device_token;
        this.search_keyword = search_keyword;
        this.suggestion_count = suggestion_count;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * album's list.
     */
    public ArrayList<Model_PluseBotton> getGetModel_PluseBotton() {
        return getModel_PluseBotton;
    }

    public void setGetModel_PluseBotton(ArrayList<Model_PluseBotton> getModel_PluseBotton) {
        this.getModel_PluseBotton = getModel_PluseBotton;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHannah_album_id() {
        return hannah_album_id;
    }

    public void setHannah_album_id(String hannah_album_id) {
        this.hannah_album_id = hannah_album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAuto_update() {
        return auto_update;
    }

    public void setAuto_update(String auto_update) {
        this.auto_update = auto_update;
    }

    public String getCover_photo_id() {
        return cover_photo_id;
    }

    public void setCover_photo_id(String cover_photo_id) {
        this.cover_photo_id = cover_photo_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getSuggestion_count() {
        return suggestion_count;
    }

    public void setSuggestion_count(String suggestion_count) {
        this.suggestion_count = suggestion_count;
    }
}
