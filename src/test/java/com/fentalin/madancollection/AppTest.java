/*
 * Shared setup and helpers for Robolectric tests of MainActivity. Each test gets a new server
 * whose address is given to WebApiClient through its system property; since serverUrl reads the
 * property on every call, it only has to be set before the activity builds a Retrofit client. The
 * helpers seed SharedPreferences, launch the activity, drain the main looper and search view
 * trees, and after each test the server stops and the RxJava hooks are reset.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.StandInServer;

// Runs the app against the stand-in server, started in-process on a free port; the presenters' Rx calls
// run at once on the test's thread, so each answer has arrived when the call that asked returns.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() {
        // url() gives the base address to which WebApiClient appends its shop, club and directions
        // paths.
        server = StandInServer.start(0);
        System.setProperty(WebApiClient.SERVER_PROPERTY, server.url());
        // Every io() scheduler becomes immediate, so subscribeOn runs the request synchronously on
        // the calling thread.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // RxAndroidPlugins accepts a schedulers hook only once, so the previous test's hook is
        // cleared before a new one is registered.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // Drops the cached main-thread scheduler so that the newly registered hook is consulted.
        AndroidSchedulers.reset();
    }

    @After
    public void stopServer() {
        server.stop();
        // Only RxJavaHooks is reset here; the RxAndroid hook stays until the next startServer
        // clears it.
        RxJavaHooks.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void save(String key, String value) {
        // Goes through Singleton, so values land in the same preferences file MainActivity reads.
        Singleton.getInstance().saveValue(app(), key, value);
    }

    protected static String saved(String key) {
        return Singleton.getInstance().getValue(app(), key);
    }

    // a device registered before, as customer 1 of the stand-in's data
    protected static void registered() {
        save("userid", "1");
        save("phonenumber", "9876543210");
    }

    protected static void lastKnownLocation(double latitude, double longitude) {
        // Granted first so MainActivity.sendLocation reads the location instead of requesting the
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is set for the GPS provider of Robolectric's shadow LocationManager.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    // the RCS screen's entry, for the member saved ("categorydata") if any
    protected static MainActivity openRcs() {
        // Registered first so the launch skips the mobile-number dialog and goes straight to the
        // badge and location calls.
        registered();
        MainActivity activity = start();
        // Selecting the tab runs the listener that loads RCSEntryFragment, and idle lets that
        // commit land before rcsLayout is looked up.
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_rcs);
        idle();
        // The entry's click leads to login or to the dashboard, depending on the saved
        // categorydata.
        activity.findViewById(R.id.rcsLayout).performClick();
        idle();
        return activity;
    }

    protected static MainActivity start() {
        return start(new Intent(app(), MainActivity.class));
    }

    protected static MainActivity start(Intent intent) {
        // setup drives create, start, postCreate, resume and visible; the idle that follows runs
        // the posted fragment commit and any queued work.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs the tasks queued on the paused main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // idles the main looper until the view is gone, ten seconds at most
    protected static void idleUntilGone(View view) {
        // Sleeps real time between idles so work on other threads can post its results; at 20 ms a
        // step the ten-second deadline allows about 500 passes, and it returns quietly if the view
        // never goes GONE.
        for (long end = System.currentTimeMillis() + 10000; view.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(20);
            idle();
        }
    }

    // a row bound to item 0, then to item 1 before item 0's image came: its image view, once another row
    // bound to item 0 shows that image
    protected static <VH extends RecyclerView.ViewHolder> ImageView reusedBeforeItsImageCame(
            RecyclerView.Adapter<VH> adapter, RecyclerView parent, int imageId, int loaderId) {
        // Binding to item 1 right after item 0, with no idle between, leaves item 0's load pending
        // while the holder already shows item 1.
        VH reused = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        VH other = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(other, 0);
        // Once the other row's loader is gone and its drawable is set, item 0's image has arrived,
        // so the reused row is returned after any late delivery to it.
        idleUntilGone(other.itemView.findViewById(loaderId));
        assertNotNull(((ImageView) other.itemView.findViewById(imageId)).getDrawable());
        return reused.itemView.findViewById(imageId);
    }

    // items as the server's JSON gives them
    protected static <T> List<T> items(String json, Class<T> type) {
        // getParameterized builds List of type at run time, since a List<T> written in code loses
        // T to erasure.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and pre-order: the view itself is tested before its children, so the first
        // match in layout order is returned, or null when there is none.
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(View view, String text) {
        // Matches exact text on a shown TextView only; isShown also requires every ancestor to be
        // visible and the view to be attached.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Fragment current(MainActivity activity) {
        // The fragment most recently placed by loadFragment, once idle has committed it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
