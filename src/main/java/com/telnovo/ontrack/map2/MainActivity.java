/*
 * Shows a Google map of user locations read from Firebase. When the map is ready, onMapReady
 * configures it through CarMapController and, for a signed-in user, calls loadGroup. loadGroup
 * finds a GROUP_MASTER entry created by that user, then loads locations either for that group's
 * code or, when there is no group, those the user created. Both loaders clear the map, add one
 * marker per location and fit the camera, sharing the group and userLocations fields with the
 * buttons. Menus route to login, group setup and group lists, and logout signs out of Firebase and
 * Google before returning to StartMapActivity.
 */
package com.telnovo.ontrack.map2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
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
import com.telnovo.ontrack.app.BaseActivity;
import com.telnovo.ontrack.group.GroupConfigurationMainActivity;
import com.telnovo.ontrack.group.GroupListActivity;
import com.telnovo.ontrack.group.GroupMaster;
import com.telnovo.ontrack.group.JoinGroupListActivity;
import com.telnovo.ontrack.home.StartMapActivity;
import com.telnovo.ontrack.login.LoginActivity_Single_Sign_in;
import com.telnovo.ontrack.mapdetail.PersonListActivity;
import com.telnovo.ontrack.model.UserLocation;

import java.util.ArrayList;


public class MainActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    /**
     * Set in onMapReady; the loaders call map.clear(), so they depend on it having run.
     */
    private GoogleMap map;
    /**
     * Wraps map and is created in onMapReady; every marker and camera call goes through it.
     */
    CarMapController markerManager;
    /**
     * The last group found by loadGroup. It is null until a query returns one, and the person-list
     * button checks it.
     */
    GroupMaster group;
    private FirebaseAuth auth;
    /**
     * Used by the logout path in onOptionsItemSelected to sign out of Google.
     */
    private GoogleApiClient apiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_map2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        auth = FirebaseAuth.getInstance();

        //Setup ActionBar
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("On Track Map");

        // map is still null at this point in onCreate, so the async request is made; onMapReady
        // completes the setup.
        if (map == null) {
            //Obtain the MapFragment and get notified when the map is ready to be used.
            ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
        apiClient = ((MyApplication) this.getApplication()).buildApiClient(this, this);
        Button btnAnimateMarker = findViewById(R.id.btnAnimateMarker);
        btnAnimateMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs both a Firebase user and a loaded group; the group's code is passed to
                // PersonListActivity.
                if (auth.getCurrentUser() != null) {

                    if (group != null) {
                        Intent i = new Intent(getApplicationContext(), PersonListActivity.class);
                        i.putExtra("groupCode", group.getGroupCode());
                        startActivity(i);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please create your group", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please login", Toast.LENGTH_LONG).show();
                }


            }
        });

        BottomNavigationView bottomNavigationView;
        bottomNavigationView = findViewById(R.id.navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.my_group:
                                Intent intent = new Intent(getApplicationContext(), GroupListActivity.class);
                                startActivity(intent);
                                return true;

                            case R.id.join_group:
                                Intent intent1 = new Intent(getApplicationContext(), JoinGroupListActivity.class);
                                startActivity(intent1);
                                return true;
                        }

                        // Returns true for every item, so even an item that opens nothing is shown
                        // as selected.
                        return true;
                    }
                });

        Button btnPlayRouteAnimation = (Button) findViewById(R.id.btnPlayRouteAnimation);
        btnPlayRouteAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (auth.getCurrentUser() != null) {

                    // Reloads the group and its markers; each call registers another listener on
                    // the query.
                    loadGroup();

                } else {
                    Toast.makeText(getApplicationContext(), "Please login", Toast.LENGTH_LONG).show();
                }


            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        // Loading waits until here because both loaders draw through map and markerManager.
        markerManager = new CarMapController(map);

        markerManager.setMapType(MapTypes.NORMAL);
        markerManager.setMyLocationEnabled(true);

        markerManager.setZoomGesturesEnabled(true);
        markerManager.setCompassEnabled(true);
        markerManager.setScrollGesturesEnabled(true);
        markerManager.setTiltGesturesEnabled(false);
        markerManager.setRotateGesturesEnabled(true);
        if (auth.getCurrentUser() != null) {
            loadGroup();
        }
    }

    /**
     * Shared by both loaders: cleared and refilled on every snapshot either of them receives.
     */
    ArrayList<UserLocation> userLocations = new ArrayList<UserLocation>();


    @Override
    public boolean onMarkerClick(Marker marker) {
        Toast.makeText(getApplicationContext(), " Name " + marker.getTitle(), Toast.LENGTH_LONG).show();

        // Returning true consumes the click, so the map's default marker behaviour (info window
        // and camera move) does not run.
        return true;
    }

    /**
     * Listens for every USER_LOCATION entry whose groupCode equals the argument. The listener
     * stays attached, so the markers are redrawn whenever any matching entry changes.
     */
    public void loadLocationsByGroup(String groupCode) {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("USER_LOCATION");
        Query createdByQuery = myRef.orderByChild("groupCode").equalTo(groupCode);

        createdByQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing both first drops markers left by a previous snapshot or by the other
                // loader, so only the current entries are drawn.
                userLocations.clear();
                map.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    UserLocation userLocation = ds.getValue(UserLocation.class);
                    userLocations.add(userLocation);

                }

                ArrayList<Marker> markerList = new ArrayList<Marker>();


                for (int i = 0; i < userLocations.size(); i++) {
                    Marker marker = markerManager.addMarker(userLocations.get(i).getLat(), userLocations.get(i).getLug(),
                            userLocations.get(i).getName(),
                            userLocations.get(i).getCreatedBy(), false);

                    markerList.add(marker);
                }
                // The camera call is chosen by marker count. With zero markers the camera stays
                // where it is; for example, four markers take the last branch and are passed as a
                // four-element array.
                if (markerList.size() == 1) {

                    markerManager.moveCameraToBounds(markerList.get(0));
                } else if (markerList.size() == 2) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1));
                } else if (markerList.size() == 3) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1), markerList.get(2));

                } else if (markerList.size() > 3) {

                    markerManager.moveCameraToBounds(markerList.toArray(new Marker[0]));
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }


    public void loadUserLocations() {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("USER_LOCATION");
        // Works like loadLocationsByGroup, but matches entries whose createdBy is the signed-in
        // user's email. getCurrentUser must be non-null here, which loadGroup's callers check.
        Query createdByQuery = myRef.orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail());

        createdByQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                userLocations.clear();
                map.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    UserLocation userLocation = ds.getValue(UserLocation.class);
                    userLocations.add(userLocation);

                }

                ArrayList<Marker> markerList = new ArrayList<Marker>();


                for (int i = 0; i < userLocations.size(); i++) {
                    Marker marker = markerManager.addMarker(userLocations.get(i).getLat(), userLocations.get(i).getLug(),
                            userLocations.get(i).getName(),
                            userLocations.get(i).getCreatedBy(), false);

                    markerList.add(marker);
                }
                // Only one to five markers move the camera; with none, or with more than five, it
                // stays put.
                if (markerList.size() == 1) {

                    markerManager.moveCameraToBounds(markerList.get(0));
                } else if (markerList.size() == 2) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1));
                } else if (markerList.size() == 3) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1), markerList.get(2));

                } else if (markerList.size() == 4) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1), markerList.get(2), markerList.get(3));

                }else if (markerList.size() == 5) {

                    markerManager.moveCameraToBounds(markerList.get(0), markerList.get(1), markerList.get(2), markerList.get(3), markerList.get(4));

                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    /**
     * Queries GROUP_MASTER for groups created by the current user's email. The loop leaves group
     * set to the last child returned, so with several groups the last one wins; with none, group
     * keeps its earlier value and the user's own locations are loaded.
     */
    public void loadGroup() {
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("GROUP_MASTER");
        Query createdByQuery = myRef.orderByChild("createdBy").equalTo(auth.getCurrentUser().getEmail());

        createdByQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    group = ds.getValue(GroupMaster.class);

                }
                if (group != null) {
                    loadLocationsByGroup(group.getGroupCode());
                } else {
                    loadUserLocations();
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        MenuItem item = menu.findItem(R.id.login);
        // The login item's title shows the sign-in state at the moment the menu is created.
        if (auth.getCurrentUser() != null) {
            item.setTitle("Logout");
        } else {
            item.setTitle("Login");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.join:
                // Signed-out users are sent to login first; both branches finish this activity.
                if (auth.getCurrentUser() == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity_Single_Sign_in.class));
                    finish();
                } else {
                    startActivity(new Intent(MainActivity.this, GroupConfigurationMainActivity.class));
                    finish();
                }

                return true;
            case R.id.login:
                if (auth.getCurrentUser() == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity_Single_Sign_in.class));
                    finish();
                } else {
                    // Firebase sign-out is immediate; once the Google sign-out result arrives, the
                    // callback starts StartMapActivity and finishes this activity.
                    auth.signOut();
                    Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            Intent intent = new Intent(MainActivity.this, StartMapActivity.class);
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
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Log.d("", "onConnectionFailed:" + connectionResult);

    }


    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed is empty, so neither toolbar Up nor system Back leaves this screen.
        onBackPressed();
        return true;
    }

    /**
     * An empty override, so Back is swallowed instead of closing the activity.
     */
    @Override
    public void onBackPressed() {

    }



}
