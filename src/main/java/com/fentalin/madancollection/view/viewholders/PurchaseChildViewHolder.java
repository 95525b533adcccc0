/*
 * Fills one purchase row from a TotalPurchaseList and routes rating taps back to the host. The
 * constructor binds the annotated views and stores the listener; setChildView is then called for
 * each item shown. setChildView writes the store, bill and points text. It then chooses between a
 * "rate bill" button and an average-rating display, based on whether a review value is present.
 * Both click paths first set the shared Singleton flag submittFeedbackBtn and then pass the bill
 * number, bill date and shop code to the listener, so the receiver can tell a new rating from
 * viewing an existing one.
 */
package com.fentalin.madancollection.view.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.RateBillButtonClickListener;
import com.fentalin.madancollection.model.club.TotalPurchaseList;
import com.fentalin.madancollection.utils.Singleton;

public class PurchaseChildViewHolder extends ChildViewHolder {

    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.text_store_name)
    TextView textStoreName;
    @BindView(R.id.storeLayout)
    LinearLayout storeLayout;
    @BindView(R.id.bill_no)
    TextView billNo;
    @BindView(R.id.text_bill_no)
    TextView textBillNo;
    @BindView(R.id.billLayout)
    LinearLayout billLayout;
    @BindView(R.id.labelBalance)
    TextView labelBalance;
    @BindView(R.id.text_bill_amt)
    TextView textBillAmt;
    @BindView(R.id.bill_amtLayout)
    LinearLayout billAmtLayout;
    @BindView(R.id.point_added)
    TextView pointAdded;
    @BindView(R.id.text_point_added)
    TextView textPointAdded;
    @BindView(R.id.point_addedLayout)
    LinearLayout pointAddedLayout;
    @BindView(R.id.point_accured)
    TextView pointAccured;
    @BindView(R.id.text_point_accured)
    TextView textPointAccured;
    @BindView(R.id.point_accuredLayout)
    LinearLayout pointAccuredLayout;
    @BindView(R.id.point_redemed)
    TextView pointRedemed;
    @BindView(R.id.text_point_redemed)
    TextView textPointRedemed;
    @BindView(R.id.point_redemedLayout)
    LinearLayout pointRedemedLayout;
    @BindView(R.id.rating)
    SimpleRatingBar ratingBar;
    @BindView(R.id.avgRatingLayout)
    LinearLayout avgRatingLayout;
    @BindView(R.id.avg_rating)
    TextView avgRating;
    @BindView(R.id.avg_rating_value)
    TextView avg_rating_value;
    @BindView(R.id.rateBillBtn)
    TextView rateBillBtn;
    @BindView(R.id.ratingLayout)
    LinearLayout ratingLayout;

    /**
     * Receives the bill number, date and shop code when either rating control is tapped.
     */
    RateBillButtonClickListener rateBillButtonClickListener;

    public PurchaseChildViewHolder(View itemView,RateBillButtonClickListener listener) {
        super(itemView);
        // Binding must happen before any call to setChildView, since every view field is null
        // until ButterKnife fills it.
        ButterKnife.bind(this,itemView);
        rateBillButtonClickListener = listener;
    }

    public void setChildView(TotalPurchaseList totalPurchaseList){

        textStoreName.setText(totalPurchaseList.getStoreName());
        // Concatenating with "" turns each value into text; a null reference would show as the
        // word "null".
        textBillNo.setText(""+totalPurchaseList.getBillNo());
        textBillAmt.setText(""+totalPurchaseList.getBillAmt());
        textPointAdded.setText(""+totalPurchaseList.getPointsAdded());
        textPointAccured.setText(""+totalPurchaseList.getPointsAccrued());
        textPointRedemed.setText(""+totalPurchaseList.getPointsRedemed());
        // TextUtils.isEmpty is true for both null and "", so either means no review has been
        // given. Because held views are reused across items, each branch sets both the button's
        // and the average layout's visibility.
        if (TextUtils.isEmpty(totalPurchaseList.getReviewGiven())){
            avgRatingLayout.setVisibility(View.GONE);
            rateBillBtn.setVisibility(View.VISIBLE);
            // The listener captures this call's item, so a tap reports the values bound most
            // recently to this row.
            rateBillBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is true here and false in the other branch, and it is set before
                    // the listener runs so the receiver sees the mode of this tap.
                    Singleton.getInstance().submittFeedbackBtn = true;
                    String billNo = totalPurchaseList.getBillNo();
                    String billDate = totalPurchaseList.getBillDate();
                    String shopcode = totalPurchaseList.getShopCode();
                    rateBillButtonClickListener.onclickRateBillButton(billNo,billDate,shopcode);
                }
            });
        }else {
            rateBillBtn.setVisibility(View.GONE);
            avgRatingLayout.setVisibility(View.VISIBLE);
            // For example, a review value of "3" shows "Average Rating (3)".
            avgRating.setText("Average Rating (" + totalPurchaseList.getReviewGiven() + ")");

            // getAvgRating must be non-null here, since floatValue is called on it; an average of
            // 4.5 shows "(4.5)" and sets the bar to 4.5.
            Float averageRating = totalPurchaseList.getAvgRating().floatValue();
            avg_rating_value.setText("("+averageRating+")");
                    ratingBar.setRating(averageRating);
            // The tap target in this branch is the rating layout rather than the hidden button.
            ratingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Singleton.getInstance().submittFeedbackBtn = false;
                    String billNo = totalPurchaseList.getBillNo();
                    String billDate = totalPurchaseList.getBillDate();
                    String shopcode = totalPurchaseList.getShopCode();
                    rateBillButtonClickListener.onclickRateBillButton(billNo,billDate,shopcode);
                }
            });
        }
    }
}
