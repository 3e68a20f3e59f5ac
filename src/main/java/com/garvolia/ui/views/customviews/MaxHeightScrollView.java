/*
 * Caps a scroll view's height at a dp limit chosen from the screen size class. Each measure pass
 * asks getMaxToolTipHeight for the limit, converts it to pixels with dpToPx, and hands the result
 * to the normal scroll view measuring.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
	/**
	 * Overwritten at the start of every measure pass, so this starting value is never used for
	 * layout.
	 */
	private int maxHeight = 100;
	private Context context;
	public MaxHeightScrollView(Context context) {
		super(context);
		this.context = context;
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			maxHeight = getMaxToolTipHeight();
			int desiredHeight = dpToPx(getResources(), maxHeight);
			// AT_MOST caps the height while letting shorter content stay shorter. A smaller
			// height limit from the parent is kept.
			if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
				desiredHeight = Math.min(desiredHeight, View.MeasureSpec.getSize(heightMeasureSpec));
			}
			// For example, a normal screen at twice the base density gives 250dp, or 500px; under
			// a 400px parent limit the cap becomes 400px.
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    }

		private int dpToPx(Resources res, int dp) {
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
		}

		public int getMaxToolTipHeight()
		{
			int askmaxHeight;
			// The mask keeps only the screen size bits of screenLayout, so the switch can compare
			// them with the size constants.
			int size = context.getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;

			switch(size) {
				case Configuration.SCREENLAYOUT_SIZE_LARGE:
					askmaxHeight = 350;
					break;
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					askmaxHeight = 250;
					break;
				case Configuration.SCREENLAYOUT_SIZE_SMALL:
					askmaxHeight = 150;
					break;
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					askmaxHeight = 450;
					break;
				case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
					askmaxHeight = 350;
					break;
				// An undefined size gets the same 350 as large, and any other value gets 200.
				default:
					askmaxHeight = 200;
					break;
			}

			return askmaxHeight;
		}


    }
