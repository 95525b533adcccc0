/*
 * Shows the member dashboard: the member's name, membership code and phone, the bonus amount and
 * the total purchase amount. On view creation it reads the saved "categorydata" value. It then
 * either asks UserProfilePresenterImpl for the member's details or, when offline, swaps the data
 * layout for the no-connection layout. The presenter receives this fragment as its
 * UserProfileView, and the set methods fill the bound views. Those methods also keep the beans in
 * fields, because later taps on the OTP and bonus views read them. Taps either call the presenter
 * again, replace the content of fragment_container with another fragment, or rebuild this one.
 */
package com.fentalin.madancollection.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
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

public class UserProfileFragment extends BaseFragment implements Constants, UserProfileView, OnBackPressedListener {
    /**
     * Set in onAttach from the host activity, so it is ready before onCreateView sets the title.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;

    Unbinder unbinder;
    @BindString(R.string.free_shopping_amount)
    String free_shopping_amount;
    @BindString(R.string.total_purchase_amount)
    String total_purchase_amount;


    @BindView(R.id.memberNameTV)
    TextView memberNameTV;
    @BindView(R.id.pendingPointsTV)
    TextView pendingPointsTV;
    @BindView(R.id.PendingPointLayout)
    LinearLayout PendingPointLayout;
    @BindView(R.id.totalPurchaseTV)
    TextView totalPurchaseTV;
    @BindView(R.id.totalPurchaseLayout)
    LinearLayout totalPurchaseLayout;
    @BindView(R.id.brandBasketTV)
    TextView brandBasketTV;
    @BindView(R.id.brandBasketLayout)
    LinearLayout brandBasketLayout;
    @BindView(R.id.membershipCodeTV)
    TextView membershipCodeTV;
    @BindView(R.id.memberPhoneTV)
    TextView memberPhoneTV;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.dataLayout)
    RelativeLayout dataLayout;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    View view;
    /**
     * Both are read from Singleton storage in onCreateView; hcode is passed to the details and
     * bonus requests.
     */
    String apiToken, hcode;

