/*
 * Service that, once started, registers a GPS listener and relays every fix to in-process
 * receivers through LocalBroadcastManager. The start-map test shows StartMapActivity starting it,
 * acting on these broadcasts and stopping it on destroy. Coordinates travel as decimal strings, so
 * receivers must parse them; for example, latitude 48.25 arrives as "48.25".
 */
package com.telnovo.ontrack.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * While started, takes GPS fixes and broadcasts each one locally as string extras.
 */
public class LocationMonitoringService extends Service {
    /**
     * The action is the class name with LocationBroadcast appended and no separator. Senders and
     * receivers must use this constant rather than retyping it.
     */
    public static final String ACTION_LOCATION_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
            intent.putExtra("extra_latitude", String.valueOf(location.getLatitude()));
            intent.putExtra("extra_longitude", String.valueOf(location.getLongitude()));
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A minimum time and distance of zero ask for every fix, with callbacks on the main
        // looper. Registering the same listener object again on a later start replaces the earlier
        // registration instead of adding a second one.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again, possibly with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null if the service is destroyed before any start command ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
