/*
 * Binds a profile fragment's views so it can show its details and offer a retry when there is no
 * connection. The constructor looks up each required view in the source hierarchy by resource id,
 * checks its type, and stores it in the matching field of the fragment. The retry view also gets a
 * click listener that calls the fragment's onViewClicked. The constructor must run first, and
 * unbind may be called only once: it nulls every field, detaches the listener, and throws on a
 * second call.
 */
package com.fentalin.madancollection.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class ViewProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is nulled by unbind, so a null value here marks the
   * bindings as cleared.
   */
  private ViewProfileFragment target;

  /**
   * Holds the retry view after binding so that unbind can detach its click listener.
   */
  private View view7f08026a;

  /**
   * Each lookup takes a description string that ButterKnife puts in its exception message when the
   * id is missing or the view has the wrong type, so binding fails at once rather than leaving a
   * null field.
   */
  public ViewProfileFragment_ViewBinding(final ViewProfileFragment target, View source) {
    this.target = target;

    View view;
    target.namelabel = Utils.findRequiredViewAsType(source, R.id.namelabel, "field 'namelabel'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dobLabel = Utils.findRequiredViewAsType(source, R.id.dob_label, "field 'dobLabel'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.mobilelabel = Utils.findRequiredViewAsType(source, R.id.mobilelabel, "field 'mobilelabel'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.genderLabel = Utils.findRequiredViewAsType(source, R.id.gender_label, "field 'genderLabel'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.gracePeriod = Utils.findRequiredViewAsType(source, R.id.gracePeriod, "field 'gracePeriod'", TextView.class);
    target.slabType = Utils.findRequiredViewAsType(source, R.id.slabType, "field 'slabType'", TextView.class);
    target.slabDetails = Utils.findRequiredViewAsType(source, R.id.slabDetails, "field 'slabDetails'", TextView.class);
    target.HomePage = Utils.findRequiredViewAsType(source, R.id.HomePage, "field 'HomePage'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // The retry view is found untyped first and then cast, because the same reference is needed
    // for the field, the listener and view7f08026a.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
    view7f08026a = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap on retry reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target and clearing the field before nulling views makes a second unbind call fail
    // on the null check instead of running again.
    ViewProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namelabel = null;
    target.name = null;
    target.dobLabel = null;
    target.dob = null;
    target.mobilelabel = null;
    target.mobile = null;
    target.genderLabel = null;
    target.gender = null;
    target.gracePeriod = null;
    target.slabType = null;
    target.slabDetails = null;
    target.HomePage = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // view no longer reaches a fragment whose bindings are gone.
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
  }
}
