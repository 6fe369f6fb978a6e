/*
 * Holds one album-post record as fifteen String fields, with a no-argument constructor, a full
 * constructor, and a getter and setter for each field. Each field starts out holding its own
 * lower-case column-style name ("id", "album_id", "searchKey" and so on). An instance built with
 * the no-argument constructor therefore returns those names, not null, until a setter replaces
 * them. Values are stored and returned as given, with no parsing or checks.
 */
package com.sybetor.adapter.model;

public class LocalAlbumPosts_Model {

    /**
     * Field initializers run before any constructor body, so this default stays only when the
     * no-argument constructor is used.
     */
    String KEY_ID = "id";
    String ALBUM_ID = "album_id";
    String PHOTO_ID = "photo_id";
    String DESCRIPTION = "description";
    /**
     * Latitude and longitude stay text; nothing parses them or checks their range.
     */
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String FEELING = "feeling";
    String LOCATION = "location";
    String LOCATION_ADDRESS = "location_address";
    String CREATED_ON = "created_on";
    String UPDATED_ON = "updated_on";
    String CONTACT_RECORD_ID = "contact_record_id";
    /**
     * Kept as text like every other field, so any numeric meaning is left to callers.
     */
    String Y_IMG_POSITION = "y_img_position";
    /**
     * Text, not a boolean, so callers must compare string values themselves.
     */
    String IS_DELETED = "is_deleted";
    String SEARCHKEY = "searchKey";


    /**
     * Leaves every field at its name default.
     */
    public LocalAlbumPosts_Model(){

    }

    /**
     * Overwrites all fifteen defaults in declaration order. Passing null stores null, replacing
     * the default name.
     */
    public LocalAlbumPosts_Model(String KEY_ID,
    String ALBUM_ID,
    String PHOTO_ID,
    String DESCRIPTION,
    String LATITUDE,
    String LONGITUDE,
    String FEELING,
    String LOCATION,
    String LOCATION_ADDRESS,
    String CREATED_ON,
    String UPDATED_ON,
    String CONTACT_RECORD_ID,
    String Y_IMG_POSITION,
    String IS_DELETED,
    String SEARCHKEY){
        this.KEY_ID = KEY_ID;
        this.ALBUM_ID = ALBUM_ID;
        this.PHOTO_ID = PHOTO_ID;
        this.DESCRIPTION = DESCRIPTION;
        this.LATITUDE = LATITUDE;
        this.LONGITUDE = LONGITUDE;
        this.FEELING = FEELING;
        this.LOCATION = LOCATION;
        this.LOCATION_ADDRESS = LOCATION_ADDRESS;
        this.CREATED_ON = CREATED_ON;
        this.UPDATED_ON = UPDATED_ON;
        this.CONTACT_RECORD_ID = CONTACT_RECORD_ID;
        this.Y_IMG_POSITION = Y_IMG_POSITION;
        this.IS_DELETED = IS_DELETED;
        this.SEARCHKEY = SEARCHKEY;

    }

    public String getKEY_ID() {
        return KEY_ID;
    }

    public void setKEY_ID(String KEY_ID) {
        this.KEY_ID = KEY_ID;
    }

    public String getALBUM_ID() {
        return ALBUM_ID;
    }

    public void setALBUM_ID(String ALBUM_ID) {
        this.ALBUM_ID = ALBUM_ID;
    }

    public String getPHOTO_ID() {
        return PHOTO_ID;
    }

    public void setPHOTO_ID(String PHOTO_ID) {
        this.PHOTO_ID = PHOTO_ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getFEELING() {
        return FEELING;
    }

    public void setFEELING(String FEELING) {
        this.FEELING = FEELING;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getLOCATION_ADDRESS() {
        return LOCATION_ADDRESS;
    }

    public void setLOCATION_ADDRESS(String LOCATION_ADDRESS) {
        this.LOCATION_ADDRESS = LOCATION_ADDRESS;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(String CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    public String getUPDATED_ON() {
        return UPDATED_ON;
    }

    public void setUPDATED_ON(String UPDATED_ON) {
        this.UPDATED_ON = UPDATED_ON;
    }

    public String getCONTACT_RECORD_ID() {
        return CONTACT_RECORD_ID;
    }

    public void setCONTACT_RECORD_ID(String CONTACT_RECORD_ID) {
        this.CONTACT_RECORD_ID = CONTACT_RECORD_ID;
    }

    public String getY_IMG_POSITION() {
        return Y_IMG_POSITION;
    }

    /**
     * y_IMG_POSITION and Y_IMG_POSITION are distinct identifiers, so the plain assignment hits the
     * field without this.
     */
    public void setY_IMG_POSITION(String y_IMG_POSITION) {
        Y_IMG_POSITION = y_IMG_POSITION;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public String getSEARCHKEY() {
        return SEARCHKEY;
    }

    public void setSEARCHKEY(String SEARCHKEY) {
        this.SEARCHKEY = SEARCHKEY;
    }
}
