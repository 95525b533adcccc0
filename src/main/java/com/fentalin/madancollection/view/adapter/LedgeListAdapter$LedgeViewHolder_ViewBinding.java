/*
 * Finds thirteen views in a ledger row by id and assigns them to the holder. They are label and
 * value text views for bill date, amount, bill number, narration and company name, the layouts
 * around the date and the bill number, and the balance text. Unbinding sets every one of those
 * fields back to null.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class LedgeListAdapter$LedgeViewHolder_ViewBinding implements Unbinder {
  private LedgeListAdapter.LedgeViewHolder target;

  /**
   * Runs when the holder binds itself in its constructor, so each field is set before setData can
   * use it.
   */
  @UiThread
  public LedgeListAdapter$LedgeViewHolder_ViewBinding(LedgeListAdapter.LedgeViewHolder target,
      View source) {
    this.target = target;

    // If any of these ids is missing from the row layout, or the view is not of the requested
    // type, the lookup throws and the message names the field.
    target.BillDateText = Utils.findRequiredViewAsType(source, R.id.BillDate_text, "field 'BillDateText'", TextView.class);
    target.BillDate = Utils.findRequiredViewAsType(source, R.id.BillDate, "field 'BillDate'", TextView.class);
    target.billdtaeLay = Utils.findRequiredViewAsType(source, R.id.billdtae_lay, "field 'billdtaeLay'", LinearLayout.class);
    target.AmountText = Utils.findRequiredViewAsType(source, R.id.Amount_text, "field 'AmountText'", TextView.class);
    target.Amount = Utils.findRequiredViewAsType(source, R.id.Amount, "field 'Amount'", TextView.class);
    target.billnumText = Utils.findRequiredViewAsType(source, R.id.billnum_text, "field 'billnumText'", TextView.class);
    target.billnum = Utils.findRequiredViewAsType(source, R.id.billnum, "field 'billnum'", TextView.class);
    target.billnumLay = Utils.findRequiredViewAsType(source, R.id.billnum_lay, "field 'billnumLay'", LinearLayout.class);
    target.narrationText = Utils.findRequiredViewAsType(source, R.id.narration_text, "field 'narrationText'", TextView.class);
    target.Narration = Utils.findRequiredViewAsType(source, R.id.Narration, "field 'Narration'", TextView.class);
    target.CompanyNameText = Utils.findRequiredViewAsType(source, R.id.CompanyName_text, "field 'CompanyNameText'", TextView.class);
    target.CompanyName = Utils.findRequiredViewAsType(source, R.id.CompanyName, "field 'CompanyName'", TextView.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balanceTV, "field 'balanceTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgeListAdapter.LedgeViewHolder target = this.target;
    // The binding works once only; calling unbind after the target is cleared throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to its
    // row's views after unbinding.
    target.BillDateText = null;
    target.BillDate = null;
    target.billdtaeLay = null;
    target.AmountText = null;
    target.Amount = null;
    target.billnumText = null;
    target.billnum = null;
    target.billnumLay = null;
    target.narrationText = null;
    target.Narration = null;
    target.CompanyNameText = null;
    target.CompanyName = null;
    target.balanceTV = null;
  }
}
