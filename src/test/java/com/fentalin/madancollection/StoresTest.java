/*
 * Robolectric tests of MainActivity's stores tab, reached through openStores. openStores
 * registers, sets the device's last known location to 12.9716, 77.5946, starts the activity and
 * selects the stores item. The tests check the list's rows and row images, the map screen a tap
 * opens along with its route and distance, and the toast shown when the route request cannot reach
 * the server.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.model.storelist.StoreListDataItem;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.StoreListAdapter;
import com.fentalin.madancollection.view.fragment.StoreMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

public class StoresTest extends AppTest {

    private MainActivity openStores() {
        registered();
        lastKnownLocation(12.9716, 77.5946);
        MainActivity activity = start();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_stores);
        idle();
        return activity;
    }

    private static RecyclerView stores(MainActivity activity) {
        return activity.findViewById(R.id.recyclerViewStoreList);
    }

    @Test
    public void listsTheStores() {
        MainActivity activity = openStores();
        RecyclerView list = stores(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Madan Collection, Jayanagar", ((TextView) list.getChildAt(0).findViewById(R.id.storeNameTV)).getText().toString());
        assertEquals("11th Main Road, 4th Block, Jayanagar", ((TextView) list.getChildAt(0).findViewById(R.id.storeAddress)).getText().toString());
        View spinner = list.getChildAt(0).findViewById(R.id.imageLoaderStores);
        idleUntilGone(spinner);
        assertEquals(View.GONE, spinner.getVisibility());
        ImageView image = list.getChildAt(0).findViewById(R.id.storeImageIV);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // the row, reused for a store with no image, shows none
        new StoreListAdapter(activity, items("[{\"title\": \"New store\", \"image\": \"\"}]", StoreListDataItem.class), null)
                .bindViewHolder((StoreListAdapter.StoreListViewHolder) list.getChildViewHolder(list.getChildAt(0)), 0);
        assertNull(image.getDrawable());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAStoreDrawsTheRouteFromTheDeviceToIt() throws Exception {
        MainActivity activity = openStores();
        stores(activity).getChildAt(0).performClick();
        idle();
        StoreMapFragment fragment = (StoreMapFragment) current(activity);
        assertEquals("Madan Collection, Jayanagar", activity.getSupportActionBar().getTitle());
        // setAccessible lifts Java's access checks, so routePoints can be read whatever its
        // modifier.
        Field field = StoreMapFragment.class.getDeclaredField("routePoints");
        field.setAccessible(true);
        List<LatLng> route = (List<LatLng>) field.get(fragment);
        // Nine points and "4.8 km" agree with StandInServer.directions: eight equal steps from the
        // device to the store give nine points, and the haversine length from 12.9716, 77.5946 to
        // 12.9299, 77.5826 is about 4816 m.
        assertEquals(9, route.size());
        // A delta of 1e-5 matches the polyline's precision, since each point is rounded to 1e-5
        // degrees before it is encoded.
        assertEquals(12.9716, route.get(0).latitude, 1e-5);
        assertEquals(77.5946, route.get(0).longitude, 1e-5);
        assertEquals(12.9299, route.get(8).latitude, 1e-5);
        assertEquals(77.5826, route.get(8).longitude, 1e-5);
        assertEquals("4.8 km", ((TextView) activity.findViewById(R.id.distanceText)).getText().toString());
    }

    @Test
    public void showsTheErrorWhenTheRouteCannotBeHad() {
        MainActivity activity = openStores();
        // Once the server is stopped before the tap, the map fragment still opens, but the route
        // request fails to connect.
        server.stop();
        stores(activity).getChildAt(1).performClick();
        idle();
        assertTrue(current(activity) instanceof StoreMapFragment);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }
}
