// Stand-in for Google Play services' com.google.android.gms.location.places.GeoDataApi (play-services-places, 11.x
// line). The places it knows are the ones given to Places.addPlace.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GeoDataApi {
    PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds);

    /**
     * The known places whose name or address contains the query (ignoring case) and that pass the filter (the
     * place types must include a non-zero type filter; the country must match), in the order they were added. The
     * bounds are not used.
     */
    PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                           LatLngBounds bounds,
                                                                           AutocompleteFilter filter);
}
