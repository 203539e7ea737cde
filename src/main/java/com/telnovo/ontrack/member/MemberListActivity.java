/*
 * Shows the members of one group, which arrives as a GroupMaster parcelable under the
 * "groupMaster" extra. A live query on GROUP_MEMBER, filtered by the group's id, refills one
 * shared list and sets a new MemberAdapter on each change. The bottom navigation's start item
 * opens StartMapActivity. Tapping a row registers another query that stores a member name in
 * memberName. The menu's login item is relabelled to share the group code through a chooser.
 */
package com.telnovo.ontrack.member;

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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.group.GroupMaster;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends AppCompatActivity {
    @BindView(R.id.note_recycler_view)
    RecyclerView recyclerView;
    GroupMaster groupMaster;
    /**
     * Starts empty; loadMemberName overwrites it with the name from the last child in snapshot
     * order, so children A then B leave B.
     */
    String memberName="";
    private Activity activity;
    private FirebaseAuth auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Member list");
        activity = this;
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The intent must carry extras holding "groupMaster", because its group id drives the
        // query below.
        groupMaster = getIntent().getExtras().getParcelable("groupMaster");
        final List<MemberModel> members = new ArrayList<MemberModel>();

        // The listener stays attached; it fires once with the current members and then on every
        // change, clearing first so rows are replaced, not appended.
        FirebaseDatabase.getInstance().getReference("GROUP_MEMBER").orderByChild("groupId").equalTo(groupMaster.getGroupId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                members.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    MemberModel list = snapshot.getValue(MemberModel.class);
                    members.add(list);
                }

                MemberAdapter adapter = new MemberAdapter(members, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Only the start item opens the map, but every item returns true, so any tapped
                // item is shown as selected.
                switch (item.getItemId()) {

                    case R.id.start:
                        Intent intent = new Intent(
                                getApplicationContext(),
                                StartMapActivity.class);
                        startActivity(intent);
                        return true;


                }

                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter shows, so it picks the tapped
                // row's member.
                MemberModel list = members.get(position);

                // Every row came from the query on this group's id, so the id passed here is the
                // same one the screen loaded.
                loadMemberName(list.getGroupId());
            }
        }));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        final MenuItem signInAndLogOutItem = menu.findItem(R.id.login);
        // The home menu is reused, and its login item is relabelled to act as the share action.
        signInAndLogOutItem.setTitle("Share group");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.login:

                shareGroupCode();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMemberName(String groupId){
        // Each tap adds another listener that stays registered, so memberName is rewritten on
        // every later change to this group's members.
        FirebaseDatabase.getInstance().getReference().child("GROUP_MEMBER").orderByChild("groupId").equalTo(groupId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    MemberModel memberModel = snapshot.getValue(MemberModel.class);
                    memberName = memberModel.getMemberName();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }
    private void shareGroupCode() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Acme Apps ");
        // With a group code of AB12, the text reads "Code is :AB12", followed by two newlines and
        // the store link added next.
        String shareMessage = "\nHello,\n\nPlease find the Group code to join. Code is :"+groupMaster.getGroupCode() +"\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.telnovo.ontrack";

        share.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);

        // The chooser lets the user pick any app that accepts plain-text sends.
        startActivity(Intent.createChooser(share, "Share With"));
    }
}
