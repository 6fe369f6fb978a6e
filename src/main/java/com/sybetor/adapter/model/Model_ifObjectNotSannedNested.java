package com.sybetor.adapter.model;

/**
 * A photo whose objects are not scanned yet. It is the same detection-table row as
 * Model_GetFestivalPhotos (media id, create date, coordinates, path), so it reuses that class and
 * only adds the setLon spelling its callers use.
 */
public class Model_ifObjectNotSannedNested extends Model_GetFestivalPhotos {

    /**
     * Writes the same field as setLng, so getLng reads the value back.
     */
    public void setLon(String lon) {
        setLng(lon);
    }
}
