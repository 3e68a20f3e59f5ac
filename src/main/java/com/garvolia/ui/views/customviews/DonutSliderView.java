package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.garvolia.R;

/**
 *
 * <big>DonutSliderView</big>
 *
 * <p>
 * A donut shaped view made of four entities: Down Payment, Interest, Taxes and Trade-In Value (optional).
 * The Down Payment entity has a small circle that the user drags around the donut to change the amount.
 * The circle can be moved until it reaches the arcs of the remaining entities. The Taxes, Interest and
 * Trade-In arcs are computed from their share of the maximum value (the car price).
 *
 * While handling <code>onTouchEvent</code> the method <code>moved</code> follows the user's drag and sets the
 * new angle, which is converted into progress and reported through <code>onProgressChange</code>.
 * <code>setProgressUpdate</code> adjusts the Taxes, Interest and Trade-In entities based on the
 * <code>maxProgress</code> value.
 *
 * The taxes, interest and estTradeInValue angles are derived from each entity's percentage in
 * <code>getAngleForPassedValue</code>, and <code>drawArc</code> draws every arc.
 * </p>
 *
 */

public class DonutSliderView extends View {
    private static final String TAG = DonutSliderView.class.getSimpleName();
    private float bottom;
    private float right;
    private float left;
    private float top;
    private int taxesAngle = 10;
    private int taxesStartAngle = 270;
    private int estTradeInValueAngle = 10;
    private int estTradeInValueStartAngle = 270;

    private int downPymtAngle = 90;
    private int downPymtStartAngle = 270;

    private int interestAngle = 10;
    private int interestStartAngle = 270;


    private int barWidth = 25;
    private Paint interestColor;
    private Paint taxesColor;
    private Paint carPriceColor;
    private Paint downPaymentColor;
    private Paint innerColor;
    private Paint textColor;
    private float dx;
    private float dy;
    private RectF mOval;

    // max progress value
    private int maxProgress = 10000;

    private int progress, tradeinValue, intrestAmt, taxesAmt;
    private float startPointX;
    private float startPointY;
    private float mPreviousX;
    private float mPreviousY;
    private float markPointX = 400;
    private float markPointY = 230;

    private Bitmap slidingBtn;
    private float adjustmentFactor = 100.0f;
    private boolean isPressed = false;
    private float cx;
    private float cy;
    private boolean isCalledFromAngle = false;
    private float carPriceCircleRadius;
    private float innerCircleRadius;


    private Paint innnerCircleColor;
    private Paint estTradeInValueColor;
    private Context mContext;

    private CustomScrollView mCustomScrollView;
    private Paint miniCirclePaymentColor;
    private int progressPercent;

    private int width;
    private int height;


    private int totalPrice;
    private boolean showSeekbar = true; // in case you want to show the seekbar

    private Matrix matrix = new Matrix();
    RectF rect = new RectF();


    /**
     * A callback that notifies clients when the progress level has been
     * changed, both by the user's touch gesture and programmatically.
     */
    public interface OnSeekChangeListener {
        void onProgressChange(DonutSliderView seekBar, int progress);
    }

    private OnSeekChangeListener mListener;

