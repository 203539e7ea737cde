/*
 * Assigns and clears the recyclerView field of a JoinGroupListActivity. The constructor finds
 * note_recycler_view in the source view, and unbind nulls that field and the target.
 */
package com.telnovo.ontrack.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.ontrack.R;

public class JoinGroupListActivity_ViewBinding implements Unbinder {
  private JoinGroupListActivity target;

  public JoinGroupListActivity_ViewBinding(JoinGroupListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoinGroupListActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
