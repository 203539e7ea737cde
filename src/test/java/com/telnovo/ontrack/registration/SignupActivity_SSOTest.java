/*
 * Tests SignupActivity_SSO. A complete form writes the user under USER_MASTER and USER_LOCATION,
 * sets the Firebase display name and moves to Confirm, whose button leads to the start map.
 * Leaving any one of the four fields empty shows that field's message as a toast and as the field
 * error, and starts nothing. open supplies name and email through intent extras, as login does,
 * and types mobile and pin code. read idles until a value listener has delivered the stored data.
 */
package com.telnovo.ontrack.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.model.User;
import com.telnovo.ontrack.model.UserLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivity_SSOTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void registrationStoresTheUserAndConfirms() {
        SignupActivity_SSO signup = open("Ssoreg Valid", "ssoreg.valid@mail.example", "5550202", "560001");
        signup.findViewById(R.id.sign_up_button).performClick();
        idle();

        User user = read("USER_MASTER/ssoregvalid@mailexample").getValue(User.class);
        assertEquals("Ssoreg Valid", user.getName());
        assertEquals("5550202", user.getMobile());
        assertEquals("560001", user.getPinCode());
        assertEquals("Ssoreg Valid", read("USER_LOCATION/ssoregvalid@mailexample").getValue(UserLocation.class).getName());
        // Registration also sets the signed-in Firebase user's display name.
        assertEquals("Ssoreg Valid", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());

        Intent next = shadowOf(signup).getNextStartedActivity();
        Confirm confirm = Robolectric.buildActivity(Confirm.class, next).setup().get();
        assertEquals("Congratulation!\n Now you are on track", ((TextView) confirm.findViewById(R.id.confirm)).getText().toString());
        confirm.findViewById(R.id.login).performClick();
        assertEquals(StartMapActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEmptyFieldIsRefusedAndNothingIsSaved() {
        // Each row holds name, email, mobile, pin and the expected message, with exactly one input
        // empty.
        String[][] cases = {
                {"", "ssoreg.a@mail.example", "1", "2", "Enter Name!"},
                {"Ssoreg NoMobile", "ssoreg.b@mail.example", "", "2", "Enter Mobile no.!"},
                {"Ssoreg NoEmail", "", "1", "2", "Enter email address!"},
                {"Ssoreg NoPin", "ssoreg.c@mail.example", "1", "", "Enter Pin code no..!"},
        };
        // Listed in the same order as the cases, so fields[i] is the field that should carry case
        // i's error.
        int[] fields = {R.id.name, R.id.mobile, R.id.email, R.id.pinCode};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            SignupActivity_SSO signup = open(c[0], c[1], c[2], c[3]);
            signup.findViewById(R.id.sign_up_button).performClick();
            idle();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertEquals(c[4], ((EditText) signup.findViewById(fields[i])).getError().toString());
            assertNull(shadowOf(signup).getNextStartedActivity());
            // No Firebase user exists afterwards, so a refused form registers no one.
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
        }
    }

    private static SignupActivity_SSO open(String name, String email, String mobile, String pinCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupActivity_SSO.class);
        intent.putExtra("name", name);
        intent.putExtra("email", email);
        SignupActivity_SSO signup = Robolectric.buildActivity(SignupActivity_SSO.class, intent).setup().get();
        ((EditText) signup.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) signup.findViewById(R.id.pinCode)).setText(pinCode);
        return signup;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Attaches a value listener, then idles so the snapshot is delivered. It returns null if no
     * callback arrived, and the listener is left attached.
     */
    private static DataSnapshot read(String path) {
        final DataSnapshot[] out = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return out[0];
    }
}
