// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return cameraPosition;
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Centres the bounds and zooms so that they fit the map, less {@code padding} pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(GoogleMap map, CameraPosition current) {
                int width = map.viewWidth() - 2 * padding;
                int height = map.viewHeight() - 2 * padding;
                if (map.viewWidth() == 0 || map.viewHeight() == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't"
                            + " be 0. Most likely, layout has not yet occured for the map view.");
                }
                double spanX = Projection.worldX(bounds.northeast) - Projection.worldX(bounds.southwest);
                if (spanX < 0) spanX += 1.0;
                double spanY = Projection.worldY(bounds.southwest) - Projection.worldY(bounds.northeast);
                double tile = Projection.worldSize(0.0f, map.density());
                double zoomX = spanX > 0 ? log2(Math.max(width, 1) / (tile * spanX)) : GoogleMap.MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(Math.max(height, 1) / (tile * spanY)) : GoogleMap.MAX_ZOOM;
                return new CameraPosition(bounds.getCenter(), (float) Math.min(zoomX, zoomY),
                        current.tilt, current.bearing);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
