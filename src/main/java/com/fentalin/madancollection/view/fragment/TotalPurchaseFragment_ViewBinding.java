/*
 * Connects TotalPurchaseFragment's bound fields to the views of its inflated layout and wires the
 * retry button to onViewClicked. The constructor performs the lookups and sets up the listener,
 * and unbind undoes both; unbind may run only once.
 */
package com.fentalin.madancollection.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class TotalPurchaseFragment_ViewBinding implements Unbinder {
    private TotalPurchaseFragment target;

    /**
     * Kept so that unbind can remove the click listener from the retry view.
     */
    private View view7f08026a;

    public TotalPurchaseFragment_ViewBinding(final TotalPurchaseFragment target, View source) {
        this.target = target;

        View view;
        target.customerLedgerList = Utils.findRequiredViewAsType(source, R.id.customer_ledger_list, "field 'customerLedgerList'", RecyclerView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        // Found first as a plain View because the same view is both cast into retryBtn and given
        // the click listener; a missing id throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
        view7f08026a = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // triggers a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TotalPurchaseFragment target = this.target;
        // A second call throws because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerLedgerList = null;
        target.dataLayout = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;

        // Removing the listener stops the retry view from calling back into a fragment whose view
        // is gone.
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
    }
}
