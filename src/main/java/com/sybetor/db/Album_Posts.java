/*
 * A plain row object. Each getter and setter maps straight to one of fifteen fields, one per
 * column, and every field but the Long key is a String, so coordinates and timestamps are kept as
 * text.
 */
package com.sybetor.db;

/**
 * Entity mapped to table "ALBUM__POSTS": one photo of an album. album_id holds the ALBUMS row id
 * as text and photo_id the MEDIA__DETECTION media id.
 */
public class Album_Posts {

    /**
     * Null until the row is inserted; Album_PostsDao.updateKeyAfterInsert then sets it to the row
     * id SQLite assigned.
     */
    private Long id;
    /**
     * Kept as text like every column but the key; the DAO binds it with bindString and reads it
     * with getString.
     */
    private String album_id;
    private String photo_id;
    private String description;
    /**
     * Coordinates are strings, so a caller must parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String feeling;
    private String location;
    private String location_address;
    /**
     * Stored as whatever text the caller passes; nothing here checks its format.
     */
    private String created_on;
    private String updated_on;
    private String contact_record_id;
    private String y_img_position;
    private String device_token;
    /**
     * Adapter_ZoomImageSlider passes this value unchanged to ImageLoader.displayImage, so it must
     * be in a form that loader accepts.
     */
    private String image_path;

    /**
     * Leaves every field null. Album_PostsDao.bindValues skips null fields, so each one is stored
     * as NULL.
     */
    public Album_Posts() {
    }

    /**
     * Arguments follow column order, as readEntity in Album_PostsDao passes them.
     */
    public Album_Posts(Long id, String album_id, String photo_id, String description, String latitude, String longitude, String feeling, String location, String location_address, String created_on, String updated_on, String contact_record_id, String y_img_position, String device_token, String image_path) {
        // Each argument is stored as given, nulls included, so a NULL column that readEntity
        // passes in stays null here.
        this.id = id;
        this.album_id = album_id;
        this.photo_id = photo_id;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.feeling = feeling;
        this.location = location;
        this.location_address = location_address;
        this.created_on = created_on;
        this.updated_on = updated_on;
        this.contact_record_id = contact_record_id;
        this.y_img_position = y_img_position;
        this.device_token = device_token;
        this.image_path = image_path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public String getContact_record_id() {
        return contact_record_id;
    }

    public void setContact_record_id(String contact_record_id) {
        this.contact_record_id = contact_record_id;
    }

    public String getY_img_position() {
        return y_img_position;
    }

    public void setY_img_position(String y_img_position) {
        this.y_img_position = y_img_position;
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
