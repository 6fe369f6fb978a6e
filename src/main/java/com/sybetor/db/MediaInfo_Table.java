package com.sybetor.db;

/**
 * Entity mapped to table "MEDIA_INFO__TABLE". Only the row id is stored.
 */
public class MediaInfo_Table {

    private Long id;

    public MediaInfo_Table() {
    }

    public MediaInfo_Table(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
