/*
 * Drives a login screen with two modes that share one phone field. Login mode collects phone and
 * password and hands them to the presenter. Retrieve-password mode locks the phone field to a
 * saved number and asks the presenter for the password. All four clickable views route through
 * onViewClicked, which either toggles visibility between the modes or validates input, checks
 * connectivity and calls the presenter, falling back to a snackbar when offline. The presenter is
 * built in onCreateView with this fragment as its ClubLoginView, whose callbacks onLoginSuccess
 * and onSuccessfulGetPassword swap in the profile screen or show the returned text in a dialog.
 */
package com.fentalin.madancollection.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.presenter.UserLoginPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.ClubLoginView;

public class LoginFragment extends BaseFragment implements OnBackPressedListener, ClubLoginView {
    Unbinder unbinder;
    View view;
    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.loginPhone)
    EditText loginPhone;
    @BindView(R.id.loginPhoneLayout)
    TextInputLayout loginPhoneLayout;
    @BindView(R.id.loginPassword)
    EditText loginPassword;
    @BindView(R.id.loginPasswordLayout)
    TextInputLayout loginPasswordLayout;
    @BindView(R.id.retrievePasswordTV)
    TextView retrievePasswordTV;
    @BindView(R.id.centerLayout)
    RelativeLayout centerLayout;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.loginTV)
    TextView loginTV;
    @BindView(R.id.retrievePassword_button)
    Button retrievePasswordButton;
    @BindView(R.id.mainLoginLayout)
    LinearLayout mainLoginLayout;

    /**
     * Set from the host activity in onAttach, which runs before onCreateView uses it to set the
     * title.
     */
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    private UserLoginPresenterImpl userLoginPresenterImpl;
    /**
     * Activity content root, used only as the anchor for offline snackbars.
     */
    ViewGroup viewGroup;
    /**
     * Phone number with any leading "+91" removed; valid(String) writes it and the
     * retrieve-password branch reads it right after valid returns true.
     */
    String mobilenum;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the activity means a host that does not implement ToolbarTitleChangeListener
        // fails here with ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.rcsmain_login_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Needed so onPrepareOptionsMenu is called for this fragment and can hide the search item.
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Login");
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Passing this fragment lets the presenter report back through the ClubLoginView callbacks
        // below.
        userLoginPresenterImpl = new UserLoginPresenterImpl(getActivity(), this);
        // ADJUST_PAN pans the window to keep the focused field visible above the keyboard instead
        // of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @Override
    public void onBackPressed() {
        // Guard skips the navigation when the fragment is no longer attached.
        if (getActivity() != null) {
            // Back leaves login by selecting the products tab of the bottom navigation rather than
            // popping a back stack.
            MainActivity.getInstance().bottomNavigation.setSelectedItemId(R.id.navigation_products);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Hide the keyboard before this fragment is replaced by the profile screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new UserProfileFragment()).commit();

        MainActivity.getInstance().hideLogoutInNavigationDrawer();
    }

    @Override
    public void onSuccessfulGetPassword(String message) {
        showPasswordDialog(message);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which nulls the view fields and detaches the click
        // listeners, so those fields must not be used after this.
        unbinder.unbind();
    }

    @OnClick({R.id.loginTV, R.id.login_button, R.id.retrievePassword_button, R.id.retrievePasswordTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginTV:
                // Return to login mode: re-enable and clear the phone field that retrieve mode
                // locked and prefilled, and show the password field and login button again.
                loginPhoneLayout.setEnabled(true);
                loginPhone.requestFocus();
                retrievePasswordTV.setVisibility(View.VISIBLE);
                loginTV.setVisibility(View.GONE);
                loginPhone.setText(null);
                loginPasswordLayout.setVisibility(View.VISIBLE);
                loginPassword.clearFocus();
                loginPhone.clearFocus();
                loginButton.setVisibility(View.VISIBLE);
                retrievePasswordButton.setVisibility(View.GONE);
                break;
            case R.id.login_button:
                //login action here
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Both inputs are trimmed, so whitespace-only entries count as empty in valid.
                String mobileNum = loginPhone.getText().toString().trim();
                String password = loginPassword.getText().toString().trim();
                if (valid(mobileNum,password)) {
                    // Field errors are shown before connectivity is checked, so offline users
                    // still see them.
                    if (ConnectivityReceiver.isConnected()) {
                        userLoginPresenterImpl.onClubLogin(mobileNum, password);
                    } else {
                        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    }
                }
                break;
            case R.id.retrievePasswordTV:
                // Enter retrieve-password mode: hide the password field and login button, show the
                // retrieve button, and make the keyboard action Done because the phone is now the
                // only field.
                retrievePasswordTV.setVisibility(View.GONE);
                loginTV.setVisibility(View.VISIBLE);
                loginPasswordLayout.setVisibility(View.GONE);
                loginButton.setVisibility(View.GONE);
                retrievePasswordButton.setVisibility(View.VISIBLE);
                loginPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // Prefill with the stored "phonenumber" value with spaces removed, then disable
                // editing so the request uses that number.
                String savedPhone = Singleton.getInstance().getValue(getActivity(),"phonenumber");
                String phoneWithoutSpaces=savedPhone.replace(" ","");
                loginPhone.setText(phoneWithoutSpaces);
                loginPhoneLayout.setEnabled(false);
                break;
            case R.id.retrievePassword_button:
                //retrieve password button action here
                if (ConnectivityReceiver.isConnected()) {
                    // valid(String) sets mobilenum as a side effect, so it must run before
                    // getPassword reads that field.
                    if (valid(loginPhone.getText().toString()))
                        userLoginPresenterImpl.getPassword(mobilenum);
                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
                break;
        }
    }

    /**
     * Strips a leading "+91" (compared case-insensitively on the first three characters) into
     * mobilenum, then requires at least 10 characters. For example "+919876543210" gives
     * "9876543210" and passes, while "12345" fails with the invalid-number error. Input shorter
     * than three characters is used whole.
     */
    private boolean valid(String phone) {
        String countryCode = phone.length() >= 3 ? phone.substring(0, 3) : phone;
        if (countryCode.equalsIgnoreCase("+91")) {
            mobilenum = phone.substring(3);
        } else {
            mobilenum = phone;
        }

        // Input of just "+91" leaves an empty string and gets the enter-number error.
        if (TextUtils.isEmpty(mobilenum)) {
            loginPhone.requestFocus();
            loginPhone.setError("Please enter mobile number");
            return false;
        } else if (mobilenum.length() < 10) {
            loginPhone.requestFocus();
            loginPhone.setError("Please enter valid mobile number");
            return false;
        }
        return true;
    }

    /**
     * Checks only for emptiness, phone first; only the first empty field gets an error and focus.
     */
    private boolean valid(String phone,String password) {
        if (TextUtils.isEmpty(phone)) {
            loginPhone.setError(getResources().getString(R.string.mobile_erroe));
            loginPhone.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(password)) {
            loginPassword.setError(getResources().getString(R.string.password_error));
            loginPassword.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    //this method is to show password dialog
    public void showPasswordDialog(String password) {
        // Builds a dialog with no title, sized to wrap its content and centred, shows the given
        // text under a fixed heading, and closes on OK.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_password);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copy the dialog's current window attributes so only width, height and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView text_pin = dialog.findViewById(R.id.pinText);
        TextView texttitle = dialog.findViewById(R.id.texttitle);
        texttitle.setText("Your Password is:");
        text_pin.setText(password);

        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The search action belongs to the shared options menu and is hidden while login is shown.
        menu.findItem(R.id.action_ledger_search).setVisible(false);
    }
}
