// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition (play-services-maps).
package com.google.android.gms.maps.model;

import com.google.android.gms.common.internal.Preconditions;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = Preconditions.checkNotNull(target, "null camera target");
        this.zoom = zoom;
        // The tilt is stored unchecked in this stub, unlike the library, which throws
        // IllegalArgumentException for a tilt outside 0 to 90 degrees.
        this.tilt = tilt;
        float b = bearing % 360.0f;
        this.bearing = b < 0 ? b + 360.0f : b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CameraPosition)) return false;
        CameraPosition o = (CameraPosition) other;
        return target.equals(o.target) && Float.floatToIntBits(zoom) == Float.floatToIntBits(o.zoom)
                && Float.floatToIntBits(tilt) == Float.floatToIntBits(o.tilt)
                && Float.floatToIntBits(bearing) == Float.floatToIntBits(o.bearing);
    }

    @Override
    public int hashCode() {
        return ((target.hashCode() * 31 + Float.floatToIntBits(zoom)) * 31 + Float.floatToIntBits(tilt)) * 31
                + Float.floatToIntBits(bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
