package com.telnovo.ontrack.mapdetail;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.c;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.b;
import com.google.firebase.database.f;
import com.google.firebase.database.m;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.login.RecyclerItemClickListener;
import com.telnovo.ontrack.model.UserLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the USER_LOCATION entries for the group code passed in the intent.
 */
public class PersonListActivity extends c {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    String groupCode;
    private Activity activity;
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_folder_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        a(toolbar);
        f().b(true);
        setTitle("List Of Users");
        activity = this;
        ButterKnife.a(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<UserLocation> userLocations = new ArrayList<UserLocation>();
        f database = f.a();
        // A missing "groupCode" extra leaves this null, and the query below runs with that null
        // value.
        groupCode = getIntent().getStringExtra("groupCode");
        // The rows appear only after this callback delivers. Until then the list is empty and no
        // adapter is set.
        f.a().b().a("USER_LOCATION").e("groupCode").d(groupCode).a(new m() {
            @Override
            public void a(com.google.firebase.database.a dataSnapshot) {
                for (com.google.firebase.database.a snapshot : dataSnapshot.c()) {
                    UserLocation list = snapshot.a(UserLocation.class);
                    userLocations.add(list);
                }
                // The adapter keeps a reference to this same list. The click handler below reads
                // it too, so positions line up with the rows shown.
                UserLocationAdapter adapter = new UserLocationAdapter(userLocations, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void a(b databaseError) {
                // A read error is only logged, so the list stays empty.
                Log.e("dd", "Failed to read user", databaseError.b());
            }
        });

        recyclerView.a(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                UserLocation userLocation = userLocations.get(position);
            }
        }));

    }


    @Override
    public boolean h() {
        // Returning true after onBackPressed makes this handler act like Back.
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
        return super.onOptionsItemSelected(item);
    }
}
