/*
 * Draws a page indicator for a ViewPager by registering itself as the pager's page-change
 * listener. Page selections update currentPage and trigger a redraw, while scroll events are only
 * passed on to one optional outside listener. The page count is read from the pager's adapter on
 * every measure and draw, so size and circle count follow the adapter once notifyDataSetChanged or
 * setViewPager requests a new layout. setViewPager must run before setCurrentItem, which uses the
 * pager directly.
 */
package com.sybetor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of its ViewPager in a centred row, the current page filled. Each
 * circle is painted with the page color and outlined with the stroke color; the current one is
 * painted over with the fill color.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * Circle radius in pixels. It also sets the spacing, since neighbouring centres are 4 * radius
     * apart, so changing it resizes the whole row.
     */
    float radius;
    final Paint paintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    ViewPager viewPager;
    ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled circle. It is written by setViewPager, setCurrentItem and
     * onPageSelected, and checked against the count before drawing because the adapter may shrink
     * after it was set.
     */
    int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults until the setters are called: 3dp circles, white pages, black outline and fill.
        radius = 3 * getResources().getDisplayMetrics().density;
        paintPage.setStyle(Paint.Style.FILL);
        paintPage.setColor(Color.WHITE);
        paintStroke.setStyle(Paint.Style.STROKE);
        // One density-independent pixel: on a density of 2 the outline is 2px wide.
        paintStroke.setStrokeWidth(getResources().getDisplayMetrics().density);
        paintStroke.setColor(Color.BLACK);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.BLACK);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Both radius and stroke width enter the measured size, so these setters request layout as
        // well as a redraw. The color setters below change no size and only invalidate.
        requestLayout();
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        paintStroke.setStrokeWidth(strokeWidth);
        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        paintStroke.setColor(strokeColor);
        invalidate();
    }

    public void setPageColor(int pageColor) {
        paintPage.setColor(pageColor);
        invalidate();
    }

    public void setFillColor(int fillColor) {
        paintFill.setColor(fillColor);
        invalidate();
    }

    /**
     * Calling it again, e.g. after the pager got a new adapter, registers this view only once and
     * redraws for the new page count.
     */
    @Override
    public void setViewPager(ViewPager view) {
        // Detaching from the previous pager keeps it from driving this view after the switch. view
        // must not be null, as it is used right away.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's own position, so the fill is right before any page is selected.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        // Set here rather than waiting for onPageSelected, so the fill moves and redraws even when
        // the pager reports no change of page.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one outside listener is kept; a later call replaces it, and null stops forwarding.
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is re-read during measure, so a new adapter size needs a layout pass and not
        // only a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The fill jumps on selection rather than sliding during a drag; scroll offsets are only
        // forwarded.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int getCount() {
        // No pager or no adapter counts as zero pages. Measure then gives only padding plus
        // stroke, and onDraw draws nothing.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    /**
     * Circles sit one diameter apart, so centres are 4 * radius apart. Half the stroke is added
     * on each side so the outline is not clipped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        float stroke = paintStroke.getStrokeWidth();
        // Example: radius 6, stroke 2, three pages and no padding give 3*12 + 2*12 = 60 for
        // circles and gaps, plus 2, so 62px wide and 6*2 + 2 = 14px high.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + stroke
                + (count > 0 ? (count * 2 * radius) + ((count - 1) * 2 * radius) : 0));
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + stroke + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float rowWidth = (count * 2 * radius) + ((count - 1) * 2 * radius);
        // Centres the row between the paddings. If the view is narrower than the row, left falls
        // before the left padding and the outer circles are cut off.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // With left 10 and radius 6, centres come at 16, 40 and 64.
            float cx = left + radius + i * 4 * radius;
            canvas.drawCircle(cx, cy, radius, paintPage);
            // Paint treats a zero stroke width as a one-pixel hairline, so the outline is skipped
            // instead.
            if (paintStroke.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, paintStroke);
            }
        }
        // Drawn last so the fill covers that page's circle and outline. An out-of-range index,
        // e.g. after the adapter shrank, leaves every circle unfilled.
        if (currentPage >= 0 && currentPage < count) {
            canvas.drawCircle(left + radius + currentPage * 4 * radius, cy, radius, paintFill);
        }
    }
}
