/*
 * Holds one post record as sixteen Strings. They cover album and photo ids, description,
 * coordinates, feeling, location and address, created and updated times, contact record id,
 * y_img_position, deleted flag, search key, firebase_uid and device token. It is Serializable and
 * has a no-argument constructor plus one that sets all sixteen fields in declaration order.
 * Nothing is validated or parsed.
 */
package com.sybetor.adapter.model;

import java.io.Serializable;

public class iPhoneAlbumsPosts_Model implements Serializable {
    /**
     * Each field starts out holding its own name as text; for example, album_id is "album_id" and
     * device_token is "device_token". An object made with the no-argument constructor therefore
     * returns those names from its getters rather than null or empty values.
     */
    String album_id = "album_id";
    String photo_id = "photo_id";
    String description = "description";
    String latitude = "latitude";
    String longitude = "longitude";
    String feeling = "feeling";
    String location = "location";
    String location_address = "location_address";
    String created_on = "created_on";
    String updated_on = "updated_on";
    String contact_record_id = "contact_record_id";
    /**
     * The image position is kept as a String and must be parsed before any arithmetic.
     */
    String y_img_position = "y_img_position";
    /**
     * The deleted flag is also text, so its meaning depends on the exact string stored; a
     * default-built object holds "is_deleted" here.
     */
    String is_deleted = "is_deleted";
    String searchkey = "searchkey";
    String firebase_uid = "firebase_uid";
    String device_token = "device_token";

    /**
     * Keeps the name-valued defaults above, so a field left unset still reads as its own name.
     * Null or empty checks will not catch such an unset field, and callers must set each real
     * value.
     */
    public iPhoneAlbumsPosts_Model() {

    }

    /**
     * Overwrites every default with the arguments, including nulls, in field declaration order.
     * All sixteen are Strings, so swapping latitude with longitude or created_on with updated_on
     * compiles unnoticed.
     */
    public iPhoneAlbumsPosts_Model(String album_id, String photo_id, String description, String latitude, String longitude,
                                   String feeling, String location, String location_address, String created_on, String updated_on,
                                   String contact_record_id, String y_img_position, String is_deleted, String searchkey,
                                   String firebase_uid, String device_token) {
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
        this.is_deleted = is_deleted;
        this.searchkey = searchkey;
        this.firebase_uid = firebase_uid;
        this.device_token = device_token;
    }

    public String getFirebase_uid() {
        return firebase_uid;
    }

    public void setFirebase_uid(String firebase_uid) {
        this.firebase_uid = firebase_uid;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getContact_record_id() {
        return contact_record_id;
    }

    public void setContact_record_id(String contact_record_id) {
        this.contact_record_id = contact_record_id;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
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

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public String getY_img_position() {
        return y_img_position;
    }

    public void setY_img_position(String y_img_position) {
        this.y_img_position = y_img_position;
    }
}
