/*
 * Lists the users of one group. The group code arrives in the "groupCode" intent extra and filters
 * a live query on the USER_LOCATION node. Each time the data changes, one shared list is refilled
 * and a new UserLocationAdapter is set on the RecyclerView. The toolbar's up arrow acts as back,
 * and the options menu is inflated but no items are handled here.
 */
package com.telnovo.ontrack.mapdetail;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.login.RecyclerItemClickListener;
import com.telnovo.ontrack.model.UserLocation;

import java.util.ArrayList;
import java.util.List;

public class PersonListActivity extends AppCompatActivity {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    /**
     * Read once from the intent in onCreate and used as the value every USER_LOCATION child's
     * groupCode must equal.
     */
    String groupCode;
    private Activity activity;
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_folder_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("List Of Users");
        activity = this;
        // Must run after setContentView, because binding looks the RecyclerView up in the inflated
        // layout.
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Final so both anonymous listeners share this one list; it is refilled in place rather
        // than replaced.
        final List<UserLocation> userLocations = new ArrayList<UserLocation>();
        groupCode = getIntent().getStringExtra("groupCode");
        // addValueEventListener delivers the current matching children once and then again on
        // every change, and stays attached after that.
        FirebaseDatabase.getInstance().getReference().child("USER_LOCATION").orderByChild("groupCode").equalTo(groupCode).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list instead of appending to the
                // previous results.
                userLocations.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    UserLocation list = snapshot.getValue(UserLocation.class);
                    userLocations.add(list);
                }
                // A fresh adapter over the same list is set on each change, so the rows redraw
                // from the new contents.
                UserLocationAdapter adapter = new UserLocationAdapter(userLocations, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read the list keeps whatever it held last, and only a log entry
                // is written.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                UserLocation userLocation = userLocations.get(position);
            }
        }));

    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_album, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
