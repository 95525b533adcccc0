/*
 * Binds the question text and rating bar of a read-only feedback row to views looked up by id in
 * the row, and nulls both fields again when unbound.
 */
package com.fentalin.madancollection.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;
import com.whinc.widget.ratingbar.RatingBar;

public class FeedbackQueAdapterNotSubmittable$FeedbackQueViewHolder_ViewBinding implements Unbinder {
  private FeedbackQueAdapterNotSubmittable.FeedbackQueViewHolder target;

  @UiThread
  public FeedbackQueAdapterNotSubmittable$FeedbackQueViewHolder_ViewBinding(
      FeedbackQueAdapterNotSubmittable.FeedbackQueViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the field name in quotes
    // is used in that message.
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.questionTV, "field 'questionTV'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.ratingStar, "field 'ratingStar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackQueAdapterNotSubmittable.FeedbackQueViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTV = null;
    target.ratingStar = null;
  }
}
