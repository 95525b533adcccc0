/*
 * Shows the member's profile: full name, birth date, mobile, gender, grace period, slab type and
 * slab details. On view creation it reads the saved "categorydata" value and, when online, asks
 * UserProfilePresenterImpl for the member's details. Offline, it hides HomePage, shows the
 * no-connection layout and posts a snackbar. It implements the same UserProfileView interface as
 * the dashboard but fills only the profile callback; the shopping, OTP and bonus callbacks do
 * nothing here. The retry button rebuilds the fragment's view, which repeats that check and
 * request.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.Constants;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.UserProfileDetailsBean;
import com.fentalin.madancollection.model.UserShoppingDetailsBean;
import com.fentalin.madancollection.model.club.ShopingBonusAmtModel;
import com.fentalin.madancollection.presenter.UserProfilePresenter;
import com.fentalin.madancollection.presenter.UserProfilePresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.UserProfileView;

public class ViewProfileFragment extends BaseFragment implements Constants, UserProfileView, OnBackPressedListener {

    /**
     * Set from the host activity in onAttach, which runs before onCreateView sets the "Profile"
     * title.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    Unbinder unbinder;
    UserProfilePresenter userProfilePresenter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.namelabel)
    TextView namelabel;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.dob_label)
    TextView dobLabel;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.mobilelabel)
    TextView mobilelabel;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.gender_label)
    TextView genderLabel;
    @BindView(R.id.gracePeriod)
    TextView gracePeriod;
    @BindView(R.id.slabType)
    TextView slabType;
    @BindView(R.id.slabDetails)
    TextView slabDetails;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.HomePage)
    LinearLayout HomePage;
    /**
     * Read from Singleton storage on each view creation; of the two, only hcode is passed to the
     * presenter.
     */
    String apiToken, hcode;
    /**
     * Content root of the activity, used as the snackbar parent when offline.
     */
    ViewGroup viewGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting throws ClassCastException if the host activity does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_profile, container, false);
        // Bound before any view access so that the offline branch of getMemberDeatils can change
        // visibility.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Lets onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Profile");
        apiToken = Singleton.getInstance().getValue(getActivity(), "apitoken");
        hcode = Singleton.getInstance().getValue(getActivity(), "categorydata");
        // The presenter gets this fragment as its UserProfileView; a new one is made each time the
        // view is created.
        userProfilePresenter = new UserProfilePresenterImpl(getActivity(), this);
        getMemberDeatils();
        return view;
    }

    /**
     * One connectivity check per view creation; nothing retries on its own, so the user must press
     * retry once back online.
     */
    private void getMemberDeatils() {

        if (ConnectivityReceiver.isConnected()) {
            userProfilePresenter.getUserDetails(true, hcode);

        } else {

            HomePage.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, so later callbacks find them null.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Back press selects the products tab through MainActivity.getInstance(), while
            // getActivity() only serves as the attached check.
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
        }
    }

    /**
     * Makes HomePage visible and copies each profile field into its TextView, with the three name
     * parts joined by single spaces. The bound views are used directly, so this expects the view
     * to still be bound when the reply arrives.
     */
    @Override
    public void setUserProfiledetails(UserProfileDetailsBean userProfileDetailsBean) {

        HomePage.setVisibility(View.VISIBLE);

        name.setText(userProfileDetailsBean.getFirstname() + " " + userProfileDetailsBean.getMiddlename() + " " + userProfileDetailsBean.getLastname());
        dob.setText(userProfileDetailsBean.getBirthshortdate());
        mobile.setText(userProfileDetailsBean.getMobileno());
        gender.setText(userProfileDetailsBean.getGender());
        gracePeriod.setText(userProfileDetailsBean.getGraceperiod());
        slabType.setText(userProfileDetailsBean.getSlabtype());
        slabDetails.setText(userProfileDetailsBean.getSlabdetails());
    }
    /**
     * Detaching and reattaching this instance recreates its view, so onCreateView runs again with
     * a fresh binding, presenter and connectivity check; it is skipped if the fragment has lost
     * its activity.
     */
    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().detach(ViewProfileFragment.this).attach(ViewProfileFragment.this).commit();
    }
    /**
     * This screen shows no shopping totals, so the callback does nothing.
     */
    @Override
    public void setUserShoppingdetails(UserShoppingDetailsBean userShoppingDetailsBean) {

    }

    /**
     * No OTP is requested from this screen, so the callback does nothing.
     */
    @Override
    public void setOtp(String otp) {

    }


    /**
     * This screen shows no bonus dialog, so the callback does nothing.
     */
    @Override
    public void setShopingAmt(ShopingBonusAmtModel shopingBonusAmtModel) {

    }

    /**
     * Expects the menu to contain action_ledger_search and hides it each time the menu is
     * prepared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //hide the search menu item
        MenuItem ledgerSearchItem = menu.findItem(R.id.action_ledger_search);
        ledgerSearchItem.setVisible(false);
    }
}
