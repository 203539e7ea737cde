/*
 * Handles Google sign-in and then bridges it into Firebase. A tap on the sign-in button, or the
 * silent sign-in in onStart, yields a GoogleSignInResult that handleSignInResult turns into a
 * Firebase email/password sign-in. If that succeeds, loadUser reads the user's record under
 * USER_MASTER, copies its profile fields into the MyPrefs shared preferences and opens
 * StartMapActivity; if it fails, the account details go to SignupActivity_SSO instead. The
 * googleApiClient built in onCreate must exist before onStart and signIn use it, and request code
 * 7 ties signIn to onActivityResult. A bottom navigation bar opens policy, help and terms pages in
 * WebViewActivity.
 */
package com.telnovo.ontrack.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.MyApplication;
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.company.WebViewActivity;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.model.User;
import com.telnovo.ontrack.registration.SignupActivity_SSO;

public class LoginActivity_Single_Sign_in extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,  GoogleApiClient.OnConnectionFailedListener {
    /**
     * Database key derived from an email in loadUser; it is set there before the query path is
     * built from it.
     */
    String userKey;
    private SignInButton signInButton;
    // Firebase instance variables
    private FirebaseAuth auth;

    /**
     * Kept in a field so the Firebase callback can still pass it to SignupActivity_SSO and the
     * preferences can store it. It is only written when the account has a photo, so otherwise it
     * keeps its previous value, which is null until first set.
     */
    private String personPhotoUrl;
    /**
     * Built in onCreate by MyApplication with this activity as the connection-failure listener;
     * both the interactive sign-in intent and the silent sign-in go through it.
     */
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.showAd(getApplicationContext());
        // Window features must be requested before setContentView, which is why the title and
        // fullscreen setup come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_single_sign_in);
        // Button listeners
        signInButton = (SignInButton) findViewById(R.id.btn_sign_in);
        signInButton.setOnClickListener(this);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        String texts = "www.vendor.example";
        SpannableString spanString = new SpannableString(texts);
        // The span runs from index 0 to 18, the full length of the text, so the whole string is
        // one clickable region; the LinkMovementMethod set below is what lets the TextView pass
        // taps to the span.
        spanString.setSpan(clickableSpan, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView apartmentOption = (TextView) findViewById(R.id.company);
        apartmentOption.setText(spanString);
        apartmentOption.setMovementMethod(LinkMovementMethod.getInstance());
        BottomNavigationView bottomNavigationView;
        bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
        // A null tint list keeps each menu icon's own colors instead of the default selection
        // tint.
        bottomNavigationView.setItemIconTintList(null);


        auth = FirebaseAuth.getInstance();

        // Build a GoogleApiClient with the sign-in options provided by the application.
        GoogleSignInOptions gso = ((MyApplication)this.getApplication()).getSignInOptions();
        googleApiClient = ((MyApplication)this.getApplication()).buildApiClient(this,this);

        signInButton.setSize(SignInButton.SIZE_STANDARD);
        // Scopes come from the same sign-in options the client was built with, so the button
        // matches what the sign-in intent requests.
        signInButton.setScopes(gso.getScopeArray());
    }

