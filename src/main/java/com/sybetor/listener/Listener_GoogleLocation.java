/*
 * Callback that delivers one Model_GetLocationFromGoogle object through getData.
 */
package com.sybetor.listener;

import com.sybetor.adapter.model.Model_GetLocationFromGoogle;

public interface Listener_GoogleLocation {
    public void getData(Model_GetLocationFromGoogle model_getLocationFromGoogle);
}
