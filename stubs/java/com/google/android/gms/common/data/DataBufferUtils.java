// Stand-in for Google Play services' com.google.android.gms.common.data.DataBufferUtils.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    private DataBufferUtils() {
    }

    /** Copies every item out of the buffer (freezing it), then releases the buffer. */
    public static <T, E extends Freezable<T>> ArrayList<T> freezeAndClose(DataBuffer<E> buffer) {
        ArrayList<T> frozen = new ArrayList<T>(buffer.getCount());
        try {
            for (E item : buffer) {
                frozen.add(item.freeze());
            }
        } finally {
            buffer.close();
        }
        return frozen;
    }
}
