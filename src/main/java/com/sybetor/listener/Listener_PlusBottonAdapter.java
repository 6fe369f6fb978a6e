/*
 * Callback that receives a position together with its ImageView and RadioButton.
 */
package com.sybetor.listener;

import android.widget.ImageView;
import android.widget.RadioButton;

public interface Listener_PlusBottonAdapter {
    public void setListener(int pos, ImageView imageView, RadioButton radioButton);
}
