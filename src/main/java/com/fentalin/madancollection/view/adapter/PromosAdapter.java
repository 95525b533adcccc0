/*
 * Shows promo images in a RecyclerView, loading each item's image with Glide into a custom bitmap
 * target stored on the holder. The loading indicator is shown when a load starts and hidden when
 * the bitmap arrives or the load is cleared. Keeping the target on the holder lets the next bind
 * of that holder cancel the earlier load before it starts its own.
 */
package com.fentalin.madancollection.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.model.promos.PromosItem;
import com.fentalin.madancollection.utils.Singleton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class PromosAdapter extends RecyclerView.Adapter<PromosAdapter.PromosViewHolder> {

    List<PromosItem> promosResponse;
    FragmentActivity activity;

    public PromosAdapter(FragmentActivity activity, List<PromosItem> promosResponse) {
        this.activity = activity;
        this.promosResponse = promosResponse;
    }

    @NonNull
    @Override
    public PromosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the activity's inflater; attachToRoot false leaves adding the row to
        // RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.promos_item, parent, false);

        return new PromosViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull PromosViewHolder holder, final int position) {
        PromosItem promosItem = promosResponse.get(position);

        // Clearing the previous target runs its onLoadCleared, which empties the image and hides
        // the indicator, so an item with no image shows neither the old bitmap nor a spinner.
        Glide.with(activity).clear(holder.imageTarget);
        // TextUtils.isEmpty is true for both null and "", and either one skips the load.
        if (!TextUtils.isEmpty(promosItem.getImage())) {

            String url = Singleton.getInstance().getImageUrlInCurrectFormat(promosItem.getImage());
            holder.imageLoaderPromo.setVisibility(View.VISIBLE);
            // into returns the target it was given, and that target is kept so the next bind can
            // clear it.
            holder.imageTarget = Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is set directly on the image view because a CustomTarget
                            // is not tied to any view.
                            holder.promoImage.setImageBitmap(resource);
                            holder.imageLoaderPromo.setVisibility(View.GONE);


                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // This request sets no placeholder, so this call empties the image.
                            holder.promoImage.setImageDrawable(placeholder);

                            holder.imageLoaderPromo.setVisibility(View.GONE);

                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return promosResponse.size();
    }

    public class PromosViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.promoImage)
        RoundedImageView promoImage;
        @BindView(R.id.imageLoaderPromo)
        AVLoadingIndicatorView imageLoaderPromo;
        @BindView(R.id.imageLayout)
        RelativeLayout imageLayout;
        /**
         * Target of this holder's latest load; it stays null until the first bind that has an
         * image.
         */
        CustomTarget<Bitmap> imageTarget;

        public PromosViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
