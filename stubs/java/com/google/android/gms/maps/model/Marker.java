// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker (play-services-maps): a marker on a
// GoogleMap stand-in. showInfoWindow asks the map's InfoWindowAdapter for the window, as the library does.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What a marker needs from the map that holds it (implemented by the GoogleMap stand-in). */
    public interface Host {
        boolean showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final String id;
    private final Host host;
    private final LatLng position;
    private final String title;

    /** Made by the GoogleMap stand-in's addMarker. */
    public Marker(String id, Host host, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.id = id;
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Marker && id.equals(((Marker) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
