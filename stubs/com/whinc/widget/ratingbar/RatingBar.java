// Stand-in for whinc's RatingBar (com.whinc.widget.ratingbar), which no registry here serves: draws five
// stars filled up to the count; a tap sets the count to the star under the finger and reports the change.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private static final int MAX_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int defaultStarSize;
    private int count;
    private float lastTouchX = -1f;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * No library attributes are read here, so the maximum stays at five and the stars are drawn as
     * paths, whereas the library takes the count, maximum and star drawables from XML.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = (int) (24 * density);
        fillPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        setClickable(true);
    }

    public void setCount(int count) {
        this.count = Math.max(0, Math.min(MAX_COUNT, count));
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener l) {
        onRatingChangeListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() >= 0 && event.getX() <= getWidth()) {
                    lastTouchX = event.getX();
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Rates the star under the last touch, or the next star up (wrapping to 1) when not touched. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        int newCount;
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_COUNT;
        if (lastTouchX >= 0 && starWidth > 0) {
            newCount = (int) ((lastTouchX - getPaddingLeft()) / starWidth) + 1;
        } else {
            newCount = count % MAX_COUNT + 1;
        }
        lastTouchX = -1f;
        newCount = Math.max(1, Math.min(MAX_COUNT, newCount));
        int prevCount = count;
        setCount(newCount);
        if (prevCount != newCount && onRatingChangeListener != null) {
            onRatingChangeListener.onChange(this, prevCount, newCount);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MAX_COUNT * defaultStarSize + getPaddingLeft() + getPaddingRight();
        int height = defaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        buildStar(size);
        for (int i = 0; i < MAX_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * size, getPaddingTop());
            canvas.drawPath(star, i < count ? fillPaint : strokePaint);
            canvas.restore();
        }
    }

    /** A five-pointed star inside a square of side {@code size}, with a small margin. */
    private void buildStar(float size) {
        star.reset();
        float c = size / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0 ? 0.9f : 0.36f) * c;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnRatingChangeListener {
        void onChange(RatingBar ratingBar, int prevCount, int currentCount);
    }
}
