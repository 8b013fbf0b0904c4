// Stand-in for Google Play services Maps' MapView: a View that draws its markers as dots around
// the camera target and hands its GoogleMap to the callback.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends View {

    private final GoogleMap googleMap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new GoogleMap());
    }

    MapView(Context context, AttributeSet attrs, GoogleMap googleMap) {
        super(context, attrs);
        this.googleMap = googleMap;
        setBackgroundColor(Color.rgb(232, 236, 226));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Delivered later on the main thread, as the real map does once it is ready.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(googleMap);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng center = googleMap.getCameraTarget();
        if (center == null) {
            return;
        }
        // 2^zoom tiles of 256 px span 360 degrees.
        double pxPerDegree = 256 * Math.pow(2, googleMap.getCameraZoom()) / 360.0;
        for (Marker marker : googleMap.getMarkers()) {
            LatLng p = marker.getPosition();
            float x = (float) (getWidth() / 2.0 + (p.longitude - center.longitude) * pxPerDegree);
            float y = (float) (getHeight() / 2.0 - (p.latitude - center.latitude) * pxPerDegree);
            paint.setColor(Color.HSVToColor(new float[]{marker.getHue(), 1f, 0.9f}));
            canvas.drawCircle(x, y, 12, paint);
        }
    }
}
