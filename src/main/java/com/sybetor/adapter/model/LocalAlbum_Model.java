/*
 * Holds one local album record as ten String fields, with a no-argument constructor, a full
 * constructor, and a getter and setter for each field. As in the post model, each field starts out
 * holding its own column-style name ("id", "album_name", "search_keyword" and so on). An instance
 * made with the no-argument constructor therefore returns those names until a setter runs. No
 * value is parsed or checked; what is stored is what is returned.
 */
package com.sybetor.adapter.model;

public class LocalAlbum_Model {

    /**
     * The initializer runs before any constructor body, so "id" stays only when the no-argument
     * constructor is used.
     */
    String KEY_ID = "id";
    String ALBUM_NAME = "album_name";
    /**
     * A flag kept as text; nothing here turns it into a boolean.
     */
    String AUTO_UPDATE = "auto_update";
    String COVER_PHOTO_ID ="cover_photo_id";
    String DESCRIPTION ="description";
    /**
     * A count kept as text, so callers must parse it before any arithmetic.
     */
    String SUGGESTION_COUNT ="suggestion_count";
    String CREATE_DATE ="create_date";
    String ALBUM_LOCALIDENTIFIER ="album_localIdentifier";
    String HANNAH_ALBUM_ID ="hannah_album_id";
    String SEARCH_KEYWORD ="search_keyword";

    /**
     * Keeps every field at its name default rather than null.
     */
    public LocalAlbum_Model(){

    }

    /**
     * Replaces all ten defaults in declaration order. A null argument stores null in place of the
     * default name.
     */
    public LocalAlbum_Model(String KEY_ID,
                            String ALBUM_NAME,
                            String AUTO_UPDATE,
                            String COVER_PHOTO_ID,
                            String DESCRIPTION,
                            String SUGGESTION_COUNT,
                            String CREATE_DATE,
                            String ALBUM_LOCALIDENTIFIER,
                            String HANNAH_ALBUM_ID,
                            String SEARCH_KEYWORD){
        this.KEY_ID = KEY_ID;
        this.ALBUM_NAME = ALBUM_NAME;
        this.AUTO_UPDATE = AUTO_UPDATE;
        this.COVER_PHOTO_ID = COVER_PHOTO_ID;
        this.DESCRIPTION = DESCRIPTION;
        this.SUGGESTION_COUNT = SUGGESTION_COUNT;
        this.CREATE_DATE = CREATE_DATE;
        this.ALBUM_LOCALIDENTIFIER = ALBUM_LOCALIDENTIFIER;
        this.HANNAH_ALBUM_ID = HANNAH_ALBUM_ID;
        this.SEARCH_KEYWORD = SEARCH_KEYWORD;
    }

    public String getKEY_ID() {
        return KEY_ID;
    }

    public void setKEY_ID(String KEY_ID) {
        this.KEY_ID = KEY_ID;
    }

    public String getALBUM_NAME() {
        return ALBUM_NAME;
    }

    public void setALBUM_NAME(String ALBUM_NAME) {
        this.ALBUM_NAME = ALBUM_NAME;
    }

    public String getAUTO_UPDATE() {
        return AUTO_UPDATE;
    }

    public void setAUTO_UPDATE(String AUTO_UPDATE) {
        this.AUTO_UPDATE = AUTO_UPDATE;
    }

    public String getCOVER_PHOTO_ID() {
        return COVER_PHOTO_ID;
    }

    public void setCOVER_PHOTO_ID(String COVER_PHOTO_ID) {
        this.COVER_PHOTO_ID = COVER_PHOTO_ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getSUGGESTION_COUNT() {
        return SUGGESTION_COUNT;
    }

    public void setSUGGESTION_COUNT(String SUGGESTION_COUNT) {
        this.SUGGESTION_COUNT = SUGGESTION_COUNT;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getALBUM_LOCALIDENTIFIER() {
        return ALBUM_LOCALIDENTIFIER;
    }

    public void setALBUM_LOCALIDENTIFIER(String ALBUM_LOCALIDENTIFIER) {
        this.ALBUM_LOCALIDENTIFIER = ALBUM_LOCALIDENTIFIER;
    }

    public String getHANNAH_ALBUM_ID() {
        return HANNAH_ALBUM_ID;
    }

    public void setHANNAH_ALBUM_ID(String HANNAH_ALBUM_ID) {
        this.HANNAH_ALBUM_ID = HANNAH_ALBUM_ID;
    }

    public String getSEARCH_KEYWORD() {
        return SEARCH_KEYWORD;
    }

    public void setSEARCH_KEYWORD(String SEARCH_KEYWORD) {
        this.SEARCH_KEYWORD = SEARCH_KEYWORD;
    }
}
