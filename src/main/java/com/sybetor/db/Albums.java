/*
 * Holds one album record as thirteen nullable fields, a Long id plus twelve strings, set through
 * the constructors or the plain accessors. It overlaps iPhoneAlbums_Model in most fields but adds
 * an id and SyncAllowStatus and has no firebasse_uid. Unlike that class, its fields start as null,
 * not as their own names.
 */
package com.sybetor.db;

public class Albums {

    /**
     * A boxed Long, so null can mean that no key has been assigned.
     */
    private Long id;
    private String album_name;
    private String auto_update;
    private String cover_photo_id;
    private String image_path;
    private String description;
    private String suggestion_count;
    private String create_date;
    private String album_localidentifier;
    /**
     * These two field names start with a capital letter, and their accessors keep that spelling,
     * as in getHannah_albumId.
     */
    private String Hannah_albumId;
    private String search_keyword;
    private String device_token;
    private String SyncAllowStatus;

    public Albums() {
    }

    /**
     * Sets only the key; all twelve strings stay null.
     */
    public Albums(Long id) {
        this.id = id;
    }

    /**
     * image_path is the fifth argument here but the last in the iPhoneAlbums_Model constructor;
     * since every argument after id is a String, a misordered call still compiles.
     */
    public Albums(Long id, String album_name, String auto_update,
            String cover_photo_id, String image_path, String description,
            String suggestion_count, String create_date,
            String album_localidentifier, String Hannah_albumId,
            String search_keyword, String device_token, String SyncAllowStatus) {
        this.id = id;
        this.album_name = album_name;
        this.auto_update = auto_update;
        this.cover_photo_id = cover_photo_id;
        this.image_path = image_path;
        this.description = description;
        this.suggestion_count = suggestion_count;
        this.create_date = create_date;
        this.album_localidentifier = album_localidentifier;
        this.Hannah_albumId = Hannah_albumId;
        this.search_keyword = search_keyword;
        this.device_token = device_token;
        this.SyncAllowStatus = SyncAllowStatus;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters store the value as given, null included, with no checks.
     */
    public void setId(Long id) {
        this.id = id;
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

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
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

    public String getHannah_albumId() {
        return Hannah_albumId;
    }

    public void setHannah_albumId(String Hannah_albumId) {
        this.Hannah_albumId = Hannah_albumId;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getSyncAllowStatus() {
        return SyncAllowStatus;
    }

    /**
     * The parameter name shadows the field, so this. is needed for the assignment to reach the
     * field.
     */
    public void setSyncAllowStatus(String SyncAllowStatus) {
        this.SyncAllowStatus = SyncAllowStatus;
    }
}
