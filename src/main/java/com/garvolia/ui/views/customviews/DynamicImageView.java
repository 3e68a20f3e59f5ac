/*
 * Sizes an image view to fill the width it is offered, with whatever height keeps the current
 * drawable's proportions.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class DynamicImageView extends AppCompatImageView {

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // height follows the drawable's aspect ratio, rounded up
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 300 with a 400 by 250 drawable gives 187.5, which is ceiled
            // to 188.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            // With no drawable, the normal image view measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
