package com.sybetor.db;

/**
 * Entity mapped to table "DOCUMENT_TABLE": media ids already picked out as document photos.
 */
public class DocumentTable {

    private Long id;
    private String media_id;
    private String photo_type;

    public DocumentTable() {
    }

    /**
     * Arguments follow column order, as readEntity in DocumentTableDao passes them.
     */
    public DocumentTable(Long id, String media_id, String photo_type) {
        this.id = id;
        this.media_id = media_id;
        this.photo_type = photo_type;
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

    public String getPhoto_type() {
        return photo_type;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }

}
