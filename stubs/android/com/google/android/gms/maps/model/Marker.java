// Stand-in for Google Play services Maps' Marker: a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final float hue;

    public Marker(MarkerOptions options) {
        position = options.position;
        hue = options.icon.hue;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getHue() {
        return hue;
    }
}
