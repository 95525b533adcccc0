package com.fentalin.madancollection.view.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.view.fragment.ProductsFragment;
import com.fentalin.madancollection.view.fragment.RCSEntryFragment;
import com.fentalin.madancollection.view.fragment.StoreListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity implements ToolbarTitleChangeListener {

    private static MainActivity instance;
    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
                    case R.id.navigation_rcs:
                        loadFragment(new RCSEntryFragment());
                        return true;
                }
                return false;
            }
        });
        if (savedInstanceState == null) {
            loadFragment(new ProductsFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public int statusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void hideLogoutInNavigationDrawer() {
    }

    public void setNotificationBadgeCount(String count) {
    }

    public void getNotificationBageCount() {
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
