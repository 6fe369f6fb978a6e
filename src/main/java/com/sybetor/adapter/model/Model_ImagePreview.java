/*
 * Holds an image path, a time/date string and an id for one preview item.
 */
package com.sybetor.adapter.model;

public class Model_ImagePreview {

    String imgPath="";
    String time_date="";
    String id="";

    /**
     * Because this is the only constructor, the empty-string initial values are always replaced by
     * the arguments, and a null argument leaves that field null.
     */
    public Model_ImagePreview(String imgPath, String time_date,String id){
        this.imgPath=imgPath;
        this.time_date=time_date;
        this.id=id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
