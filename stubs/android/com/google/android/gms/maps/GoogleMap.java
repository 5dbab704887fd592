// Stand-in for Google Maps, written for this project: a map that shows nothing but keeps its markers and camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the markers added and where the camera is. The camera target stays inside the bounds
 * set for it, and the zoom never goes below the minimum zoom preference.
 */
public final class GoogleMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLngBounds targetBounds;
    private float minZoom;
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        cameraZoom = Math.max(cameraZoom, minZoom);
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
        if (cameraTarget != null) {
            cameraTarget = clamp(cameraTarget);
        }
    }

    public void animateCamera(CameraUpdate update) {
        cameraTarget = clamp(update.target);
        cameraZoom = Math.max(update.zoom, minZoom);
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void clear() {
        markers.clear();
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * Null until the camera is first moved.
     */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    private LatLng clamp(LatLng target) {
        if (targetBounds == null) {
            return target;
        }
        double latitude = Math.min(Math.max(target.latitude, targetBounds.southwest.latitude), targetBounds.northeast.latitude);
        double longitude = Math.min(Math.max(target.longitude, targetBounds.southwest.longitude), targetBounds.northeast.longitude);
        return new LatLng(latitude, longitude);
    }
}
