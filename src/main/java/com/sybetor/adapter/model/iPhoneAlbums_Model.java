/*
 * Holds twelve string values describing an album, read and written through plain getters and
 * setters with no validation. An instance made with the no-argument constructor starts with each
 * field set to a string equal to its own name, while the full constructor replaces all twelve at
 * once. It shares most fields with Albums but carries firebasse_uid instead of an id and a
 * SyncAllowStatus value, and its constructor takes image_path last rather than fifth.
 */
package com.sybetor.adapter.model;

public class iPhoneAlbums_Model {

    /**
     * Fields are package-private, so code in com.sybetor.adapter.model can read and write them
     * without the accessors. Each default is the field's own name as text, so an unset field reads
     * back as, for example, "album_name" rather than null.
     */
    String album_name = "album_name";
    String  auto_update = "auto_update";
    String  cover_photo_id = "cover_photo_id";
    String  description = "description";
    String  suggestion_count = "suggestion_count";
    String  create_date = "create_date";
    String  album_localidentifier = "album_localidentifier";
    /**
     * The default here is "Hannah_albumId", with different case from the field name; it matches
     * the spelling of the field in Albums.
     */
    String  hannah_albumid = "Hannah_albumId";
    String  search_keyword = "search_keyword";
    String  firebasse_uid = "firebasse_uid";
    String  device_token = "device_token";
    String  image_path = "image_path";

    /**
     * Leaves every field at its name-string default.
     */
    public iPhoneAlbums_Model() {
    }

    /**
     * Argument order differs from the Albums constructor, where image_path comes fifth; since
     * every parameter is a String, a swapped argument compiles without error. Null arguments are
     * stored as null, replacing the defaults.
     */
    public iPhoneAlbums_Model(String album_name, String auto_update, String cover_photo_id, String description, String suggestion_count, String create_date, String album_localidentifier, String hannah_albumid, String search_keyword, String firebasse_uid, String device_token, String image_path) {
        this.album_name = album_name;
        this.auto_update = auto_update;
        this.cover_photo_id = cover_photo_id;
        this.description = description;
        this.suggestion_count = suggestion_count;
        this.create_date = create_date;
        this.album_localidentifier = album_localidentifier;
        this.hannah_albumid = hannah_albumid;
        this.search_keyword = search_keyword;
        this.firebasse_uid = firebasse_uid;
        this.device_token = device_token;
        this.image_path = image_path;
    }

    public String getAlbum_name() {
        return album_name;
    }

    /**
     * Setters assign directly, so passing null replaces the name-string default with null.
     */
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSuggestion_count() {
        return suggestion_count;
    }

    public void setSuggestion_count(String suggestion_count) {
        this.suggestion_count = suggestion_count;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getAlbum_localidentifier() {
        return album_localidentifier;
    }

    public void setAlbum_localidentifier(String album_localidentifier) {
        this.album_localidentifier = album_localidentifier;
    }

    public String getHannah_albumid() {
        return hannah_albumid;
    }

    public void setHannah_albumid(String hannah_albumid) {
        this.hannah_albumid = hannah_albumid;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getFirebasse_uid() {
        return firebasse_uid;
    }

    public void setFirebasse_uid(String firebasse_uid) {
        this.firebasse_uid = firebasse_uid;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
