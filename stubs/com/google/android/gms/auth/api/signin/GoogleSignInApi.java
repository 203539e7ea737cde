// Stand-in for Google sign-in's GoogleSignInApi: the account chooser returns email, displayName and photoUrl extras.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    // The account last signed in here; null before any sign-in and after sign-out.
    private GoogleSignInAccount account;

    /**
     * The client is ignored; the real API builds the intent from the client's sign-in options.
     */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
        String photo = data.getStringExtra("photoUrl");
        account = new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                photo == null ? null : Uri.parse(photo));
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    /**
     * Finishes at once from the last sign-in kept here; the real call may finish later.
     */
    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        Status status = account == null ? new Status(CommonStatusCodes.SIGN_IN_REQUIRED) : Status.RESULT_SUCCESS;
        return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(account, status));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        account = null;
        return new PendingResult<Status>(Status.RESULT_SUCCESS);
    }
}
