/*
 * Turns on offline disk persistence for the Realtime Database when the app starts. It also builds
 * a Google Sign-In API client, which requests the user's email and is tied to the lifecycle of the
 * calling activity. Screens call buildApiClient so that they can later sign out through the Google
 * API.
 */
package com.telnovo.ontrack.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.FirebaseDatabase;

public class MyApplication extends Application {
    /**
     * Overwritten on each buildApiClient call, so it holds the activity that asked most recently.
     */
    public AppCompatActivity activity;
    private GoogleApiClient apiClient;
    private GoogleSignInOptions signInOptions;

    private static MyApplication instance;

    public GoogleSignInOptions getSignInOptions() {
        // Each call builds a new options object. The default sign-in is extended to also request
        // the account's email.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        return signInOptions;
    }

    public GoogleApiClient buildApiClient(AppCompatActivity activity, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.activity = activity;
        apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(activity, connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, getSignInOptions())
                .build();
        return apiClient;

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // setPersistenceEnabled must run before any other use of the database instance, which is
        // why it sits in Application.onCreate, ahead of every activity.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        instance = this;
    }
}
