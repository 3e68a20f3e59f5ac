/*
 * Turns single taps on RecyclerView items into clickListener.onStepClick calls with the tapped
 * item's layout position. Each touch event reaches onInterceptTouchEvent, which feeds it to the
 * gesture detector. onSingleTapUp returns true only on the event that ends a single tap, so the
 * click fires once per tap. Intercepting always returns false, so the RecyclerView and its
 * children still receive every event, including those for scrolling.
 */
package com.garvolia.ui.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.garvolia.ui.activities.main.MainActivity;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private MainActivity.ClickListener clickListener;


    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final MainActivity.ClickListener clickListener) {
        this.clickListener = clickListener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes gestureDetector.onTouchEvent report the tap to
                // onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());   // view on which the long press action happened
                if (child != null && clickListener != null) {
                    recyclerView.getChildLayoutPosition(child);   // index of the long-pressed item, not passed on
                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());   // view on which the on-intercept action happened
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onStepClick(rv.getChildLayoutPosition(child));   // index of the clicked item
        }
        return false;
    }

    /**
     * Left empty because RecyclerView calls this only after an intercept returns true, which never
     * happens here.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
