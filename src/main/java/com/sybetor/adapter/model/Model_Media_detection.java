/*
 * Holds one detection result as fourteen String fields. They cover dates, device token, face flag
 * and expression, blur flag, coordinates, media id, and object name, order and score. Objects are
 * built either empty, to be filled setter by setter, or in one call with all fourteen values.
 * Nothing is parsed, checked or defaulted.
 */
package com.sybetor.adapter.model;

public class Model_Media_detection {

    String create_date;
    String detection_key;
    String device_token;
    String entry_date;
    String expr_likely;
    /**
     * Flags such as face_detected and is_blurred are text, not boolean, so tests must compare
     * against the exact string the producer writes.
     */
    String face_detected;
    String face_expr;
    String is_blurred;
    String latitude;
    String longitude;
    String media_id;
    String object_nm;
    String object_order;
    /**
     * Score and order are also text. Converting them with Double.parseDouble or Integer.parseInt
     * throws on null or non-numeric content, so callers must guard that.
     */
    String object_score;


    /**
     * Leaves every field null, so any getter returns null until its setter runs.
     */
    public Model_Media_detection() {

    }


    /**
     * The parameters follow the field declaration order, which is alphabetical by name. All are
     * Strings, so a swapped pair such as latitude and longitude compiles silently; keep this order
     * when adding a field.
     */
    public Model_Media_detection(String create_date, String detection_key, String device_token, String entry_date,
                                 String expr_likely, String face_detected, String face_expr,
                                 String is_blurred, String latitude, String longitude, String media_id, String object_nm, String object_order,
                                 String object_score) {

        this.create_date = create_date;
        this.detection_key = detection_key;
        this.device_token = device_token;
        this.entry_date = entry_date;
        this.expr_likely = expr_likely;
        this.face_detected = face_detected;
        this.face_expr = face_expr;
        this.is_blurred = is_blurred;
        this.latitude = latitude;
        this.longitude = longitude;
        this.media_id = media_id;
        this.object_nm = object_nm;
        this.object_order = object_order;
        this.object_score = object_score;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDetection_key() {
        return detection_key;
    }

    public void setDetection_key(String detection_key) {
        this.detection_key = detection_key;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }

    public String getExpr_likely() {
        return expr_likely;
    }

    public void setExpr_likely(String expr_likely) {
        this.expr_likely = expr_likely;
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

    public String getIs_blurred() {
        return is_blurred;
    }

    public void setIs_blurred(String is_blurred) {
        this.is_blurred = is_blurred;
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

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getObject_nm() {
        return object_nm;
    }

    public void setObject_nm(String object_nm) {
        this.object_nm = object_nm;
    }

    public String getObject_order() {
        return object_order;
    }

    public void setObject_order(String object_order) {
        this.object_order = object_order;
    }

    public String getObject_score() {
        return object_score;
    }

    public void setObject_score(String object_score) {
        this.object_score = object_score;
    }
}
