/*
 * Robolectric tests drive the single sign-in screen through three outcomes. An unknown account is
 * forwarded to SSO registration and, after registering and coming back, reaches the start map. An
 * account with no user record gets a toast and stays put. With no network, a dialog offers a demo
 * user whose stored record leads to the start map. Each test starts signed out, and idle() is run
 * after every click or result so that queued callbacks land before the assertions.
 */
package com.telnovo.ontrack.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.model.User;
import com.telnovo.ontrack.registration.SignupActivity_SSO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivity_Single_Sign_inTest {

    /**
     * Runs before each test so that a user signed in by an earlier test cannot carry over; the
     * Google sign-in call is given a null handle.
     */
    @Before
    public void signedOut() {
        Auth.GoogleSignInApi.signOut(null);
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void unknownAccountRegistersThenSignsInToStartScreen() {
        String email = "login.sso.new@mail.example";
        // setup() takes the activity through create, start and resume, so its sign-in button is
        // laid out and clickable.
        LoginActivity_Single_Sign_in login = Robolectric.buildActivity(LoginActivity_Single_Sign_in.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        Intent account = new Intent().putExtra("email", email).putExtra("displayName", "Login Sso New")
                .putExtra("photoUrl", "https://photo.example/login.png");
        // The click starts an activity for result. Handing its intent back with RESULT_OK and an
        // intent carrying email, displayName and photoUrl acts as the picker returning that
        // account.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, account);
        idle();

        // No record exists for this email, so login forwards to SignupActivity_SSO. displayName
        // arrives as "name" and photoUrl as "photo".
        Intent signup = shadowOf(login).getNextStartedActivity();
        assertEquals(SignupActivity_SSO.class.getName(), signup.getComponent().getClassName());
        assertEquals("Login Sso New", signup.getStringExtra("name"));
        assertEquals(email, signup.getStringExtra("email"));
        assertEquals("https://photo.example/login.png", signup.getStringExtra("photo"));

        // Built from the forwarded intent, so name and email are already filled; the test only
        // types mobile and pin code.
        SignupActivity_SSO register = Robolectric.buildActivity(SignupActivity_SSO.class, signup).setup().get();
        ((EditText) register.findViewById(R.id.mobile)).setText("5550101");
        ((EditText) register.findViewById(R.id.pinCode)).setText("411001");
        register.findViewById(R.id.sign_up_button).performClick();
        idle();
        // Pops the activity that sign-up started, so the next pop returns the one started by
        // btn_login.
        shadowOf(register).getNextStartedActivity();
        register.findViewById(R.id.btn_login).performClick();
        // The test requires that pressing login on the registration screen leaves no Firebase user
        // signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), back.getComponent().getClassName());

        // A fresh login built from the intent that registration sent back now finds the stored
        // record once the looper runs, and goes straight to the start map.
        login = Robolectric.buildActivity(LoginActivity_Single_Sign_in.class, back).setup().get();
        idle();
        assertStart(login, email);
        SharedPreferences prefs = login.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals("Login Sso New", prefs.getString("name", null));
        assertEquals("5550101", prefs.getString("mobile", null));
    }

    @Test
    public void accountWithoutUserRecordStaysOnSignIn() {
        // Creates an auth account but writes no USER_MASTER record, then signs out, so the missing
        // record is the only thing that separates this case.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("login.norecord@mail.example", "<SSO_PASSWORD>");
        FirebaseAuth.getInstance().signOut();
        LoginActivity_Single_Sign_in login = Robolectric.buildActivity(LoginActivity_Single_Sign_in.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        // Empties the queue so that the null check below sees only activities started after the
        // result.
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("email", "login.norecord@mail.example"));
        idle();

        assertEquals("User not found!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineSignInOffersTheDemoUser() {
        User demo = new User();
        demo.setName("Login Offline Demo");
        demo.setEmail("demo.user@mail.example");
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child("demouser@mailexample").setValue(demo);
        // A null active network makes the screen see no connectivity when sign-in is pressed.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        LoginActivity_Single_Sign_in login = Robolectric.buildActivity(LoginActivity_Single_Sign_in.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("no network connectivity!", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Network ?.You Still want to login?", shadowOf(dialog).getMessage().toString());
        // Accepting the offline dialog signs in as the demo user; that user's record is read once
        // the looper runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertStart(login, "demo.user@mail.example");
        assertEquals("Login Offline Demo", login.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("name", null));
    }

    /**
     * getNextStartedActivity removes what it returns, so call this once for each expected start.
     */
    private static void assertStart(Activity from, String email) {
        Intent start = shadowOf(from).getNextStartedActivity();
        assertEquals(StartMapActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(email, start.getStringExtra("email"));
    }

    /**
     * Runs everything queued on the main looper, including posted listener callbacks, so their
     * effects exist before assertions read them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
