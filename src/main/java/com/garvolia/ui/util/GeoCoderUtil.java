/*
 * Turns the device's last known position, or a typed place query, into an address with Android's
 * Geocoder, and stores latitude, longitude and a display string in SharedPreferences under three
 * DataConstants keys. lookupAdminArea only reads. saveAddressFromQuery and saveLocation pass the
 * first geocoder match to saveAddress. saveLocation instead calls saveCoordinates with a
 * caller-supplied default when there is no last fix or the lookup throws. Both writers overwrite
 * the same keys, so the latest successful call wins. showLocationError only shows a snackbar and
 * touches no stored data.
 */
package com.garvolia.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.UserLocationActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.data.DataConstants;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;

/**
 * Utility responsible for converting coordinates to an address
 */
public class GeoCoderUtil {

	/**
	 * Returns the administrative area associated with the USer's location.
	 *
	 * @return Returns the administrative area.
	 */
	public static String lookupAdminArea(ConfirmDetailsActivity activity, GoogleApiClient googleApiClient) {
		Geocoder geocoder = new Geocoder(activity);
		try {
			// getLastLocation returns the last cached fix, or null when none is known; without
			// location permission it throws the SecurityException caught below.
			Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
			if (currentLocation == null)
				return "";
			// Asking for at most one result means only the best match is ever used.
			List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
			if (addresses == null || addresses.isEmpty())
				return "";
			else {
				// The address may carry no administrative area, in which case null rather than ""
				// is returned.
				return addresses.get(0).getAdminArea();
			}
		} catch (SecurityException e) {
			// A missing permission and a geocoder failure both give "", so callers cannot tell
			// them apart from having no location.
			return "";
		} catch (IOException e2) {
			return "";
		}
	}

	/**
	 * Save the most likely address for the query.
	 */
	public static boolean saveAddressFromQuery(UserLocationActivity activity, SharedPreferences preferences, String query) {
		Geocoder geocoder = new Geocoder(activity);
		try {
			// Forward geocoding of free text; the coordinates saved are those of the matched
			// place, not of the device.
			List<Address> addresses = geocoder.getFromLocationName(query, 1);
			if (addresses != null && !addresses.isEmpty()) {
					saveAddress(preferences, addresses.get(0));
					return true;
			} else
				return false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Converts the latitude and longitude to an address for display to the User, saves it with the current latitude
	 * and longitude in SharedPreferences. Falls back to saving only the coordinates of the default location.
	 *
	 * @return Returns true if the location was saved.
	 */
	public static boolean saveLocation(UserLocationActivity activity, SharedPreferences preferences, GoogleApiClient googleApiClient,
								final Location defaultLocation) {
		Geocoder geocoder = new Geocoder(activity);
		try {
			Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
			// Order of preference: a real fix, then the default location, else failure. When a fix
			// exists but geocoding finds nothing, false is returned and the default is not used.
			if (currentLocation != null) {
				List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
				if (addresses == null || addresses.isEmpty())
					return false;
				else {
					saveAddress(preferences, addresses.get(0));
				}
			} else if (defaultLocation != null) {
				saveCoordinates(preferences, defaultLocation.getLatitude(), defaultLocation.getLongitude());
			} else {
				return false;
			}
		} catch (SecurityException e) {
			// A denied permission is treated like having no fix: fall back to the default if one
			// was given.
			if (defaultLocation != null) {
				saveCoordinates(preferences, defaultLocation .getLatitude(), defaultLocation.getLongitude());
			} else {
				return false;
			}
		} catch (IOException e2) {
			if (defaultLocation != null) {
				saveCoordinates(preferences, defaultLocation.getLatitude(), defaultLocation.getLongitude());
			} else {
				return false;
			}
		}
		// Reached only after one of the save paths has run.
		return true;
	}

	/**
	 * Values are stored as floats, which keep about seven significant digits (roughly 0.000004
	 * degrees at latitudes between 32 and 64). The text is set to "", which replaces any earlier
	 * display string.
	 */
	private static void saveCoordinates(SharedPreferences preferences, double latitude, double longitude) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(DataConstants.PREF_LATITUDE, (float) latitude);
		editor.putFloat(DataConstants.PREF_LONGITUDE, (float) longitude);
		editor.putString(DataConstants.PREF_LOCATION_TEXT, "");
		// apply commits asynchronously, but later reads through the same preferences see the new
		// values at once.
		editor.apply();
	}

	public static void showLocationError(UserLocationActivity activity, AutoCompleteTextView locationEditText) {
		//Hide the default snackbar text and show the custom error layout instead
		Snackbar snackbar = Snackbar.make(locationEditText, "", Snackbar.LENGTH_SHORT);
		// The cast relies on the support-library snackbar's root view being a SnackbarLayout.
		Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
		layout.setPadding(0, 0, 0, 0);
		TextView snackBarText = (TextView) layout.findViewById(R.id.snackbar_text);
		snackBarText.setVisibility(View.INVISIBLE);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = inflater.inflate(R.layout.credit_app_custom_toast, null);
		TextView errorMessageTV = (TextView) customView.findViewById(R.id.snack_bar_error_message);
		errorMessageTV.setText("Sorry, we were unable to find your location.");
		// Index 0 places the custom view before the now invisible default text view.
		layout.addView(customView, 0);
		snackbar.show();
	}

	/**
	 * Builds the display text from the Address provided and saves when complete.
	 */
	private static void saveAddress(SharedPreferences preferences, Address address) {
		// Joins the parts that are present: locality "Austin", admin area "TX" and postal code
		// "78701" give "Austin, TX 78701". Only a postal code gives "78701", and no parts give "".
		String textToDisplay = "";
		if (!TextUtils.isEmpty(address.getLocality())) {
			textToDisplay = address.getLocality();
		}
		if (!TextUtils.isEmpty(address.getAdminArea())) {
			if (!TextUtils.isEmpty(textToDisplay)) {
				textToDisplay += ", ";
			}
			textToDisplay += address.getAdminArea();
		}
		if (!TextUtils.isEmpty(address.getPostalCode())) {
			if (!TextUtils.isEmpty(textToDisplay)) {
				textToDisplay += " ";
			}
			textToDisplay += address.getPostalCode();
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(DataConstants.PREF_LATITUDE, (float) address.getLatitude());
		editor.putFloat(DataConstants.PREF_LONGITUDE, (float) address.getLongitude());
		editor.putString(DataConstants.PREF_LOCATION_TEXT, textToDisplay);
		editor.apply();
	}


}
