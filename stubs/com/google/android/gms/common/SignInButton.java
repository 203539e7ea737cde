// Stand-in for Google sign-in's SignInButton: a plain button with the words "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.common.api.Scope;

public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    // One look only, so the size changes nothing.
    public void setSize(int size) {
    }

    // A no-op in the real library too.
    public void setScopes(Scope[] scopes) {
    }
}
