/*
 * Holds the image and two text views of one member-list row, which ButterKnife fills from the row
 * view when the holder is built.
 */
package com.telnovo.ontrack.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnovo.ontrack.R;

public class ParkingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_view_attachment)
    ImageView attachmentImage;
    @BindView(R.id.text_view_city_name)
    TextView cityName;
    @BindView(R.id.text_view_city_short_name)
    TextView cityShortName;


    public ParkingViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are set before any data is written to the
        // row.
        ButterKnife.bind(this, itemView);
    }

}
