/*
 * Lists stores in a RecyclerView with a name, the item's link text and an image loaded by Glide
 * into a bitmap target kept on each holder. Each bind first clears that target so a load for an
 * earlier item cannot fill a recycled row, then starts a new load only when the item has an image.
 * A tap is reported to an OnStoreItemClickListener as the bound position, leaving the lookup of
 * the store to the listener.
 */
package com.fentalin.madancollection.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fentalin.madancollection.interfaces.OnStoreItemClickListener;
import com.fentalin.madancollection.model.storelist.StoreListDataItem;
import com.fentalin.madancollection.utils.Singleton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder> {

    List<StoreListDataItem> storeListDataItems;
    FragmentActivity activity;
    OnStoreItemClickListener onStoreItemClickListener;

    public StoreListAdapter(FragmentActivity activity, List<StoreListDataItem> storeListDataItems, OnStoreItemClickListener onStoreItemClickListener) {
        this.activity = activity;
        this.storeListDataItems = storeListDataItems;
        this.onStoreItemClickListener = onStoreItemClickListener;
    }

    @NonNull
    @Override
    public StoreListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the activity's inflater; attachToRoot false leaves adding the row to
        // RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.storelist_item, parent, false);

        return new StoreListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListViewHolder holder, final int position) {
        StoreListDataItem storeListDataItem = storeListDataItems.get(position);

        holder.storeNameTV.setText(storeListDataItem.getTitle());
        // The address view shows the item's link field.
        holder.storeAddress.setText(storeListDataItem.getLink());

        // Clearing runs the old target's onLoadCleared, which blanks the image and hides the
        // spinner; for an item without an image the row stays that way.
        Glide.with(activity).clear(holder.imageTarget);
        if (!TextUtils.isEmpty(storeListDataItem.getImage())) {

            String url = Singleton.getInstance().getImageUrlInCurrectFormat(storeListDataItem.getImage());
            holder.imageLoaderStores.setVisibility(View.VISIBLE);
            // The spinner is shown before the request and hidden by either callback below.
            holder.imageTarget = Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            holder.storeImageIV.setImageBitmap(resource);
                            holder.imageLoaderStores.setVisibility(View.GONE);


                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // No placeholder is set on this request, so this empties the image.
                            holder.storeImageIV.setImageDrawable(placeholder);

                            holder.imageLoaderStores.setVisibility(View.GONE);

                        }
                    });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position from bind time is reported; the listener has to map it to a
                // store itself.
                onStoreItemClickListener.onClickStore(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return storeListDataItems.size();
    }

    public class StoreListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storeImageIV)
        ImageView storeImageIV;
        @BindView(R.id.imageLoaderStores)
        AVLoadingIndicatorView imageLoaderStores;
        @BindView(R.id.storeNameTV)
        TextView storeNameTV;
        @BindView(R.id.storeAddress)
        TextView storeAddress;
        /**
         * Target of this holder's current load, replaced on each bind that has an image and
         * cleared at the start of the next bind.
         */
        CustomTarget<Bitmap> imageTarget;

        public StoreListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
