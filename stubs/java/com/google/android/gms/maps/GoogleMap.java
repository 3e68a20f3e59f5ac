// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap (play-services-maps, 11.x line). Nothing
// is drawn: the map keeps its camera position, markers, settings and listeners. Camera moves take effect at once
// and OnCameraChangeListener hears of them on the main looper.
// Hooks for the host/tests (not in the library), standing for a user's touch: getMarkers(),
// performMarkerClick(Marker), performInfoWindowClick(Marker).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** @deprecated as in the library, which later split it into the OnCamera*Listeners. */
    @Deprecated
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Marker> markers = new LinkedHashMap<String, Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Host markerHost = new MarkerHost();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    private int nextMarkerId;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;

    GoogleMap(View view) {
        this.view = view;
    }

    void setView(View view) {
        this.view = view;
    }

    int viewWidth() {
        return view == null ? 0 : view.getWidth();
    }

    int viewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    float density() {
        return view == null ? 1.0f : view.getResources().getDisplayMetrics().density;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(this, camera);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
                next.tilt, next.bearing);
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(moved);
                }
            }
        });
    }

    /** The move is made at once (there is no drawing to animate). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, viewWidth(), viewHeight(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, markerHost, options);
        markers.put(marker.getId(), marker);
        return marker;
    }

    /** Removes every marker (and the info window shown). */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Deprecated
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** Hook (not in the library): the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<Marker>(markers.values());
    }

    /**
     * Hook (not in the library): a tap on the marker. Unless the OnMarkerClickListener consumes it, the camera
     * centres on the marker and its info window opens, as the library does by default.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.containsKey(marker.getId())) {
            return false;
        }
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
        return true;
    }

    /** Hook (not in the library): a tap on the info window shown for the marker. */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null && marker.isInfoWindowShown()) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    private final class MarkerHost implements Marker.Host {
        @Override
        public boolean showInfoWindow(Marker marker) {
            if (!markers.containsKey(marker.getId())) {
                return false;
            }
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (window == null && marker.getTitle() == null) {
                return false; // the default window shows the title; with none there is nothing to show
            }
            infoWindowMarker = marker;
            return true;
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker.equals(infoWindowMarker)) {
                infoWindowMarker = null;
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker.equals(infoWindowMarker);
        }
    }
}
