/* Stand-in for io.blackbox_vision.wheelview.view.WheelView (material-wheel-view, not served here): a
   vertical picker of text items. The selected item sits in the middle between two lines, highlighted;
   a drag turns the wheel, a tap on an item above or below moves to it. When the wheel comes to rest
   (finger lifted), each OnLoopScrollListener gets the selected item and its position;
   setInitialPosition only moves the wheel. */
package io.blackbox_vision.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int SHOWN = 5;

    public interface OnLoopScrollListener {
        void onLoopScrollFinish(Object item, int position);
    }

    private final List<OnLoopScrollListener> listeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int selected;
    private boolean loop;
    private float offset, downY, lastY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.4f;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        selectedPaint.set(textPaint);
        selectedPaint.setColor(Color.parseColor("#0017BF"));
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        selected = index(selected);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setInitialPosition(int position) {
        selected = position;
        if (!items.isEmpty()) {
            selected = index(position);
            offset = 0;
            invalidate();
        }
    }

    public void setIsLoopEnabled(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public void addOnLoopScrollListener(OnLoopScrollListener listener) {
        listeners.add(listener);
    }

    private int index(int i) {
        int n = items.size();
        if (n == 0) {
            return Math.max(0, i);
        }
        return loop ? ((i % n) + n) % n : Math.max(0, Math.min(n - 1, i));
    }

    private void settled() {
        for (OnLoopScrollListener listener : new ArrayList<>(listeners)) {
            listener.onLoopScrollFinish(items.get(selected), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.abs(event.getY() - downY) > touchSlop;
                offset += event.getY() - lastY;
                lastY = event.getY();
                turn();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    selected = index(selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                }
                offset = 0;
                invalidate();
                settled();
                break;
        }
        return true;
    }

    /** Moves the selection while the dragged offset passes half an item; stops at the ends unless looping. */
    private void turn() {
        while (offset > itemHeight / 2) {
            if (!loop && selected == 0) {
                offset = Math.min(offset, itemHeight / 2);
                return;
            }
            selected = index(selected - 1);
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!loop && selected == items.size() - 1) {
                offset = Math.max(offset, -itemHeight / 2);
                return;
            }
            selected = index(selected + 1);
            offset += itemHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, selectedPaint.measureText(item));
        }
        setMeasuredDimension(resolveSize((int) (widest + itemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * SHOWN) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, linePaint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, linePaint);
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        for (int k = -half; k <= half; k++) {
            int i = selected + k;
            if (loop && !items.isEmpty()) {
                i = index(i);
            } else if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = cy + k * itemHeight + offset;
            Paint paint = k == 0 ? selectedPaint : textPaint;
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - Math.abs(y - cy) / (getHeight() / 2f + itemHeight))));
            canvas.drawText(items.get(i), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
