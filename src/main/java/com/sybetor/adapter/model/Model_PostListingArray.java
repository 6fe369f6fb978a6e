/*
 * Holds one post entry as four Strings: a post id, a thumbnail string, an image string and a
 * separate id.
 */
package com.sybetor.adapter.model;

public class Model_PostListingArray {

    String post_id;
    String thumbStr;
    String imgStr;
    String id;

    /**
     * The arguments are positional Strings in field order. post_id and id are distinct fields, so
     * mixing them up still compiles.
     */
    public Model_PostListingArray(String post_id, String thumbStr, String imgStr,String id){
        this.post_id=post_id;
        this.thumbStr=thumbStr;
        this.imgStr=imgStr;
        this.id=id;
    }


    /**
     * Leaves all four fields null so they can be filled later through the setters.
     */
    public Model_PostListingArray() {

    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getThumbStr() {
        return thumbStr;
    }

    public void setThumbStr(String thumbStr) {
        this.thumbStr = thumbStr;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
