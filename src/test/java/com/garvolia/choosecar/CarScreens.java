package com.garvolia.choosecar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.DataConstants;
import com.garvolia.AppTest;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Steps shared by the car-picker jobs' tests: taps, the app's preferences, results handed back. */
abstract class CarScreens extends AppTest {

    /** Lets the last click's posted work run, so ButterKnife's shared click debouncer is open for the next test. */
    @After
    public void settle() {
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.garvolia.sharedpreferences.account", Context.MODE_PRIVATE);
    }

    /** Stores a location as the location screen does (Phoenix: no new Aurora, Bexley or Calloway within 90 miles). */
    static void storeFarLocation() {
        prefs().edit().putFloat(DataConstants.USER_LATITUDE, 33.45f).putFloat(DataConstants.USER_LONGITUDE, -112.07f).commit();
    }

    /** A tap (down, up) at the middle of a list row, for lists that take taps through a touch listener. */
    static void tap(RecyclerView list, View child) {
        long now = SystemClock.uptimeMillis();
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view showing exactly this text, or its nearest clickable parent (a list row). */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intent of the next screen started (not created where its own job's tests cover it). */
    static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** A screen another one opened is not its task's root: back finishes it. */
    static <T extends Activity> T opened(T activity) {
        shadowOf(activity).setIsTaskRoot(false);
        idle();
        return activity;
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    static void returnResult(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
