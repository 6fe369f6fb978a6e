/*
 * Mutable data holder with twenty nullable fields, registered in DaoSession with
 * Media_DetectionDao as that DAO's entity type. It carries no logic: each field is exposed through
 * a plain getter and setter. Apart from the Long id and the Integer deleted, every value,
 * including scores, flags, coordinates and dates, is stored as a String, so any parsing or
 * checking falls to callers.
 */
package com.sybetor.db;

public class Media_Detection {

    /**
     * Nullable Long key; null means no key has been assigned yet.
     */
    private Long id;
    /**
     * Held as text, the same type as Face_Table's media_id field.
     */
    private String media_id;
    private String detection_key;
    private String photo_path;
    private String object_nm;
    /**
     * object_score is text, so comparing scores as strings can disagree with their numeric order;
     * "0.9" sorts after "0.10" though it is larger.
     */
    private String object_score;
    private String object_order;
    /**
     * face_detected and is_blurred are Strings, not booleans, so any text is accepted and callers
     * must agree on the values they mean.
     */
    private String face_detected;
    private String face_expr;
    private String expr_likely;
    private String is_blurred;
    private String entry_date;
    /**
     * latitude and longitude are text; callers that need numbers must parse them and check for
     * null first.
     */
    private String latitude;
    private String longitude;
    private String create_date;
    private String current_user;
    private String metadata;
    /**
     * Boxed Integer, so null is distinct from 0, and unboxing a null value throws a
     * NullPointerException.
     */
    private Integer deleted;
    private String device_token;
    private String similar_mediaID;

    /**
     * Leaves every field null.
     */
    public Media_Detection() {
    }

    public Media_Detection(Long id) {
        this.id = id;
    }

    /**
     * Twenty positional arguments, eighteen of them String; a mis-ordered String argument still
     * compiles, so the argument order must follow the field order shown above.
     */
    public Media_Detection(Long id, String media_id, String detection_key, String photo_path, String object_nm, String object_score, String object_order, String face_detected, String face_expr, String expr_likely, String is_blurred, String entry_date, String latitude, String longitude, String create_date, String current_user, String metadata, Integer deleted, String device_token, String similar_mediaID) {
        this.id = id;
        this.media_id = media_id;
        this.detection_key = detection_key;
        this.photo_path = photo_path;
        this.object_nm = object_nm;
        this.object_score = object_score;
        this.object_order = object_order;
        this.face_detected = face_detected;
        this.face_expr = face_expr;
        this.expr_likely = expr_likely;
        this.is_blurred = is_blurred;
        this.entry_date = entry_date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.create_date = create_date;
        this.current_user = current_user;
        this.metadata = metadata;
        this.deleted = deleted;
        this.device_token = device_token;
        this.similar_mediaID = similar_mediaID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getDetection_key() {
        return detection_key;
    }

    public void setDetection_key(String detection_key) {
        this.detection_key = detection_key;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public String getObject_nm() {
        return object_nm;
    }

    public void setObject_nm(String object_nm) {
        this.object_nm = object_nm;
    }

    public String getObject_score() {
        return object_score;
    }

    public void setObject_score(String object_score) {
        this.object_score = object_score;
    }

    public String getObject_order() {
        return object_order;
    }

    public void setObject_order(String object_order) {
        this.object_order = object_order;
    }

    public String getFace_detected() {
        return face_detected;
    }

    public void setFace_detected(String face_detected) {
        this.face_detected = face_detected;
    }

    public String getFace_expr() {
        return face_expr;
    }

    public void setFace_expr(String face_expr) {
        this.face_expr = face_expr;
    }

    public String getExpr_likely() {
        return expr_likely;
    }

    public void setExpr_likely(String expr_likely) {
        this.expr_likely = expr_likely;
    }

    public String getIs_blurred() {
        return is_blurred;
    }

    public void setIs_blurred(String is_blurred) {
        this.is_blurred = is_blurred;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCurrent_user() {
        return current_user;
    }

    public void setCurrent_user(String current_user) {
        this.current_user = current_user;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Integer getDeleted() {
        return deleted;
    }

    /**
     * Accepts null, which callers reading getDeleted as an int must check for.
     */
    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getSimilar_mediaID() {
        return similar_mediaID;
    }

    /**
     * Stores the similar-media value as given, with no check that it refers to an existing row.
     */
    public void setSimilar_mediaID(String similar_mediaID) {
        this.similar_mediaID = similar_mediaID;
    }

}
