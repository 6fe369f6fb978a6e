/*
 * Callback interface that hands one String response to its implementer.
 */
package com.sybetor.listener;

public interface GetResponseOfgetSpecialDays {
    public void getResponse(String getResponse);
}
