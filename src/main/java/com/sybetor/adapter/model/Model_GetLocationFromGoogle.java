/*
 * A plain holder with no logic of its own. Each setter stores its argument unchanged and each
 * getter returns the field as it is, so nothing is trimmed, parsed or checked.
 */
package com.sybetor.adapter.model;

/**
 * The address parts of one reverse-geocoded location, all kept as strings. The geocoding reply
 * fills the parts that have setters; suburb, local_city, areaofint and inlandwater have none and
 * are only read, so they stay "".
 */
public class Model_GetLocationFromGoogle {

    /**
     * Every field starts as "", the value an unknown part has in the location table, so a part
     * that is never set is stored as "" rather than null.
     */
    String id = "";
    String media_id = "";
    String latitude = "";
    String longitude = "";
    String streetno = "";
    String streetname = "";
    String sublocality1 = "";
    String sublocality2 = "";
    String city = "";
    String state = "";
    String country = "";
    String countrycode = "";
    String zip = "";
    String location_type = "";
    String formatted_address = "";
    String local_city = "";
    String suburb = "";
    String areaofint = "";
    String name = "";
    String inlandwater = "";

    /**
     * Leaves every field at its "" default. A setter called with null stores null, and the
     * matching getter then returns null rather than "".
     */
    public Model_GetLocationFromGoogle() {

    }

    /**
     * id can be written but has no getter, so nothing in this class ever returns it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    /**
     * Kept as text, not a number, so a caller that needs a double must parse it. A latitude that
     * was never set is "", and Double.parseDouble("") throws NumberFormatException.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Same rule as the latitude: text that must be parsed before use, and "" when never set.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStreetno() {
        return streetno;
    }

    public void setStreetno(String streetno) {
        this.streetno = streetno;
    }

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public String getSublocality1() {
        return sublocality1;
    }

    public void setSublocality1(String sublocality1) {
        this.sublocality1 = sublocality1;
    }

    public String getSublocality2() {
        return sublocality2;
    }

    public void setSublocality2(String sublocality2) {
        this.sublocality2 = sublocality2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getLocal_city() {
        return local_city;
    }

    public String getSuburb() {
        return suburb;
    }

    public String getAreaofint() {
        return areaofint;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike local_city, suburb, areaofint and inlandwater, name has a setter, so it is the only
     * part declared after formatted_address whose value can move off "" through this class.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getInlandwater() {
        return inlandwater;
    }
}