    /**
     * Cached from the presenter callbacks; dialog() and the OTP click read them, so those taps
     * depend on the callbacks having already run.
     */
    UserShoppingDetailsBean userShoppingDetailsBean;
    UserProfileDetailsBean userProfileDetailsBean;
    /**
     * The activity's content root, used as the parent view for snackbar alerts.
     */
    ViewGroup viewGroup;
    private UserProfilePresenter userprofilePresenterImpl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the activity throws ClassCastException if the host does not implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_profile_layout, container, false);
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Binding must happen before any bound view is touched, including in the offline branch of
        // getUserDetails below.
        unbinder = ButterKnife.bind(this, view);
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("My Dashboard");
        apiToken = Singleton.getInstance().getValue(getActivity(), "apitoken");
        hcode = Singleton.getInstance().getValue(getActivity(), "categorydata");
        // Created anew on every view creation, after hcode is read, because getUserDetails uses
        // both right away.
        userprofilePresenterImpl = new UserProfilePresenterImpl(getActivity(), this);
        getUserDetails();
        return view;
    }

    /**
     * Checks connectivity once. Online, it starts the details request. Offline, it hides
     * dataLayout, shows the no-connection layout with its retry button and posts a snackbar.
     * Nothing retries on its own; the retry button has to rebuild the view.
     */
    private void getUserDetails() {

        if (ConnectivityReceiver.isConnected()) {
            userprofilePresenterImpl.getUserDetails(true, hcode);
        } else {

            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles every click bound for this fragment; each action has two views, one plain and one
     * ending in 1, that fall through to the same case.
     */
    @OnClick({R.id.PendingPointLayout, R.id.totalPurchaseLayout, R.id.brandBasketLayout, R.id.PendingPointLayout1, R.id.totalPurchaseLayout1, R.id.brandBasketLayout1, R.id.otpTV, R.id.retryBtn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.PendingPointLayout1:
            case R.id.PendingPointLayout:

                // The presenter's answer comes back through setShopingAmt, which opens the bonus
                // dialog.
                userprofilePresenterImpl.getShopingAmt(hcode);
                break;
            case R.id.totalPurchaseLayout1:
            case R.id.totalPurchaseLayout:

                // Replace swaps this fragment out of fragment_container; with no addToBackStack,
                // the back stack keeps no entry to return to it.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TotalPurchaseFragment()).commit();

                break;

            case R.id.brandBasketLayout1:
            case R.id.brandBasketLayout:

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BrandPurFragment()).commit();

                break;
            case R.id.otpTV:

                // Reads the bean saved by setUserProfiledetails, so this tap expects profile
                // details to have arrived first.
                String mobileNumber = userProfileDetailsBean.getMobileno();
                // One branch below always replaces this value. The prefix test is case-insensitive
                // on the first three characters: "+91" followed by ten digits leaves just the ten
                // digits, and any other number passes through unchanged.
                String mobileWithoutCode = "";
                // strip the country code before requesting the OTP
                if (mobileNumber.substring(0, 3).equalsIgnoreCase("+91")) {
                    mobileWithoutCode = mobileNumber.substring(3);
                } else
                    mobileWithoutCode = mobileNumber;
                // Connectivity is checked only for the OTP request; the bonus and navigation taps
                // go ahead without it.
                if (ConnectivityReceiver.isConnected()) {
                    // trim() removes spaces left around the number after the prefix is cut; the
                    // reply arrives through setOtp.
                    userprofilePresenterImpl.getOtp(mobileWithoutCode.trim());
                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));

                }
                break;
            case R.id.retryBtn:
                // Detaching and reattaching the same instance destroys and recreates its view, so
                // onCreateView runs again and repeats the connectivity check and fetch.
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().beginTransaction().detach(UserProfileFragment.this).attach(UserProfileFragment.this).commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            // Selects the products tab in the bottom navigation, reaching the activity through
            // MainActivity.getInstance() rather than getActivity().
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
        }
    }

    @Override
    public void setUserProfiledetails(UserProfileDetailsBean userProfileDetailsBean) {
        // Storing the bean in the static Singleton field keeps the latest profile available after
        // this fragment is gone.
        Singleton.userProfileDetailsBean = userProfileDetailsBean;
        this.userProfileDetailsBean = userProfileDetailsBean;
        // Bound views are null after onDestroyView unbinds them. Checking one field skips the UI
        // update when the reply arrives after the view is gone, while the bean is still saved
        // above.
        if (memberPhoneTV != null) {


            memberNameTV.setText(userProfileDetailsBean.getFirstname() + " " + userProfileDetailsBean.getMiddlename() + " " + userProfileDetailsBean.getLastname());
            membershipCodeTV.setText("Membership Code : " + userProfileDetailsBean.getMembershipno().toString());
            memberPhoneTV.setText(userProfileDetailsBean.getMobileno());
            dataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setUserShoppingdetails(UserShoppingDetailsBean userShoppingDetailsBean) {
        this.userShoppingDetailsBean = userShoppingDetailsBean;

        // Same guard as for the profile: the bean is kept even if the view is already unbound.
        if (pendingPointsTV != null) {
            pendingPointsTV.setText(free_shopping_amount + " " + userShoppingDetailsBean.getTotalBonusAmt());
            Log.i("TAG", "setUserShoppingdetails: " + userShoppingDetailsBean.getTotalPurchaseAmt());
            totalPurchaseTV.setText(total_purchase_amount + " " + userShoppingDetailsBean.getTotalPurchaseAmt());

        }

    }

    @Override
    public void setShopingAmt(ShopingBonusAmtModel model) {
        // The model is handed to dialog(), which builds its text from the stored shopping details.
        dialog(model);

    }

    @Override
    public void setOtp(String otp) {
        showOtpDialog(otp);
    }

    /**
     * Shows the given pin in a full-width, centred dialog; its OK button is the only action and
     * dismisses it.
     */
    public void showOtpDialog(String pin) {
        final Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_password);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width, height and gravity set
        // below change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView pinText = dialog.findViewById(R.id.pinText);
        TextView textTitle = dialog.findViewById(R.id.texttitle);
        textTitle.setText("Your OTP is:");
        pinText.setText(pin);

        Button button_ok = dialog.findViewById(R.id.ok_btn);

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens a plain dialog with the pending bonus amount taken from userShoppingDetailsBean, so
     * setUserShoppingdetails must have run. Nothing happens when the fragment has no activity.
     */
    void dialog(ShopingBonusAmtModel model) {


        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null parent because the dialog, not the fragment's layout, becomes
            // this view's parent.
            View view = getLayoutInflater().inflate(R.layout.dialog_shop_bonus, null);
            dialog.setContentView(view);
            TextView textPurAmt = view.findViewById(R.id.text_pur_amt);

            textPurAmt.setText("Pending Points\nWorth ₹" + userShoppingDetailsBean.getTotalBonusAmt());


            dialog.show();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //hide the search menu item
        MenuItem ledgerSearchItem = menu.findItem(R.id.action_ledger_search);
        // Expects the options menu to contain action_ledger_search; the item is hidden again each
        // time the menu is prepared.
        ledgerSearchItem.setVisible(false);
    }
}
