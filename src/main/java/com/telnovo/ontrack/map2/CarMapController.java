package com.telnovo.ontrack.map2;

import android.graphics.Color;

import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.a_2;
import com.google.android.gms.maps.model.b;
import com.google.android.gms.maps.model.d;
import com.telnovo.ontrack.R;

/**
 * Wraps a map object and keeps the marker and camera defaults. Colours and line width are set here
 * but not read by the methods below.
 */
public class CarMapController {

    private c googleMap;
    private boolean followCamera = true;
    private byte zoomLevel = 12;
    private float lineWidth = 3;
    private int outlineColor = Color.RED;
    private int fillColor = Color.RED;
    private int accentColor = Color.BLUE;
    private byte headingMode;

    public CarMapController(c googleMap) {
        this.googleMap = googleMap;
        this.headingMode = 0;
    }

    public com.google.android.gms.maps.model.c addMarker(double latitude, double longitude, String icao,
                                                          String call, boolean setCameraToNewMarker) {
        // The same car icon is used for every marker. Only the position and the two strings differ
        // between calls.
        a_2 ic = b.a(R.mipmap.car);
        // The icao string is passed before call. Keep that order if callers rely on which one
        // shows as the title.
        d marker = new d()
                .a(new LatLng(latitude, longitude))
                .a(icao)
                .b(call)
                .a(ic);
        // This move uses the fixed zoomLevel of 12 and runs before the marker is added.
        if (followCamera) {
            CameraPosition cameraPosition = new CameraPosition.a()
                    .a(new LatLng(latitude, longitude))
                    .a(zoomLevel)
                    .a();
            googleMap.a(com.google.android.gms.maps.b.a(cameraPosition));
        }
        if (headingMode != 0) {
            // This changes the options object, so it must run before the options are handed to the
            // map at the end.
            applyHeading(marker);
        }

        if (setCameraToNewMarker) {
            // This is built after the first move, so the last argument uses whatever the map
            // reports at that point. 45 and 90 are fixed, and only the position comes from the
            // arguments.
            CameraPosition cameraPosition = new CameraPosition.a()
                    .a(new LatLng(latitude, longitude))
                    .c(45)
                    .b(90)
                    .a(googleMap.a().b)
                    .a();
            googleMap.a(com.google.android.gms.maps.b.a(cameraPosition));
        }
        return googleMap.a(marker);
    }


    // Maps the app's map type codes to Google Maps map types (0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid).
    public void setMapType(byte mapType) {
        // The codes are not passed through unchanged. Input 2 sends 4, 3 sends 2, 4 sends 3, and 1
        // sends 1. Anything outside 1–4, including negatives, sends 0.
        switch (mapType) {
            case 1:
                googleMap.a(1);
                break;
            case 2:
                googleMap.a(4);
                break;
            case 3:
                googleMap.a(2);
                break;
            case 4:
                googleMap.a(3);
                break;
            default:
                googleMap.a(0);
                break;
        }
    }

    // Tints the marker by heading mode; an unknown mode turns heading off.
    public void applyHeading(d marker) {
        // Modes 1–10 each pass a different fixed value between 0 and 330. Mode 0 never reaches
        // this switch from addMarker.
        switch (headingMode) {
            case 1:
                marker.a(b.a(210f));
                break;
            case 2:
                marker.a(b.a(240f));
                break;
            case 3:
                marker.a(b.a(180f));
                break;
            case 4:
                marker.a(b.a(120f));
                break;
            case 5:
                marker.a(b.a(300f));
                break;
            case 6:
                marker.a(b.a(30f));
                break;
            case 7:
                marker.a(b.a(0f));
                break;
            case 8:
                marker.a(b.a(330f));
                break;
            case 9:
                marker.a(b.a(270f));
                break;
            case 10:
                marker.a(b.a(60f));
                break;
            default:
                headingMode = 0;
                break;
        }
    }

    public void setMyLocationEnabled(boolean myLocationEnabled) {
        // A SecurityException from this call is swallowed, so the setting stays unchanged and the
        // caller is not told.
        try {
            googleMap.a(myLocationEnabled);
        } catch (SecurityException ex) {
        }
    }

    public void setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        googleMap.b().a(zoomGesturesEnabled);
    }

    public void setCompassEnabled(boolean compassEnabled) {
        googleMap.b().d(compassEnabled);
    }

    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        googleMap.b().b(scrollGesturesEnabled);
    }

    public void setTiltGesturesEnabled(boolean tiltGesturesEnabled) {
        googleMap.b().c(tiltGesturesEnabled);
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        googleMap.b().e(rotateGesturesEnabled);
    }


    /**
     * Every marker widens one bounds box. With no markers there is no point to bound, so pass at
     * least one.
     */
    public void moveCameraToBounds(com.google.android.gms.maps.model.c... markers) {
        LatLngBounds.a builder = new LatLngBounds.a();
        for (com.google.android.gms.maps.model.c marker : markers) {
            builder.a(marker.a());
        }
        com.google.android.gms.maps.a_2 cameraUpdate = com.google.android.gms.maps.b.a(builder.a(), 2000, 25, 5);
        googleMap.a(cameraUpdate);
    }


}
