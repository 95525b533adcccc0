/*
 * Hosts the app's single fragment container, which a bottom bar (products, stores, social, RCS)
 * and a side drawer (profile, ledger, logout) swap. On a fresh start it opens a notification's
 * detail when the intent carries a NotificationId extra, and products otherwise. It then requests
 * an API token; onSuccessfulyGetToken either asks for a mobile number to register the device or,
 * with a saved userid, fetches the notification badge count and sends the last known location.
 * Registration saves userid and the phone, then continues the same way. Shared state lives in
 * Singleton's preferences: userid, apitoken, devicetoken, BadgeCount and categorydata, which marks
 * a logged-in member.
 */
package com.fentalin.madancollection.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.application.MyApplication;
import com.fentalin.madancollection.interfaces.InternetConnectionListener;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.register.RegisterData;
import com.fentalin.madancollection.presenter.LocationPresenterImpl;
import com.fentalin.madancollection.presenter.NotificationBadgePresenterImpl;
import com.fentalin.madancollection.presenter.RegisterPresenterImpl;
import com.fentalin.madancollection.presenter.TokenPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.utils.Utility;
import com.fentalin.madancollection.view.fragment.CustomerLedgerFragment;
import com.fentalin.madancollection.view.fragment.NotificationDetailFragment;
import com.fentalin.madancollection.view.fragment.NotificationListFragment;
import com.fentalin.madancollection.view.fragment.ProductsFragment;
import com.fentalin.madancollection.view.fragment.RCSEntryFragment;
import com.fentalin.madancollection.view.fragment.SocialMediaFragment;
import com.fentalin.madancollection.view.fragment.StoreListFragment;
import com.fentalin.madancollection.view.fragment.ViewProfileFragment;
import com.fentalin.madancollection.view.viewinterfaces.LocationViews;
import com.fentalin.madancollection.view.viewinterfaces.NotificationBadgeCountView;
import com.fentalin.madancollection.view.viewinterfaces.RegisterView;
import com.fentalin.madancollection.view.viewinterfaces.TokenView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements ToolbarTitleChangeListener, TokenView, RegisterView,
        NotificationBadgeCountView, LocationViews, InternetConnectionListener {

    /**
     * Request code that onRequestPermissionsResult matches to resume sendLocation after the
     * location prompt.
     */
    private static final int LOCATION_REQUEST = 1;
    /**
     * Set in onCreate to the newest activity; getInstance returns null until some activity has
     * been created.
     */
    private static MainActivity instance;
    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    MenuItem notificationItem;
    /**
     * Registered in onCreate and unregistered in onDestroy, so each registration is paired with
     * exactly one removal.
     */
    ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Phone typed in the registration dialog, held until the server accepts it so
     * onSuccessfullyRegister can save it next to the returned customer id.
     */
    String registeringPhone;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that getInstance returns this activity from here on.
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes on every tap, including ids the switch does not handle.
                drawerLayout.closeDrawer(GravityCompat.START);
                switch (item.getItemId()) {
                    case R.id.nav_profile:
                        loadFragment(new ViewProfileFragment());
                        return true;
                    case R.id.nav_ledger:
                        loadFragment(new CustomerLedgerFragment());
                        return true;
                    case R.id.nav_logout:
                        // Logout only empties categorydata; userid and the other keys stay, so the
                        // device remains registered.
                        Singleton.getInstance().saveValue(MainActivity.this, "categorydata", "");
                        // Hides the member group again, then switches to the RCS tab, whose
                        // listener loads RCSEntryFragment.
                        hideLogoutInNavigationDrawer();
                        bottomNavigation.setSelectedItemId(R.id.navigation_rcs);
                        return true;
                }
                return false;
            }
        });
        // Runs before bottomNavigation is looked up, which is fine because
        // hideLogoutInNavigationDrawer touches only navigationView.
        hideLogoutInNavigationDrawer();
        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_products:
                        loadFragment(new ProductsFragment());
                        return true;
                    case R.id.navigation_stores:
                        loadFragment(new StoreListFragment());
                        return true;
                    case R.id.navigation_social:
                        loadFragment(new SocialMediaFragment());
                        return true;
                    case R.id.navigation_rcs:
                        loadFragment(new RCSEntryFragment());
                        return true;
                }
                return false;
            }
        });
        // Only on a fresh start: after recreation the FragmentManager restores the screen already
        // shown, and loading here would replace it.
        if (savedInstanceState == null) {
            String notificationId = getIntent().getStringExtra("NotificationId");
            // The id is passed on to NotificationDetailFragment as an argument under the same key.
            if (notificationId != null) {
                Fragment fragment = new NotificationDetailFragment();
                Bundle args = new Bundle();
                args.putString("NotificationId", notificationId);
                fragment.setArguments(args);
                loadFragment(fragment);
            } else {
                loadFragment(new ProductsFragment());
            }
        }
        // Connectivity changes reach onNetworkConnectionChanged through MyApplication; onDestroy
        // sets the listener back to null.
        MyApplication.getInstance().setConnectivityListener(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Starts the launch chain; the TokenView callback onSuccessfulyGetToken takes it from
        // here.
        new TokenPresenterImpl(this, this).getApiToken(getString(R.string.api_username), getString(R.string.api_key));
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the listener is cleared and
        // super.onDestroy runs.
        unregisterReceiver(connectivityReceiver);
        MyApplication.getInstance().setConnectivityListener(null);
        super.onDestroy();
    }

    private void loadFragment(Fragment fragment) {
        // replace drops whatever the container held and adds no back-stack entry, so Back goes to
        // the fragment's own handler or leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onSuccessfulyGetToken() {
        // An empty userid means this device has never registered, because getValue returns "" for
        // a missing key.
        if (TextUtils.isEmpty(Singleton.getInstance().getValue(this, "userid"))) {
            askMobileNumber();
        } else {
            getNotificationBageCount();
            sendLocation();
        }
    }

    // registration: the member's mobile number, this device and its messaging token
    private void askMobileNumber() {
        final EditText phone = new EditText(this);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint("Mobile number");
        // The positive listener is null here and set after show(), because the default listener
        // would close the dialog even on invalid input, and getButton returns the button only once
        // the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Register this device")
                .setView(phone)
                .setCancelable(false)
                .setPositiveButton("Register", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = phone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    phone.setError("Please enter mobile number");
                } else if (mobile.length() < 10) {
                    phone.setError("Please enter valid mobile number");
                } else {
                    dialog.dismiss();
                    // Saved to preferences only after the server confirms, in
                    // onSuccessfullyRegister.
                    registeringPhone = mobile;
                    // ANDROID_ID identifies the device; it is sent with the platform name, the
                    // saved API token and the token stored by saveDeviceToken.
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    new RegisterPresenterImpl(MainActivity.this, MainActivity.this).registerUser(
                            Singleton.getInstance().getValue(MainActivity.this, "apitoken"), mobile, "android", deviceId,
                            Singleton.getInstance().getValue(MainActivity.this, "devicetoken"));
                }
            }
        });
    }

    @Override
    public void onSuccessfullyRegister(RegisterData registerData) {
        // The returned customer id becomes userid, the value onSuccessfulyGetToken tests on later
        // launches to skip registration.
        Singleton.getInstance().saveValue(this, "userid", registerData.getCustomerId());
        Singleton.getInstance().saveValue(this, "phonenumber", registeringPhone);
        getNotificationBageCount();
        sendLocation();
    }

    private void sendLocation() {
        // Without the permission it asks and returns; onRequestPermissionsResult calls back here
        // once it is granted, and a denial ends the chain without a message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
            return;
        }
        // A null fix means no update is sent on this pass.
        Location location = Utility.getLastKnownLocation(this);
        if (location != null) {
            // Coordinates go as decimal strings, e.g. 12.5 becomes "12.5", together with the saved
            // userid.
            new LocationPresenterImpl(this, this).getUpdateLatLng(String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), Singleton.getInstance().getValue(this, "userid"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // index 0 is read.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendLocation();
        }
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The bell uses an action view, so its taps arrive through the view's click listener
        // rather than onOptionsItemSelected.
        notificationItem = menu.findItem(R.id.action_notifications);
        notificationItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new NotificationListFragment());
            }
        });
        // Reapplies the saved count, because the badge request may have answered while
        // notificationItem was still null and only the saved value was kept.
        setNotificationBadgeCount(Singleton.getInstance().getValue(this, "BadgeCount"));
        return true;
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public int statusBarHeight() {
        // Looks up the platform's status-bar dimension by name; an identifier of 0 means not
        // found, and 0 pixels are returned.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // the drawer's member items (Profile, Customer Ledger, Logout) are for a logged-in member only
    public void hideLogoutInNavigationDrawer() {
        // Login saves categorydata and logout empties it, so this test tracks the member's
        // session.
        boolean loggedIn = !TextUtils.isEmpty(Singleton.getInstance().getValue(this, "categorydata"));
        navigationView.getMenu().setGroupVisible(R.id.group_member, loggedIn);
    }

    @Override
    public void setNotificationBadgeCount(String count) {
        // Saved first so onCreateOptionsMenu can reapply it whenever the menu is built or rebuilt.
        Singleton.getInstance().saveValue(this, "BadgeCount", count);
        if (notificationItem != null) {
            TextView badge = notificationItem.getActionView().findViewById(R.id.badgeCount);
            badge.setText(count);
            // Hidden for an empty value or "0", shown otherwise, e.g. "3"; the text is set in
            // either case.
            badge.setVisibility(TextUtils.isEmpty(count) || count.equals("0") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setLauncherBadgeCount(int count) {
    }

    public void getNotificationBageCount() {
        new NotificationBadgePresenterImpl(this, this).getNotificationBadgeCount(
                Singleton.getInstance().getValue(this, "userid"), Singleton.getInstance().getValue(this, "apitoken"));
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only losing the network is announced; regaining it shows nothing.
        if (!isConnected) {
            ViewGroup content = findViewById(android.R.id.content);
            Singleton.getInstance().showSnackAlert(this, content, getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // what MainActivity starts runs in the background: no progress dialog over the screen
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void onBackPressed() {
        // A fragment implementing OnBackPressedListener takes over Back entirely; super is not
        // called for it, so it must navigate by itself.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
