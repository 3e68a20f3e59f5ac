package com.garvolia.choosecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.data.DataConstants;
import com.garvolia.AppTest;

/** Steps shared by the car-picker jobs' tests: a stored location, and screens opened by others. */
abstract class CarScreens extends AppTest {

    /** Stores a location as the location screen does (Phoenix: no new Aurora, Bexley or Calloway within 90 miles). */
    static void storeFarLocation() {
        prefs().edit().putFloat(DataConstants.USER_LATITUDE, 33.45f).putFloat(DataConstants.USER_LONGITUDE, -112.07f).commit();
    }

    /** A screen another one opened is not its task's root: back finishes it. */
    static <T extends Activity> T opened(T activity) {
        shadowOf(activity).setIsTaskRoot(false);
        idle();
        return activity;
    }
}
