// Stand-in for Google Play services' com.google.android.gms.location.places.Places (play-services-places, 11.x line).
// No place data service stands behind it: GeoDataApi looks places up in, and predicts from, the small list of
// places the host or a test gives it.
// Hooks for the host/tests (not in the library): addPlace(...), findPlace(String), clearPlaces().
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Places {
    /** CommonStatusCodes.ERROR: the status of a lookup that found none of the ids asked for. */
    private static final int STATUS_ERROR = 13;

    public static final Api<PlacesOptions> GEO_DATA_API =
            new Api<PlacesOptions>("Places.GEO_DATA_API", new ClientBuilder(), new Api.zzf<Api.zze>());

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
            Preconditions.checkArgument(placeIds != null && placeIds.length >= 1, "placeIds == null");
            List<Place> found = new ArrayList<Place>();
            for (String placeId : placeIds) {
                Place place = findPlace(placeId);
                if (place != null) {
                    found.add(place);
                }
            }
            Status status = found.isEmpty()
                    ? new Status(STATUS_ERROR, "No place found for " + Arrays.toString(placeIds)) : new Status(0);
            // The result is already complete when returned, so await and result callbacks get it
            // at once, whereas the library's completes only after the places service answers.
            return PendingResults.immediatePendingResult(new PlaceBuffer(found, status));
        }

        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
            Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
            List<AutocompletePrediction> predictions = new ArrayList<AutocompletePrediction>();
            String needle = query == null ? "" : query.trim().toLowerCase(Locale.US);
            if (!needle.isEmpty()) {
                for (StoredPlace place : snapshot()) {
                    if (place.matches(needle, filter)) {
                        predictions.add(new Prediction(place, needle));
                    }
                }
            }
            return PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(predictions, new Status(0)));
        }
    };

    private static final Map<String, StoredPlace> places = new LinkedHashMap<String, StoredPlace>();

    private Places() {
    }

    /**
     * Hook (not in the library): makes a place known to GeoDataApi (replacing one with the same id) and returns it.
     *
     * @param countryCode two-letter ISO 3166-1 code, matched against AutocompleteFilter.setCountry
     * @param placeTypes  the place's types (Place.TYPE_* values of the library), matched against setTypeFilter
     */
    public static Place addPlace(String placeId, String name, String address, LatLng latLng, String countryCode,
                                 int... placeTypes) {
        StoredPlace place = new StoredPlace(Preconditions.checkNotNull(placeId, "placeId must not be null"),
                name, address, latLng, countryCode, placeTypes);
        synchronized (places) {
            places.put(placeId, place);
        }
        return place;
    }

    /** Hook (not in the library): the known place with this id, or null. */
    public static Place findPlace(String placeId) {
        synchronized (places) {
            return places.get(placeId);
        }
    }

    /** Hook (not in the library): forgets every place. */
    public static void clearPlaces() {
        synchronized (places) {
            places.clear();
        }
    }

    private static List<StoredPlace> snapshot() {
        synchronized (places) {
            return new ArrayList<StoredPlace>(places.values());
        }
    }

    static CharSequence highlight(String text, String needle, CharacterStyle style) {
        if (style == null || needle == null || needle.isEmpty()) {
            return text;
        }
        SpannableString styled = new SpannableString(text);
        String lower = text.toLowerCase(Locale.US);
        for (int at = lower.indexOf(needle); at >= 0; at = lower.indexOf(needle, at + needle.length())) {
            styled.setSpan(CharacterStyle.wrap(style), at, at + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    private static final class StoredPlace implements Place {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;
        final String countryCode;
        final List<Integer> types;

        StoredPlace(String id, String name, String address, LatLng latLng, String countryCode, int[] placeTypes) {
            this.id = id;
            this.name = name == null ? "" : name;
            this.address = address == null ? "" : address;
            this.latLng = latLng;
            this.countryCode = countryCode == null ? "" : countryCode;
            List<Integer> list = new ArrayList<Integer>();
            if (placeTypes != null) {
                for (int type : placeTypes) {
                    list.add(type);
                }
            }
            this.types = Collections.unmodifiableList(list);
        }

        String fullText() {
            return address.isEmpty() ? name : name.isEmpty() ? address : name + ", " + address;
        }

        boolean matches(String needle, AutocompleteFilter filter) {
            if (!fullText().toLowerCase(Locale.US).contains(needle)) {
                return false;
            }
            if (filter == null) {
                return true;
            }
            if (filter.getTypeFilter() != AutocompleteFilter.TYPE_FILTER_NONE
                    && !types.contains(filter.getTypeFilter())) {
                return false;
            }
            String country = filter.getCountry();
            return country == null || country.isEmpty() || country.equalsIgnoreCase(countryCode);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public CharSequence getAddress() {
            return address;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        /**
         * Gives back this same object, whereas the library's freeze returns a separate immutable
         * copy that stays usable after its buffer is released.
         */
        @Override
        public Place freeze() {
            return this;
        }

        @Override
        public String toString() {
            return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
        }
    }

    private static final class Prediction implements AutocompletePrediction {
        private final StoredPlace place;
        private final String needle;

        Prediction(StoredPlace place, String needle) {
            this.place = place;
            this.needle = needle;
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return highlight(place.fullText(), needle, matchStyle);
        }

        @Override
        public CharSequence getPrimaryText(CharacterStyle matchStyle) {
            return highlight(place.name, needle, matchStyle);
        }

        @Override
        public CharSequence getSecondaryText(CharacterStyle matchStyle) {
            return highlight(place.address, needle, matchStyle);
        }

        @Override
        public String getPlaceId() {
            return place.id;
        }

        /**
         * As with StoredPlace, no copy is made here; the library's frozen prediction is a separate
         * immutable object.
         */
        @Override
        public AutocompletePrediction freeze() {
            return this;
        }

        @Override
        public String toString() {
            return place.fullText();
        }
    }

    /**
     * The Api's client builder. GoogleApiClient here needs no service client to connect, so none is built.
     */
    private static final class ClientBuilder extends Api.zza<Api.zze, PlacesOptions> {
        @Override
        public Api.zze ˎ(Context context, Looper looper, ClientSettings clientSettings, PlacesOptions options,
                         GoogleApiClient.ConnectionCallbacks con, GoogleApiClient.OnConnectionFailedListener li) {
            return null;
        }
    }
}
