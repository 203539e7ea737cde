/*
 * Lists the groups the signed-in user has joined. It reads GROUP_MEMBER records whose createdBy
 * equals the user's email and turns each record into a MemberModel row plus a matching GroupMaster
 * at the same index. Tapping a row opens the member screen for that group. The toolbar menu can
 * open the join screen or sign out of both Firebase and Google. Every database listener goes
 * through listen so that onDestroy can detach it. With no signed-in user, the screen redirects to
 * the configuration screen instead of loading.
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.MyApplication;
import com.telnovo.ontrack.login.RecyclerItemClickListener;
import com.telnovo.ontrack.member.MemberAdapter;
import com.telnovo.ontrack.member.MemberListActivity;
import com.telnovo.ontrack.member.MemberModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinGroupListActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener{
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;

    private FirebaseAuth firebaseAuth;
    private Activity activity;
    /**
     * Kept parallel to members: the load loop fills both lists together, so index i in groups
     * matches adapter row i.
     */
    final List<GroupMaster> groups = new ArrayList<>();
    final List<MemberModel> members = new ArrayList<>();
    /**
     * Passed to the Google sign-out call on logout.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Every database listener this screen adds, with its query, so that onDestroy removes them.
     */
    private final Map<ValueEventListener, Query> listeners = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvMessage = (TextView) findViewById(R.id.message123);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Joined Group(s)");

        this.activity = this;

        // Must run before recyclerView is used below, because binding is what assigns that field.
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        googleApiClient = ((MyApplication) getApplication()).buildApiClient(this,this);

        // loadJoinedGroups reads the current user's email, so it runs only in the signed-in
        // branch. finish does not return, so the setup below still runs.
        if(firebaseAuth.getCurrentUser() == null){
            startActivity(new Intent(getApplicationContext(), GroupConfigurationMainActivity.class));
            finish();
        }else{
            loadJoinedGroups();
        }

        final BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Both items start a new activity, so choosing join_group stacks another copy of this
        // screen. Any other item is reported as handled without doing anything.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                if ( itemId== R.id.my_group) {
                    Intent intent = new Intent(getApplicationContext(), GroupListActivity.class);
                    startActivity(intent);
                    return true;
                }
                if ( itemId== R.id.join_group) {
                    Intent intent = new Intent(getApplicationContext(), JoinGroupListActivity.class);
                    startActivity(intent);
                    return true;
                }
                return true;
            }

        });


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes groups, which lines up with the adapter built from
                // members.
                GroupMaster selectedGroup = groups.get(position);
                // Each tap registers one more listener through listen, and all of them stay active
                // until onDestroy.
                loadGroupMembers(selectedGroup.getGroupId());
                Intent intent = new Intent(getApplicationContext(), MemberListActivity.class);
                intent.putExtra("groupMaster",selectedGroup);
                startActivity(intent);
            }
        }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.group, menu);
        MenuItem item = menu.findItem(R.id.add);
        // Reuses the group menu but relabels its add item for this screen.
        item.setTitle("Join Group");
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.add) {
            startActivity(new Intent(this, GroupConfigurationMainActivity.class));
            finish();
            return true;
        } else if (itemId == R.id.logout) {
            // Firebase sign-out happens at once. Google sign-out is asynchronous, so the jump to
            // the configuration screen waits for its callback.
            firebaseAuth.signOut();
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Intent toSignIn = new Intent(JoinGroupListActivity.this, GroupConfigurationMainActivity.class);
                    startActivity(toSignIn);
                    finish();
                }
            });
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void loadGroupMembers(String groupId){

        // Matches member records by their groupId field.
        listen(FirebaseDatabase.getInstance().getReference().child("GROUP_MEMBER").orderByChild("groupId").equalTo(groupId), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot memberDataSnapshot : dataSnapshot.getChildren()) {
                    MemberModel member = memberDataSnapshot.getValue(MemberModel.class);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }


    private void loadJoinedGroups(){

        // Matches records whose createdBy equals the current user's email. Requires a signed-in
        // user.
        listen(FirebaseDatabase.getInstance().getReference().child("GROUP_MEMBER").orderByChild("createdBy").equalTo(firebaseAuth.getCurrentUser().getEmail()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A value listener fires again with the full result set after every
                        // change, so both lists are cleared first to avoid duplicates.
                        groups.clear();
                        members.clear();
                        for (DataSnapshot memberDataSnapshot : dataSnapshot.getChildren()) {
                            MemberModel member = memberDataSnapshot.getValue(MemberModel.class);
                            members.add(member);
                            // The group is built only from the group fields copied onto the member
                            // record; no description is set.
                            GroupMaster group = new GroupMaster();
                            group.setGroupId(member.getGroupId());
                            group.setGroupCode(member.getGroupCode());
                            group.setName(member.getGroupName());
                            groups.add(group);
                        }

                       // A fresh adapter is created on every change, pointing at the refilled
                       // members list.
                       MemberAdapter adapter = new MemberAdapter(members,activity);

                       recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });

    }

    /**
     * Records the pairing before attaching. Because the map is keyed by listener, each distinct
     * listener is stored once.
     */
    private void listen(Query query, ValueEventListener listener) {
        listeners.put(listener, query);
        query.addValueEventListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Detaches every recorded listener from its query, so no callback reaches this screen's
        // views after destruction.
        for (Map.Entry<ValueEventListener, Query> entry : listeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the failure; the screen carries on.
        Log.d("","onConnectionFailed:" + connectionResult);
    }

}
