/*
 * Robolectric tests of MainActivity's social tab. Each test begins with openSocial, which calls
 * registered() and start() from AppTest, selects the social item in bottomNavigation and calls
 * idle() before recyclerViewSocial is read. The first test checks the action bar title, that there
 * are three rows, the first row's label, and that each row is half the height the bars leave free.
 * The second hands a new two-item SocialMediaAdapter to reusedBeforeItsImageCame and expects the
 * ImageView it returns to have no drawable. The third taps the first row and checks the browser
 * Intent the activity started.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.model.socilamedia.SocialMediaItem;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.SocialMediaAdapter;

import org.junit.Test;

public class SocialMediaTest extends AppTest {

    private MainActivity openSocial() {
        registered();
        MainActivity activity = start();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_social);
        idle();
        return activity;
    }

    @Test
    public void listsTheSocialPagesEachHalfTheFreeHeight() {
        MainActivity activity = openSocial();
        assertEquals("Social Media", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerViewSocial);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Facebook", ((TextView) list.getChildAt(0).findViewById(R.id.singleImageTV)).getText().toString());
        // Free height is the display height less 5 pixels, the measured bottom navigation, the
        // toolbar and statusBarHeight(); integer halving drops an odd pixel, so 1920 - 5 - 168 -
        // 168 - 72 = 1507 expects rows 753 high.
        int free = activity.getResources().getDisplayMetrics().heightPixels - 5 - activity.bottomNavigation.getMeasuredHeight()
                - activity.toolbar.getMeasuredHeight() - activity.statusBarHeight();
        assertEquals(free / 2, list.getChildAt(0).findViewById(R.id.singleLayout).getLayoutParams().height);
    }

    @Test
    public void aPageRowReusedBeforeItsImageCameShowsNoStaleImage() {
        MainActivity activity = openSocial();
        RecyclerView list = activity.findViewById(R.id.recyclerViewSocial);
        SocialMediaAdapter adapter = new SocialMediaAdapter(activity, items("[{\"image\": \"image/social_youtube.png\"},"
                + " {\"image\": \"image/social_missing.jpg\"}]", SocialMediaItem.class), null);
        assertNull(reusedBeforeItsImageCame(adapter, list, R.id.singleImageView, R.id.imageLoaderPromo).getDrawable());
    }

    @Test
    public void tappingAPageOpensItsLinkInTheBrowser() {
        MainActivity activity = openSocial();
        RecyclerView list = activity.findViewById(R.id.recyclerViewSocial);
        list.getChildAt(0).performClick();
        // Robolectric's shadow records each Intent passed to startActivity, and
        // getNextStartedActivity takes the oldest one not yet read, so no browser has to exist for
        // the check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.facebook.com/madancollection", intent.getDataString());
    }
}
