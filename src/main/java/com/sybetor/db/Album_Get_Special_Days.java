package com.sybetor.db;

/**
 * Entity mapped to table "ALBUM__GET__SPECIAL__DAYS". Only the row id is stored.
 */
public class Album_Get_Special_Days {

    private Long id;

    public Album_Get_Special_Days() {
    }

    public Album_Get_Special_Days(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
