/*
 * Callback that receives an int row position through getViewOfRow.
 */
package com.sybetor.listener;

public interface Listener_AdapterRecycleViewHorizantalShow {
    public void getViewOfRow(int pos);
}
