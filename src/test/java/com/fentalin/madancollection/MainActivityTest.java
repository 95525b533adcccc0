package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.fragment.ProductsFragment;
import com.fentalin.madancollection.view.fragment.RCSEntryFragment;
import com.fentalin.madancollection.view.fragment.StoreListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnProductsAndBottomNavigationOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Products", activity.toolbar.getTitle().toString());
        assertTrue(current(activity) instanceof ProductsFragment);

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_stores);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof StoreListFragment);
        assertEquals("Stores", activity.toolbar.getTitle().toString());

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_rcs);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof RCSEntryFragment);
        assertEquals("RCS", activity.toolbar.getTitle().toString());

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_products);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof ProductsFragment);
    }

    private static Object current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
