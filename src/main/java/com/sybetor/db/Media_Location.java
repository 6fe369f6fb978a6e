/*
 * Holds one MEDIA__LOCATION row as twenty nullable fields with plain getters and setters and no
 * logic of its own. When reading, Media_LocationDao creates instances through the full constructor
 * or fills existing ones through the setters. When writing, it takes each value back out through
 * the getters to bind its statements.
 */
package com.sybetor.db;

/**
 * Entity mapped to table "MEDIA__LOCATION": the place resolved for a media's coordinates. Rows are
 * matched to MEDIA__DETECTION by LATITUDE || LONGITUDE, so both are kept as the same text.
 */
public class Media_Location {

    /**
     * The primary key. It stays null until the row is inserted, when Media_LocationDao's
     * updateKeyAfterInsert sets it from the generated row id. While it is null, the DAO leaves _id
     * unbound so that SQLite picks one.
     */
    private Long id;
    private String media_id;
    /**
     * Coordinates are strings rather than numbers, so any lookup on them matches exact text:
     * "40.70" and "40.7" are not equal.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String formatted_address;
    private String city;
    private String location_type;
    private String sublocality1;
    private String sublocality2;
    private String streetname;
    private String streetno;
    private String local_city;
    private String state;
    private String country;
    private String countrycode;
    /**
     * The zip is text, so leading zeros survive a round trip: "01234" is stored and read back as
     * five characters.
     */
    private String zip;
    private String areaofint;
    private String inlandwater;
    private String suburb;

    /**
     * Leaves every field null, including id, so an object built this way counts as unsaved until
     * it is inserted.
     */
    public Media_Location() {
    }

    /**
     * Arguments follow column order, as readEntity in Media_LocationDao passes them.
     */
    public Media_Location(Long id, String media_id, String latitude, String longitude, String name, String formatted_address, String city, String location_type, String sublocality1, String sublocality2, String streetname, String streetno, String local_city, String state, String country, String countrycode, String zip, String areaofint, String inlandwater, String suburb) {
        // Stores each argument as given, with no checks, so any field, the id included, may be
        // null.
        this.id = id;
        this.media_id = media_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.formatted_address = formatted_address;
        this.city = city;
        this.location_type = location_type;
        this.sublocality1 = sublocality1;
        this.sublocality2 = sublocality2;
        this.streetname = streetname;
        this.streetno = streetno;
        this.local_city = local_city;
        this.state = state;
        this.country = country;
        this.countrycode = countrycode;
        this.zip = zip;
        this.areaofint = areaofint;
        this.inlandwater = inlandwater;
        this.suburb = suburb;
    }

    public Long getId() {
        return id;
    }

    /**
     * Overwrites the key. If the id is non-null when the object is inserted, the DAO binds it as
     * _id instead of letting SQLite choose one.
     */
    public void setId(Long id) {
        this.id = id;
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

    /**
     * Stores the string unchanged, with no trimming or number formatting, and the same holds for
     * every setter here.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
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

    public String getStreetname() {
        return streetname;
    }

    public void setStreetname(String streetname) {
        this.streetname = streetname;
    }

    public String getStreetno() {
        return streetno;
    }

    public void setStreetno(String streetno) {
        this.streetno = streetno;
    }

    public String getLocal_city() {
        return local_city;
    }

    public void setLocal_city(String local_city) {
        this.local_city = local_city;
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

    public String getAreaofint() {
        return areaofint;
    }

    public void setAreaofint(String areaofint) {
        this.areaofint = areaofint;
    }

    public String getInlandwater() {
        return inlandwater;
    }

    public void setInlandwater(String inlandwater) {
        this.inlandwater = inlandwater;
    }

    public String getSuburb() {
        return suburb;
    }

    /**
     * The last setter. The in-place readEntity overload in Media_LocationDao calls it, like the
     * others, with null whenever the column is NULL.
     */
    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

}
