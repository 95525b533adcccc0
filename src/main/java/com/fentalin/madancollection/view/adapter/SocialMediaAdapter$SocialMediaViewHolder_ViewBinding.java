/*
 * Binds the four row views of SocialMediaAdapter.SocialMediaViewHolder (image, loading indicator,
 * title and layout) into the holder when it is created, and unbinds them by setting the same
 * fields back to null.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SocialMediaAdapter$SocialMediaViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; null once unbind has run.
     */
    private SocialMediaAdapter.SocialMediaViewHolder target;

    public SocialMediaAdapter$SocialMediaViewHolder_ViewBinding(
            SocialMediaAdapter.SocialMediaViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the row lacks the id or the view is
        // of another class.
        target.singleImageView = Utils.findRequiredViewAsType(source, R.id.singleImageView,
                "field 'singleImageView'", ImageView.class);
        target.imageLoaderPromo = Utils.findRequiredViewAsType(source, R.id.imageLoaderPromo,
                "field 'imageLoaderPromo'", AVLoadingIndicatorView.class);
        target.singleImageTV = Utils.findRequiredViewAsType(source, R.id.singleImageTV, "field 'singleImageTV'",
                TextView.class);
        target.singleLayout = Utils.findRequiredViewAsType(source, R.id.singleLayout, "field 'singleLayout'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SocialMediaAdapter.SocialMediaViewHolder target = this.target;
        // Unbinding twice throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer references its views.
        target.singleImageView = null;
        target.imageLoaderPromo = null;
        target.singleImageTV = null;
        target.singleLayout = null;
    }
}
