/*
 * Callback with a single no-argument method, triger, for implementers.
 */
package com.sybetor.listener;

public interface Listener_CreateHannahAlbumOnDemand {
    public void triger();
}
