/*
 * Binds PersonListActivity's RecyclerView from its layout by id and clears that field when
 * unbound.
 */
package com.telnovo.ontrack.mapdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.ontrack.R;

public class PersonListActivity_ViewBinding implements Unbinder {
  private PersonListActivity target;

  public PersonListActivity_ViewBinding(PersonListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
