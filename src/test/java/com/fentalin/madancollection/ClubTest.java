/*
 * Robolectric tests of MainActivity's club (RCS) flows against the test server. They cover the
 * entry choosing login or dashboard by the saved categorydata, login and its errors, password
 * retrieval, the dashboard's details, dialogs and sub-screens, retry after losing the network, and
 * the drawer's profile screen. Each test launches through AppTest's openRcs or start, drives views
 * by id and calls idle after every click so fragment commits settle. It then checks the views, the
 * saved preferences, the latest dialog or the latest toast against the server's data for member
 * 10231.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.fragment.BrandPurFragment;
import com.fentalin.madancollection.view.fragment.LoginFragment;
import com.fentalin.madancollection.view.fragment.TotalPurchaseFragment;
import com.fentalin.madancollection.view.fragment.UserProfileFragment;
import com.fentalin.madancollection.view.fragment.ViewProfileFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ClubTest extends AppTest {

    /**
     * Fills both fields before the click so validation sees the pair, and returns the same
     * activity so calls can be chained.
     */
    private static MainActivity login(MainActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.loginPhone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.loginPassword)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        // Robolectric records each dialog shown; the tests read the points, OTP and password
        // dialogs from the newest one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rcsOpensLoginForNoMemberAndTheDashboardForAMember() {
        // openRcs runs twice: the second run builds a new activity after categorydata is saved,
        // and it shows the dashboard instead of login.
        assertTrue(current(openRcs()) instanceof LoginFragment);
        save("categorydata", "10231");
        assertTrue(current(openRcs()) instanceof UserProfileFragment);
    }

    @Test
    public void loginSavesTheMemberAndOpensTheDashboard() {
        MainActivity activity = login(openRcs(), "9876543210", "madan@123");
        // Login stores the member id as categorydata, the marker the drawer and the RCS entry
        // test.
        assertEquals("10231", saved("categorydata"));
        assertTrue(current(activity) instanceof UserProfileFragment);
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Logout turning visible shows that the drawer was refreshed after login.
        assertTrue(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void loginErrorsShowTheServersMessageOrTheFieldsError() {
        MainActivity activity = login(openRcs(), "9876543210", "wrong");
        // A rejected password shows the server's own message as a toast and saves nothing, so
        // categorydata stays empty.
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", saved("categorydata"));
        // An empty password is caught before any request, with the field error taken from the
        // app's string resource.
        login(activity, "9876543210", "");
        assertEquals(activity.getString(R.string.password_error),
                ((EditText) activity.findViewById(R.id.loginPassword)).getError().toString());
        // An empty mobile is caught the same way, with the phone field showing the mobile_erroe
        // string.
        login(activity, "", "madan@123");
        assertEquals(activity.getString(R.string.mobile_erroe),
                ((EditText) activity.findViewById(R.id.loginPhone)).getError().toString());
    }

    @Test
    public void retrievesThePasswordOfTheRegisteredNumber() {
        MainActivity activity = openRcs();
        // Saved with a space after the screen opened; the assertion below expects the retrieve
        // screen to show it without the space.
        save("phonenumber", "98765 43210");
        activity.findViewById(R.id.retrievePasswordTV).performClick();
        idle();
        assertEquals("9876543210", text(activity, R.id.loginPhone));
        ((EditText) activity.findViewById(R.id.loginPhone)).setText("+919876543210");
        activity.findViewById(R.id.retrievePassword_button).performClick();
        idle();
        assertEquals("madan@123", ((TextView) latestDialog().findViewById(R.id.pinText)).getText().toString());
    }

    @Test
    public void retrievePasswordNeedsTenDigits() {
        MainActivity activity = openRcs();
        activity.findViewById(R.id.retrievePasswordTV).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.loginPhone)).setText("987654");
        activity.findViewById(R.id.retrievePassword_button).performClick();
        idle();
        assertEquals("Please enter valid mobile number", ((EditText) activity.findViewById(R.id.loginPhone)).getError().toString());
    }

    @Test
    public void dashboardShowsTheMemberAndTheirAmounts() {
        MainActivity activity = login(openRcs(), "9876543210", "madan@123");
        assertEquals("Rahul Kumar Sharma", text(activity, R.id.memberNameTV));
        assertEquals("Membership Code : MC10231", text(activity, R.id.membershipCodeTV));
        assertEquals("9876543210", text(activity, R.id.memberPhoneTV));
        // Each amount follows its label after one space and is printed as a double, hence the
        // trailing ".0".
        assertEquals(activity.getString(R.string.free_shopping_amount) + " 108.0", text(activity, R.id.pendingPointsTV));
        assertEquals(activity.getString(R.string.total_purchase_amount) + " 14850.0", text(activity, R.id.totalPurchaseTV));
    }

    @Test
    public void dashboardOpensPointsOtpPurchasesAndBrandBasket() {
        MainActivity activity = login(openRcs(), "9876543210", "madan@123");
        activity.findViewById(R.id.PendingPointLayout).performClick();
        idle();
        // The points dialog puts the amount on a second line after a line break, prefixed by the
        // rupee sign.
        assertEquals("Pending Points\nWorth ₹108.0", ((TextView) latestDialog().findViewById(R.id.text_pur_amt)).getText().toString());

        activity.findViewById(R.id.otpTV).performClick();
        idle();
        // The OTP changes from call to call, so only its shape is checked: exactly six digits.
        String otp = ((TextView) latestDialog().findViewById(R.id.pinText)).getText().toString();
        assertTrue(otp, otp.matches("\\d{6}"));

        activity.findViewById(R.id.totalPurchaseLayout).performClick();
        idle();
        assertTrue(current(activity) instanceof TotalPurchaseFragment);
        // Back is called directly and must bring the dashboard back, so that brandBasketLayout can
        // be clicked next.
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.brandBasketLayout).performClick();
        idle();
        assertTrue(current(activity) instanceof BrandPurFragment);
    }

    @Test
    public void dashboardRetryReloadsAfterNoNetwork() {
        save("categorydata", "10231");
        MainActivity activity = openRcs();
        // The active network is kept so it can be restored; setting it to null makes the app see
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Retry with no network keeps the no-internet layout visible.
        activity.findViewById(R.id.retryBtn).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        // With the network restored, retry loads the member again and shows the data layout.
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.retryBtn).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dataLayout).getVisibility());
        assertEquals("Rahul Kumar Sharma", text(activity, R.id.memberNameTV));
    }

    @Test
    public void profileFromTheDrawerShowsTheMembersDetails() {
        save("categorydata", "10231");
        // Both categorydata and a registered userid are saved before start, so the drawer's member
        // group is visible and no registration dialog opens.
        registered();
        MainActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        idle();
        assertTrue(current(activity) instanceof ViewProfileFragment);
        // The toolbar title is checked too, so the profile screen must set it when it opens.
        assertEquals("Profile", activity.getSupportActionBar().getTitle());
        assertEquals("Rahul Kumar Sharma", text(activity, R.id.name));
        // The date of birth is expected with slashes, day/month/year.
        assertEquals("14/08/1988", text(activity, R.id.dob));
        assertEquals("9876543210", text(activity, R.id.mobile));
        assertEquals("Male", text(activity, R.id.gender));
        assertEquals("90", text(activity, R.id.gracePeriod));
        assertEquals("Gold", text(activity, R.id.slabType));
    }
}
