/*
 * Shared lookups for screen tests: dialog returns the latest dialog only while it is still
 * showing, and list finds the first visible RecyclerView under an activity's window with a
 * depth-first search in child order, failing the test when there is none.
 */
package com.garvolia.deal;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvolia.AppTest;

import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the deal, service-check, calculator and dealer tests. */
abstract class DealScreens extends AppTest {

    /** The dialog on screen, or null. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The first list shown on the screen. */
    static RecyclerView list(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);
        return list;
    }

    /**
     * Searches depth-first, parent before children. A view of the right type that is not shown is
     * skipped, but its children are still searched; returns null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
