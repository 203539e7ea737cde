/*
 * Lets a signed-in user either create a group or join one by entering its code. Creating a group
 * builds a GroupMaster from the text fields and the current Firebase user, saves it through
 * FirebaseRepository and opens the map screen. Joining looks up GROUP_MASTER by the uppercased
 * code and hands the first match to JoinMemberActivity. The options menu shows Login or Logout
 * depending on the sign-in state, and logging out restarts this screen once the Google sign-out
 * finishes.
 */
package com.telnovo.ontrack.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.MyApplication;
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.app.FirebaseRepository;
import com.telnovo.ontrack.login.LoginActivity_Single_Sign_in;
import com.telnovo.ontrack.map2.MainActivity;
import com.telnovo.ontrack.member.JoinMemberActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupConfigurationMainActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "GroupConfigurationMainActivity";



    /**
     * Refilled by the code search each time its listener fires. Only the first entry is used.
     */
    final List<GroupMaster> groupList = new ArrayList<>();
    private GoogleApiClient apiClient;
    private FirebaseAuth firebaseAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configuration_activity_main);


        final EditText descriptionText = (EditText) findViewById(R.id.txt_description);
        final EditText groupCodeText = (EditText) findViewById(R.id.txt_group_code);
        final EditText nameText = (EditText) findViewById(R.id.name);
        final Button okButton = (Button) findViewById(R.id.btn_ok);
        Button join = (Button) findViewById(R.id.btn_join);

        firebaseAuth = FirebaseAuth.getInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView messageTextView = (TextView) findViewById(R.id.message123);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Track Everything");
        getSupportActionBar().setSubtitle("Join or Create Group");

        // Kept so that the logout menu item can sign out of Google through the same client.
        apiClient = ((MyApplication) getApplication()).buildApiClient(this, this);


        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons do nothing but show a toast while nobody is signed in.
                if (firebaseAuth.getCurrentUser() == null) {
                    Toast.makeText(getApplicationContext(), "Login is required to create a Group !", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Surrounding spaces are trimmed and the code is uppercased, as saveGroup stores
                // codes uppercased.
                String code = groupCodeText.getText().toString().trim().toUpperCase();

                // Only an empty field is rejected. Spaces alone count as empty.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getApplicationContext(), "Please enter group code !", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Runs asynchronously. The outcome, whether navigation or a toast, happens later
                // in the database callback.
                searchGroupByCode(code);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (firebaseAuth.getCurrentUser() == null) {
                    Toast.makeText(getApplicationContext(), "Login is required to create a Group !", Toast.LENGTH_SHORT).show();
                    return;
                }

                GroupMaster grp_master = new GroupMaster();
                // Name and description are taken as typed, with no check, so empty values are
                // saved.
                grp_master.setName(nameText.getText().toString());
                grp_master.setDescription(descriptionText.getText().toString());
                // The email stored as createdBy is the value GroupListActivity later matches to
                // list this user's groups.
                grp_master.setCreatedBy(firebaseAuth.getCurrentUser().getEmail());
                grp_master.setCreatedDate(getCurrentDate());
                // The uid must be set before saveGroup, which builds the group code from it.
                grp_master.setUid(firebaseAuth.getCurrentUser().getUid());

                FirebaseRepository firebaseRepository = new FirebaseRepository();
                // saveGroup fills in the group id and code before the write.
                firebaseRepository.saveGroup(grp_master);

                // setValue is asynchronous and nothing waits for it, so navigation happens before
                // the write is confirmed. finish() removes this screen from the back stack.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void searchGroupByCode(final String code) {
        // Matches the code against the uppercased codes saveGroup stores. addValueEventListener
        // stays attached, so a later change to a matching group runs onDataChange again.
        FirebaseDatabase.getInstance().getReference().child("GROUP_MASTER").orderByChild("groupCode").equalTo(code).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so that results from an earlier callback do not add to this one.
                groupList.clear();
                for (DataSnapshot noteDataSnapshot : dataSnapshot.getChildren()) {
                    GroupMaster grp_master = noteDataSnapshot.getValue(GroupMaster.class);
                    groupList.add(grp_master);

                }
                // saveGroup does not make codes unique. If several groups match, only the first
                // one in query order is passed on.
                if (groupList.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), JoinMemberActivity.class);
                    // Passing the object as an extra requires GroupMaster to be Serializable or
                    // Parcelable.
                    intent.putExtra("groupMaster", groupList.get(0));
                    startActivity(intent);

                } else {
                    // Reached when no stored group has exactly this code.
                    Toast.makeText(getApplicationContext(), "Invalid group code!", Toast.LENGTH_SHORT).show();
                }

            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read, the error is only logged and the user sees nothing.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.join, menu);

        MenuItem login = menu.findItem(R.id.login);

        // The title reflects the sign-in state at the moment the menu is built.
        if (firebaseAuth.getCurrentUser() == null) {
            login.setTitle("Login");

        } else {
            login.setTitle("Logout");
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            case R.id.login:

                if (firebaseAuth.getCurrentUser() == null) {
                    // not logged in


                    //starting login activity
                    startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
                    // finish() removes this screen, so returning from login does not come back to
                    // it.
                    finish();

                } else {


                    // Firebase is signed out immediately. The Google sign-out completes
                    // asynchronously, and only then is this screen restarted so that its menu and
                    // checks see the signed-out state.
                    firebaseAuth.signOut();

                    Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            Intent intent = new Intent(GroupConfigurationMainActivity.this, GroupConfigurationMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                }


                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures of the Google API client are only logged.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }


}
