package com.telnovo.ontrack.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.ontrack.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    // Each id must match the @BindView on the same field in GroupViewHolder. Renaming one side
    // without the other leaves the fields out of step.
    target.attachmentImage = Utils.a(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.cityName = Utils.a(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.a(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }
}
