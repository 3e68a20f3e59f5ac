// Stand-in for Google Play services' com.google.android.gms.maps.Projection (play-services-maps): screen points to
// latitude/longitude for the camera and map size it was taken at, in Web Mercator with 256 dp tiles
// (tilt and bearing, never set by this app, are not taken into account).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = worldSize(camera.zoom, density);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** x in [0, 1) across the world from -180 degrees. */
    static double worldX(LatLng point) {
        return (point.longitude + 180.0) / 360.0;
    }

    /** y in [0, 1] down the world from the north edge of the Mercator square. */
    static double worldY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = worldX(camera.target) * worldSize + (point.x - width / 2.0);
        double y = worldY(camera.target) * worldSize + (point.y - height / 2.0);
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2.0 * Math.PI * y / worldSize)));
        return new LatLng(latitude, longitude);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0)));
    }
}
