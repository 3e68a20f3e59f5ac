// Stand-in for Google Play services' com.google.android.gms.common.data.DataBuffer: an indexed, releasable
// sequence of results.
package com.google.android.gms.common.data;

import java.io.Closeable;
import java.util.Iterator;

public interface DataBuffer<T> extends Iterable<T>, Closeable {
    int getCount();

    T get(int position);

    void release();

    @Override
    void close();

    @Override
    Iterator<T> iterator();
}
