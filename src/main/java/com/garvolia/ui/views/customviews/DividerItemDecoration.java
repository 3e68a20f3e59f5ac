/*
 * Paints the theme's list divider after each RecyclerView child, beneath it in a vertical list or
 * to its right in a horizontal one, and reserves the same space through getItemOffsets so the next
 * item is pushed clear of the divider.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration
{

	/**
	 * These values equal LinearLayoutManager's VERTICAL (1) and HORIZONTAL (0); being private,
	 * callers pass those constants or the raw ints.
	 */
	private static final int VERTICAL_LIST = 1;
	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
	private static final int HORIZONTAL_LIST = 0;
	private Drawable mDivider;
	private int mOrientation;

	public DividerItemDecoration(Context context, int orientation)
	{
		// Reads android:listDivider from the context's theme and recycles the typed array at once;
		// the draw and offset methods below expect this drawable to be present.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);
	}

	public void setOrientation(int orientation)
	{
		// Any other value throws, so mOrientation only ever holds one of the two.
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST)
		{
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		// onDrawOver runs after the items are drawn, so dividers land on top of item content.
		if (mOrientation == VERTICAL_LIST)
		{
			drawVertical(c, parent);
		}
		else
		{
			drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent)
	{
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++)
		{
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The divider starts at the child's bottom edge plus its bottom margin and extends
			// down by the intrinsic height, spanning the parent's padded width; bottom 200, margin
			// 8 and height 2 give 208 to 210.
			final int bottom = child.getBottom() + layoutParams.bottomMargin;
			final int top = bottom + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, bottom, right, top);
			mDivider.draw(c);
		}

	}

	private void drawHorizontal(Canvas c, RecyclerView parent)
	{
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++)
		{
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + layoutParams.rightMargin;
			// The width is taken from getIntrinsicWidth, matching what getItemOffsets reserves.
			final int right = left + mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		if (mOrientation == VERTICAL_LIST)
		{
			// Only the bottom or right edge gets space, and it is added for every item, the last
			// one included.
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		}
		else
		{
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}
