package com.garvolia.ui.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.garvolia.common.CommonBuildConstants;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.choosecar.InventoryActivity;
import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.domain.model.common.Dimensions;

/**
 * Responsible for building image urls sized for the current device.
 */
public final class ImageUtil {

	/**
	 * Only static helpers, so no instances are allowed.
	 */
	private ImageUtil() {
	}

	/**
	 * Build an image url sized for the device.
	 */
	public static String buildImageUrl(AGBaseActivity activity, String relativeImageUrl) {
		// Only null is rejected here, so an empty path still yields the base URL plus the size
		// segment.
		if (relativeImageUrl == null)
			return null;
		// Builds "<base>/<width>/<relative path>". appendEncodedPath does not encode, so the
		// relative path must already be URL-encoded.
		return Uri.parse(CommonBuildConstants.getImageBaseUrl()).buildUpon()
                .appendEncodedPath(DeviceUtility.getSlideWidth((Context) activity))
                .appendEncodedPath(relativeImageUrl)
                .build()
                .toString();
	}

    /**
     * Build an image url for use in the inventory screen.
     */
    public static String buildInventoryImageUrl(InventoryActivity activity, String relativeImageUrl) {
        // An empty path also returns null here.
        if (TextUtils.isEmpty(relativeImageUrl))
            return null;
        return Uri.parse(CommonBuildConstants.getImageBaseUrl()).buildUpon()
                .appendEncodedPath(DeviceUtility.getInventoryImageSize(activity))
                .appendEncodedPath(relativeImageUrl)
                .build()
                .toString();
    }

    /**
	 * Build an image url sized for the device in the alternate image domain.
	 */
	public static String buildAlternateImageUrl(AGBaseActivity activity, String relativeImageUrl) {
		if (TextUtils.isEmpty(relativeImageUrl))
			return null;
		return Uri.parse(CommonBuildConstants.getAlternateImageBaseUrl()).buildUpon()
                .appendEncodedPath(DeviceUtility.getSlideWidth((Context) activity))
                .appendEncodedPath(relativeImageUrl)
                .build()
                .toString();
	}

	/**
	 * Build an image url for the inventory filter.
	 *
	 * @param activity used to pick the image size
	 * @param relativeImageUrl relative path for image
	 */
	public static String buildFilterImageUrl(InventoryFilterActivity activity, String relativeImageUrl) {
		if (relativeImageUrl == null)
			return null;
		return Uri.parse(CommonBuildConstants.getImageBaseUrl()).buildUpon()
                .appendEncodedPath(DeviceUtility.getDetailImageSize((Context) activity))
                .appendEncodedPath(relativeImageUrl)
                .build()
                .toString();
	}

	/**
	 * Build an image url sized from the screen dimensions.
	 * @param relativeImageUrl the url to append to our base image url.
	 */
	public static String buildSizedImageUrl(FragmentActivity activity, String relativeImageUrl) {
		if (relativeImageUrl == null)
			return null;
		// The size segment is the nearest size for this screen's pixel dimensions.
		Dimensions dim = DeviceUtility.getScreenDimensions(activity);
		return Uri.parse(CommonBuildConstants.getImageBaseUrl()).buildUpon()
                .appendEncodedPath(DeviceUtility.getNearestSize(
                        dim.getPx(), dim.getSize()))
                .appendEncodedPath(relativeImageUrl)
                .build()
                .toString();
	}
}
