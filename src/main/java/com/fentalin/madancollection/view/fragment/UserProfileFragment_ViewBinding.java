/*
 * Connects UserProfileFragment to its inflated layout. The constructor finds each view the
 * fragment uses, assigns it to the matching fragment field, and resolves the two text strings from
 * resources. Eight views get click listeners that forward to onViewClicked. Four of them also fill
 * a field, while PendingPointLayout1, totalPurchaseLayout1, brandBasketLayout1 and otpTV are bound
 * only for clicks. ButterKnife.bind in the fragment returns this object as its Unbinder, and
 * onDestroyView calls unbind, which clears the fragment's view fields and every listener set here.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.madancollection.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind clears it, which is how a second unbind is detected.
     */
    private UserProfileFragment target;

    /**
     * Each clickable view is kept only so unbind can drop its click listener; the fragment has no
     * field for four of them.
     */
    private View view7f080045;
    private View view7f080313;
    private View view7f0800d8;
    private View view7f08026a;
    private View view7f080046;
    private View view7f080314;
    private View view7f0800d9;
    private View view7f080234;

    /**
     * source is the root view the fragment inflated; any id not found under it makes the lookup
     * throw, with the quoted description naming the missing field or method.
     */
    public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: find it, cast it into a field where there is one, save
        // it, then attach the listener.
        View view;
        target.memberNameTV = Utils.findRequiredViewAsType(source, R.id.memberNameTV, "field 'memberNameTV'", TextView.class);
        target.pendingPointsTV = Utils.findRequiredViewAsType(source, R.id.pendingPointsTV, "field 'pendingPointsTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.PendingPointLayout, "field 'PendingPointLayout' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before assigning it, so a layout
        // that changes the widget type fails here rather than later.
        target.PendingPointLayout = Utils.castView(view, R.id.PendingPointLayout, "field 'PendingPointLayout'", LinearLayout.class);
        view7f080045 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and calls doClick, which passes
        // the view to onViewClicked so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.totalPurchaseTV = Utils.findRequiredViewAsType(source, R.id.totalPurchaseTV, "field 'totalPurchaseTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.totalPurchaseLayout, "field 'totalPurchaseLayout' and method 'onViewClicked'");
        target.totalPurchaseLayout = Utils.castView(view, R.id.totalPurchaseLayout, "field 'totalPurchaseLayout'", LinearLayout.class);
        view7f080313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.brandBasketTV = Utils.findRequiredViewAsType(source, R.id.brandBasketTV, "field 'brandBasketTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.brandBasketLayout, "field 'brandBasketLayout' and method 'onViewClicked'");
        target.brandBasketLayout = Utils.castView(view, R.id.brandBasketLayout, "field 'brandBasketLayout'", LinearLayout.class);
        view7f0800d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.membershipCodeTV = Utils.findRequiredViewAsType(source, R.id.membershipCodeTV, "field 'membershipCodeTV'", TextView.class);
        target.memberPhoneTV = Utils.findRequiredViewAsType(source, R.id.memberPhoneTV, "field 'memberPhoneTV'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", LinearLayout.class);
        view7f08026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        // These ids have no field in the fragment; the lookup exists only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.PendingPointLayout1, "method 'onViewClicked'");
        view7f080046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.totalPurchaseLayout1, "method 'onViewClicked'");
        view7f080314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.brandBasketLayout1, "method 'onViewClicked'");
        view7f0800d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.otpTV, "method 'onViewClicked'");
        view7f080234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Strings are resolved from the layout's context at bind time, so they follow the
        // resources in force when the view is created.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.free_shopping_amount = res.getString(R.string.free_shopping_amount);
        target.total_purchase_amount = res.getString(R.string.total_purchase_amount);
    }

    @Override
    public void unbind() {
        // Copying to a local lets this binding drop its own reference first and still clear the
        // fragment's fields below.
        UserProfileFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields is what the fragment's null checks in its set methods rely on
        // when a presenter reply arrives after the view is destroyed.
        target.memberNameTV = null;
        target.pendingPointsTV = null;
        target.PendingPointLayout = null;
        target.totalPurchaseTV = null;
        target.totalPurchaseLayout = null;
        target.brandBasketTV = null;
        target.brandBasketLayout = null;
        target.membershipCodeTV = null;
        target.memberPhoneTV = null;
        target.topLayout = null;
        target.dataLayout = null;
        target.retryBtn = null;
        target.noIntenetConnectedLayout = null;

        // Removing listeners stops a click on a view that is still referenced from reaching a
        // fragment whose bindings are gone.
        view7f080045.setOnClickListener(null);
        view7f080045 = null;
        view7f080313.setOnClickListener(null);
        view7f080313 = null;
        view7f0800d8.setOnClickListener(null);
        view7f0800d8 = null;
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
        view7f080046.setOnClickListener(null);
        view7f080046 = null;
        view7f080314.setOnClickListener(null);
        view7f080314 = null;
        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;
        view7f080234.setOnClickListener(null);
        view7f080234 = null;
    }
}
