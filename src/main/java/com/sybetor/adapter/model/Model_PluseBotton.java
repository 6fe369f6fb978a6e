/*
 * Holds one selectable grid item: an int image value, a path, a checked flag, a title, an album
 * picture, an album row, an id and a create date. It is Serializable, which lets it travel inside
 * the list carried by Model_CreateAlbum. The three constructors differ only in how many of these
 * fields they fill.
 */
package com.sybetor.adapter.model;

import java.io.Serializable;

public class Model_PluseBotton implements Serializable {

    int img_int = 0;
    String img_path;
    boolean isCheck = false;
    String title_name;
    String album_pic;
    int album_row = 0;
    int id = 0;
    /**
     * Starts as an empty string rather than null, so both the seven-argument and the no-argument
     * constructors leave it as "".
     */
    String create_date = "";

    /**
     * Leaves img_path, title_name and album_pic null, both ints at 0 and isCheck false, while
     * create_date stays "".
     */
    public Model_PluseBotton() {

    }

    public Model_PluseBotton(int img_int, String img_path, boolean isCheck, String title_name, String album_pic, int album_row, int id) {
        this.img_int = img_int;
        this.img_path = img_path;
        this.isCheck = isCheck;
        this.title_name = title_name;
        this.album_pic = album_pic;
        this.album_row = album_row;
        this.id = id;
    }

    /**
     * Does the same as the seven-argument form and also sets create_date. For example, (0, path,
     * false, title, pic, 2, 5, date) gives album_row 2 and id 5 along with that date.
     */
    public Model_PluseBotton(int img_int, String img_path, boolean isCheck, String title_name, String album_pic, int album_row, int id, String create_date) {
        this.img_int = img_int;
        this.img_path = img_path;
        this.isCheck = isCheck;
        this.title_name = title_name;
        this.album_pic = album_pic;
        this.album_row = album_row;
        this.id = id;
        this.create_date = create_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getAlbum_pic() {
        return album_pic;
    }

    public void setAlbum_pic(String album_pic) {
        this.album_pic = album_pic;
    }

    public int getAlbum_row() {
        return album_row;
    }

    public void setAlbum_row(int album_row) {
        this.album_row = album_row;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
