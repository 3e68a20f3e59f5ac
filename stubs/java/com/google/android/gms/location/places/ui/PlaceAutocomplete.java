// Stand-in for Google Play services' com.google.android.gms.location.places.ui.PlaceAutocomplete
// (play-services-places, 11.x line). The library's search screen is not here: IntentBuilder.build gives an intent
// that names it, and the host (or a test) answers the request with a result intent made by newResultIntent or
// newErrorIntent; getPlace and getStatus read those.
// Hooks for the host/tests (not in the library): newResultIntent(Place), newErrorIntent(Status).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_FILTER_TYPE = "filter_type";
    private static final String EXTRA_FILTER_COUNTRY = "filter_country";
    private static final String EXTRA_PLACE_ID = "place_id";
    private static final String EXTRA_STATUS_CODE = "status_code";
    private static final String EXTRA_STATUS_MESSAGE = "status_message";

    private PlaceAutocomplete() {
    }

    /** The place the result intent carries (null when it carries none, or one that is not known). */
    public static Place getPlace(Context context, Intent intent) {
        String placeId = intent == null ? null : intent.getStringExtra(EXTRA_PLACE_ID);
        return placeId == null ? null : Places.findPlace(placeId);
    }

    public static Status getStatus(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 0), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    /** Hook (not in the library): the result intent of a search that picked this place. */
    public static Intent newResultIntent(Place place) {
        return new Intent().putExtra(EXTRA_PLACE_ID, place.getId()).putExtra(EXTRA_STATUS_CODE, 0);
    }

    /** Hook (not in the library): the result intent of a search that failed (answer with RESULT_ERROR). */
    public static Intent newErrorIntent(Status status) {
        return new Intent().putExtra(EXTRA_STATUS_CODE, status.getStatusCode())
                .putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(int mode) {
            intent = new Intent(ACTION_AUTOCOMPLETE).putExtra(EXTRA_MODE, mode);
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            if (filter != null) {
                intent.putExtra(EXTRA_FILTER_TYPE, filter.getTypeFilter())
                        .putExtra(EXTRA_FILTER_COUNTRY, filter.getCountry());
            }
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(intent);
        }
    }
}
