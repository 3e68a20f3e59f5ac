// Stand-in for Google Play services' com.google.android.gms.vision.barcode.Barcode (play-services-vision, 11.x
// line): a detected barcode, as public fields.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int CODE_39 = 2;
    public static final int PDF417 = 2048;

    public int format;
    /**
     * Only the raw value is kept. The library's Barcode also has displayValue and typed fields
     * such as email and url.
     */
    public String rawValue;
    public Point[] cornerPoints;

    public Barcode() {
    }

    public Rect getBoundingBox() {
        if (cornerPoints == null || cornerPoints.length == 0) {
            return new Rect();
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point point : cornerPoints) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
