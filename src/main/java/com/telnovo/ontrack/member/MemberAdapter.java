/*
 * Feeds a RecyclerView from a list of MemberModel entries. Each row is inflated from
 * member_row_list and wrapped in a ParkingViewHolder, then the member's name and group name fill
 * its two text views. The list is held by reference, so the item count and the rows follow
 * whatever that list holds at bind time.
 */
package com.telnovo.ontrack.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.ontrack.R;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<ParkingViewHolder> {

    private String label;
    private Context context;
    private List<MemberModel> members;

    public MemberAdapter(List<MemberModel> members, Context context) {
        this.members = members;
        this.context = context;
        this.label = label;
    }

    @Override
    public ParkingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_row_list, parent, false);
        return new ParkingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ParkingViewHolder holder, int pos) {
        MemberModel member = members.get(pos);
        holder.cityName.setText(member.getMemberName());
        holder.cityShortName.setText(member.getGroupName());

    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
