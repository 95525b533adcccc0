/*
 * Wires LoginFragment's view fields to views in the inflated layout and routes clicks on four of
 * them to its onViewClicked. The constructor looks up each id as a required view, so a layout
 * missing any of them fails at bind time rather than later with a null field. The clickable views
 * are kept in view2 to view5 so that unbind can detach their listeners, and unbind nulls every
 * field it set and may run only once.
 */
package com.fentalin.madancollection.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.madancollection.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.logoimage = Utils.findRequiredViewAsType(source, R.id.logoimage, "field 'logoimage'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.loginPhone, "field 'loginPhone'", EditText.class);
    target.loginPhoneLayout = Utils.findRequiredViewAsType(source, R.id.loginPhoneLayout, "field 'loginPhoneLayout'", TextInputLayout.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.loginPassword, "field 'loginPassword'", EditText.class);
    target.loginPasswordLayout = Utils.findRequiredViewAsType(source, R.id.loginPasswordLayout, "field 'loginPasswordLayout'", TextInputLayout.class);
    // Clickable views are found first and cast separately, so the error text can name both the
    // field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.retrievePasswordTV, "field 'retrievePasswordTV' and method 'onViewClicked'");
    target.retrievePasswordTV = Utils.castView(view, R.id.retrievePasswordTV, "field 'retrievePasswordTV'", TextView.class);
    view2 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the view to onViewClicked, whose switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTV, "field 'loginTV' and method 'onViewClicked'");
    target.loginTV = Utils.castView(view, R.id.loginTV, "field 'loginTV'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrievePassword_button, "field 'retrievePasswordButton' and method 'onViewClicked'");
    target.retrievePasswordButton = Utils.castView(view, R.id.retrievePassword_button, "field 'retrievePasswordButton'", Button.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLoginLayout = Utils.findRequiredViewAsType(source, R.id.mainLoginLayout, "field 'mainLoginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.logoimage = null;
    target.loginPhone = null;
    target.loginPhoneLayout = null;
    target.loginPassword = null;
    target.loginPasswordLayout = null;
    target.retrievePasswordTV = null;
    target.centerLayout = null;
    target.loginButton = null;
    target.loginTV = null;
    target.retrievePasswordButton = null;
    target.mainLoginLayout = null;

    // Listeners are removed because the anonymous listeners capture target and would otherwise
    // keep the old views tied to the fragment.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;
}
