/*
 * Maps RecyclerView's flat row positions onto (group, child) pairs. unflatten walks the groups,
 * counting one row for each group and, when the group is in expanded, one for each of its items;
 * type and bind calls go through it. Group holders report taps to onGroupClick, which toggles
 * membership in expanded and notifies the inserted or removed range.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.model.ExpandableGroup;
import com.fentalin.madancollection.view.viewholders.ChildViewHolder;
import com.fentalin.madancollection.view.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

// Shows each group as one row and, when the group is open, its items as rows under it; a tap on a group
// opens or closes it. The group list is read live, so its owner may fill it and call notifyDataSetChanged.
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    /**
     * These are the view type codes; the code getItemViewType picks decides which cast
     * onBindViewHolder makes.
     */
    private static final int GROUP = 1;
    private static final int CHILD = 2;

    private final List<? extends ExpandableGroup> groups;
    /**
     * Holds the groups that are currently open, matched through contains and remove by equals;
     * ExpandableGroup itself keeps Object's identity equals.
     */
    private final List<ExpandableGroup> expanded = new ArrayList<>();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    // {group index, child index or -1 for the group row itself}
    private int[] unflatten(int flatPosition) {
        // Example: A is open with 2 items, B is closed and C is open with 1, so the rows are A,
        // A0, A1, B, C, C0; flat 4 walks past A (1+2 rows) and B (1 row) and gives {2,-1}.
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            if (expanded.contains(groups.get(i))) {
                int size = groups.get(i).getItems().size();
                if (position < size) {
                    return new int[]{i, position};
                }
                position -= size;
            }
        }
        // Reached when flatPosition is negative or at least the row count, including any position
        // when there are no groups.
        throw new IndexOutOfBoundsException("No row " + flatPosition);
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        int[] position = unflatten(flatPosition);
        ExpandableGroup group = groups.get(position[0]);
        int size = group.getItems().size();
        // expanded is changed before notifying, so that getItemCount and unflatten already
        // describe the new rows; the child rows sit directly after the group row.
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(flatPosition + 1, size);
            // The return value tells whether the group is now open.
            return false;
        }
        expanded.add(group);
        notifyItemRangeInserted(flatPosition + 1, size);
        return true;
    }

    @Override
    public int getItemCount() {
        // Counts one row per group plus the items of each open group; with the example above,
        // 3+2+1=6.
        int count = groups.size();
        for (ExpandableGroup group : groups) {
            if (expanded.contains(group)) {
                count += group.getItems().size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Each call runs a full unflatten, so the cost grows with the number of groups.
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // Registers this adapter so the holder can report group taps to onGroupClick.
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] flat = unflatten(position);
        ExpandableGroup group = groups.get(flat[0]);
        if (flat[1] < 0) {
            // The unchecked casts hold because getItemViewType gave this position the matching
            // kind of holder.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, flat[1]);
        }
    }
}
