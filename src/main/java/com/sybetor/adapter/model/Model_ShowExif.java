/*
 * Holds sixteen named values, all stored as Strings. They cover aperture, image width,
 * description, unique id, brightness value, color space, compression, brightness, resolution, GPS
 * coordinates, GPS destination coordinates, scene type and two date-times. One constructor takes
 * all sixteen in field declaration order, while the other takes none and leaves every field null.
 * No value is converted or checked, so numbers and coordinates stay in whatever text form the
 * caller passed.
 */
package com.sybetor.adapter.model;

public class Model_ShowExif {
    /**
     * Field names are upper-case and match the accessor suffixes exactly; for example,
     * APERTURE_VALUE sits behind getAPERTURE_VALUE. Renaming a field therefore means renaming its
     * pair of accessors as well.
     */
    String APERTURE_VALUE;
    String IMAGE_WIDTH;
    String IMAGE_DESCRIPTION;
    String IMAGE_UNIQUE_ID;
    String BRIGHTNESS_VALUE;
    String COLOR_SPACE;
    String COMPRESSION;
    String BRIGHTNESS;
    String DATETIME_DIGITIZED;
    String X_RESOLUTION;
    String GPS_LONGITUDE;
    String GPS_LATITUDE;
    String GPS_DEST_LATITUDE;
    String GPS_DEST_LONGITUDE;
    String SCENE_TYPE;
    /**
     * TAG_DATETIME and DATETIME_DIGITIZED are kept as separate strings with no format or ordering
     * enforced between them.
     */
    String TAG_DATETIME;

    /**
     * Every parameter is a String in field order, with GPS_LONGITUDE before GPS_LATITUDE but the
     * destination pair given latitude first. A swap in a call compiles and silently stores the
     * wrong coordinate.
     */
    public Model_ShowExif(String APERTURE_VALUE, String IMAGE_WIDTH, String IMAGE_DESCRIPTION,
                          String IMAGE_UNIQUE_ID, String BRIGHTNESS_VALUE,
                          String COLOR_SPACE, String COMPRESSION, String BRIGHTNESS, String DATETIME_DIGITIZED,
                          String x_RESOLUTION, String GPS_LONGITUDE, String GPS_LATITUDE,
                          String GPS_DEST_LATITUDE, String GPS_DEST_LONGITUDE, String SCENE_TYPE, String TAG_DATETIME) {

        this.APERTURE_VALUE = APERTURE_VALUE;
        this.IMAGE_WIDTH = IMAGE_WIDTH;
        this.IMAGE_DESCRIPTION = IMAGE_DESCRIPTION;
        this.IMAGE_UNIQUE_ID = IMAGE_UNIQUE_ID;
        this.BRIGHTNESS_VALUE = BRIGHTNESS_VALUE;
        this.COLOR_SPACE = COLOR_SPACE;
        this.COMPRESSION = COMPRESSION;
        this.BRIGHTNESS = BRIGHTNESS;
        this.DATETIME_DIGITIZED = DATETIME_DIGITIZED;
        // The parameter x_RESOLUTION differs from the field X_RESOLUTION only in case, so the
        // field can be assigned without this; the setter further down relies on the same
        // difference.
        X_RESOLUTION = x_RESOLUTION;
        this.GPS_LONGITUDE = GPS_LONGITUDE;
        this.GPS_LATITUDE = GPS_LATITUDE;
        this.GPS_DEST_LATITUDE = GPS_DEST_LATITUDE;
        this.GPS_DEST_LONGITUDE = GPS_DEST_LONGITUDE;
        this.SCENE_TYPE = SCENE_TYPE;
        this.TAG_DATETIME = TAG_DATETIME;
    }

    public String getTAG_DATETIME() {
        return TAG_DATETIME;
    }

    public void setTAG_DATETIME(String TAG_DATETIME) {
        this.TAG_DATETIME = TAG_DATETIME;
    }

    /**
     * Leaves all sixteen fields null, so each getter returns null until the matching setter runs.
     */
    public Model_ShowExif() {

    }

    public String getAPERTURE_VALUE() {
        return APERTURE_VALUE;
    }

    public void setAPERTURE_VALUE(String APERTURE_VALUE) {
        this.APERTURE_VALUE = APERTURE_VALUE;
    }

    public String getIMAGE_WIDTH() {
        return IMAGE_WIDTH;
    }

    public void setIMAGE_WIDTH(String IMAGE_WIDTH) {
        this.IMAGE_WIDTH = IMAGE_WIDTH;
    }

    public String getIMAGE_DESCRIPTION() {
        return IMAGE_DESCRIPTION;
    }

    public void setIMAGE_DESCRIPTION(String IMAGE_DESCRIPTION) {
        this.IMAGE_DESCRIPTION = IMAGE_DESCRIPTION;
    }

    public String getIMAGE_UNIQUE_ID() {
        return IMAGE_UNIQUE_ID;
    }

    public void setIMAGE_UNIQUE_ID(String IMAGE_UNIQUE_ID) {
        this.IMAGE_UNIQUE_ID = IMAGE_UNIQUE_ID;
    }

    public String getBRIGHTNESS_VALUE() {
        return BRIGHTNESS_VALUE;
    }

    public void setBRIGHTNESS_VALUE(String BRIGHTNESS_VALUE) {
        this.BRIGHTNESS_VALUE = BRIGHTNESS_VALUE;
    }

    public String getCOLOR_SPACE() {
        return COLOR_SPACE;
    }

    public void setCOLOR_SPACE(String COLOR_SPACE) {
        this.COLOR_SPACE = COLOR_SPACE;
    }

    public String getCOMPRESSION() {
        return COMPRESSION;
    }

    public void setCOMPRESSION(String COMPRESSION) {
        this.COMPRESSION = COMPRESSION;
    }

    public String getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public void setBRIGHTNESS(String BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public String getDATETIME_DIGITIZED() {
        return DATETIME_DIGITIZED;
    }

    public void setDATETIME_DIGITIZED(String DATETIME_DIGITIZED) {
        this.DATETIME_DIGITIZED = DATETIME_DIGITIZED;
    }

    public String getX_RESOLUTION() {
        return X_RESOLUTION;
    }

    public void setX_RESOLUTION(String x_RESOLUTION) {
        X_RESOLUTION = x_RESOLUTION;
    }

    public String getGPS_LONGITUDE() {
        return GPS_LONGITUDE;
    }

    public void setGPS_LONGITUDE(String GPS_LONGITUDE) {
        this.GPS_LONGITUDE = GPS_LONGITUDE;
    }

    public String getGPS_LATITUDE() {
        return GPS_LATITUDE;
    }

    public void setGPS_LATITUDE(String GPS_LATITUDE) {
        this.GPS_LATITUDE = GPS_LATITUDE;
    }

    public String getGPS_DEST_LATITUDE() {
        return GPS_DEST_LATITUDE;
    }

    public void setGPS_DEST_LATITUDE(String GPS_DEST_LATITUDE) {
        this.GPS_DEST_LATITUDE = GPS_DEST_LATITUDE;
    }

    public String getGPS_DEST_LONGITUDE() {
        return GPS_DEST_LONGITUDE;
    }

    public void setGPS_DEST_LONGITUDE(String GPS_DEST_LONGITUDE) {
        this.GPS_DEST_LONGITUDE = GPS_DEST_LONGITUDE;
    }

    public String getSCENE_TYPE() {
        return SCENE_TYPE;
    }

    public void setSCENE_TYPE(String SCENE_TYPE) {
        this.SCENE_TYPE = SCENE_TYPE;
    }
}
