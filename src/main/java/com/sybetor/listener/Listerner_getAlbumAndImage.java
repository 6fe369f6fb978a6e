package com.sybetor.listener;

/**
 * Callback with two ints, which the device photo scan fills with album count and photo total.
 */
public interface Listerner_getAlbumAndImage {
    public  void getData(int album,int imageCount);
}
