/*
 * ButterKnife binding for RCSEntryFragment: the constructor wires clicks on rcsLayout to
 * onViewClicked, and unbind removes that listener and drops both references.
 */
package com.fentalin.madancollection.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class RCSEntryFragment_ViewBinding implements Unbinder {
  private RCSEntryFragment target;

  private View rcsLayoutView;

  public RCSEntryFragment_ViewBinding(final RCSEntryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rcsLayout is missing, and the text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rcsLayout, "method 'onViewClicked'");
    rcsLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rcsLayoutView.setOnClickListener(null);
    rcsLayoutView = null;
  }
}
