/*
 * Holds the views of one row in the group list. ButterKnife fills its three fields from the row
 * layout when the holder is constructed.
 */
package com.telnovo.ontrack.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnovo.ontrack.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
  @BindView (R.id.image_view_attachment)
  ImageView attachmentImage;

  @BindView (R.id.text_view_city_name)
  TextView cityName;

  @BindView (R.id.text_view_city_short_name)
  TextView cityShortName;

  public GroupViewHolder(View itemView) {
    super(itemView);

    // After this call the three fields point at the row's views. They are never null for a row
    // built from the matching layout.
    ButterKnife.bind(this, itemView);
  }
}
