/*
 * Shows social media links in a two-column grid and opens a tapped link through an ACTION_VIEW
 * intent. onCreateView sets the toolbar title, then either asks SocialMediaPresenterImpl for the
 * list, passing the value stored under "apitoken", or reports the missing connection through
 * onError. The presenter answers through setSocialMedialList, whose SocialMediaAdapter calls
 * onClickSocialMedia with a link. Back selects the products tab, and the ledger search item is
 * hidden.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.SocialMediaClickListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.socilamedia.SocialMediaItem;
import com.fentalin.madancollection.presenter.SocialMediaPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.SocialMediaAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.SocialMediaView;

import java.util.List;

// The chain's social pages; a tap opens the page in the browser.
public class SocialMediaFragment extends BaseFragment implements SocialMediaView, SocialMediaClickListener, OnBackPressedListener {

    RecyclerView recyclerViewSocial;
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarTitleChangeListener or this cast throws
        // ClassCastException; onAttach runs before onCreateView, so the listener is already set
        // when the title is changed there.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_media, container, false);
        recyclerViewSocial = view.findViewById(R.id.recyclerViewSocial);
        recyclerViewSocial.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Without this, onPrepareOptionsMenu is not called for this fragment and the ledger search
        // item would stay visible.
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Social Media");
        // Connectivity is checked once per view creation, and this fragment makes no later retry
        // of its own.
        if (ConnectivityReceiver.isConnected()) {
            new SocialMediaPresenterImpl(getActivity(), this).getSocialMediaList(Singleton.getInstance().getValue(getActivity(), "apitoken"));
        } else {
            onError(getString(R.string.dialog_message_no_internet));
        }
        return view;
    }

    @Override
    public void setSocialMedialList(List<SocialMediaItem> socialMediaItemList) {
        recyclerViewSocial.setAdapter(new SocialMediaAdapter(getActivity(), socialMediaItemList, this));
    }

    @Override
    public void onClickSocialMedia(String link) {
        // ACTION_VIEW lets the system pick an app for the parsed URI; if no installed app can
        // handle it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }

    @Override
    public void onBackPressed() {
        MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
    }
}
