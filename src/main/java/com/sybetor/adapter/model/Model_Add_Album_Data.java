/*
 * Carries one album submission: a device id, a system album name and image, and a device-user
 * album name and image, all as Strings. It is Serializable, so an instance can pass through Java
 * serialization whole. Without an explicit serialVersionUID, that id is computed from the class
 * structure, so changing the fields makes forms serialized earlier unreadable.
 */
package com.sybetor.adapter.model;

import java.io.Serializable;

public class Model_Add_Album_Data implements Serializable {

    /**
     * All five fields are Strings and must stay serializable types for the class to serialize.
     */
    String device_id, system_album,
            system_album_image,
            device_user_album,
            device_user_album_image;

    /**
     * All five fields stay null.
     */
    public Model_Add_Album_Data() {

    }

    /**
     * Stores the five values in order without checks; nulls are kept.
     */
    public Model_Add_Album_Data(String device_id, String system_album,
                                String system_album_image,
                                String device_user_album,
                                String device_user_album_image) {

        this.device_id = device_id;
        this.system_album = system_album;
        this.system_album_image = system_album_image;
        this.device_user_album = device_user_album;
        this.device_user_album_image = device_user_album_image;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getSystem_album() {
        return system_album;
    }

    public void setSystem_album(String system_album) {
        this.system_album = system_album;
    }

    public String getSystem_album_image() {
        return system_album_image;
    }

    public void setSystem_album_image(String system_album_image) {
        this.system_album_image = system_album_image;
    }

    public String getDevice_user_album() {
        return device_user_album;
    }

    public void setDevice_user_album(String device_user_album) {
        this.device_user_album = device_user_album;
    }

    public String getDevice_user_album_image() {
        return device_user_album_image;
    }

    public void setDevice_user_album_image(String device_user_album_image) {
        this.device_user_album_image = device_user_album_image;
    }
}
