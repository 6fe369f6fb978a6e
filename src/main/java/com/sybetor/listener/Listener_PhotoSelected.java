/*
 * Callback that receives a position and its ImageView through setListener.
 */
package com.sybetor.listener;

import android.widget.ImageView;

public interface Listener_PhotoSelected {
    public void setListener(int pos, ImageView imageView);
}
