/*
 * Header row for an expandable purchase group. It shows the group's title and rotates the toggle
 * icon when the group expands or collapses. Expand turns the icon from 360 to 180 degrees and
 * collapse from 180 back to 360, each about its centre over 300 ms.
 */
package com.fentalin.madancollection.view.viewholders;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.model.ExpandableGroup;

public class PurchaseViewHolder extends GroupViewHolder {


    private TextView header_title;
    private ImageView btn_expand_toggle;

    /**
     * Views are looked up directly here, so both ids must exist in the header layout or the fields
     * stay null and later calls fail.
     */
    public PurchaseViewHolder(View itemView) {
        super(itemView);
        header_title = itemView.findViewById(R.id.header_title);
        btn_expand_toggle = itemView.findViewById(R.id.btn_expand_toggle);
    }

    /**
     * Call this on each bind so a reused header shows its current group's title.
     */
    public void setHeader_title(ExpandableGroup group) {
        header_title.setText(group.getTitle());
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {

        animateCollapse();
    }

    private void animateExpand() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        // setFillAfter keeps the icon at 180 degrees after the animation ends; without it the icon
        // would snap back to its resting angle.
        rotate.setFillAfter(true);
        btn_expand_toggle.startAnimation(rotate);
    }

    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        btn_expand_toggle.startAnimation(rotate);
    }
}
