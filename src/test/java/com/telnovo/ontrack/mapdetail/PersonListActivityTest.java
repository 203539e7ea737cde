/*
 * Checks that PersonListActivity lists only the USER_LOCATION entries of the group code it is
 * given, each with an address from Geocoder. That address comes from StreetGeocoder, installed as
 * a Robolectric shadow. rows idles the looper, then joins the visible rows as "name|address;",
 * which also lets the test see an entry added after launch.
 */
package com.telnovo.ontrack.mapdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.model.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PersonListActivityTest.StreetGeocoder.class)
public class PersonListActivityTest {

    /** Finds "No.<lat> Pune MH", and nothing at latitude 0. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Replaces Geocoder.getFromLocation and ignores lug and max. The latitude is truncated to
         * an int, so 12 gives "No.12".
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lug, int max) {
            Address found = new Address(null);
            found.setAddressLine(0, "No." + (int) lat);
            found.setLocality("Pune");
            found.setAdminArea("MH");
            // An empty list at latitude 0 lets the test check a row whose address is blank.
            return lat == 0 ? new ArrayList<Address>() : Arrays.asList(found);
        }
    }

    @Test
    public void listsTheGroupsPeopleWithTheirAddresses() {
        // Ann expects "No.12 Pune MH", the address line, locality and admin area joined by spaces;
        // Cid is in another group and must be left out.
        location("plAnn", "plCODE", 12);
        location("plBob", "plCODE", 0);
        location("plCid", "plOTHER", 5);
        PersonListActivity activity = Robolectric.buildActivity(PersonListActivity.class,
                new Intent().putExtra("groupCode", "plCODE")).setup().get();
        // Bob's latitude is 0, so his row has an empty address after the bar.
        assertEquals("plAnn|No.12 Pune MH;plBob|;", rows(activity.recyclerView));
        // Added after launch, yet it appears at the end of the list, so the screen keeps
        // listening.
        location("plDan", "plCODE", 7);
        assertEquals("plAnn|No.12 Pune MH;plBob|;plDan|No.7 Pune MH;", rows(activity.recyclerView));
    }

    /**
     * Only attached RecyclerView children are read, so rows scrolled out of view would be missed.
     */
    private static String rows(RecyclerView view) {
        shadowOf(Looper.getMainLooper()).idle();
        String rows = "";
        for (int i = 0; i < view.getChildCount(); i++) {
            rows += ((TextView) view.getChildAt(i).findViewById(R.id.text_view_city_name)).getText() + "|"
                    + ((TextView) view.getChildAt(i).findViewById(R.id.text_view_city_short_name)).getText() + ";";
        }
        return rows;
    }

    /**
     * Only name, group code and lat are set; everything else stays at its default.
     */
    private static void location(String name, String code, double lat) {
        UserLocation location = new UserLocation();
        location.setName(name);
        location.setGroupCode(code);
        location.setLat(lat);
        FirebaseDatabase.getInstance().getReference("USER_LOCATION").child(name).setValue(location);
    }
}
