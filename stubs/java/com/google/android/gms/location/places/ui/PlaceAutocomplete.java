// Stand-in for Google Play services' com.google.android.gms.location.places.ui.PlaceAutocomplete
// (play-services-places, 11.x line). The library's search screen is not here: IntentBuilder.build gives an intent
// that names it, and the host (or a test) answers the request with a result intent made by newResultIntent;
// getPlace and getStatus read it.
// Hook for the host/tests (not in the library): newResultIntent(Place).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;

    private static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_PLACE_ID = "place_id";
    private static final String EXTRA_STATUS_CODE = "status_code";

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
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 0));
    }

    /** Hook (not in the library): the result intent of a search that picked this place. */
    public static Intent newResultIntent(Place place) {
        return new Intent().putExtra(EXTRA_PLACE_ID, place.getId()).putExtra(EXTRA_STATUS_CODE, 0);
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(int mode) {
            intent = new Intent(ACTION_AUTOCOMPLETE).putExtra(EXTRA_MODE, mode);
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(intent);
        }
    }
}
