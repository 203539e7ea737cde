/*
 * Displays a list of GroupMaster items in a RecyclerView. Each row inflates group_row_list, and
 * binding writes the item's name and description into the holder's two text views. The framework
 * callbacks hand off to the public create and bind helpers. Binding casts to GroupViewHolder, so
 * it relies on holders made by createGroupViewHolder.
 */
package com.telnovo.ontrack.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.ontrack.R;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    private List<GroupMaster> groups;
    private Context context;
    private String label;

    public GroupAdapter(List<GroupMaster> groups, Context context) {
        this.groups = groups;
        this.context = context;
        this.label = label;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder viewHolder,final int position) {
        bindGroupViewHolder((GroupViewHolder) viewHolder, position);
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_row_list, parent, false);
                return new GroupViewHolder(v);
    }

    public void bindGroupViewHolder( final GroupViewHolder viewHolder, final int position) {
        // The position must be below groups.size(). The item count is read from the same list
        // reference, so changes to that list show up in later counts.
        final GroupMaster groupMaster = groups.get(position);
        viewHolder.cityName.setText(groupMaster.getName());
        viewHolder.cityShortName.setText(groupMaster.getDescription());
    }
    @Override
    public int getItemCount() {
        return groups.size();
    }
}
