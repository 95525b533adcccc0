/*
 * Binds the purchase row's views: the constructor finds every @BindView field of
 * PurchaseChildViewHolder by resource id and stores it with the declared type. This is the object
 * ButterKnife.bind uses in the holder's constructor. No listeners are attached here, because the
 * holder sets its own click handlers in setChildView. unbind must follow binding and may run only
 * once. It clears the stored holder reference first, so a second call hits the null check and
 * throws IllegalStateException, and then it sets each bound field back to null.
 */
package com.fentalin.madancollection.view.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.fentalin.madancollection.R;

public class PurchaseChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private PurchaseChildViewHolder target;

  /**
   * A missing id or a view of a different class makes the lookup throw, with the quoted field name
   * in the message. A layout used with this holder must therefore contain every id listed here.
   */
  public PurchaseChildViewHolder_ViewBinding(PurchaseChildViewHolder target, View source) {
    this.target = target;

    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'textStoreName'", TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'", LinearLayout.class);
    target.billNo = Utils.findRequiredViewAsType(source, R.id.bill_no, "field 'billNo'", TextView.class);
    target.textBillNo = Utils.findRequiredViewAsType(source, R.id.text_bill_no, "field 'textBillNo'", TextView.class);
    target.billLayout = Utils.findRequiredViewAsType(source, R.id.billLayout, "field 'billLayout'", LinearLayout.class);
    target.labelBalance = Utils.findRequiredViewAsType(source, R.id.labelBalance, "field 'labelBalance'", TextView.class);
    target.textBillAmt = Utils.findRequiredViewAsType(source, R.id.text_bill_amt, "field 'textBillAmt'", TextView.class);
    target.billAmtLayout = Utils.findRequiredViewAsType(source, R.id.bill_amtLayout, "field 'billAmtLayout'", LinearLayout.class);
    target.pointAdded = Utils.findRequiredViewAsType(source, R.id.point_added, "field 'pointAdded'", TextView.class);
    target.textPointAdded = Utils.findRequiredViewAsType(source, R.id.text_point_added, "field 'textPointAdded'", TextView.class);
    target.pointAddedLayout = Utils.findRequiredViewAsType(source, R.id.point_addedLayout, "field 'pointAddedLayout'", LinearLayout.class);
    target.pointAccured = Utils.findRequiredViewAsType(source, R.id.point_accured, "field 'pointAccured'", TextView.class);
    target.textPointAccured = Utils.findRequiredViewAsType(source, R.id.text_point_accured, "field 'textPointAccured'", TextView.class);
    target.pointAccuredLayout = Utils.findRequiredViewAsType(source, R.id.point_accuredLayout, "field 'pointAccuredLayout'", LinearLayout.class);
    target.pointRedemed = Utils.findRequiredViewAsType(source, R.id.point_redemed, "field 'pointRedemed'", TextView.class);
    target.textPointRedemed = Utils.findRequiredViewAsType(source, R.id.text_point_redemed, "field 'textPointRedemed'", TextView.class);
    target.pointRedemedLayout = Utils.findRequiredViewAsType(source, R.id.point_redemedLayout, "field 'pointRedemedLayout'", LinearLayout.class);
    // The rating id resolves to the third-party SimpleRatingBar, so the layout must use that
    // widget at this id rather than a platform rating bar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", SimpleRatingBar.class);
    target.avgRatingLayout = Utils.findRequiredViewAsType(source, R.id.avgRatingLayout, "field 'avgRatingLayout'", LinearLayout.class);
    target.avgRating = Utils.findRequiredViewAsType(source, R.id.avg_rating, "field 'avgRating'", TextView.class);
    target.avg_rating_value = Utils.findRequiredViewAsType(source, R.id.avg_rating_value, "field 'avg_rating_value'", TextView.class);
    target.rateBillBtn = Utils.findRequiredViewAsType(source, R.id.rateBillBtn, "field 'rateBillBtn'", TextView.class);
    target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout, "field 'ratingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // holder while the field already records that binding is gone.
    PurchaseChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the holder outlive its views without keeping them
    // reachable; setChildView must not be called after this.
    target.storeName = null;
    target.textStoreName = null;
    target.storeLayout = null;
    target.billNo = null;
    target.textBillNo = null;
    target.billLayout = null;
    target.labelBalance = null;
    target.textBillAmt = null;
    target.billAmtLayout = null;
    target.pointAdded = null;
    target.textPointAdded = null;
    target.pointAddedLayout = null;
    target.pointAccured = null;
    target.textPointAccured = null;
    target.pointAccuredLayout = null;
    target.pointRedemed = null;
    target.textPointRedemed = null;
    target.pointRedemedLayout = null;
    target.ratingBar = null;
    target.avgRatingLayout = null;
    target.avgRating = null;
    target.avg_rating_value = null;
    target.rateBillBtn = null;
    target.ratingLayout = null;
  }
}
