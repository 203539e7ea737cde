/*
 * Holds the four views of one row in the user-location list. ButterKnife fills them from the row
 * layout when the holder is built, and the adapter then writes the name, address and image into
 * them.
 */
package com.telnovo.ontrack.mapdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnovo.ontrack.R;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_view_attachment)
    ImageView attachmentImage;
    @BindView(R.id.text_view_city_name)
    TextView cityName;
    @BindView(R.id.text_view_city_short_name)
    TextView cityShortName;
    @BindView(R.id.text_view_no_of_bookmark)
    TextView noOfBookmark;


    public FolderViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means each field is set before the adapter binds data to the
        // row.
        ButterKnife.bind(this, itemView);
    }

}
