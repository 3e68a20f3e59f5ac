// Stand-in for Google Play services' com.google.android.gms.location.places.PlacesOptions (play-services-places):
// the options type of Places.GEO_DATA_API.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class PlacesOptions implements Api.ApiOptions {
}
