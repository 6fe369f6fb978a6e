/*
 * Mutable holder for one FACE__TABLE row: a nullable Long key plus three text columns, copied to
 * and from the database by Face_TableDao, which is registered for this class in DaoSession.
 */
package com.sybetor.db;

/**
 * Entity mapped to table "FACE__TABLE".
 */
public class Face_Table {

    /**
     * A null id means the row has no key yet; Face_TableDao then leaves the key unbound on insert
     * and writes the new row id back through setId.
     */
    private Long id;
    private String media_id;
    private String faceId;
    private String face_groupId;

    public Face_Table() {
    }

    public Face_Table(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that Face_TableDao.readEntity reads: id, media_id,
     * faceId, face_groupId.
     */
    public Face_Table(Long id, String media_id, String faceId, String face_groupId) {
        this.id = id;
        this.media_id = media_id;
        this.faceId = faceId;
        this.face_groupId = face_groupId;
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

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFace_groupId() {
        return face_groupId;
    }

    public void setFace_groupId(String face_groupId) {
        this.face_groupId = face_groupId;
    }

}