    public DonutSliderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DonutSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }

    public DonutSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {

        slidingBtn = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.calculator_scroll_wheel_icon);

        downPaymentColor = new Paint();
        carPriceColor = new Paint();
        textColor = new Paint(); // white text color
        innnerCircleColor = new Paint();
        estTradeInValueColor = new Paint();

        taxesColor = new Paint();
        interestColor = new Paint();
        miniCirclePaymentColor = new Paint();

        downPaymentColor.setColor(Color.rgb(0, 173, 239));
        innnerCircleColor.setColor(Color.rgb(248, 248, 248)); // white
        estTradeInValueColor.setColor(Color.rgb(172, 181, 196)); //gray
        taxesColor.setColor(Color.rgb(18, 132, 176));
        interestColor.setColor(Color.BLACK);
        miniCirclePaymentColor.setColor(Color.BLACK);

        textColor.setColor(Color.WHITE);
        carPriceColor.setColor(Color.rgb(133, 210, 226));


        downPaymentColor.setAntiAlias(true);
        textColor.setAntiAlias(true);
        carPriceColor.setAntiAlias(true);
        innnerCircleColor.setAntiAlias(true);
        downPaymentColor.setStrokeWidth(5);
        carPriceColor.setStrokeWidth(5);
        innnerCircleColor.setStrokeWidth(5);
        textColor.setStrokeWidth(5);
        taxesColor.setStrokeWidth(5);
        interestColor.setStrokeWidth(5);
        miniCirclePaymentColor.setStrokeWidth(5);
        estTradeInValueColor.setStrokeWidth(5);



        carPriceColor.setStyle(Paint.Style.FILL);
        innnerCircleColor.setStyle(Paint.Style.FILL);
        downPaymentColor.setStyle(Paint.Style.FILL);
        textColor.setStyle(Paint.Style.FILL_AND_STROKE);
        estTradeInValueColor.setStyle(Paint.Style.FILL);

        taxesColor.setStyle(Paint.Style.FILL);
        interestColor.setStyle(Paint.Style.FILL);
        miniCirclePaymentColor.setStyle(Paint.Style.FILL);

        textColor.setTextSize(getPixelByDp(10));

        mOval = new RectF();

        // Runs the angle-to-progress path once at construction, so progress starts at 90 / (360 -
        // 30) * 100 percent of 10000, which rounds to 2727.
        setAngle(downPymtAngle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the measured width and height, and 150dp is used if either is 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        width = width <= 0 ? getPixelByDp(150) : width;
        height = height <= 0 ? getPixelByDp(150) : height;
        // The donut fits the shorter side, so a 300 by 200 view gets an outer radius of 100 and an
        // inner radius of 50.
        int maxSize = (width > height ? height : width);

        cx = width / 2;
        cy = height / 2;

        carPriceCircleRadius = maxSize / 2;
        innerCircleRadius = carPriceCircleRadius / 2;

        left = cx - carPriceCircleRadius;
        right = cx + carPriceCircleRadius;
        top = cy - carPriceCircleRadius;
        bottom = cy + carPriceCircleRadius;

        // All four arcs share one bounding box and differ only in start and sweep angle.
        downPymtRect.set(left, top, right, bottom);
        estTradeInValueRect.set(left, top, right, bottom);
        taxesRect.set(left, top, right, bottom);
        interestRect.set(left, top, right, bottom);

    }

    private Canvas canvas;



    @Override
    protected void onDraw(Canvas canvas) {

        this.canvas = canvas;
        // Canvas angles start at 3 o'clock, so 90 is taken off to measure the handle angle from 12
        // o'clock, where the down payment arc starts (start angle 270).
        double radians = Math.toRadians(downPymtAngle - 90);

        // This is the ring thickness divided by 2dp in pixels, and the result is later scaled by
        // getPixelByDp again, so the handle's distance from the centre depends on screen density.
        int dwnPaymntCircleDistanceFromEdge = (int) (carPriceCircleRadius - innerCircleRadius) / getPixelByDp(2);

        double newdownPymntX = (cx + (innerCircleRadius + getPixelByDp(dwnPaymntCircleDistanceFromEdge)) * Math.cos(radians));
        double newdownPymntY = (cy + (innerCircleRadius + getPixelByDp(dwnPaymntCircleDistanceFromEdge)) * Math.sin(radians));


        canvas.drawCircle(cx, cy, carPriceCircleRadius, carPriceColor);

        canvas.drawArc(downPymtRect, downPymtStartAngle, downPymtAngle, true,
                downPaymentColor);



        // The three negative sweeps run counter-clockwise from 12 o'clock and each one contains
        // the arcs drawn after it. Drawing them in this order leaves visible bands of interest,
        // then taxes, then trade-in.
        canvas.drawArc(interestRect, interestStartAngle, -(interestAngle + taxesAngle + estTradeInValueAngle), true,
                interestColor);

        canvas.drawArc(taxesRect, taxesStartAngle, -(taxesAngle + estTradeInValueAngle), true,
                taxesColor);


        canvas.drawArc(estTradeInValueRect, estTradeInValueStartAngle, -estTradeInValueAngle, true,
                estTradeInValueColor);


        // The inner circle is drawn over the wedges, and that is what turns the pie into a donut.
        canvas.drawCircle(cx, cy, innerCircleRadius, innnerCircleColor);

        canvas.drawCircle((float) newdownPymntX, (float) newdownPymntY, getPixelByDp(13), textColor);
        canvas.drawCircle((float) newdownPymntX, (float) newdownPymntY, getPixelByDp(12), miniCirclePaymentColor);

        canvas.save();
        // The "< >" label turns with the handle, so its arrows stay along the direction of drag.
        canvas.rotate(downPymtAngle, (float) newdownPymntX, (float) newdownPymntY);


        canvas.drawText("< >", (float) newdownPymntX - getPixelByDp(6), (float) newdownPymntY + getPixelByDp(3), textColor);
        canvas.restore();

        super.onDraw(canvas);
    }



    private RectF downPymtRect = new RectF();
    private RectF innerRect = new RectF();
    private RectF estTradeInValueRect = new RectF();
    private RectF taxesRect = new RectF();
    private RectF interestRect = new RectF();

    private int mPreviousDegree = downPymtAngle;


    private void drawSlidingBtn(Canvas c) {
        c.drawBitmap(slidingBtn, dx, dy, null);
    }

    /**
     * Gets the X position of the sliding button image, centred on the mark point.
     */

    public float getXFromAngle() {
        int lenbmp = slidingBtn.getWidth();
        return this.markPointX - lenbmp / 2;
    }

    /**
     * Gets the Y position of the sliding button image, centred on the last touch position.
     */
    public float getYFromAngle() {
        int lenbmp = slidingBtn.getHeight();
        return this.mPreviousY - lenbmp / 2;
    }

    /**
     * Gets the current angle (in degrees) of the arc
     */
    public int getAngle() {
        return downPymtAngle;
    }



    /**
     * Sets the current angle (in degrees) of the progress arc from code.
     * The angle will be converted to relative values (to Max angle and Max
     * value).
     *
     * @param angle
     */
    public void setAngle(int angle) {

        downPymtAngle = angle;


        // The percentage is measured against the angle left over after the other three arcs, not
        // against 360. With 330 degrees free, an angle of 165 gives 50 percent.
        float stageAngle_percentage = ((float) downPymtAngle / (360 - (interestAngle + estTradeInValueAngle + taxesAngle))) * 100;
        // intended value for the progress percentage

        float intendedValueFloat = (stageAngle_percentage / 100) * (float) getMaxProgress();
        setProgressPercent(Math.round(stageAngle_percentage));
        // Setting this makes setProgress keep the angle and notify the listener before anything
        // else runs. setProgress clears it before returning.
        isCalledFromAngle = true;
        setProgress(Math.round(intendedValueFloat), tradeinValue);

    }

    /**
     * Set a SeekBarChangeListener which receives notification of state changes
     * for the custom SeekBar
     *
     * @param listener
     */

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    public OnSeekChangeListener getSeekBarChangeListener() {
        return mListener;
    }

    /**
     * Gets the width of the arc bar.
     *
     * @return the bar width
     */


    public int getBarWidth() {
        return barWidth;
    }

    /**
     * Sets the width of the arc bar.
     *
     * @param barWidth
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }



    public int getMaxProgress() {
        return maxProgress;
    }



    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }
    public int getProgress() {
        return this.progress;
    }

    /**
     * <p>
     * Sets the progress and trade-in value. Unless called from setAngle, the
     * down payment angle is recomputed from the progress. Also updates the drawing.
     * </p>
     *
     * @param progress
     */

    public void setProgress(int progress, int tradeInValue) {
        // On the angle path the listener fires even when progress has not changed.
        if (mListener != null && isCalledFromAngle) {
            mListener.onProgressChange(this, progress);
        }
        if (this.progress != progress || this.tradeinValue != tradeInValue) {
            this.progress = progress;
            this.tradeinValue = tradeInValue;

            if (!isCalledFromAngle && maxProgress > 0) {
                // This uses integer division against the angle left over after the other arcs.
                // For example, 2500 of 10000 with 330 degrees free gives 25 * 330 / 100 = 82.
                // Progress above about 21 million overflows progress * 100.
                downPymtAngle = Math.round((((progress * 100) / maxProgress) * (360 - (interestAngle + estTradeInValueAngle + taxesAngle))) / 100);

                this.mPreviousDegree = downPymtAngle;
                // The percentage here is worked out against the same free angle.
                int stageAngle_percentage = Math.round((float) downPymtAngle / (360 - (interestAngle + estTradeInValueAngle + taxesAngle)) * 100);

                setProgressPercent(stageAngle_percentage);

                if (mListener != null) {
                    mListener.onProgressChange(this, progress);
                }

                this.invalidate();
                isCalledFromAngle = false;
            } else {
                this.invalidate();
                isCalledFromAngle = false;
            }
        }
        isCalledFromAngle = false;
    }


    /**
     * Updates the maximum value and the taxes, interest and trade-in amounts,
     * recomputing their arc angles. The progress is applied unless the call
     * comes from setAngle.
     *
     * @param progress    down payment amount
     * @param maxProgress It is sum of all entities
     * @param tradeinAmt  (optional) estimated trade-in amount
     * @param taxesAmt    taxes amount
     * @param intrestAmt  interest amount
     */
    public void setProgressUpdate(int progress, int maxProgress, int tradeinAmt, int taxesAmt, int intrestAmt) {
        this.maxProgress = maxProgress;
        this.totalPrice = maxProgress;
        this.taxesAmt = taxesAmt;
        this.intrestAmt = intrestAmt;
        taxesAngle = getAngleForPassedValue(taxesAmt);
        interestAngle = getAngleForPassedValue(intrestAmt);
        estTradeInValueAngle = getAngleForPassedValue(tradeinAmt);

        // While the angle-path flag is still set, only the maximum and the other arcs change, and
        // the passed progress is ignored.
        if (!isCalledFromAngle) {
            setProgress(Math.round(progress), Math.round(tradeinAmt));
        }
    }


    /**
     * This is used for all three amounts, not only taxes. With integer arithmetic, 1500 of 10000
     * gives 15 percent, which is 54 degrees. Any positive amount gets at least 1 percent, which is
     * 3 degrees.
     */
    private int getAngleForPassedValue(int taxesAmt) {

        int angleRespectPassedValue = 0;
        if (taxesAmt > 0 && maxProgress > 0) {

            // Amounts above about 21 million overflow the multiplication by 100.
            int taxPercentage = (taxesAmt * 100) / maxProgress;

            // a positive amount always gets at least one percent
            if (taxPercentage < 1.0) {
                taxPercentage = 1;
            }

            if (taxPercentage > 0) {

                angleRespectPassedValue = (taxPercentage * 360) / 100;
            }
        }
        return angleRespectPassedValue;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Stops a scrolling parent from taking over the drag once a press starts on this
                // view.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private boolean up = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (maxProgress > 0) {
            float x = event.getX();
            float y = event.getY();

            up = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved(x, y, up);
                    break;

                case MotionEvent.ACTION_MOVE:
                    moved(x, y, up);
                    break;

                case MotionEvent.ACTION_UP:
                    up = true;
                    moved(x, y, up);
                    break;

            } // end switch

        }
        return true;
    }


    private void resetAngels() {
        taxesAngle = 0;
        estTradeInValueAngle = 0;
        interestAngle = 0;
    }

    private void moved(float x, float y, boolean isUp) {

        float distance = (float) Math.sqrt(Math.pow((x - cx), 2)
                + Math.pow((y - cy), 2));

        // The touch counts if it lands within adjustmentFactor pixels outside the ring on either
        // side. An ACTION_UP always goes to the else branch, which ends the press.
        if (distance < carPriceCircleRadius + adjustmentFactor
                && distance > innerCircleRadius - adjustmentFactor && !isUp) {
            isPressed = true;

            // The arguments to atan2 are swapped on purpose, so 0 is at 12 o'clock and the angle
            // grows clockwise, which matches downPymtAngle.
            float radVal = (float) (Math.toDegrees(Math.atan2((x - cx), cy - y)) + 360);
            radVal = radVal % 360;

            if (radVal < 0)
                radVal += 2 * Math.PI;

            if (mPreviousDegree == 0 && Math.round(radVal) > 200) {
                // keeps the slider from jumping backwards from 0 across the top of the circle
                return;
            }

            // A move is accepted only if it is within 40 degrees of the last accepted angle. This
            // stops the handle from jumping to a distant touch. mPreviousDegree starts at the
            // initial down payment angle.
            if (Math.round(radVal) < (mPreviousDegree + 40)
                    && Math.round(radVal) > (mPreviousDegree - 40)) {
                // ignore positions outside the range available to the down payment
                if (Math.round(radVal) <= 0) {
                    return;
                } else if (Math.round(radVal) >= 360 - (interestAngle + estTradeInValueAngle + taxesAngle)) {
                    return;
                }

                radVal = Math.round(radVal); // round value

                mPreviousDegree = (int) radVal;
                // Angles of 5 degrees or less snap to 0, so the minimum down payment is easy to
                // reach.
                if (radVal <= 5) {
                    mPreviousDegree = 0;
                    radVal = 0; //snap to 0
                }

                mPreviousX = x;
                mPreviousY = y;

                this.setAngle(Math.round(radVal));

            }

        } else {
            isPressed = false;
            invalidate();
        }
    }

    public float getAdjustmentFactor() {
        return adjustmentFactor;
    }

    /**
     * @param adjustmentFactor
     */
    public void setAdjustmentFactor(float adjustmentFactor) {
        this.adjustmentFactor = adjustmentFactor;
    }

    public void ShowSeekBar() {
        this.showSeekbar = true;
    }

    /**
     * Clears the flag for showing the seekbar.
     */
    public void hideSeekBar() {
        this.showSeekbar = false;
    }

    private int getPixelByDp(int pixelDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // This uses the system display metrics, not the view's own resources, and truncates toward
        // zero. At 480dpi, 10dp becomes 30px.
        return (int) (pixelDp * (metrics.densityDpi / 160f));
    }
}
