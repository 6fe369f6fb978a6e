package com.sybetor.adapter.model;

import java.io.Serializable;

/**
 * An album post as handed between the album screens in the "array2" intent extra, so it is
 * Serializable; there is no serialVersionUID. uid is the post's key under album_posts in Firebase.
 */
public class Model_Album_Posts implements Serializable {

    String uid;

    /**
     * Leaves uid null.
     */
    public Model_Album_Posts() {

    }

    /**
     * Lower-case "uid" after "get", as the callers spell it.
     */
    public String getuid() {
        return uid;
    }
}
