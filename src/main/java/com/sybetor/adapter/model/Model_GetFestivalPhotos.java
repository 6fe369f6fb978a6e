/*
 * Holds one photo record as five Strings (media id, create date, latitude, longitude and file
 * path) with no validation or conversion.
 */
package com.sybetor.adapter.model;

public class Model_GetFestivalPhotos {

    String Media_id;
    String Create_date;
    /**
     * Coordinates stay as text and must be parsed before any numeric use.
     */
    String lat;
    String lng;
    String photo_path;

    /**
     * Leaves all five fields null until they are set through the setters.
     */
    public Model_GetFestivalPhotos() {

    }


    public Model_GetFestivalPhotos(String Media_id, String Create_date, String lat,
                                   String lng, String photo_path) {
        this.Media_id = Media_id;
        this.Create_date = Create_date;
        this.lat = lat;
        this.lng = lng;
        this.photo_path = photo_path;
    }

    public String getMedia_id() {
        return Media_id;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so the plain
     * assignment reaches the field without using this.
     */
    public void setMedia_id(String media_id) {
        Media_id = media_id;
    }

    public String getCreate_date() {
        return Create_date;
    }

    public void setCreate_date(String create_date) {
        Create_date = create_date;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }
}
