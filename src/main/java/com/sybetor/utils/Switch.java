package com.sybetor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, green when on and grey when off, with a white thumb at the
 * right when on and at the left when off. A tap does not flip it; the screen's click listener
 * calls setChecked.
 */
public class Switch extends View {

    boolean checked;
    final Paint paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint paintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF track = new RectF();

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintThumb.setColor(Color.WHITE);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isCheck() {
        return checked;
    }

    /**
     * With wrap_content the switch is 48dp by 26dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (48 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (26 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float round = track.height() / 2;
        paintTrack.setColor(checked ? 0xFF66C997 : 0xFFBDBDBD);
        canvas.drawRoundRect(track, round, round, paintTrack);
        // The thumb sits inside the track with a 2px margin.
        float thumbRadius = round - 2;
        float cx = checked ? track.right - round : track.left + round;
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paintThumb);
    }
}
