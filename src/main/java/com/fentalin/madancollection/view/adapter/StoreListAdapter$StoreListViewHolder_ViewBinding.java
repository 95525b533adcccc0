/*
 * Finds the store image, its loading indicator, the name text and the address text in a store row
 * and assigns them to StoreListAdapter.StoreListViewHolder, then sets them back to null in unbind.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;
import com.wang.avi.AVLoadingIndicatorView;

public class StoreListAdapter$StoreListViewHolder_ViewBinding implements Unbinder {

    private StoreListAdapter.StoreListViewHolder target;

    public StoreListAdapter$StoreListViewHolder_ViewBinding(StoreListAdapter.StoreListViewHolder target,
                                                            View source) {
        this.target = target;

        // Throws, with the field name in the message, when the view is missing or not of the given
        // class, so a layout mismatch fails when the holder is built rather than at bind time.
        target.storeImageIV = Utils.findRequiredViewAsType(source, R.id.storeImageIV, "field 'storeImageIV'",
                ImageView.class);
        target.imageLoaderStores = Utils.findRequiredViewAsType(source, R.id.imageLoaderStores,
                "field 'imageLoaderStores'", AVLoadingIndicatorView.class);
        target.storeNameTV = Utils.findRequiredViewAsType(source, R.id.storeNameTV, "field 'storeNameTV'",
                TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'",
                TextView.class);
    }

    @Override
    public void unbind() {
        StoreListAdapter.StoreListViewHolder target = this.target;
        // Unbind works only once; a later call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the holder from referencing its views.
        target.storeImageIV = null;
        target.imageLoaderStores = null;
        target.storeNameTV = null;
        target.storeAddress = null;
    }
}
