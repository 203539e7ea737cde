// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in account's email, name and photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Keeps only these three values; the real account also gives an id and tokens.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
