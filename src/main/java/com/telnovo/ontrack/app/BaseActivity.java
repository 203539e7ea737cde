/*
 * Base activity with three helpers for subclasses. Each call reads the system clock and formats it
 * in the device's default locale: the date as day-month-year with dashes, the time as 24-hour
 * hours:minutes:seconds.
 */
package com.telnovo.ontrack.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    public String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network gives null, which counts as offline, as does a network that
        // exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
