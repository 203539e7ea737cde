/*
 * Wraps one GoogleMap to place car markers, steer the camera and switch map UI options. addMarker
 * builds the marker options and may centre the camera on the new point at the stored zoom. It may
 * then swap the car icon for a tinted default pin through applyMarkerColor, and may move the
 * camera again with a tilted view. Only after all of that does it add the marker to the map.
 * addMarker and applyMarkerColor share the markerColor field, and applyMarkerColor resets it to
 * NONE when it meets a code it does not know.
 */
package com.telnovo.ontrack.map2;

import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telnovo.ontrack.R;

public class CarMapController {

    /**
     * Every method reads or writes through this map; the controller keeps no marker list of its
     * own.
     */
    private GoogleMap googleMap;
    /**
     * When true, which is the starting value, each addMarker call first centres the camera on the
     * new point at zoomLevel.
     */
    private boolean followCamera = true;
    /**
     * Stored as a byte but passed as the float zoom of the camera position, so 12 becomes zoom
     * 12.0.
     */
    private byte zoomLevel = 12;
    private float lineWidth = 3;
    private int outlineColor = Color.RED;
    private int fillColor = Color.RED;
    private int accentColor = Color.BLUE;
    /**
     * Colour code compared against MarkerColors; while it is NONE, addMarker keeps the car image
     * as the icon.
     */
    private byte markerColor;

    public CarMapController(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Starting at NONE means markers get the car icon unless the code is changed before
        // addMarker runs.
        this.markerColor = MarkerColors.NONE;
    }

    public Marker addMarker(double latitude, double longitude, String title,
                                                          String snippet, boolean setCameraToNewMarker) {
        // The car mipmap is the icon by default; a colour code other than NONE replaces it further
        // down.
        BitmapDescriptor ic = BitmapDescriptorFactory.fromResource(R.mipmap.car);
        MarkerOptions marker = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .snippet(snippet)
                .icon(ic);
        // First camera move: for example, a point at 52.5, 13.4 puts the camera there at zoom 12
        // with no tilt.
        if (followCamera) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(zoomLevel)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // applyMarkerColor overwrites the icon set above, so a colour code wins over the car
        // image.
        if (markerColor != MarkerColors.NONE) {
            applyMarkerColor(marker);
        }

        // Second move keeps whatever zoom the map has now, which is 12 if the followCamera move
        // just ran. Tilt 45 leans the view and bearing 90 turns it so east is at the top.
        if (setCameraToNewMarker) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .tilt(45)
                    .bearing(90)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .build();
            // moveCamera jumps without animation, so when both flags are set only this tilted view
            // is seen.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        // The marker is added after the camera moves; the returned Marker is what
        // moveCameraToBounds takes.
        return googleMap.addMarker(marker);
    }


    // Maps the app's map type codes to Google Maps map types (0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid).
    public void setMapType(byte mapType) {
        // Any code that matches no case, NONE included, lands in default and gets MAP_TYPE_NONE,
        // which draws no base tiles.
        switch (mapType) {
            case MapTypes.NORMAL:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case MapTypes.HYBRID:
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case MapTypes.SATELLITE:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case MapTypes.TERRAIN:
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            default:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
                break;
        }
    }

    // Tints the marker by its colour code; an unknown code turns the tint off.
    public void applyMarkerColor(MarkerOptions marker) {
        // Each colour code picks its own hue. NONE never reaches this switch from addMarker.
        switch (markerColor) {
            case MarkerColors.AZURE:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                break;
            case MarkerColors.BLUE:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                break;
            case MarkerColors.CYAN:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));
                break;
            case MarkerColors.GREEN:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                break;
            case MarkerColors.MAGENTA:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA));
                break;
            case MarkerColors.ORANGE:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                break;
            case MarkerColors.RED:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                break;
            case MarkerColors.ROSE:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                break;
            case MarkerColors.VIOLET:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET));
                break;
            case MarkerColors.YELLOW:
                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW));
                break;
            default:
                // Resetting to NONE makes later addMarker calls skip applyMarkerColor; the marker
                // passed in keeps the icon it already had.
                markerColor = MarkerColors.NONE;
                break;
        }
    }

    public void setMyLocationEnabled(boolean myLocationEnabled) {
        try {
            // The map throws SecurityException when location permission is not granted; catching
            // it turns the call into a no-op in that case.
            googleMap.setMyLocationEnabled(myLocationEnabled);
        } catch (SecurityException ex) {
        }
    }

    public void setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        // This and the next setters each write one flag straight onto the map's UiSettings;
        // nothing is stored in this class.
        googleMap.getUiSettings().setZoomGesturesEnabled(zoomGesturesEnabled);
    }

    public void setCompassEnabled(boolean compassEnabled) {
        googleMap.getUiSettings().setCompassEnabled(compassEnabled);
    }

    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        googleMap.getUiSettings().setScrollGesturesEnabled(scrollGesturesEnabled);
    }

    public void setTiltGesturesEnabled(boolean tiltGesturesEnabled) {
        googleMap.getUiSettings().setTiltGesturesEnabled(tiltGesturesEnabled);
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        googleMap.getUiSettings().setRotateGesturesEnabled(rotateGesturesEnabled);
    }


    public void moveCameraToBounds(Marker... markers) {
        // The bounds grow to cover each position; markers at 10, 20 and 12, 24 give a box from 10,
        // 20 in the south-west to 12, 24 in the north-east.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        // Fits the box into a 2000 by 25 pixel area with 5 pixels of padding. build throws
        // IllegalStateException when no markers were passed, so at least one is needed.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 2000, 25, 5);
        googleMap.moveCamera(cameraUpdate);
    }


}
