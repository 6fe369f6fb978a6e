/*
 * Callback that receives a position with its ImageView and RadioButton through getData.
 */
package com.sybetor.listener;

import android.widget.ImageView;
import android.widget.RadioButton;

public interface Listener_SelectedAlbums {
    public void getData(int pos, ImageView view, RadioButton radioButton);
}
