package com.sybetor.utils.SCL_Files;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView of the dialog layouts. It keeps the layout's typeface; the dialog sets an asset
 * font on it through setTypeface when one is named.
 */
public class FontText extends TextView {

    public FontText(Context context) {
        super(context);
    }

    public FontText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
