/*
 * Shows social media pages in a RecyclerView, each with a title and an image loaded by Glide, and
 * passes the page link to a SocialMediaClickListener on tap. Row height is set on every bind from
 * the screen height minus the bars of MainActivity, so each row takes half of the remaining space.
 * Each holder keeps its Glide target so that a rebind clears the previous load before starting a
 * new one.
 */
package com.fentalin.madancollection.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.SocialMediaClickListener;
import com.fentalin.madancollection.model.socilamedia.SocialMediaItem;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaAdapter.SocialMediaViewHolder> {

    /**
     * Has to be an Activity because onBindViewHolder casts it to read the display size; it is also
     * the Glide and inflater context.
     */
    Context context;
    SocialMediaClickListener socialMediaClickListener;
    List<SocialMediaItem> socialPagesItemList;

    public SocialMediaAdapter(Context context, List<SocialMediaItem> socialPagesItemList, SocialMediaClickListener socialMediaClickListener) {
        this.context = context;
        this.socialMediaClickListener = socialMediaClickListener;
        this.socialPagesItemList = socialPagesItemList;
    }

    /**
     * Keeps only the context and listener from its arguments; the two arrays are not read.
     */
    public SocialMediaAdapter(Context context, int[] imageIdList, int[] textList, SocialMediaClickListener socialMediaClickListener) {
        this.context = context;
        this.socialMediaClickListener = socialMediaClickListener;
    }

    @NonNull
    @Override
    public SocialMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.social_media_item, parent, false);

        return new SocialMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SocialMediaViewHolder holder, final int position) {
        // Display metrics are read again on every bind, so the row height follows the current
        // window size.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = (displaymetrics.widthPixels/2);
        // getMeasuredHeight returns 0 until a view has been measured, and such a bar then takes
        // nothing off the height.
        int bottomNavigationHeight = MainActivity.getInstance().bottomNavigation.getMeasuredHeight();
        int toolbarHeight = MainActivity.getInstance().toolbar.getMeasuredHeight();
        // each item takes half of the height left after the bottom navigation, toolbar and status bar
        int freeHeight = displaymetrics.heightPixels-5-bottomNavigationHeight-toolbarHeight-MainActivity.getInstance().statusBarHeight();
        // Example: heightPixels 1920, bottom bar 150, toolbar 160 and status bar 60 give
        // 1920-5-150-160-60 = 1545 free pixels, and integer division makes each row 772.
        int itemHeight = freeHeight/2;
        // The height is changed on the existing params object, so it takes effect at the row's
        // next layout pass.
        holder.singleLayout.getLayoutParams().height = itemHeight;

        // Cancels the load started for this holder's previous item; its onLoadCleared blanks the
        // image and hides the indicator.
        Glide.with(context).clear(holder.imageTarget);
        // Every item starts a load here, whatever its image string holds.
        String url = Singleton.getInstance().getImageUrlInCurrectFormat(socialPagesItemList.get(position).getImage());
        holder.imageLoaderPromo.setVisibility(View.VISIBLE);
        // into returns the target it was given, which is kept so the next bind can clear it.
        holder.imageTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.singleImageView.setImageBitmap(resource);
                        holder.imageLoaderPromo.setVisibility(View.GONE);


                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // No placeholder is set on this request, so this blanks the image.
                        holder.singleImageView.setImageDrawable(placeholder);

                        holder.imageLoaderPromo.setVisibility(View.GONE);

                    }
                });
        holder.singleImageTV.setText(socialPagesItemList.get(position).getTitle());

        // The listener keeps the position it had at bind time and passes that item's link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialMediaClickListener.onClickSocialMedia(socialPagesItemList.get(position).getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return socialPagesItemList.size();
    }

    public class SocialMediaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.singleImageView)
        ImageView singleImageView;
        @BindView(R.id.imageLoaderPromo)
        AVLoadingIndicatorView imageLoaderPromo;
        @BindView(R.id.singleImageTV)
        TextView singleImageTV;
        @BindView(R.id.singleLayout)
        RelativeLayout singleLayout;
        /**
         * Last target handed to Glide for this holder; null before the first bind.
         */
        CustomTarget<Bitmap> imageTarget;

        public SocialMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
