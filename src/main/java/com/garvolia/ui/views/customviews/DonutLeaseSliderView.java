/*
 * Draws a three-part donut chart: a full background disc, three filled pie wedges whose sweeps
 * come from setProgressUpdate, and a smaller disc painted last to hollow out the centre. onMeasure
 * fixes the centre, the outer radius and the shared wedge bounds. setProgressUpdate turns values
 * into angles measured against maxProgress and requests a redraw. Touches are swallowed and never
 * change the chart.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DonutLeaseSliderView extends View
{

	private Context mContext;

	private float cx;
	private float cy;

	private float monthlyPaymentCircleRadius;
	private float innerCircleRadius;
	/**
	 * Denominator for the slice ratios; at 10000, a value of 2500 maps to a quarter turn.
	 */
	private int maxProgress = 10000;

	/**
	 * All three rects get identical bounds in onMeasure, the square around the outer circle.
	 */
	private RectF depreciationChargeRect = new RectF();
	private RectF taxesChargeRect = new RectF();
	private RectF rentChargeRect = new RectF();

	private Paint defaultColor;
	private Paint innerCircleColor;
	private Paint depreciationChargeColor;
	private Paint taxesChargeColor;
	private Paint rentChargeColor;

	/**
	 * Degrees, measured clockwise from the positive x axis as Canvas.drawArc expects.
	 */
	private int depreciationStartAngle = 0;
	private int depreciationAngle = 0;

	private int rentStartAngle = 0;
	private int rentAngle = 0;

	private int taxesStartAngle = 0;
	private int taxesAngle = 0;

	public DonutLeaseSliderView(Context context)
	{
		super(context);

		mContext = context;

		init();
	}

	public DonutLeaseSliderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		mContext = context;

		init();
	}

	public DonutLeaseSliderView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		mContext = context;

		init();
	}

	private void init()
	{
		defaultColor = new Paint();
		innerCircleColor = new Paint();
		depreciationChargeColor = new Paint();
		rentChargeColor = new Paint();
		taxesChargeColor = new Paint();

		defaultColor.setColor(0xFF85D2E2);
		innerCircleColor.setColor(0xFFF8F8F8);
		depreciationChargeColor.setColor(0xFFA8A8A8);
		rentChargeColor.setColor(0xFF00ADEF);
		taxesChargeColor.setColor(0xFF000000);

		defaultColor.setAntiAlias(true);
		innerCircleColor.setAntiAlias(true);
		depreciationChargeColor.setAntiAlias(true);
		rentChargeColor.setAntiAlias(true);
		taxesChargeColor.setAntiAlias(true);

		defaultColor.setStrokeWidth(5);
		innerCircleColor.setStrokeWidth(5);
		depreciationChargeColor.setStrokeWidth(5);
		rentChargeColor.setStrokeWidth(5);
		taxesChargeColor.setStrokeWidth(5);

		defaultColor.setStyle(Paint.Style.FILL);
		innerCircleColor.setStyle(Paint.Style.FILL);
		depreciationChargeColor.setStyle(Paint.Style.FILL);
		rentChargeColor.setStyle(Paint.Style.FILL);
		taxesChargeColor.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The measured size is used; 150 dp is a fallback if it is 0.
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();

		if (w <= 0)
		{
			w = getPixelByDp(150);
		}

		if (h <= 0)
		{
			h = getPixelByDp(150);
		}

		// The shorter side sets the radius so the disc fits; 400 by 300 gives centre (200, 150),
		// outer radius 150 and inner 75. Integer division truncates, so a width of 301 gives cx
		// 150. Only this geometry changes; the measured size stays as the superclass set it.
		int minSize = w > h ? h : w;

		cx = w / 2;
		cy = h / 2;

		monthlyPaymentCircleRadius = minSize / 2;
		innerCircleRadius = monthlyPaymentCircleRadius / 2;

		float left, top, right, bottom;

		left = cx - monthlyPaymentCircleRadius;
		right = cx + monthlyPaymentCircleRadius;
		top = cy - monthlyPaymentCircleRadius;
		bottom = cy + monthlyPaymentCircleRadius;

		depreciationChargeRect.set(left, top, right, bottom);
		rentChargeRect.set(left, top, right, bottom);
		taxesChargeRect.set(left, top, right, bottom);

	}

	@Override
	protected void onDraw(Canvas canvas)
	{

		canvas.drawCircle(cx, cy, monthlyPaymentCircleRadius, defaultColor);

		// useCenter true makes each arc a filled wedge; later wedges paint over earlier ones where
		// they overlap, and the inner disc drawn after them leaves only the ring.
		canvas.drawArc(depreciationChargeRect, depreciationStartAngle, depreciationAngle, true, depreciationChargeColor);
		canvas.drawArc(taxesChargeRect, taxesStartAngle, taxesAngle, true, taxesChargeColor);
		canvas.drawArc(rentChargeRect, rentStartAngle, rentAngle, true, rentChargeColor);

		canvas.drawCircle(cx, cy, innerCircleRadius, innerCircleColor);

		canvas.save();
		canvas.restore();

		super.onDraw(canvas);
	}

	public void setMaxProgress(int maxProgress)
	{
		// Only stores the value; angles are computed in setProgressUpdate, so this must come
		// before it for the new maximum to take effect.
		this.maxProgress = maxProgress;

		invalidate();
	}

	public void setProgressUpdate(int totalProgress, int depreciationValue, int taxesValue)
	{
		rentStartAngle = -120;
		// The first slice's sweep comes from depreciationValue: with maxProgress 10000, 2500 gives
		// 0.25 and 90 degrees. The int cast truncates, so a ratio of 0.0999 gives 35.96, stored as
		// 35.
		double ssmRatio = (double) depreciationValue / maxProgress;
		rentAngle = (int) (360 * ssmRatio);

		// Slices are laid end to end, each starting where the previous one stops.
		taxesStartAngle = rentStartAngle + rentAngle;
		double taxesRatio = (double) taxesValue / maxProgress;
		taxesAngle = (int) (360 * taxesRatio);

		depreciationStartAngle = taxesStartAngle + taxesAngle;
		// The last slice runs from its start to 240 degrees, a full turn from -120.
		// Example: with rent 90 and taxes 36, it starts at 6 and spans 234.
		// totalProgress is not read.
		depreciationAngle = 240 - depreciationStartAngle;

		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Consume all touch events so they don't get dispatched to the view
		// beneath this view.
		return true;
	}

	private int getPixelByDp(int dp)
	{

		// densityDpi over 160 gives the dp scale from the system display metrics rather than this
		// view's context; 480 dpi gives 3, so 150 dp becomes 450 px.
		float px = Resources.getSystem().getDisplayMetrics().densityDpi / 160f;

		return (int) (dp * px);
	}
}
