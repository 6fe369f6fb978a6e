/*
 * Callback that passes an ImageView together with its int position.
 */
package com.sybetor.listener;

import android.widget.ImageView;

public interface Listener_ChooseCoverPhoto {
    public void getRow(ImageView view, int pos);
}
