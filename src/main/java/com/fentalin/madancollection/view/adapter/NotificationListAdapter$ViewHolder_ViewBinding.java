/*
 * Looks up the six views that NotificationListAdapter.ViewHolder needs in an inflated notification
 * row and stores them in the holder's fields, then sets those fields back to null on unbind.
 * ButterKnife.bind in the holder's constructor reaches this constructor, so every field is filled
 * before onBindViewHolder first runs.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private NotificationListAdapter.ViewHolder target;

    public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view has another type, and the quoted
        // field name appears in that error message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'",
                TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'",
                TextView.class);
        target.mainLinear = Utils.findRequiredViewAsType(source, R.id.main_linear, "field 'mainLinear'",
                LinearLayout.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notification_time,
                "field 'notificationTime'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'",
                CardView.class);
    }

    @Override
    public void unbind() {
        NotificationListAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer holds references to its views.
        target.image = null;
        target.textTitle = null;
        target.textDesc = null;
        target.mainLinear = null;
        target.notificationTime = null;
        target.cardView = null;
    }
}
