/*
 * Lists stores vertically and opens a StoreMapFragment for the tapped one. onCreateView binds
 * views, sets the title, and either asks StoreListPresenterImpl for the stores or shows the
 * no-connection layout and a snackbar. setStoreList keeps the answer and builds a
 * StoreListAdapter, whose taps come back as positions into that kept list. Back selects the
 * products tab.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.OnStoreItemClickListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.storelist.StoreListDataItem;
import com.fentalin.madancollection.presenter.StoreListPresenter;
import com.fentalin.madancollection.presenter.StoreListPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.StoreListAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.StoreListView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class StoreListFragment extends BaseFragment implements StoreListView, OnStoreItemClickListener, OnBackPressedListener {

    RecyclerView recyclerViewStoreList;
    ImageView noInternetImage;
    TextView noDataText;
    LinearLayout retryBtn;
    LinearLayout noIntenetConnectedLayout;

    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    StoreListPresenter storeListPresenter;
    /**
     * The list last handed to the adapter; onClickStore indexes it by adapter position, so it must
     * stay the same list that the adapter shows.
     */
    List<StoreListDataItem> storeList;
    /**
     * The activity's content view, used only as the anchor for the no-connection snackbar.
     */
    ViewGroup viewGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings when the view goes
        // away while the fragment lives on.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Stores");
        viewGroup = getActivity().findViewById(android.R.id.content);
        recyclerViewStoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeListPresenter = new StoreListPresenterImpl(getActivity(), this);
        if (ConnectivityReceiver.isConnected()) {
            storeListPresenter.getStoreList(Singleton.getInstance().getValue(getActivity(), "apitoken"));
        } else {
            recyclerViewStoreList.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    @Override
    public void setStoreList(List<StoreListDataItem> storeListDataItem) {
        storeList = storeListDataItem;
        // The presenter can answer after the view is gone; in that case the list is still stored,
        // but no adapter is built.
        if (recyclerViewStoreList != null) {
            recyclerViewStoreList.setAdapter(new StoreListAdapter(getActivity(), storeListDataItem, this));
        }
    }

    @Override
    public void onClickStore(int position) {
        Fragment fragment = new StoreMapFragment();
        Bundle args = new Bundle();
        // StoreMapFragment reads this "store" key back and casts it to StoreListDataItem, so the
        // key and the type must match on both sides.
        args.putSerializable("store", storeList.get(position));
        fragment.setArguments(args);
        // The replace is committed without addToBackStack, so the list is not kept on the fragment
        // back stack; StoreMapFragment's own onBackPressed switches the navigation back to the
        // stores tab.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // getActivity() is null once the fragment is detached, and this check skips the navigation
        // change then.
        if (getActivity() != null) {
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
