/*
 * Entry screen for the RCS section. Tapping its layout goes to login or to the profile screen,
 * depending on whether a category code is stored. Back selects the products tab in MainActivity's
 * bottom navigation.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.Constants;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.base.BaseFragment;

public class RCSEntryFragment extends BaseFragment implements Constants, OnBackPressedListener {
    View view;
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rcsmain_entry_layout, container, false);
        // Binding also attaches the rcsLayout click handler, which onDestroyView releases through
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("RCS");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rcsLayout)
    public void onViewClicked() {
        // An empty or missing "categorydata" value routes to LoginFragment, and any other value
        // routes to UserProfileFragment. Either way, this fragment is replaced in
        // fragment_container with no back-stack entry.
        String hdcode = Singleton.getInstance().getValue(getActivity(), "categorydata");
        if (TextUtils.isEmpty(hdcode)) {
            LoginFragment loginFragment = new LoginFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, loginFragment)
                    .commit();
        } else {
            UserProfileFragment userProfileFragment = new UserProfileFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, userProfileFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back selects the products item in MainActivity's bottom navigation. When the
            // fragment has no activity, nothing happens.
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);

        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hides the ledger search action. Unlike the other two screens, this one does not push the
        // stored badge count to MainActivity.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }
}
