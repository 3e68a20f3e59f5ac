// Stand-in for Google Play services' com.google.android.gms.vision.MultiProcessor (play-services-vision): gives each
// detected item (by its id in the detections) a Tracker from the factory, updates it while the item is seen, and
// ends it once the item has been missing for more than the gap of frames.
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final int maxGapFrames;
    private final Map<Integer, Tracked<T>> trackers = new HashMap<Integer, Tracked<T>>();

    private MultiProcessor(Factory<T> factory, int maxGapFrames) {
        this.factory = factory;
        this.maxGapFrames = maxGapFrames;
    }

    @Override
    public synchronized void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracked<T> tracked = trackers.get(id);
            if (tracked == null) {
                Tracker<T> tracker = factory.create(item);
                tracked = new Tracked<T>(tracker);
                trackers.put(id, tracked);
                tracker.onNewItem(id, item);
            }
            tracked.missedFrames = 0;
            tracked.tracker.onUpdate(detections, item);
        }
        List<Integer> ended = new ArrayList<Integer>();
        for (Map.Entry<Integer, Tracked<T>> entry : trackers.entrySet()) {
            if (items.indexOfKey(entry.getKey()) >= 0) {
                continue;
            }
            Tracked<T> tracked = entry.getValue();
            tracked.missedFrames++;
            if (tracked.missedFrames > maxGapFrames) {
                tracked.tracker.onDone();
                ended.add(entry.getKey());
            } else {
                tracked.tracker.onMissing(detections);
            }
        }
        for (Integer id : ended) {
            trackers.remove(id);
        }
    }

    @Override
    public synchronized void release() {
        for (Tracked<T> tracked : trackers.values()) {
            tracked.tracker.onDone();
        }
        trackers.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;
        /**
         * The gap is always 3 frames here: the library's Builder has setMaxGapFrames to change it,
         * and this stub's Builder does not.
         */
        private int maxGapFrames = 3;

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<T>(factory, maxGapFrames);
        }
    }

    private static final class Tracked<T> {
        final Tracker<T> tracker;
        int missedFrames;

        Tracked(Tracker<T> tracker) {
            this.tracker = tracker;
        }
    }
}
