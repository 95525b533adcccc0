/*
 * Checks the products screen that MainActivity shows on start. It covers promos from the test
 * server in a two-column grid, a reused promo row not keeping an old image, and the banner slider
 * opening SlideshowDialogFragment at the tapped banner. It also covers the bill rating dialog and
 * the no-internet layout with its retry button. The rating tests save a category value before
 * start, find the dialog through ratingDialog and read the bill still awaiting a rating straight
 * from the API through lastBillToRate.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.promos.PromosItem;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.PromosAdapter;
import com.fentalin.madancollection.view.fragment.SlideshowDialogFragment;
import com.glide.slider.library.SliderLayout;
import com.whinc.widget.ratingbar.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ProductsFragmentTest extends AppTest {

    @Test
    public void showsThePromosInTwoColumns() {
        registered();
        MainActivity activity = start();
        RecyclerView promos = activity.findViewById(R.id.recyclerViewPromos);
        // Three promos from the server, laid out by a GridLayoutManager with a span count of 2.
        assertEquals(3, promos.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) promos.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aPromoRowReusedBeforeItsImageCameShowsNoStaleImage() {
        registered();
        MainActivity activity = start();
        RecyclerView promos = activity.findViewById(R.id.recyclerViewPromos);
        // Two items, the second with an empty image path; a null drawable on the reused row shows
        // the first item's image never lands on the second.
        PromosAdapter adapter = new PromosAdapter(activity,
                items("[{\"image\": \"image/promo_points.png\"}, {\"image\": \"\"}]", PromosItem.class));
        assertNull(reusedBeforeItsImageCame(adapter, promos, R.id.promoImage, R.id.imageLoaderPromo).getDrawable());
    }

    @Test
    public void tappingABannerOpensTheSlideshowAtIt() {
        registered();
        MainActivity activity = start();
        SliderLayout slider = activity.findViewById(R.id.slider);
        // Position 1 is set without animation, then the click goes to the first child of the
        // slider's first child; the slideshow must get both banner URLs and open its pager at
        // index 1 of 2.
        slider.setCurrentPosition(1, false);
        ((ViewGroup) slider.getChildAt(0)).getChildAt(0).performClick();
        idle();
        SlideshowDialogFragment slideshow = (SlideshowDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals(Arrays.asList(server.url() + "shop/image/banner_flat30.png", server.url() + "shop/image/banner_newarrivals.png"),
                slideshow.getArguments().getStringArrayList("images"));
        ViewPager pager = slideshow.getView().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void submittingWithNoStarAsksForARating() {
        registered();
        save("categorydata", "10231");
        start();
        // Submitting with no star selected shows a toast asking for a rating.
        Dialog dialog = ratingDialog();
        ((Button) dialog.findViewById(R.id.feedbackSubmitBtn)).performClick();
        assertEquals("Please Rate at least one question.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitsTheLastBillsRatingAndThatBillNoLongerAsks() {
        registered();
        save("categorydata", "10231");
        // The bill is read before start and again after submitting; a different bill number shows
        // the server no longer offers the rated one.
        String billNo = lastBillToRate();
        start();
        Dialog dialog = ratingDialog();
        RecyclerView questions = dialog.findViewById(R.id.recyclerViewQuestions);
        assertEquals(4, questions.getAdapter().getItemCount());
        // One click on the first question's RatingBar gives that question a rating, which is
        // enough to submit.
        find(questions.getChildAt(0), RatingBar.class).performClick();
        ((Button) dialog.findViewById(R.id.feedbackSubmitBtn)).performClick();
        assertEquals("Feedback submitted successfully", ShadowToast.getTextOfLatestToast());
        assertNotEquals(billNo, lastBillToRate());
    }

    @Test
    public void withNoNetworkShowsNoInternetAndRetryReloads() {
        registered();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; clearing it before start() makes
        // the first load see no connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dataLayout).getVisibility());
        assertNotNull(findText(activity.findViewById(android.R.id.content),
                activity.getString(R.string.dialog_message_no_internet)));

        // Restoring the network and pressing retry reloads: the data layout is visible again with
        // three promos.
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.retryBtn).performClick();
        idle();
        RecyclerView promos = activity.findViewById(R.id.recyclerViewPromos);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dataLayout).getVisibility());
        assertEquals(3, promos.getAdapter().getItemCount());
    }

    /**
     * Returns the first shown, still-showing dialog that has a submit button; throws
     * AssertionError if there is none, so the test fails with a clear message.
     */
    private static Dialog ratingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.feedbackSubmitBtn) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no rating dialog");
    }

    /**
     * Calls the feedback endpoint synchronously with toBlocking().first() for the same category
     * value the tests save, bypassing the screen.
     */
    private static String lastBillToRate() {
        return new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class)
                .getFeedbackData("10231").toBlocking().first().getBillNo();
    }
}
