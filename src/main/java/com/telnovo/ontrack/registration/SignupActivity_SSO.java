/*
 * Completes registration for a user coming from single sign-on: name and email arrive as intent
 * extras and are shown locked, while the user types a mobile number and a pin code. Once the
 * fields pass validation, a Firebase Auth account is created for the email with a fixed password.
 * Only when that succeeds are a user record and a location record written to the Realtime Database
 * under keys derived from the email, the auth display name set, and Confirm started. The login
 * button instead signs out and returns to the sign-in screen.
 */
package com.telnovo.ontrack.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.login.LoginActivity_Single_Sign_in;
import com.telnovo.ontrack.model.User;
import com.telnovo.ontrack.model.UserLocation;

import java.util.Date;

public class SignupActivity_SSO extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Tag for the error and debug logs written by the database listeners and the profile update.
     */
    private static final String logTag = SignupActivity_SSO.class.getSimpleName();
    private EditText nameInput, emailInput, mobileInput, pinCodeInput;
    private Button    signUpButton;
    private FirebaseAuth auth;
    /**
     * Holds the most recently generated push key; saveUser and saveUserLocation each overwrite it
     * before attaching their listener.
     */
    private String pushKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signup_all);
        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("Registration");
        // Hides the action bar's built-in title so that only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ClickableSpan spannableTerms = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
            }
            @Override
            public void onClick(View widget) {

            }
        };
        ClickableSpan spannablePrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
            }
            @Override
            public void onClick(View widget) {

            }
        };
        // The span offsets index this exact sentence: 39 to 57 covers "terms and services", and 80
        // to 95 runs to the end of the 95-character text, over "privacy policy". Changing the
        // wording means recomputing both ranges.
        SpannableString ss = new SpannableString("By clicking Register, you agree to our terms and services and that you have read privacy policy");
        ss.setSpan(spannableTerms, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(spannablePrivacy, 80, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView term = (TextView) findViewById(R.id.term);
        term.setText(ss);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans.
        term.setMovementMethod(LinkMovementMethod.getInstance());
        nameInput = (EditText) findViewById(R.id.name);
        mobileInput = (EditText) findViewById(R.id.mobile);
        pinCodeInput = (EditText) findViewById(R.id.pinCode);
        emailInput = (EditText) findViewById(R.id.email);
        ImageView imageView = (ImageView) findViewById(R.id.person_photo);
        signUpButton = (Button) findViewById(R.id.sign_up_button);
        // Name and email are filled from the launching intent and disabled, so those extras are
        // their only source; if either is missing, the empty checks below stop every attempt.
        nameInput.setText(getIntent().getStringExtra("name"));
        nameInput.setEnabled(false);
        emailInput.setText(getIntent().getStringExtra("email"));
        emailInput.setEnabled(false);

        Button btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing out first means the login screen starts with no Firebase user, and
                // finish removes this screen from the back stack.
                auth.signOut();
                Intent i = new Intent(SignupActivity_SSO.this, LoginActivity_Single_Sign_in.class);
                startActivity(i);
                finish();
            }
        });

        // Save / update the user
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name = nameInput.getText().toString().trim();
                final String mobile = mobileInput.getText().toString().trim();
                final String pinCode = pinCodeInput.getText().toString().trim();
                final String email = emailInput.getText().toString().trim();

                // Checks run in the order name, mobile, email, pin code. The first empty field
                // gets an error marker, focus and a toast, and the handler returns without
                // contacting Firebase. Because input is trimmed, input made only of spaces counts
                // as empty.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
                    nameInput.setError("Enter Name!");
                    nameInput.requestFocus(name.length());
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter Mobile no.!");
                    mobileInput.requestFocus(name.length());
                    return;
                }
                if (TextUtils.isEmpty(email)) {

                    emailInput.setError("Enter email address!");
                    emailInput.requestFocus(name.length());
                    Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(pinCode)) {
                    pinCodeInput.setError("Enter Pin code no..!");
                    pinCodeInput.requestFocus(pinCode.length());
                    Toast.makeText(getApplicationContext(), "Enter Pin code no..!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The keyboard is hidden before the asynchronous account creation so it does not
                // stay up over the result.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(signUpButton.getWindowToken(), 0);

                Log.i("pp","gg");
                // Account creation is asynchronous, and the listener is bound to this activity, so
                // the callback is dropped if the activity stops first. Any failure, including an
                // email that is already registered, shows the exception in a toast and writes
                // nothing.
                auth.createUserWithEmailAndPassword(email,"<SSO_PASSWORD>")
                        .addOnCompleteListener(SignupActivity_SSO.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (!task.isSuccessful()) {
                                    Toast.makeText(SignupActivity_SSO.this, "Authentication failed." + task.getException(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // A new user gets empty address fields, every role and access
                                    // flag set to N, status Y, language en, and the creation time
                                    // as Date.toString text.
                                    User userOntrack = new User();
                                    userOntrack.setName(name);
                                    userOntrack.setEmail(email);
                                    userOntrack.setMobile(mobile);
                                    userOntrack.setBuilding("");
                                    userOntrack.setFlatNo("");
                                    userOntrack.setPinCode(pinCode);
                                    userOntrack.setAdminRole("N");
                                    userOntrack.setSocietyAccess("N");
                                    userOntrack.setStatus("Y");
                                    userOntrack.setSociety("");
                                    userOntrack.setSocietyAdmin("N");
                                    userOntrack.setTenantMapping("N");
                                    userOntrack.setCreatedDate((new Date()).toString());
                                    userOntrack.setAddressLine1("");
                                    userOntrack.setAddressLine2("");
                                    userOntrack.setCity("");
                                    userOntrack.setState("");
                                    userOntrack.setCountry("");
                                    userOntrack.setLanguage("en");
                                    // Stores the device's ANDROID_ID secure setting on the record.
                                    String deviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                    userOntrack.setDeviceID(deviceID);


                                    // Save / update the user
                                    saveUser(userOntrack);

                                    // The location record is keyed by the same email-derived key
                                    // as the user record, under a different root, and starts at
                                    // latitude and longitude 0.0 with status A.
                                    UserLocation userLocation = new UserLocation();
                                    userLocation.setName(name);
                                    userLocation.setCreatedBy(email);
                                    userLocation.setCreatedDate(getCurrentDate());
                                    userLocation.setLastUpdateDate(getCurrentDate());
                                    userLocation.setLastUpdateTime(getCurrentTime());
                                    userLocation.setGroupCode("XYZ");
                                    userLocation.setStatus("A");
                                    userLocation.setLat(0.0);
                                    userLocation.setLug(0.0);
                                    saveUserLocation(userLocation);

                                    // The display-name update and both database writes are started
                                    // but not awaited, so Confirm opens before they finish and
                                    // shows the Message extra.
                                    updateDisplayName(name);
                                    Intent intent = new Intent(SignupActivity_SSO.this, Confirm.class);
                                    intent.putExtra("Message", "Congratulation!\n Now you are on track");
                                    intent.putExtra("email", email);
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void saveUser(User user) {
        DatabaseReference mDatabaseReference = FirebaseDatabase.getInstance().getReference("USER_MASTER");
        // Generate a new push ID
        pushKey = mDatabaseReference.push().getKey();
        mDatabaseReference.child(user.getEmail().replace(".", "")).setValue(user);
        // The listener watches the newly generated push-key child rather than the email key
        // written above, and it stays attached until removed. On data it only logs when the
        // snapshot holds no User.
        mDatabaseReference.child(pushKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                if (user == null) {
                    Log.e(logTag, "User data is null!");
                    return;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(logTag, "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Follows the same pattern as saveUser, but under USER_LOCATION and keyed by createdBy, which
     * the caller sets to the email; a null createdBy would throw on replace.
     */
    private void saveUserLocation(UserLocation userLocation) {
        DatabaseReference mDatabaseReference = FirebaseDatabase.getInstance().getReference("USER_LOCATION");
        // Generate a new push ID
        pushKey = mDatabaseReference.push().getKey();
        mDatabaseReference.child(userLocation.getCreatedBy().replace(".", "")).setValue(userLocation);
        mDatabaseReference.child(pushKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot is read as a User here, not a UserLocation, and the only outcome is
                // a log line when it is null.
                User user = dataSnapshot.getValue(User.class);
                if (user == null) {
                    Log.e(logTag, "User data is null!");
                    return;
                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(logTag, "Failed to read user", databaseError.toException());
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items are matched by their toString text, case-sensitively, and neither listed case
        // changes any state.
        String item = parent.getItemAtPosition(position).toString();
        switch (item) {
            case "Select one Breakfast":
                break;
            case "Samsung":
                break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Both buttons in onCreate register their own anonymous listeners, so their clicks never reach
     * this method.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Sets the Firebase Auth display name on the current user, which is the account just created,
     * because successful creation signs that user in. Only success is logged, so a failed update
     * goes unreported, and a null current user would throw at updateProfile.
     */
    private void updateDisplayName(String displayName){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser user = mAuth.getCurrentUser();

        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(displayName)
                .build();

        user.updateProfile(profileUpdates)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(logTag, "User profile updated.");
                        }
                    }
                });
    }

}
