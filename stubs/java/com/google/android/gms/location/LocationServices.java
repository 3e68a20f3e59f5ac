// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location, 11.x
// line). There is no location hardware behind it: the fused provider hands back the last location set.
// Hook for the host/tests (not in the library): setLastLocation(Location).
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public class LocationServices {
    public static final Api<Api.ApiOptions> API =
            new Api<Api.ApiOptions>("LocationServices.API", new ClientBuilder(), new Api.zzf<Api.zze>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            Preconditions.checkArgument(client != null, "GoogleApiClient parameter is required.");
            Preconditions.checkState(client.isConnected(), "GoogleApiClient is not connected yet.");
            Context context = client.getContext();
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION"
                        + " permission to perform any location operations.");
            }
            synchronized (LocationServices.class) {
                return lastLocation == null ? null : new Location(lastLocation);
            }
        }
    };

    private static Location lastLocation;

    private LocationServices() {
    }

    /** Hook (not in the library): the location the fused provider hands back from now on (null: none known). */
    public static synchronized void setLastLocation(Location location) {
        lastLocation = location == null ? null : new Location(location);
    }

    /**
     * The Api's client builder. GoogleApiClient here needs no service client to connect, so none is built.
     */
    private static final class ClientBuilder extends Api.zza<Api.zze, Api.ApiOptions> {
        @Override
        public Api.zze ˎ(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions options,
                         GoogleApiClient.ConnectionCallbacks con, GoogleApiClient.OnConnectionFailedListener li) {
            return null;
        }
    }
}
