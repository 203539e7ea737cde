/*
 * Robolectric tests for StartMapActivity's start-up flow: the location permission request,
 * starting LocationMonitoringService, showing and storing each fix, the offline dialog, and the
 * denied and rationale paths. The granted test walks the whole chain. It delivers the permission
 * result and checks the service start, then sends a simulated GPS fix that a real service instance
 * relays by local broadcast. It then checks the text update and the USER_LOCATION record, and
 * finally confirms that after destroy the service is stopped and broadcasts no longer change
 * stored data. Dialogs, snackbar texts and started intents are read from Robolectric shadows after
 * idling the main looper.
 */
package com.telnovo.ontrack.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.map2.MainActivity;
import com.telnovo.ontrack.model.UserLocation;
import com.telnovo.ontrack.services.LocationMonitoringService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartMapActivityTest {
    /**
     * Fine and coarse location, the pair the activity is expected to request together in one
     * request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedStartsServiceAndShowsAndStoresEachFix() {
        // Signing out first makes the new account, unique through nanoTime, the current user whose
        // email keys the stored location.
        FirebaseAuth.getInstance().signOut();
        String email = "job5.start." + System.nanoTime() + "@test.com";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        ActivityController<StartMapActivity> controller = Robolectric.buildActivity(StartMapActivity.class).setup();
        StartMapActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // Permissions are granted before the result is delivered, so permission checks inside the
        // activity also pass.
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TextView message = activity.findViewById(R.id.msgView);
        assertEquals(app.getString(R.string.msg_location_service_started), message.getText().toString());
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Granting also opens the map screen. After clearing, a pause and resume must not open it
        // again, so the jump happens only once.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clearNextStartedActivities();
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A separate service instance is built and started by hand, with flags 0 and start id 1.
        // Its listener registers with the shadow location manager, so the simulated fix reaches
        // it.
        Robolectric.buildService(LocationMonitoringService.class).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.25);
        fix.setLongitude(16.5);
        fix.setTime(System.currentTimeMillis());
        // The fix goes to GPS listeners; the service turns it into a broadcast carrying "48.25"
        // and "16.5", which the activity shows and stores.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message.getText().toString().contains("48.25"));
        assertTrue(message.getText().toString().contains("16.5"));
        View next = activity.findViewById(R.id.button_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        final UserLocation[] stored = new UserLocation[1];
        FirebaseDatabase.getInstance().getReference("USER_LOCATION").child(email.replace(".", ""))
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot.getValue(UserLocation.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // A 1e-9 tolerance absorbs any rounding in the string-to-double round trip.
        assertEquals(48.25, stored[0].getLat(), 1e-9);
        assertEquals(16.5, stored[0].getLug(), 1e-9);
        assertNotNull(stored[0].getLastUpdateDate());
        assertNotNull(stored[0].getLastUpdateTime());

        // Destroying the activity must stop the service. A broadcast sent afterwards with 1.5 and
        // 2.5 must leave the stored latitude at 48.25, which shows the receiver is no longer
        // registered.
        controller.pause().stop().destroy();
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent(LocationMonitoringService.ACTION_LOCATION_BROADCAST)
                .putExtra("extra_latitude", "1.5").putExtra("extra_longitude", "2.5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.25, stored[0].getLat(), 1e-9);
        // Signing out keeps this account from leaking into later tests.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * With permissions already granted and no network, setup shows the no-internet dialog and
     * starts nothing. Once a connected Wi-Fi network appears, the positive button dismisses the
     * dialog, opens the map exactly once and starts the service.
     */
    @Test
    public void offlineShowsDialogAndRefreshGoesOnOnceOnline() {
        shadowOf(app).grantPermissions(LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what a connectivity check based on getActiveNetworkInfo reads
        // as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartMapActivity activity = Robolectric.buildActivity(StartMapActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_alert_no_intenet), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.msg_alert_no_internet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The arguments are: detailed state connected, type Wi-Fi, subtype 0, available, state
        // connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second poll finding nothing proves the map was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Denying both permissions shows the explanation with a settings action that opens this app's
     * details page. With the rationale flag set, a fresh activity first shows the rationale and
     * requests both permissions only after OK is pressed.
     */
    @Test
    public void deniedOffersSettingsAndRationaleAsksAgain() {
        StartMapActivity activity = Robolectric.buildActivity(StartMapActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(android.R.id.content);
        assertNotNull(find(root, app.getString(R.string.permission_denied_explanation)));
        find(root, app.getString(R.string.settings)).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page is addressed by a package URI built from the app's package name.
        assertEquals("package:com.telnovo.ontrack", settings.getData().toString());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        StartMapActivity again = Robolectric.buildActivity(StartMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No request yet, because the rationale must come first.
        assertNull(shadowOf(again).getLastRequestedPermission());
        View rootAgain = again.findViewById(android.R.id.content);
        assertNotNull(find(rootAgain, app.getString(R.string.permission_rationale)));
        find(rootAgain, app.getString(android.R.string.ok)).performClick();
        assertEquals(2, shadowOf(again).getLastRequestedPermission().requestedPermissions.length);
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * string; returns null if none matches. contentEquals compares characters, so styled text
     * still matches plain text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
