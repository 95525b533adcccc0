/*
 * Connects PromosAdapter.PromosViewHolder to its row: the constructor finds the promo image, the
 * loading indicator and the image layout in the inflated view and stores them in the holder, and
 * unbind drops them again.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class PromosAdapter$PromosViewHolder_ViewBinding implements Unbinder {

    private PromosAdapter.PromosViewHolder target;

    public PromosAdapter$PromosViewHolder_ViewBinding(PromosAdapter.PromosViewHolder target,
                                                      View source) {
        this.target = target;

        // Throws when the id is absent or the view is not of the requested class, naming the field
        // in the message.
        target.promoImage = Utils.findRequiredViewAsType(source, R.id.promoImage, "field 'promoImage'",
                RoundedImageView.class);
        target.imageLoaderPromo = Utils.findRequiredViewAsType(source, R.id.imageLoaderPromo,
                "field 'imageLoaderPromo'", AVLoadingIndicatorView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PromosAdapter.PromosViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoImage = null;
        target.imageLoaderPromo = null;
        target.imageLayout = null;
    }
}
