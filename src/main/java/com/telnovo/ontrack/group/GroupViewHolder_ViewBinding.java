/*
 * Fills GroupViewHolder's image view and two text views from a row view and clears them on unbind.
 * Each lookup requires that the id exists and has the expected type.
 */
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

    // Throws when the row has no view with this id or when that view has a different type. The
    // same holds for the next two lookups.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentImage = null;
    target.cityName = null;
    // After unbind, the holder's three fields are null.
    target.cityShortName = null;
  }
}
