/*
 * Fills StoreListFragment's list and no-internet view fields from an inflated layout, and clears
 * them again on unbind.
 */
package com.fentalin.madancollection.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class StoreListFragment_ViewBinding implements Unbinder {
    private StoreListFragment target;

    /**
     * Each lookup throws if the layout lacks the id or the view has another type, and the message
     * names the field, so the layout must contain all five views.
     */
    public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
        this.target = target;

        target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreListFragment target = this.target;
        // A second unbind throws because target is nulled on the first call; the fields are nulled
        // so the fragment does not keep views that have been destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewStoreList = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;
    }
}
