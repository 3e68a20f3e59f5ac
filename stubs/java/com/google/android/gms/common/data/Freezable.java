// Stand-in for Google Play services' com.google.android.gms.common.data.Freezable: an item of a data buffer that
// can be copied out (frozen) to outlive the buffer.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
