/*
 * Carries one row of the ALBUM__INFO table as fifteen boxed fields, which Album_InfoDao binds into
 * SQL statements and fills from query cursors. Every field is a wrapper type so that null can
 * stand for a NULL column; the DAO skips binding nulls and reads NULL columns back as null. The id
 * is the table's primary key: it stays null until an insert, after which the DAO writes the new
 * row id into it.
 */
package com.sybetor.db;

public class Album_Info {

    /**
     * Null before insertion; Album_InfoDao.updateKeyAfterInsert sets it to the row id, and hasKey
     * tests it for null.
     */
    private Long id;

    private String album_id;

    private String location;

    private String location_type;

    /**
     * This and the other Float scores go into REAL columns but are read back through getFloat, so
     * values keep only float precision.
     */
    private Float location_score;

    private String object_nm;

    /**
     * Mapped to an INTEGER column and read back with getInt.
     */
    private Integer object_freq;

    private Float object_score;

    private String faceId;

    private Float face_score;

    private String date;

    private String date_description;

    private Float date_score;

    private String factor;

    private Float factor_freq_score;

    public Album_Info() {
    }

    /**
     * Builds an instance with only the key set and every other field null.
     */
    public Album_Info(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches column indices 0 to 14, the order in which Album_InfoDao.readEntity
     * passes cursor values; adding or moving a field means changing both.
     */
    public Album_Info(Long id, String album_id, String location, String location_type, Float location_score, String object_nm,
            Integer object_freq, Float object_score, String faceId, Float face_score, String date, String date_description,
            Float date_score, String factor, Float factor_freq_score) {
        this.id = id;
        this.album_id = album_id;
        this.location = location;
        this.location_type = location_type;
        this.location_score = location_score;
        this.object_nm = object_nm;
        this.object_freq = object_freq;
        this.object_score = object_score;
        this.faceId = faceId;
        this.face_score = face_score;
        this.date = date;
        this.date_description = date_description;
        this.date_score = date_score;
        this.factor = factor;
        this.factor_freq_score = factor_freq_score;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accessors do no checks, so any field may be null, and a null field is written as NULL by the
     * DAO.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public Float getLocation_score() {
        return location_score;
    }

    public void setLocation_score(Float location_score) {
        this.location_score = location_score;
    }

    public String getObject_nm() {
        return object_nm;
    }

    public void setObject_nm(String object_nm) {
        this.object_nm = object_nm;
    }

    public Integer getObject_freq() {
        return object_freq;
    }

    public void setObject_freq(Integer object_freq) {
        this.object_freq = object_freq;
    }

    public Float getObject_score() {
        return object_score;
    }

    public void setObject_score(Float object_score) {
        this.object_score = object_score;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public Float getFace_score() {
        return face_score;
    }

    public void setFace_score(Float face_score) {
        this.face_score = face_score;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_description() {
        return date_description;
    }

    public void setDate_description(String date_description) {
        this.date_description = date_description;
    }

    public Float getDate_score() {
        return date_score;
    }

    public void setDate_score(Float date_score) {
        this.date_score = date_score;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public Float getFactor_freq_score() {
        return factor_freq_score;
    }

    public void setFactor_freq_score(Float factor_freq_score) {
        this.factor_freq_score = factor_freq_score;
    }
}
