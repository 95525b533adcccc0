/*
 * Loads the member's ledger through CustomerLedgerPresenterImpl and shows it in a RecyclerView, or
 * shows a message in its place. Every request goes through getLedger: first with empty dates on
 * creation, then with the dates typed into the search dialog. The presenter answers with
 * setCustomerLedger or noLedger, which swap which of the two views is visible. Back selects the
 * products item of MainActivity's bottom navigation.
 */
package com.fentalin.madancollection.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.customerledger.CustomerLedDetailsItem;
import com.fentalin.madancollection.presenter.CustomerLedgerPresenter;
import com.fentalin.madancollection.presenter.CustomerLedgerPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.LedgeListAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.CustomerLedgerView;

import java.util.List;

// The member's ledger; the search item of the options menu asks a from and a to date (dd/MM/yyyy).
public class CustomerLedgerFragment extends BaseFragment implements CustomerLedgerView, OnBackPressedListener {

    RecyclerView ledgerList;
    TextView noLedgerText;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    CustomerLedgerPresenter customerLedgerPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException unless the host activity implements
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_ledger, container, false);
        ledgerList = view.findViewById(R.id.ledgerList);
        noLedgerText = view.findViewById(R.id.noLedgerText);
        ledgerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needed so that onPrepareOptionsMenu runs and shows the search item that BrandPurFragment
        // hides.
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Customer Ledger");
        customerLedgerPresenter = new CustomerLedgerPresenterImpl(getActivity(), this);
        getLedger("", "");
        return view;
    }

    private void getLedger(String fromDate, String toDate) {
        if (ConnectivityReceiver.isConnected()) {
            // Uses an empty mobile number while Singleton.userProfileDetailsBean is null.
            String mobile = Singleton.userProfileDetailsBean != null ? Singleton.userProfileDetailsBean.getMobileno() : "";
            customerLedgerPresenter.getCustomerLedger(Singleton.getInstance().getValue(getActivity(), "categorydata"),
                    fromDate, toDate, mobile);
        } else {
            // When offline, the no-internet text replaces the list through noLedger, without
            // contacting the presenter.
            noLedger(getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void setCustomerLedger(List<CustomerLedDetailsItem> customerLedgerList) {
        // The message is hidden first, so only the list shows.
        noLedgerText.setVisibility(View.GONE);
        ledgerList.setVisibility(View.VISIBLE);
        // A new adapter is set for each reply, so each search replaces the previous rows.
        ledgerList.setAdapter(new LedgeListAdapter(getActivity(), customerLedgerList));
    }

    @Override
    public void noLedger(Object noledger) {
        ledgerList.setVisibility(View.GONE);
        noLedgerText.setVisibility(View.VISIBLE);
        // String.valueOf accepts any object, and a null argument shows as "null".
        noLedgerText.setText(String.valueOf(noledger));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain action_ledger_search; otherwise findItem returns null.
        menu.findItem(R.id.action_ledger_search).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_ledger_search) {
            // Other menu items go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        // The layout is inflated without a parent because AlertDialog attaches it through setView.
        final View dates = getLayoutInflater().inflate(R.layout.dialog_ledger_dates, null);
        new AlertDialog.Builder(getActivity())
                .setTitle("Ledger between")
                .setView(dates)
                .setPositiveButton("Search", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both fields are trimmed and passed on without checks; the search goes
                        // through the connectivity check in getLedger.
                        getLedger(((EditText) dates.findViewById(R.id.fromDate)).getText().toString().trim(),
                                ((EditText) dates.findViewById(R.id.toDate)).getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
        // Returning true marks the search item as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Skipped while the fragment is detached.
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
        }
    }
}
