/*
 * Holds one album: nine String fields (including a count and a flag kept as text) plus a list of
 * Model_PluseBotton entries. It has a no-argument constructor and a full constructor, with getters
 * and setters. Nothing is initialized by default, so fields start as null. The list is stored and
 * returned by reference, so the album and its callers share the same list.
 */
package com.sybetor.adapter.model;

import java.util.ArrayList;

public class Model_Albums {

    /**
     * Every value, including the suggestion count and auto-update flag, stays text; callers parse
     * as needed.
     */
    String
            uid,
            album_name,
            auto_update,
            cover_photo_id,
            create_date,
            description,
            device_token,
            search_keyword,
            suggestion_count;

    /**
     * Shared with whoever supplied it; no copy is made on set or get.
     */
    ArrayList<Model_PluseBotton> list_albums_data;

    /**
     * Leaves every field, including the list, null.
     */
    public Model_Albums() {

    }

    /**
     * Stores the given values without checks, and keeps the passed list itself rather than a copy.
     */
    public Model_Albums(String uid,
                        String hannah_album_id,
                        String album_name,
                        String auto_update,
                        String cover_photo_id,
                        String create_date,
                        String description,
                        String device_token,
                        String search_keyword,
                        String suggestion_count,
                        ArrayList<Model_PluseBotton> list_albums_data) {
        this.uid = uid;
        this.album_name = album_name;
        this.auto_update = auto_update;
        this.cover_photo_id = cover_photo_id;
        this.create_date = create_date;
        this.description = description;
        this.device_token = device_token;
        this.search_keyword = search_keyword;
        this.suggestion_count = suggestion_count;
        this.list_albums_data = list_albums_data;
    }

    /**
     * Returns the stored list, so adding or removing entries changes this album's data; may be
     * null.
     */
    public ArrayList<Model_PluseBotton> getList_albums_data() {
        return list_albums_data;
    }

    public void setList_albums_data(ArrayList<Model_PluseBotton> list_albums_data) {
        this.list_albums_data = list_albums_data;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void sethannah_album_id(String hannah_album_id) {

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

    /**
     * A count returned as text; parse it before any arithmetic.
     */
    public String getSuggestion_count() {
        return suggestion_count;
    }

    public void setSuggestion_count(String suggestion_count) {
        this.suggestion_count = suggestion_count;
    }
}
