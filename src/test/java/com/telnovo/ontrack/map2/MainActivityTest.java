/*
 * Robolectric tests of the map screen. With a signed-in user in a group, the group's USER_LOCATION
 * entries become titled markers and the camera fits them. Without a group, only the user's own
 * locations show, and they move when rewritten. Signed out, both buttons ask for login.
 * CarMapController's map-type codes are also checked. The helpers write locations, launch and idle
 * the screen, and read the private map field and the map's markers list by reflection. Names carry
 * System.nanoTime() suffixes so entries left in the shared database by other tests cannot match
 * the titles searched.
 */
package com.telnovo.ontrack.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.FirebaseRepository;
import com.telnovo.ontrack.group.GroupMaster;
import com.telnovo.ontrack.mapdetail.PersonListActivity;
import com.telnovo.ontrack.model.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void groupMembersShowAsMarkersAtTheirPlaces() throws Exception {
        // Leaves a fresh account signed in; its email becomes the group's creator.
        String email = signIn("job9group");
        GroupMaster group = new GroupMaster();
        group.setName("job9group" + System.nanoTime());
        group.setCreatedBy(email);
        group.setUid(FirebaseAuth.getInstance().getCurrentUser().getUid());
        new FirebaseRepository().saveGroup(group);
        String ann = "job9Ann" + System.nanoTime();
        String bob = "job9Bob" + System.nanoTime();
        saveLocation(ann, "job9ann@x.com", group.getGroupCode(), 10.5, 20.25);
        saveLocation(bob, "job9bob@x.com", group.getGroupCode(), 12.5, 22.25);

        MainActivity activity = launch();
        GoogleMap map = map(activity);
        // 1 is GoogleMap.MAP_TYPE_NORMAL. The gesture flags show zoom, compass, scroll and rotate
        // on, with only tilt off.
        assertEquals(1, map.getMapType());
        assertTrue(map.isMyLocationEnabled());
        assertTrue(map.getUiSettings().isZoomGesturesEnabled());
        assertTrue(map.getUiSettings().isCompassEnabled());
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
        assertTrue(map.getUiSettings().isRotateGesturesEnabled());
        assertFalse(map.getUiSettings().isTiltGesturesEnabled());

        // onlyMarker fails unless exactly one marker has the title, so a listener that added
        // duplicates would be caught here.
        Marker a = onlyMarker(map, ann);
        Marker b = onlyMarker(map, bob);
        assertEquals(10.5, a.getPosition().latitude, 1e-9);
        assertEquals(20.25, a.getPosition().longitude, 1e-9);
        assertEquals("job9ann@x.com", a.getSnippet());
        assertEquals(12.5, b.getPosition().latitude, 1e-9);
        assertEquals(22.25, b.getPosition().longitude, 1e-9);
        // The camera is fitted to both markers: the stand-in moves to the bounds' centre.
        assertEquals(11.5, map.getCameraPosition().target.latitude, 1e-9);
        // Worked centre: latitude (10.5 + 12.5) / 2 = 11.5 and longitude (20.25 + 22.25) / 2 =
        // 21.25.
        assertEquals(21.25, map.getCameraPosition().target.longitude, 1e-9);

        // After playing the route and idling, Ann must still have exactly one marker, so replaying
        // must not add copies.
        activity.findViewById(R.id.btnPlayRouteAnimation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        onlyMarker(map, ann);
        // The listener is called directly. Its toast text starts with a space before "Name", then
        // the marker title.
        activity.onMarkerClick(a);
        assertEquals(" Name " + ann, ShadowToast.getTextOfLatestToast());

        // Inside a group, this button opens the person list for the group's code.
        activity.findViewById(R.id.btnAnimateMarker).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(group.getGroupCode(), next.getStringExtra("groupCode"));
    }

    @Test
    public void withoutGroupTheUsersOwnLocationsAreShown() throws Exception {
        String email = signIn("job9own");
        String home = "job9Home" + System.nanoTime();
        String work = "job9Work" + System.nanoTime();
        String other = "job9Other" + System.nanoTime();
        // A null group code with the user's email as creator makes these the user's own locations.
        saveLocation(home, email, null, 1.5, 2.5);
        saveLocation(work, email, null, 3.5, 4.5);
        // Created by another email, so it must not appear on this user's map.
        saveLocation(other, "job9someone" + System.nanoTime() + "@x.com", null, 5.5, 6.5);

        MainActivity activity = launch();
        GoogleMap map = map(activity);
        assertEquals(1.5, onlyMarker(map, home).getPosition().latitude, 1e-9);
        assertEquals(4.5, onlyMarker(map, work).getPosition().longitude, 1e-9);
        assertTrue(markers(map, other).isEmpty());
        // Writing the same child key again replaces the entry. After idling, the existing marker
        // must move to 7.5 rather than a second one appearing.
        saveLocation(work, email, null, 7.5, 8.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7.5, onlyMarker(map, work).getPosition().latitude, 1e-9);
        onlyMarker(map, home);

        activity.findViewById(R.id.btnAnimateMarker).performClick();
        // Signed in but with no group: the button only toasts and starts nothing.
        assertEquals("Please create your group", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signedOutButtonsAskToLogin() {
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = launch();
        activity.findViewById(R.id.btnAnimateMarker).performClick();
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        // Clears the earlier toast so the next assertion proves the second button showed its own.
        ShadowToast.reset();
        activity.findViewById(R.id.btnPlayRouteAnimation).performClick();
        assertEquals("Please login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void setMapTypeMapsTheAppCodesToMapTypes() throws Exception {
        FirebaseAuth.getInstance().signOut();
        GoogleMap map = map(launch());
        CarMapController controller = new CarMapController(map);
        // Expected mapping: 1→1 normal, 2→4 hybrid, 3→2 satellite, 4→3 terrain; 0, 5 and -1 all
        // give 0, none.
        byte[] codes = {1, 2, 3, 4, 0, 5, -1};
        int[] types = {1, 4, 2, 3, 0, 0, 0};
        for (int i = 0; i < codes.length; i++) {
            // Resetting to 9 before each call means a code that left the type untouched fails,
            // instead of passing on the previous iteration's value.
            map.setMapType(9);
            controller.setMapType(codes[i]);
            assertEquals("code " + codes[i], types[i], map.getMapType());
        }
    }

    /**
     * Signs out first. Callers read getCurrentUser right afterwards, relying on account creation
     * signing the new user in.
     */
    private static String signIn(String prefix) {
        FirebaseAuth.getInstance().signOut();
        String email = prefix + System.nanoTime() + "@x.com";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "pw");
        return email;
    }

    /**
     * The entry is stored under its name, so calling again with the same name overwrites it rather
     * than adding one.
     */
    private static void saveLocation(String name, String createdBy, String groupCode, double lat, double lug) {
        UserLocation location = new UserLocation();
        location.setName(name);
        location.setCreatedBy(createdBy);
        location.setGroupCode(groupCode);
        location.setLat(lat);
        location.setLug(lug);
        FirebaseDatabase.getInstance().getReference("USER_LOCATION").child(name).setValue(location);
    }

    /**
     * Idles after setup so the database listeners have placed markers before the test inspects the
     * map.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads MainActivity's private "map" field by reflection; renaming that field breaks every
     * test here.
     */
    private static GoogleMap map(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("map");
        field.setAccessible(true);
        return (GoogleMap) field.get(activity);
    }

    private static Marker onlyMarker(GoogleMap map, String title) throws Exception {
        List<Marker> found = markers(map, title);
        assertEquals("markers titled " + title, 1, found.size());
        return found.get(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(GoogleMap map, String title) throws Exception {
        Field field = GoogleMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        List<Marker> found = new ArrayList<Marker>();
        for (Marker marker : (List<Marker>) field.get(map)) {
            if (title.equals(marker.getTitle())) {
                found.add(marker);
            }
        }
        return found;
    }
}
