package com.garvolia.ui.activities.maps;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Implementation of OnMapReadyCallback that also waits for the view to be
 * laid-out. The listener is notified once both the map is ready and the
 * layout is done.
 */
public class OnMapAndViewReadyListener implements ViewTreeObserver.OnGlobalLayoutListener,
    OnMapReadyCallback {

  /**
   * The listener's isReady lets the constructor treat layout as done when the view already has a
   * size.
   */
  public interface OnGlobalLayoutAndMapReadyListener {
    void onMapAndLayoutReady(GoogleMap map);
    boolean isReady();
  }
  private GoogleMap map;
  private final SupportMapFragment fragment;
  private final View view;
  private final OnGlobalLayoutAndMapReadyListener listener;
  private boolean layoutReady;
  private boolean mapReady;

  public OnMapAndViewReadyListener(final SupportMapFragment fragment, final OnGlobalLayoutAndMapReadyListener readyListener) {
    this.fragment = fragment;
    // The fragment must already have its view, because getWidth below is called on it directly.
    view = fragment.getView();
    listener = readyListener;
    layoutReady = false;
    mapReady = false;
    map = null;
    // if view size is not 0, and the listener is already ready, the layout counts as done
    if (view.getWidth() != 0 && view.getHeight() != 0 && listener.isReady()) {
      layoutReady = true;
    } else {
      // listen to layout events
      view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    // listen to map ready
    this.fragment.getMapAsync(this);
  }

  @SuppressLint({"NewApi", "ObsoleteSdkInt"})
  @Override public void onGlobalLayout() {
    // Before Jelly Bean, only the older remove method is available.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    // The listener is removed first, so this runs at most once for each registration.
    layoutReady = true;
    if (layoutReady && mapReady) {
      listener.onMapAndLayoutReady(map);
    }
  }

  /**
   * Either callback may arrive last, and whichever one completes the pair notifies the listener.
   */
  @Override public final void onMapReady(final GoogleMap googleMap) {
    map = googleMap;
    mapReady = true;
    if (layoutReady && mapReady) {
      listener.onMapAndLayoutReady(map);
    }
  }
}
