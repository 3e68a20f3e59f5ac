package com.garvolia.ui.views.customviews.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range inside [min, max], moving in whole steps. The inventory
 * filters use it for price, mileage and year ranges.
 *
 * <p>setRangeValues sets the bounds and the step and selects the whole range; setSelectedMinValue
 * and setSelectedMaxValue move a thumb from code. Every change of the selection is reported to the
 * listener: changes made from code with fromUser false, a drag with fromUser true when the thumb is
 * released. The two thumbs never cross: the lower one stays at or below the upper one.</p>
 *
 * @param <T> the number type of the values; the values reported are of the same type as the
 *            bounds given to setRangeValues (Integer, Long, Float or Double)
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Told of every change of the selected range.
     */
    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue, boolean fromUser);
    }

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;

    private OnRangeSeekBarChangeListener<T> listener;
    /**
     * The bounds as given; their class decides the type of the values reported.
     */
    private T absoluteMin;
    private double minValue;
    private double maxValue;
    private double step;
    private double selectedMin;
    private double selectedMax;
    private int pressedThumb = THUMB_NONE;
    /**
     * True while a drag has moved a thumb since it was pressed.
     */
    private boolean dragged;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(12);
        lineHeight = dp(4);
        linePaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.rgb(0x33, 0x99, 0xDD));
        thumbPaint.setColor(Color.rgb(0x33, 0x99, 0xDD));
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds and the step (a step of 0 or less lets the thumbs move freely) and selects
     * the whole range.
     */
    public void setRangeValues(T min, T max, T step) {
        if (!(min instanceof Integer || min instanceof Long || min instanceof Float || min instanceof Double)) {
            throw new IllegalArgumentException("Unsupported number type " + min.getClass().getName());
        }
        this.absoluteMin = min;
        this.minValue = min.doubleValue();
        this.maxValue = max.doubleValue();
        this.step = null == step ? 0 : step.doubleValue();
        this.selectedMin = minValue;
        this.selectedMax = maxValue;
        invalidate();
        notifyListener(false);
    }

    /**
     * Moves the lower thumb; the value is kept inside the bounds and at or below the upper thumb.
     */
    public void setSelectedMinValue(T value) {
        selectedMin = Math.max(minValue, Math.min(value.doubleValue(), selectedMax));
        invalidate();
        notifyListener(false);
    }

    /**
     * Moves the upper thumb; the value is kept inside the bounds and at or above the lower thumb.
     */
    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(maxValue, Math.max(value.doubleValue(), selectedMin));
        invalidate();
        notifyListener(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (thumbRadius * 8) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (thumbRadius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = barLeft();
        float right = barRight();
        canvas.drawRect(left, centerY - lineHeight / 2, right, centerY + lineHeight / 2, linePaint);
        if (null == absoluteMin) {
            return;
        }
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || null == absoluteMin) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = nearestThumb(event.getX());
                dragged = false;
                if (THUMB_NONE == pressedThumb) {
                    return false;
                }
                setPressed(true);
                if (null != getParent()) {
                    // a horizontal drag belongs to the bar, not to a scrolling parent
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (THUMB_NONE != pressedThumb) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (THUMB_NONE != pressedThumb) {
                    moveThumb(event.getX());
                    pressedThumb = THUMB_NONE;
                    setPressed(false);
                    if (dragged) {
                        notifyListener(true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Puts the pressed thumb on the step nearest to x, within the bounds and the other thumb.
     */
    private void moveThumb(float x) {
        double value = snap(xToValue(x));
        if (THUMB_MIN == pressedThumb) {
            value = Math.min(value, selectedMax);
            if (value != selectedMin) {
                selectedMin = value;
                dragged = true;
            }
        } else if (THUMB_MAX == pressedThumb) {
            value = Math.max(value, selectedMin);
            if (value != selectedMax) {
                selectedMax = value;
                dragged = true;
            }
        }
        invalidate();
    }

    /**
     * The thumb whose centre is nearer to x; when both thumbs stand on one spot, the one that can
     * move toward x. Touches farther than two thumb radii from both thumbs press none.
     */
    private int nearestThumb(float x) {
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        float toMin = Math.abs(x - minX);
        float toMax = Math.abs(x - maxX);
        if (Math.min(toMin, toMax) > thumbRadius * 2) {
            return THUMB_NONE;
        }
        if (toMin == toMax) {
            return x < minX ? THUMB_MIN : THUMB_MAX;
        }
        return toMin < toMax ? THUMB_MIN : THUMB_MAX;
    }

    private double snap(double value) {
        double snapped = value;
        if (step > 0) {
            snapped = minValue + Math.round((value - minValue) / step) * step;
        }
        return Math.max(minValue, Math.min(maxValue, snapped));
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(double value) {
        double span = maxValue - minValue;
        double fraction = span <= 0 ? 0 : (value - minValue) / span;
        return (float) (barLeft() + fraction * (barRight() - barLeft()));
    }

    private double xToValue(float x) {
        float width = barRight() - barLeft();
        double fraction = width <= 0 ? 0 : (x - barLeft()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    private void notifyListener(boolean fromUser) {
        if (null != listener && null != absoluteMin) {
            listener.onRangeSeekBarValuesChanged(this, toNumber(selectedMin), toNumber(selectedMax), fromUser);
        }
    }

    /**
     * A value in the type of the bounds, so that 25000 from Integer bounds comes back as an Integer
     * and compares equal to the Integer the caller holds.
     */
    @SuppressWarnings("unchecked")
    private T toNumber(double value) {
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMin instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
