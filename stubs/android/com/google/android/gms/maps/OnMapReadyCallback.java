// Stand-in for Google Maps, written for this project: a map that shows nothing but keeps its markers and camera.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
