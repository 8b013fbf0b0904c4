// Stand-in for Google Play services Maps' BitmapDescriptor: a marker icon, here its hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
