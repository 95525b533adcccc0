/*
 * Shows notifications in a RecyclerView, one card per item, with subject, message, date, the first
 * attached image and a background chosen by the item's status. The adapter keeps the list it was
 * given rather than a copy, so changes to that list appear after the owner notifies the adapter.
 * Tapping a row replaces the activity's fragment_container with a NotificationDetailFragment that
 * receives the item's id.
 */
package com.fentalin.madancollection.view.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.model.notification.NotificationListDataItem;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.fragment.NotificationDetailFragment;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private List<NotificationListDataItem> notifications;
    /**
     * Serves as the Glide context, the drawable source and the owner of the fragment manager used
     * for the detail screen.
     */
    FragmentActivity activity;

    public NotificationListAdapter(FragmentActivity activity, List<NotificationListDataItem> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMessage());

        // Status "1" gets the white background and any other value the gray one; a null status
        // changes nothing, so the card keeps the background from the item this holder showed last.
        if (notifications.get(position).getStatus() != null) {
            if (notifications.get(position).getStatus().equals("1")) {
                holder.cardView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.white_bg));

            } else {
                holder.cardView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.graybg));

            }

        }

        // The raw added date goes through Singleton.parseDateToddMMyyyy before display.
        holder.notificationTime.setText(Singleton.parseDateToddMMyyyy(notifications.get(position).getDateAdded()));
        // Only entry 0 of the image list is shown; with an empty list the row falls back to the
        // app icon.
        if (notifications.get(position).getImage().size() > 0) {

            String url = Singleton.getInstance().getImageUrlInCurrectFormat(notifications.get(position).getImage().get(0));
            Glide.with(activity)
                    .asBitmap()
                    .load(url) // image url
                    .placeholder(R.drawable.app_icon) // any placeholder to load at start
                    .error(R.drawable.app_icon)  // any image in case of error
                    .into(holder.image);
        } else {
            // Clearing cancels a load still pending for this recycled holder, which could
            // otherwise overwrite the icon set on the next line when it finishes.
            Glide.with(activity).clear(holder.image);
            holder.image.setImageResource(R.drawable.app_icon);
        }

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new NotificationDetailFragment();
                Bundle args = new Bundle();
                // The detail fragment gets the item's id from its arguments under the key
                // NotificationId.
                args.putString("NotificationId", notifications.get(position).getNotificationId());
                fragment.setArguments(args);
                // replace removes whatever fragment sits in fragment_container, and with no
                // addToBackStack the transaction is not recorded for Back to undo.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        });


    }


    @Override
    public int getItemCount() {
        Log.e("nsize",String.valueOf(notifications.size()));
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.cardView)
        CardView cardView;
        LinearLayout mainLayout;
        RelativeLayout RelativeLayout1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through NotificationListAdapter$ViewHolder_ViewBinding,
            // which throws if any of those views is missing.
            ButterKnife.bind(this, itemView);
            // These two are found with plain findViewById, which returns null instead of throwing
            // when the id is absent.
            mainLayout = itemView.findViewById(R.id.main_Layout);
            RelativeLayout1 = itemView.findViewById(R.id.RelativeLayout1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
