/*
 * Callback that delivers a String result to its implementer through getData.
 */
package com.sybetor.listener;

public interface Listener_GetApiData {
    public void getData(String result);
}
