/*
 * Drives the customer ledger screen of MainActivity under Robolectric, against the test server
 * reached through AppTest. openLedger saves a category value, starts the activity and picks the
 * ledger item from the navigation drawer. search then fills the from and to dates in the ledger
 * search dialog and confirms it. The tests check the date-filtered list, the server's message when
 * nothing matches, and how LedgeListAdapter rebinds a reused row.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.model.customerledger.CustomerLedDetailsItem;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.LedgeListAdapter;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LedgerTest extends AppTest {

    /**
     * The category value is saved before start() so it is already stored when the activity comes
     * up; idle() lets the drawer action and the ledger load finish before the caller asserts
     * anything.
     */
    private MainActivity openLedger() {
        registered();
        save("categorydata", "10231");
        MainActivity activity = start();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_ledger, 0);
        idle();
        return activity;
    }

    private static void search(MainActivity activity, String from, String to) {
        assertTrue(activity.toolbar.getMenu().findItem(R.id.action_ledger_search).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_ledger_search);
        // Dates go in as day/month/year text, e.g. 01/01/2025 to 31/01/2025; the dialog is taken
        // as the latest AlertDialog, so nothing else may open a dialog between the menu click and
        // this lookup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.fromDate)).setText(from);
        ((EditText) dialog.findViewById(R.id.toDate)).setText(to);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the filtered reload so the caller's lookup of the list sees the new adapter.
        idle();
    }

    @Test
    public void listsTheEntriesBetweenTheDatesAsked() {
        MainActivity activity = openLedger();
        assertEquals("Customer Ledger", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.ledgerList);
        // The unfiltered ledger holds 6 entries; the January 2025 search narrows it to 2, kept in
        // server order.
        assertEquals(6, list.getAdapter().getItemCount());
        search(activity, "01/01/2025", "31/01/2025");
        list = activity.findViewById(R.id.ledgerList);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("KRM-24-2290", ((TextView) first.findViewById(R.id.billnum)).getText().toString());
        assertEquals("Debit", ((TextView) first.findViewById(R.id.Amount_text)).getText().toString());
        // The first row shows the label Debit and its balance as plain text, 7320; the second row
        // shows 2320.
        assertEquals("7320", ((TextView) first.findViewById(R.id.balanceTV)).getText().toString());
        assertEquals("2320", ((TextView) list.getChildAt(1).findViewById(R.id.balanceTV)).getText().toString());
    }

    @Test
    public void showsTheServersMessageWhenThereAreNoEntries() {
        MainActivity activity = openLedger();
        search(activity, "01/03/2025", "31/03/2025");
        TextView noLedger = activity.findViewById(R.id.noLedgerText);
        // With no entries in March 2025, the server's message is shown and the list is set GONE
        // rather than left empty on screen.
        assertEquals(View.VISIBLE, noLedger.getVisibility());
        assertEquals("No ledger entries found for the selected dates", noLedger.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ledgerList).getVisibility());
    }

    @Test
    public void aReusedRowShowsNoStaleNarrationOrDebitLabel() {
        MainActivity activity = openLedger();
        // Two items bound to one holder: a debit "Sales bill" row, then one with empty narration
        // and CrDr; the second bind must blank the narration and put the label back to "Amount",
        // so nothing from the first bind survives the reuse.
        LedgeListAdapter adapter = new LedgeListAdapter(activity, items("[{\"Narration\": \"Sales bill\", \"CrDr\": \"Dr\","
                + " \"DrAmount\": 4850}, {\"Narration\": \"\", \"CrDr\": \"\"}]", CustomerLedDetailsItem.class));
        // The ledger RecyclerView is passed as parent so the row inflates with real layout params;
        // 0 is the view type.
        LedgeListAdapter.LedgeViewHolder row = adapter.createViewHolder((RecyclerView) activity.findViewById(R.id.ledgerList), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Debit", ((TextView) row.itemView.findViewById(R.id.Amount_text)).getText().toString());
        adapter.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.Narration)).getText().toString());
        assertEquals("Amount", ((TextView) row.itemView.findViewById(R.id.Amount_text)).getText().toString());
    }
}