    /**
     * Online, this starts the interactive Google sign-in. Offline, it shows a toast and a Yes/No
     * dialog; Yes calls loadUser with a fixed demo address, reading that record and opening the
     * map with no Google or Firebase sign-in step.
     */
    private void signIn() {
        if (isNetworkAvailable()) {
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // Request code 7 is the value onActivityResult checks, so the two must change
            // together.
            startActivityForResult(intent, 7);
        } else {
            Toast.makeText(getApplicationContext(), "no network connectivity!", Toast.LENGTH_SHORT).show();

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button acts; No just closes the dialog.
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:
                            loadUser("demo.user@mail.example");
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("No Network ?.You Still want to login?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();

        }
    }

    /**
     * Called from onActivityResult and from both branches of onStart's silent sign-in. On success
     * it signs into Firebase with the Google email and a fixed password. On Firebase success it
     * continues to loadUser. On any Firebase failure, such as an email with no account yet, it
     * passes name, email and photo to SignupActivity_SSO and finishes.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();

            final String personName = acct.getDisplayName();
            if (acct.getPhotoUrl() != null) {
                personPhotoUrl = acct.getPhotoUrl().toString();
            }
            final String personEmail = acct.getEmail();
            // The Firebase call is asynchronous, so the preferences below are committed before
            // onComplete runs. Name and email are therefore saved whether or not the Firebase
            // sign-in succeeds.
            auth.signInWithEmailAndPassword(personEmail,"<SSO_PASSWORD>")
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Every failure leads to the signup screen, not only a missing
                            // account.
                            if (!task.isSuccessful()) {
                                // sign-in with firebase failed
                                // open create account process
                                Intent intent = new Intent(LoginActivity_Single_Sign_in.this, SignupActivity_SSO.class);
                                intent.putExtra("name", personName);
                                intent.putExtra("email", personEmail);
                                intent.putExtra("photo", personPhotoUrl);
                                startActivity(intent);
                                finish();
                            }else {
                                loadUser(personEmail);
                            }
                        }
                    });
            // commit writes synchronously; if loadUser later succeeds it replaces name with the
            // value stored in the database.
            SharedPreferences prefs = this.getSharedPreferences(
                    "MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("name", personName);
            editor.putString("email", personEmail);
            editor.putString("personPhotoUrl", personPhotoUrl);
            editor.commit();
        } else {
            // Signed out, show unauthenticated UI.
            setSignInButtonVisible(false);
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sign_in) {
            signIn();
        }
    }
    /**
     * Each of the three items opens WebViewActivity with a different url extra: two bundled asset
     * pages and one web page. Any other id returns false, so that item is not shown as selected.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.status:
                    Intent intentss = new Intent(getApplicationContext(), WebViewActivity.class);
                    intentss.putExtra("url", "file:///android_asset/Privacy_Policy.html");
                    startActivity(intentss);
                    return true;
                case R.id.shopping:
                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("url", "https://help.example/app_help.html");
                    startActivity(intent);
                    return true;
                case R.id.sales:
                    Intent intent1 = new Intent(getApplicationContext(), WebViewActivity.class);
                    intent1.putExtra("url", "file:///android_asset/Terms_Conditions.html");
                    startActivity(intent1);
                    return true;
            }
            return false;
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored; the returned Intent is handed to the Google
        // API to rebuild the sign-in result.
        if (requestCode == 7) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Offline, no silent attempt is made; the button path then offers the demo login instead.
        if (isNetworkAvailable()) {
            googleApiClient.connect();

            // silentSignIn returns at once. isDone is true when a cached, still-valid sign-in
            // exists; otherwise the result arrives through the callback. Either way
            // handleSignInResult runs, so a returning user can pass this screen without tapping.
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (opr.isDone()) {
                Log.d("TAG", "Got cached sign-in");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                // If the user has not previously signed in on this device or the sign-in has expired,
                // this asynchronous branch will attempt to sign in the user silently.
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(@NonNull GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged; there is no retry and nothing is shown to the user.
        Log.d("uu", "onConnectionFailed:" + connectionResult);
    }

    /**
     * A flag of false makes the button VISIBLE and true hides it with GONE. handleSignInResult
     * passes false when sign-in fails, so the button is shown then.
     */
    private void setSignInButtonVisible(boolean flag) {
        if (flag) {
            signInButton.setVisibility(View.GONE);

        } else {
            signInButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both AdapterView.OnItemSelectedListener callbacks are empty bodies.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public boolean loadUser(String email) {
        userKey = email.replace(".", "");
        DatabaseReference myRef = FirebaseDatabase.getInstance()
                .getReference("USER_MASTER")
                .child(userKey);

        System.out.println("useruserttt" + userKey);
        // addValueEventListener stays registered, so onDataChange runs on the first read and again
        // each time that record changes.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                System.out.println("useruser" + user);
                // A missing record has a null value; it only produces a toast, and the user stays
                // on this screen.
                if (user == null) {
                    Toast.makeText(getApplicationContext(), "User not found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Writes the record's profile fields into the same MyPrefs file handleSignInResult
                // uses, replacing its name with the stored one. The commit comes before
                // StartMapActivity starts, so that screen can read them.
                SharedPreferences prefs = getSharedPreferences(
                        "MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("admin", user.getAdminRole());
                editor.putString("societyAdmin", user.getSocietyAdmin());
                editor.putString("society", user.getSociety());
                editor.putString("city", user.getCity());
                editor.putString("pinCode", user.getPinCode());
                editor.putString("officeLocation", user.getOfficeLocation());
                editor.putString("mobile", user.getMobile());
                editor.putString("name", user.getName());
                editor.putString("language", user.getLanguage());
                editor.commit();
                Intent intent = new Intent(LoginActivity_Single_Sign_in.this, StartMapActivity.class);
                // The email passed on comes from the stored record, not from the argument.
                intent.putExtra("email", user.getEmail());
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), "Failed to read user!", Toast.LENGTH_SHORT).show();
            }
        });
        // Always returns true; the real outcome is only known later, inside the listener.
        return true;
    }

}
