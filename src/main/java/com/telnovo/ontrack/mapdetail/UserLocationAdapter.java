/*
 * Turns a list of UserLocation records into FolderViewHolder rows that show the user's name, a
 * reverse-geocoded address and an image. RecyclerView calls the create and bind overrides, which
 * hand off to the typed helper methods below.
 */
package com.telnovo.ontrack.mapdetail;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnovo.ontrack.R;
import com.telnovo.ontrack.model.UserLocation;

import java.util.List;
import java.util.Locale;

public class UserLocationAdapter extends RecyclerView.Adapter {
    private List<UserLocation> locations;
    private Context context;
    private String label;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFolderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createFolderViewHolder is the only source of holders for this
        // adapter.
        bindFolderViewHolder((FolderViewHolder)holder, position);
    }



    public UserLocationAdapter(List<UserLocation> locations, Context context) {
        this.locations = locations;
        this.context = context;
        this.label = label;
    }

    public FolderViewHolder createFolderViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_row_list, parent, false);
        return new FolderViewHolder(view);
    }

    public void bindFolderViewHolder(FolderViewHolder holder, int position) {
        final UserLocation location = locations.get(position);

        holder.cityName.setText(location.getName());

        // Each bind builds a new Geocoder with the device's default locale for the address text.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address = "";
        try {
            // Asks for at most one address near the stored coordinates.
            List<Address> addresses = geocoder.getFromLocation(location.getLat(), location.getLug(), 1);

            // On an empty result, get(0) throws and the catch below leaves address as "". Any
            // other failure also leaves the row with that starting value.
            String knownName = addresses.get(0).getAddressLine(0);
            String addressLine = addresses.get(0).getLocality();
            String addressLine3 = addresses.get(0).getAdminArea(); // Only if available else return NULL
            String countryName = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String featureName = addresses.get(0).getFeatureName();
         address = knownName + " " + addressLine + " " + addressLine3;
        } catch (Exception e) {

        }

        // Only the locality, admin area and first address line end up in the row, joined by
        // spaces.
        holder.cityShortName.setText(address);
        // Glide loads into the row image with the google mipmap as its placeholder.
        Glide.with(context).load("").placeholder(R.mipmap.google).into(holder.attachmentImage);


    }


    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, which PersonListActivity
        // refills in place.
        return locations.size();
    }

}
