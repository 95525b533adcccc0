/*
 * Adapts purchase groups for an expandable list in which each group becomes a header row and each
 * of its items a child row. The group list goes to ExpandableRecyclerViewAdapter, and the
 * overrides here choose the header and child layouts and bind them. The rate-bill listener given
 * to the constructor is handed to every child holder created.
 */
package com.fentalin.madancollection.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.RateBillButtonClickListener;
import com.fentalin.madancollection.model.ExpandableGroup;
import com.fentalin.madancollection.model.club.ProductModel;
import com.fentalin.madancollection.view.viewholders.PurchaseChildViewHolder;
import com.fentalin.madancollection.view.viewholders.PurchaseViewHolder;

import java.util.List;

public class PurchaseAdapter extends ExpandableRecyclerViewAdapter<PurchaseViewHolder, PurchaseChildViewHolder> {

    /**
     * Passed unchanged into each PurchaseChildViewHolder made in onCreateChildViewHolder.
     */
    RateBillButtonClickListener rateBillButtonClickListener;


    public PurchaseAdapter(List<? extends ExpandableGroup> itemList,  RateBillButtonClickListener rateBillButtonClickListener) {
        super(itemList);
        this.rateBillButtonClickListener = rateBillButtonClickListener;
        // Logs the group list through its toString when the adapter is built.
        Log.i("TAG", "PurchaseAdapter1Groups: "+itemList);

    }

    @Override
    public PurchaseViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_detail_adapter_list_header, parent, false);
        return new PurchaseViewHolder(v);
    }

    @Override
    public PurchaseChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_category_adapter_child_layout, parent, false);

        return new PurchaseChildViewHolder(v, rateBillButtonClickListener);
    }

    @Override
    public void onBindChildViewHolder(PurchaseChildViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        // The cast expects every group to be a ProductModel, and any other ExpandableGroup throws
        // ClassCastException. childIndex selects the item inside that group, e.g. index 2 binds
        // the group's third item.
        ProductModel orderExpandableGroup = (ProductModel) group;
        holder.setChildView(orderExpandableGroup.getItems().get(childIndex));
    }

    @Override
    public void onBindGroupViewHolder(PurchaseViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The header is bound from the whole group, not from a single item.
        holder.setHeader_title(group);
    }

}
