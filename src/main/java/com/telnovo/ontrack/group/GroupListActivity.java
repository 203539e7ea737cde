/*
 * Lists the groups the signed-in user created. When there are none, it checks for member records
 * under the user's email, and if those are also missing it sends the user to
 * GroupConfigurationMainActivity. Every database listener is attached through listen, which
 * records it so that onDestroy can detach it. Tapping a group opens MemberListActivity with that
 * group, and the bottom navigation switches between this list and the joined-groups list.
 */
package com.telnovo.ontrack.group;

import android.app.Activity;
import android.content.Intent;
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

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.MyApplication;
import com.telnovo.ontrack.login.RecyclerItemClickListener;
import com.telnovo.ontrack.member.MemberListActivity;
import com.telnovo.ontrack.member.MemberModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by ButterKnife.bind in onCreate and null until then.
     */
    @BindView (R.id.note_recycler_view)
    RecyclerView recyclerView;

    /**
     * Backs the adapter, so a tapped row's position is an index into this list.
     */
    final List<GroupMaster> groupList = new ArrayList<>();
    final List<MemberModel> memberList = new ArrayList<>();
    private Activity activity;


    private FirebaseAuth firebaseAuth;
    private GoogleApiClient apiClient;
    /**
     * Every database listener this screen adds, with its query, so that onDestroy removes them.
     */
    private final Map<ValueEventListener, Query> listeners = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView messageTextView=(TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Group(s)");
        activity = this;
        // Must run before recyclerView is used a few lines below.
        ButterKnife.bind(this);

        firebaseAuth = FirebaseAuth.getInstance();


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        apiClient = ((MyApplication) getApplication()).buildApiClient(this, this);

        // When no one is signed in, the screen finishes, yet the rest of onCreate still runs. The
        // group queries are skipped, because they read the current user's email.
        if (firebaseAuth.getCurrentUser() == null) {
            //not logged in
            startActivity(new Intent(getApplicationContext(), GroupConfigurationMainActivity.class));
            finish();
        } else {


            // Runs only when a user is signed in, which the queries in loadGroups and
            // checkMemberships rely on.
            loadGroups();
        }


        ((BottomNavigationView) findViewById(R.id.navigation)).setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.my_group:
                        // Starts a new instance of this same screen on top of the current one.
                        intent = new Intent(getApplicationContext(), GroupListActivity.class);
                        startActivity(intent);
                        return true;
                    case R.id.join_group:
                        intent = new Intent(getApplicationContext(), JoinGroupListActivity.class);
                        startActivity(intent);
                        return true;


                }
                // Any other item also returns true, so it is shown as selected.
                return true;
            }
        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position matches groupList only because the adapter was built from this same
                // list.
                GroupMaster grp_master=groupList.get(position);
                // Attaches one more listener for this group's members. It is recorded by listen
                // and removed in onDestroy.
                loadGroupMembers(grp_master.getGroupId());

                Intent intent = new Intent(getApplicationContext(), MemberListActivity.class);
                intent.putExtra("groupMaster",grp_master);
                startActivity(intent);
            }
        }));
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.group, menu);

        MenuItem add = menu.findItem(R.id.add);

        add.setTitle("Add Group");
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {

            case R.id.add:

                 startActivity(new Intent(this, GroupConfigurationMainActivity.class));
                 // finish() removes this list, so going back from the create screen does not
                 // return here.
                 finish();


                return true;

            case R.id.logout:

                //logging out the user

                firebaseAuth.signOut();
                // The screen switches only after the Google sign-out result arrives. Firebase has
                // already signed out by then.
                Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Intent intent = new Intent(GroupListActivity.this, GroupConfigurationMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    private void loadGroupMembers(String groupId) {

        // Asks for member records whose groupId equals the tapped group's id.
        listen(FirebaseDatabase.getInstance().getReference().child("GROUP_MEMBER").orderByChild("groupId").equalTo(groupId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    MemberModel member = noteDataSnapshot.getValue(MemberModel.class);

                }



            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }


        });

    }

    private void loadGroups() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("GROUP_MASTER");
        // Matches createdBy against the same value group creation stores there, the user's email.
        Query query = databaseReference.orderByChild("createdBy").equalTo(firebaseAuth.getCurrentUser().getEmail());
        listen(query, new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The listener fires again on every change to the matching groups, so the list is
                // rebuilt from scratch each time.
                groupList.clear();
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    GroupMaster group = noteDataSnapshot.getValue(GroupMaster.class);

                    groupList.add(group);

                }

                // With no created groups, no adapter is set and the list stays blank while
                // membership records are checked.
                if (groupList.size() == 0) {
                    checkMemberships();
                } else {

                    // specify an adapter
                    GroupAdapter groupAdapter = new GroupAdapter(groupList, activity);
                    recyclerView.setAdapter(groupAdapter);
                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }


    private void checkMemberships() {

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("GROUP_MEMBER");
        // Looks for member records whose createdBy equals the current user's email.
        Query query = databaseReference.orderByChild("createdBy").equalTo(firebaseAuth.getCurrentUser().getEmail());
        listen(query, new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                memberList.clear();
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    MemberModel member = noteDataSnapshot.getValue(MemberModel.class);

                    memberList.add(member);

                }

                // The user has neither created groups nor membership records, so the
                // create-or-join screen is opened. If memberships exist, nothing is shown here.
                if (memberList.size() == 0) {

                    Intent intent = new Intent(getApplicationContext(), GroupConfigurationMainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }


    /**
     * Registers the listener before attaching it, so each listener attached here is detached in
     * onDestroy. Keyed by listener, so adding the same listener object twice keeps one entry.
     */
    private void listen(Query query, ValueEventListener listener) {
        listeners.put(listener, query);
        query.addValueEventListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks that could otherwise start activities or call finish()
        // after this screen is gone.
        for (Map.Entry<ValueEventListener, Query> entry : listeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("", "onConnectionFailed:" + connectionResult);
    }

}
