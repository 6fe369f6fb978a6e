/*
 * Holds one selectable photo as an int image value, a path and a checked flag.
 */
package com.sybetor.adapter.model;

public class Model_PhotoSelected {

    int img_int=0;
    String img_path="";
    boolean isCheck=false;

    public Model_PhotoSelected(int img_int, String img_path, boolean isCheck){
        this.img_int=img_int;
        this.img_path=img_path;
        this.isCheck=isCheck;
    }

    public int getImg_int() {
        return img_int;
    }

    public void setImg_int(int img_int) {
        this.img_int = img_int;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    /**
     * Because the accessors are named isCheck and setCheck, bean-style tools see the boolean
     * property as check rather than isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
