/*
 * Exercises the total purchase and brand basket screens reached from the RCS dashboard. dashboard
 * saves a category value and opens RCS through openRcs; totalPurchase then taps the total purchase
 * tile. The bill list shows date headers, and openDate expands one so its bill appears in the next
 * row; rateFirstBill opens the rating dialog of the newest date's bill. The tests cover bill
 * details, read-only ratings, submitting a rating and the averages it yields, question rows being
 * rebound, a late submit answer, TotalPurchaseList through a Parcel, and the brand basket with and
 * without purchases.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.model.club.TotalPurchaseList;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.fragment.TotalPurchaseFragment;
import com.fentalin.madancollection.view.fragment.UserProfileFragment;
import com.whinc.widget.ratingbar.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchasesTest extends AppTest {

    private MainActivity dashboard(String hcode) {
        save("categorydata", hcode);
        return openRcs();
    }

    private MainActivity totalPurchase() {
        MainActivity activity = dashboard("10231");
        activity.findViewById(R.id.totalPurchaseLayout).performClick();
        idle();
        return activity;
    }

    private static RecyclerView bills(MainActivity activity) {
        return activity.findViewById(R.id.customer_ledger_list);
    }

    // opens the date at this row and answers its bill's row
    private static View openDate(MainActivity activity, int row) {
        RecyclerView list = bills(activity);
        list.getChildAt(row).performClick();
        idle();
        // Expanding a header inserts its bill just below it, so the bill is read as child row + 1
        // of the laid-out list.
        return list.getChildAt(row + 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The newest dialog must show the given view, which tells the rating dialog (submit button)
     * apart from the read-only one (ok button).
     */
    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(id) != null);
        return dialog;
    }

    // the rating dialog of the newest date's bill
    private static Dialog rateFirstBill(MainActivity activity) {
        openDate(activity, 0).findViewById(R.id.rateBillBtn).performClick();
        idle();
        return dialogWith(R.id.feedbackSubmitBtn);
    }

    @Test
    public void listsTheBillsByDateAndOpensABill() {
        MainActivity activity = totalPurchase();
        RecyclerView list = bills(activity);
        // Three date headers, newest first from 15/02/2025 down to 12/11/2024; expanding the first
        // adds one bill row (3 to 4) and tapping it again collapses back to 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("15/02/2025", text(list.getChildAt(0), R.id.header_title));
        assertEquals("12/11/2024", text(list.getChildAt(2), R.id.header_title));
        View bill = openDate(activity, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Madan Collection, Jayanagar", text(bill, R.id.text_store_name));
        assertEquals("JNR-24-1642", text(bill, R.id.text_bill_no));
        // Amount and points are shown as float text, e.g. 2680.0 and 27.0; an unrated bill shows
        // the "Rate bill" button.
        assertEquals("2680.0", text(bill, R.id.text_bill_amt));
        assertEquals("27.0", text(bill, R.id.text_point_added));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.rateBillBtn).getVisibility());
        assertEquals("Rate bill", text(bill, R.id.rateBillBtn));
        list.getChildAt(0).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRatedBillShowsItsAverageAndItsRatingReadOnly() {
        MainActivity activity = totalPurchase();
        // The third date's bill is already rated: no rate button, "Average Rating (3)" and
        // "(4.3)", and tapping the rating opens an ok-only dialog with the saved comment and five
        // stars on the first question.
        View bill = openDate(activity, 2);
        assertEquals(View.GONE, bill.findViewById(R.id.rateBillBtn).getVisibility());
        assertEquals("Average Rating (3)", text(bill, R.id.avg_rating));
        assertEquals("(4.3)", text(bill, R.id.avg_rating_value));
        bill.findViewById(R.id.ratingLayout).performClick();
        idle();
        Dialog dialog = dialogWith(R.id.okBtn);
        assertEquals("Helpful staff and quick billing.", ((EditText) dialog.findViewById(R.id.commentET)).getText().toString());
        RecyclerView questions = dialog.findViewById(R.id.recyclerViewQuestions);
        assertEquals(4, questions.getAdapter().getItemCount());
        assertEquals(5, ((RatingBar) questions.getChildAt(0).findViewById(R.id.ratingStar)).getCount());
    }

    @Test
    public void rateBillWithNoStarAsksForARating() {
        MainActivity activity = totalPurchase();
        ((Button) rateFirstBill(activity).findViewById(R.id.feedbackSubmitBtn)).performClick();
        assertEquals("Please Rate at least one question.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingABillSendsItAndTheListComesBackRated() {
        MainActivity activity = totalPurchase();
        Dialog dialog = rateFirstBill(activity);
        RecyclerView questions = dialog.findViewById(R.id.recyclerViewQuestions);
        assertEquals("How was the behaviour of our staff?", text(questions.getChildAt(0), R.id.questionTV));
        ((RatingBar) questions.getChildAt(0).findViewById(R.id.ratingStar)).performClick();
        ((RatingBar) questions.getChildAt(1).findViewById(R.id.ratingStar)).performClick();
        ((RatingBar) questions.getChildAt(1).findViewById(R.id.ratingStar)).performClick();
        ((EditText) dialog.findViewById(R.id.commentET)).setText("Good fit");
        dialog.findViewById(R.id.feedbackSubmitBtn).performClick();
        idle();
        assertEquals("Feedback submitted successfully", ShadowToast.getTextOfLatestToast());
        View bill = openDate(activity, 0);
        assertEquals(View.GONE, bill.findViewById(R.id.rateBillBtn).getVisibility());
        assertEquals("Average Rating (2)", text(bill, R.id.avg_rating));
        assertEquals("(1.5)", text(bill, R.id.avg_rating_value));
    }

    @Test
    public void aRatingRowReboundShowsItsOwnQuestionsStarsAndSendsEachQuestionOnce() {
        MainActivity activity = totalPurchase();
        Dialog dialog = rateFirstBill(activity);
        RecyclerView questions = dialog.findViewById(R.id.recyclerViewQuestions);
        RecyclerView.ViewHolder row = questions.getChildViewHolder(questions.getChildAt(0));
        RatingBar stars = row.itemView.findViewById(R.id.ratingStar);
        stars.performClick();
        // Binding the holder to question 1 shows 0 stars and binding back to 0 restores its 1, so
        // stars are kept per question, not in the view. A second click makes 2, and "(1)" with
        // "(2.0)" shows question 0 is sent once with its last value.
        questions.getAdapter().bindViewHolder(row, 1);
        assertEquals(0, stars.getCount());
        questions.getAdapter().bindViewHolder(row, 0);
        assertEquals(1, stars.getCount());
        stars.performClick();
        dialog.findViewById(R.id.feedbackSubmitBtn).performClick();
        idle();
        View bill = openDate(activity, 0);
        assertEquals("Average Rating (1)", text(bill, R.id.avg_rating));
        assertEquals("(2.0)", text(bill, R.id.avg_rating_value));
    }

    @Test
    public void aSubmitAnswerAfterLeavingTheScreenIsDropped() {
        // The fragment is never attached; its submit callback must show no toast, so an answer
        // arriving after the screen is gone is ignored.
        new TotalPurchaseFragment().onSuccessfullySubmitFeedback("Feedback submitted successfully");
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void aBillKeepsItsRatingAndShopThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // The round trip must keep the average 4.3, the review count "3", the shop code and the
        // bill date; setDataPosition(0) rewinds the parcel before it is read back.
        new TotalPurchaseList("Madan Collection, Jayanagar", "JNR-24-1187", 4850f, 48.0, 48.0, 0.0, 4.3, "3", "JNR", "12/11/2024")
                .writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TotalPurchaseList bill = TotalPurchaseList.CREATOR.createFromParcel(parcel);
        assertEquals(4.3, bill.getAvgRating(), 0);
        assertEquals("3", bill.getReviewGiven());
        assertEquals("JNR", bill.getShopCode());
        assertEquals("12/11/2024", bill.getBillDate());
    }

    @Test
    public void brandBasketShowsPurchasesByBrand() {
        MainActivity activity = dashboard("10231");
        activity.findViewById(R.id.brandBasketLayout).performClick();
        idle();
        LinearLayout brands = activity.findViewById(R.id.brandList);
        // Six brand lines, each written as "brand : ₹amount"; back returns to UserProfileFragment,
        // the dashboard.
        assertEquals(6, brands.getChildCount());
        assertEquals("Allen Solly : ₹3200.0", ((TextView) brands.getChildAt(0)).getText().toString());
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof UserProfileFragment);
    }

    @Test
    public void brandBasketWithNoPurchasesShowsTheServersMessage() {
        MainActivity activity = dashboard("10458");
        activity.findViewById(R.id.brandBasketLayout).performClick();
        idle();
        // A customer with no purchases gets the server's message both as a toast and in
        // noDataText.
        assertEquals("No purchases found", ShadowToast.getTextOfLatestToast());
        assertEquals("No purchases found", ((TextView) activity.findViewById(R.id.noDataText)).getText().toString());
    }

    @Test
    public void backFromTotalPurchaseGoesToTheDashboard() {
        MainActivity activity = totalPurchase();
        activity.onBackPressed();
        idle();
        // Back from the bill list also returns to the dashboard fragment.
        assertTrue(current(activity) instanceof UserProfileFragment);
    }
}
