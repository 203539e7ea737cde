package com.telnovo.ontrack.home;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.map2.MainActivity;
import com.telnovo.ontrack.services.LocationMonitoringService;

/**
 * Entry screen that checks Play services, then the network, then location permissions, before
 * starting LocationMonitoringService and opening MainActivity. Location broadcasts from the
 * service are shown on screen and written to USER_LOCATION.
 */
public class StartMapActivity extends BaseActivity {
    private static final String TAG = StartMapActivity.class.getSimpleName();

    // UI elements
    private TextView messageView;

    private FirebaseAuth firebaseAuth;
    private boolean locationServiceStarted = false;
    private DatabaseReference locationRef;
    private BroadcastReceiver locationReceiver;

    /**
     * Request code matched in onRequestPermissionsResult. Results carrying any other code are
     * ignored there.
     */
    private static final int PERMISSIONS_REQUEST = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ride);
        messageView = (TextView) this.findViewById(R.id.msgView);
        final Button btnRedirect = (Button) this.findViewById(R.id.button_next);
        firebaseAuth = FirebaseAuth.getInstance();



        LocalBroadcastManager.getInstance(this)
            .registerReceiver(locationReceiver = new BroadcastReceiver() {
              @Override
              public void onReceive(Context context, Intent intent) {

                String latitude = intent.getStringExtra("extra_latitude");
                String longitude = intent.getStringExtra("extra_longitude");
                // The location is written only for a signed-in user. The message below updates
                // regardless of sign-in.
                if (firebaseAuth.getCurrentUser()!= null)
                    saveUserLocation(latitude,longitude);

                if (latitude != null && longitude != null){

                  messageView.setText(getString(R.string.msg_location_service_started)
                        +"\n Latitude : " + latitude + "\n Longitude: " + longitude);
                  // The next button appears only after a broadcast carrying both coordinates.
                  btnRedirect.setVisibility(View.VISIBLE);
              }
          }
        }, new IntentFilter(LocationMonitoringService.ACTION_LOCATION_BROADCAST));


        btnRedirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
            }
        });

    }

    private void saveUserLocation(String latitude, String longitude) {

        locationRef = FirebaseDatabase.getInstance().getReference("USER_LOCATION");
        // The child key is the value from the current user with every '.' removed, so "a.b.c"
        // becomes "abc"; Firebase keys may not contain '.'. Double.parseDouble throws on null or
        // non-numeric extras.
        locationRef.child(firebaseAuth.getCurrentUser().getEmail().replace(".","")).child("lat").setValue(Double.parseDouble(latitude));
        // Longitude is stored under the key "lug". Readers of USER_LOCATION must use that key as
        // written.
        locationRef.child(firebaseAuth.getCurrentUser().getEmail().replace(".","")).child("lug").setValue(Double.parseDouble(longitude));
        // The four fields are separate writes, so a reader may briefly see a new position with the
        // old date and time.
        locationRef.child(firebaseAuth.getCurrentUser().getEmail().replace(".","")).child("lastUpdateDate").setValue(getCurrentDate());
        locationRef.child(firebaseAuth.getCurrentUser().getEmail().replace(".","")).child("lastUpdateTime").setValue(getCurrentTime());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from settings or the permission dialog re-runs all
        // checks. locationServiceStarted keeps the service from starting twice.
        startIfReady();
    }

    private void startIfReady() {
        if (checkPlayServices()) {
            // Ok to continue.
            this.checkInternetConnection(null);
        } else {
            // Google play not available
            Toast.makeText(getApplicationContext(), R.string.no_google_playservice_available, Toast.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * When connected, it dismisses the given dialog (null means none), then starts the service or
     * asks for permission, and returns true. When offline, it shows the no-internet dialog and
     * returns false.
     */
    private Boolean checkInternetConnection(DialogInterface dialog) {
        // Check for network connectivity

        ConnectivityManager connectivityManager  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (hasLocationPermissions()) {
                startLocationService();
            } else {
                requestLocationPermissions();
            }
            return true;

        } else {
            showNoInternetDialog();
            return false;
        }
    }

    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_alert_no_intenet);
        builder.setMessage(R.string.msg_alert_no_internet);
        builder.setPositiveButton(getString(R.string.btn_label_refresh), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // If the device is still offline, checkInternetConnection opens another
                // no-internet dialog.
                if (checkInternetConnection(dialog)) {
                    if (hasLocationPermissions()) {
                        startLocationService();
                    } else if (!hasLocationPermissions()) {
                        requestLocationPermissions();
                    }

                }

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void startLocationService() {
        // This flag is the only guard against a second start. Only onDestroy resets it.
        if (!locationServiceStarted && messageView!=null) {
            messageView.setText(R.string.msg_location_service_started);

            Intent intent = new Intent(this, LocationMonitoringService.class);
            startService(intent);

            // MainActivity opens right after the service starts, so this screen stays below it in
            // the back stack.
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            locationServiceStarted = true;

        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     *
     * */


    public boolean checkPlayServices() {
      GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // A dialog is offered only for user-resolvable errors. Any other failure returns
                // false, and startIfReady just shows a toast.
                Dialog errorDialog = apiAvailability.getErrorDialog(this, resultCode, 2404);

                errorDialog.show();

            }
            return false;
        }
        return true;
    }


    /**
     * Permissions
     */

    /**
     * Return the current state of the permissions needed.
     */
    private boolean hasLocationPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermissionState =  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse location must be granted. Either one alone counts as not granted.
        return permissionState == PackageManager.PERMISSION_GRANTED && coarsePermissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests permission.
     */
    private void requestLocationPermissions() {
        boolean shouldProvideRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean shouldProvideRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Do not ask again" check box.
        if (shouldProvideRationale1 || shouldProvideRationale2) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");

            showPermissionSnackbar(
                    R.string.permission_rationale,
                    android.R.string.ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                // The request is made only after the user taps OK on the rationale
                                // snackbar.
                                ActivityCompat.requestPermissions(StartMapActivity.this,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                        PERMISSIONS_REQUEST);
                        }
                    });

        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(StartMapActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST);

        }
    }



    /**
     * Shows a {@link Snackbar}.
     *
     * @param mainTextStringId The id for the string resource for the Snackbar text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the Snackbar action.
     */
    private void showPermissionSnackbar(int mainTextStringId, int actionStringId,View.OnClickListener listener) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped.
        Snackbar.make(this.findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(actionStringId), listener).show();
    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == PERMISSIONS_REQUEST ) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Permission granted, updates requested, starting location updates");
                startLocationService();
            } else {
                // Permission denied.

                // Notify the user via a SnackBar that they have rejected a core permission for the
                // app, which makes the Activity useless. In a real app, core permissions would
                // typically be best requested during a welcome-screen flow.

                // Additionally, it is important to remember that a permission might have been
                // rejected without asking the user for permission (device policy or "Never ask
                // again" prompts). Therefore, a user interface affordance is typically implemented
                // when permissions are denied. Otherwise, your app could appear unresponsive to
                // touches or interactions which have required permissions.
                showPermissionSnackbar(
                        R.string.permission_denied_explanation,
                        R.string.settings,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package name is written out here. It must match the app's
                                // id, or the settings screen will not show this app's page.
                                Uri uri = Uri.fromParts("package", "com.telnovo.ontrack",
                                        null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        // The service stops whenever this activity is destroyed. Resetting the flag lets the next
        // instance start it again.
        Intent i = new Intent(this, LocationMonitoringService.class);
        stopService(i);
        this.locationServiceStarted = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        super.onDestroy();
    }
}
