package com.sybetor.adapter.model;

import java.io.Serializable;

/**
 * A media item whose coordinates have no location row yet. It travels to the geocoding service as
 * the "model" intent extra, so it is Serializable; there is no serialVersionUID. Coordinates are
 * the strings read from the detection table.
 */
public class Model_Availbal_Location implements Serializable {

    /**
     * Nothing in the app sets id, so getId returns null.
     */
    String id;
    String media_id;
    String latitude;
    String longitude;

    /**
     * Leaves every field null until setters run.
     */
    public Model_Availbal_Location() {

    }

    public String getId() {
        return id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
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
}
