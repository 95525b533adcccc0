/*
 * Builds one text row per brand in a LinearLayout after asking BrandPurPresenterImpl for the list,
 * keyed by the stored categorydata value. The presenter reports back through onSuccess or onError;
 * without a connection, onError is called at once instead. Back leads to UserProfileFragment, and
 * the options menu hides the ledger search item.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.BrandPurDetail;
import com.fentalin.madancollection.presenter.BrandPurPresenter;
import com.fentalin.madancollection.presenter.BrandPurPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.BrandPurViews;

import java.util.List;

// The brand basket: the member's purchase amounts by brand.
public class BrandPurFragment extends BaseFragment implements BrandPurViews, OnBackPressedListener {

    LinearLayout brandList;
    TextView noDataText;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    BrandPurPresenter brandPurPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException when the fragment attaches.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_pur, container, false);
        brandList = view.findViewById(R.id.brandList);
        noDataText = view.findViewById(R.id.noDataText);
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Brand Basket");
        // The views are found before the request starts, so the callbacks can fill them.
        brandPurPresenter = new BrandPurPresenterImpl(getActivity(), this);
        if (ConnectivityReceiver.isConnected()) {
            brandPurPresenter.getBrandPurList(Singleton.getInstance().getValue(getActivity(), "categorydata"));
        } else {
            onError(getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    @Override
    public void onSuccess(List<BrandPurDetail> brandPurDetails) {
        for (BrandPurDetail detail : brandPurDetails) {
            // Each row is inflated with attachToRoot false and added by hand; rows are appended,
            // so a second onSuccess adds to the rows already shown.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.brand_pur_item, brandList, false);
            // For example, brand Shoes with amount 1250 reads "Shoes : ₹1250.0", since Float
            // prints its decimal part.
            row.setText(detail.getBrandName() + " : ₹" + detail.getPurchaseAmt());
            brandList.addView(row);
        }
    }

    @Override
    public void onError(String message) {
        // Shows the message as a toast and also leaves it on screen in noDataText.
        super.onError(message);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Replaces the container's content without adding the change to the back stack.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new UserProfileFragment())
                .commit();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }
}
