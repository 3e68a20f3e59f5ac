// Stand-in for Google Play services' com.google.android.gms.common.data.AbstractDataBuffer. The library backs it
// with a DataHolder; this stand-in holds the items in a list. After release() it is empty.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    private List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T get(int position) {
        if (items == null) {
            throw new IllegalStateException("the buffer has been released");
        }
        return items.get(position);
    }

    @Override
    public void release() {
        items = null;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public Iterator<T> iterator() {
        return items == null ? Collections.<T>emptyList().iterator() : new ArrayList<T>(items).iterator();
    }
}
