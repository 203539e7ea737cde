/*
 * Lets the signed-in user join a group that arrives as a GroupMaster parcelable under the
 * "groupMaster" extra. The code, name and description fields are prefilled from that group. Join
 * checks that a name was entered, builds a MemberModel from the group and the current Firebase
 * user, saves it along with a user-location record, then opens Confirm and closes this screen. A
 * menu item switches between Login and Logout; logging out signs out of Firebase and Google and
 * reopens this screen with the same group.
 */
package com.telnovo.ontrack.member;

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
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.app.FirebaseRepository;
import com.telnovo.ontrack.app.MyApplication;
import com.telnovo.ontrack.group.GroupMaster;
import com.telnovo.ontrack.login.LoginActivity_Single_Sign_in;

import java.util.ArrayList;
import java.util.List;

public class JoinMemberActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "JoinMemberActivity";
    GroupMaster groupMaster;
    /**
     * Built from the application with this activity as its failure listener, and used only for
     * Google sign-out.
     */
    private GoogleApiClient googleApiClient;

    private FirebaseAuth auth;

    final List<GroupMaster> groupList = new ArrayList<GroupMaster>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_member_activity);

        // The intent must carry extras holding "groupMaster"; without them the lines below fail
        // when they read the group.
        groupMaster = getIntent().getExtras().getParcelable("groupMaster");


        EditText groupCode = (EditText) findViewById(R.id.txt_group_code);
        groupCode.setText(groupMaster.getGroupCode());
        final EditText name = (EditText) findViewById(R.id.name);

        EditText groupName = (EditText) findViewById(R.id.txt_group_name);
        groupName.setText(groupMaster.getName());

        EditText description = (EditText) findViewById(R.id.txt_description);
        description.setText(groupMaster.getDescription());

        Button btnJoin = (Button) findViewById(R.id.btn_join);

        auth = FirebaseAuth.getInstance();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Track Everything");
        getSupportActionBar().setSubtitle("Join or Create Group");
        googleApiClient = ((MyApplication) getApplication()).buildApiClient(this, this);
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String memberName = name.getText().toString();
                // An empty name shows a toast and returns before anything is saved.
                if (TextUtils.isEmpty(memberName)) {
                    Toast.makeText(getApplicationContext(), "Please enter Your Name !", Toast.LENGTH_SHORT).show();
                    return;
                }
                MemberModel memberModel = new MemberModel();
                memberModel.setGroupId(groupMaster.getGroupId());
                memberModel.setGroupCode(groupMaster.getGroupCode());
                memberModel.setMemberName(memberName);
                memberModel.setGroupName(groupMaster.getName());
                // Email and uid come from the current Firebase user, so a user must be signed in
                // when Join is pressed.
                memberModel.setCreatedBy(auth.getCurrentUser().getEmail());
                memberModel.setCreatedDate(getCurrentDate());
                memberModel.setUid(auth.getCurrentUser().getUid());
                FirebaseRepository firebaseRepository = new FirebaseRepository();

                // The member record is saved first, then a user-location entry keyed by the user's
                // email and the group code.
                firebaseRepository.saveMember(memberModel);
                firebaseRepository.saveUserLocation(auth.getCurrentUser().getEmail(), groupMaster.getGroupCode());
                // Only "message" is set; Confirm also reads "action" and "mobileNo", and gets null
                // for both from here.
                Intent intent = new Intent(getApplicationContext(), Confirm.class);
                intent.putExtra("message", "Group Join successfully");
                startActivity(intent);
                // Finishing means back from Confirm does not return to this form.
                finish();

            }


        });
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

        // The title is chosen once, when the menu is built, from whether a Firebase user is signed
        // in.
        if (auth.getCurrentUser()==null){
            signInAndLogOutItem.setTitle("Login");
        } else {

            signInAndLogOutItem.setTitle("Logout");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.login:

                if (auth.getCurrentUser()  == null) {
                    // Login opens the sign-in screen and closes this one.
                    startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
                    finish();
                } else {
                    // Firebase sign-out happens at once. Google sign-out is asynchronous, and its
                    // callback relaunches this screen with the same group, so the menu is rebuilt
                    // showing Login.
                    auth.signOut();
                    Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            Intent intent = new Intent(JoinMemberActivity.this, JoinMemberActivity.class);
                            intent.putExtra("groupMaster", groupMaster);
                            startActivity(intent);
                            finish();
                        }
                    });

                }

                // Returning true marks the login item as handled, so the default handling is
                // skipped.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed Google API connection is only logged.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }
}
