/*
 * Shows a confirmation screen under a toolbar titled Confirmation, with message text taken from
 * the "Message" intent extra; its button opens StartMapActivity.
 */
package com.telnovo.ontrack.registration;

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
    String actionType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView confirmMessage = (TextView) findViewById(R.id.confirm);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText("Confirmation");
        // getStringExtra returns null when the extra is absent, which leaves the message view
        // empty.
        confirmMessage.setText(getIntent().getStringExtra("Message"));
        actionType = getIntent().getStringExtra("action");
        String mobileNo = getIntent().getStringExtra("mobileNo");
        Button button = (Button) findViewById(R.id.login);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The map activity is pushed on top of this one without finishing it, so Back
                    // from the map screen returns here.
                    Intent i = new Intent(Confirm.this, StartMapActivity.class);
                    startActivity(i);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation behaves like Back, and returning true tells the framework the
        // navigation was handled.
        onBackPressed();
        return true;
    }
}
