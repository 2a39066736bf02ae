/* Stand-in for com.jaygoo.widget.RangeSeekBar (not served here): a horizontal bar with two thumbs that
   pick a range between app:rsb_min and app:rsb_max (default 0 to 100). Each thumb shows its value
   above it, written with the indicator decimal format. Dragging a thumb (the one nearer the finger)
   reports onStartTrackingTouch, onRangeChanged(.., true) while it moves, and onStopTrackingTouch;
   setProgress reports onRangeChanged(.., false). */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.y.theone.R;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float min, max;
    private float left, right;
    private DecimalFormat format = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;
    private boolean draggingLeft, dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:rsb_min and app:rsb_max are read here, and the colors, track height and text
        // size are fixed; RangeSeekBar itself also takes attributes such as rsb_progress_color and
        // a single-thumb rsb_mode, which this stub ignores, so this bar always shows two thumbs.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        a.recycle();
        left = min;
        right = max;
        density = getResources().getDisplayMetrics().density;
        track.setColor(Color.parseColor("#D7D7D7"));
        track.setStrokeWidth(3 * density);
        track.setStrokeCap(Paint.Cap.ROUND);
        range.set(track);
        range.setColor(Color.parseColor("#0017BF"));
        thumb.setColor(Color.WHITE);
        text.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        text.setTypeface(typeface);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        return max == min ? start : start + (end - start) * (value - min) / (max - min);
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        return clamp(end <= start ? min : min + (max - min) * (x - start) / (end - start));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float l = Math.abs(event.getX() - xOf(left)), r = Math.abs(event.getX() - xOf(right));
                draggingLeft = l < r || (l == r && event.getX() < xOf(left));
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                move(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                move(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    move(event.getX());
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                break;
        }
        return true;
    }

    private void move(float x) {
        if (!dragging) {
            return;
        }
        float value = valueAt(x), oldLeft = left, oldRight = right;
        if (draggingLeft) {
            left = Math.min(value, right);
        } else {
            right = Math.max(value, left);
        }
        if (left == oldLeft && right == oldRight) {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius() + text.getFontSpacing() + 6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius() - 2 * density;
        canvas.drawLine(xOf(min), cy, xOf(max), cy, track);
        canvas.drawLine(xOf(left), cy, xOf(right), cy, range);
        for (float value : new float[]{left, right}) {
            canvas.drawCircle(xOf(value), cy, radius(), range);
            canvas.drawCircle(xOf(value), cy, radius() - 2 * density, thumb);
            canvas.drawText(format.format(value), xOf(value), cy - radius() - 4 * density, text);
        }
    }
}
