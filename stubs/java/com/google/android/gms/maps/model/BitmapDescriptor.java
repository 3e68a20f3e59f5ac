// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the
// image of a marker, kept as the bitmap, the drawable resource or the default-marker hue it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
