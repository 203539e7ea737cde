/*
 * Shows a confirmation screen whose text comes from the "message" intent extra. The toolbar title
 * is set to Confirmation, and the login button opens StartMapActivity.
 */
package com.telnovo.ontrack.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.ontrack.R;
import com.telnovo.ontrack.home.StartMapActivity;

public class Confirm extends AppCompatActivity {

    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView confirmTextView = (TextView) findViewById(R.id.confirm);
        TextView header = (TextView) toolbar.findViewById(R.id.toolbar_title);
        header.setText("Confirmation");
        // The text shown is whatever the caller put in "message"; JoinMemberActivity passes its
        // join result here.
        confirmTextView.setText(getIntent().getStringExtra("message"));

        action = getIntent().getStringExtra("action");
        String mobileNo = getIntent().getStringExtra("mobileNo");

        Button login = (Button)findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so back from the map returns to it.
                Intent intent = new Intent(Confirm.this, StartMapActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and reports the event as handled.
        onBackPressed();
        return true;
    }



}
