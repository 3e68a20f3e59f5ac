/*
 * Converts the device's screen-size configuration into image size strings ending in "x" and into
 * pixel measurements. Every method that reads the configuration masks screenLayout with
 * SCREENLAYOUT_SIZE_MASK and switches over the size constants: small, normal, large, xlarge and
 * undefined. Masked values outside those cases keep the method's initial default. getNearestSize
 * needs a category from getScreenSizeCategory or a similar source and picks from the fixed sizes
 * list. dpToPx reads system-wide display metrics and needs no context.
 */
package com.garvolia.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.domain.model.common.Dimensions;

import java.util.Arrays;
import java.util.List;

public class DeviceUtility {

    // Available image sizes to pick the nearest one from.
    private static List<Integer> sizes = Arrays.asList(30, 45, 60, 100, 120);

    /**
     * Returns the masked size constant itself, except that UNDEFINED, and any value not matched,
     * maps to NORMAL.
     */
    public static int getScreenSizeCategory(FragmentActivity fragmentActivity) {
        int screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_NORMAL;

        int screenLayout = fragmentActivity.getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenLayout) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_LARGE;
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_NORMAL;
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_SMALL;
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_XLARGE;
                break;

            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                screenSizeCategory = Configuration.SCREENLAYOUT_SIZE_NORMAL;
                break;
        }

        return screenSizeCategory;
    }

    public static Dimensions getScreenDimensions(FragmentActivity fragmentActivity) {
        int toolbarHeight;
        int screenLayout;

        // Get toolbar height in pixels from dp.
        DisplayMetrics metrics = fragmentActivity.getResources().getDisplayMetrics();
        // Converts 32dp with the activity's metrics; at density 2.0 that is 64 pixels, truncated
        // to an int.
        toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);

        // Get screen layout size based on configuration flag.
        screenLayout = fragmentActivity.getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        // Passes the toolbar pixel height and the masked size constant, in that order.
        return new Dimensions(toolbarHeight, screenLayout);

    }

    /**
     * Gets the available image size closest to the given screen width.
     */
    public static String getNearestSize(int screenWidth, int screenSizeCategory) {
        int requiredSlideSize = 2;

        switch (screenSizeCategory) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                requiredSlideSize = 2;
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                requiredSlideSize = 1;
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                requiredSlideSize = 4;
                break;

            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                requiredSlideSize = 2;
                break;
        }

        int min = Integer.MAX_VALUE;
        int getIndex = requiredSlideSize * 30;
        // Keeps the entry with the smallest absolute difference; strict < keeps the first on ties.
        // Width 52 gives 45 (difference 7) over 60 (difference 8), so "45x"; width 110 ties 100
        // and 120, so "100x".
        for (int i : sizes) {
            if (Math.abs(screenWidth - i) < min) {
                min = Math.abs(screenWidth - i);
                getIndex = i;
            }
        }

        return getIndex + "x";
    }

    /**
     * Multiplier times 90: large, normal and xlarge give "270x", while small, undefined and
     * unmatched values give "180x".
     */
    public static String getInventoryImageSize(InventoryActivity inventoryActivity) {

        int requiredSlideSize = 2;
        int screenSize = inventoryActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                requiredSlideSize = 2;
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                requiredSlideSize = 2;
                break;
        }

        return requiredSlideSize * 90 + "x";
    }

    /**
     * Multiplier times 60: large and xlarge give "180x", normal gives "120x", small gives "60x",
     * and undefined or unmatched values give "120x".
     */
    public static String getDetailImageSize(Context context) {
        int requiredSlideSize = 2;
        int screenType;

        screenType  = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenType) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                requiredSlideSize = 2;
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                requiredSlideSize = 1;
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                requiredSlideSize = 3;
                break;

            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                requiredSlideSize = 2;
                break;
        }

        return requiredSlideSize * 60 + "x";
    }

    public static String getSlideWidth(Context context) {

        // Falls back to the normal screen size when no context is given.
        int requiredSlideSize = 400;
        // The 400 initial value survives only for masked values not listed in the switch; large
        // and normal give "900x", xlarge gives "920x", and small and undefined give "400x".
        int screenSizeCategory = (context != null) ? context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK : Configuration.SCREENLAYOUT_SIZE_NORMAL;
        switch (screenSizeCategory) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                requiredSlideSize = 900;
                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                requiredSlideSize = 900;
                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                requiredSlideSize = 400;
                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                requiredSlideSize = 920;
                break;

            case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                requiredSlideSize = 400;
                break;
        }

        return requiredSlideSize + "x";
    }

    public static int dpToPx(float dp) {
        // densityDpi / 160 gives the scale factor, which is multiplied by dp and truncated: 480
        // dpi and 10dp give 30 pixels, and 160 dpi and 1.5dp give 1.
        return (int) (Resources.getSystem().getDisplayMetrics().densityDpi / 160f * dp);
    }

}
