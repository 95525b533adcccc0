/*
 * Runs no assertions and passes unless something throws. It prints the action bar title, then the
 * text, lists and banner slider found under fragment_container, then the bottom navigation items
 * with the checked one in brackets, and last the title of each AlertDialog still showing. The
 * server's address reaches the app only through a system property, set before the activity is
 * built, and the server is stopped after printing.
 */
package com.fentalin.madancollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.glide.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

// The app's start here: the stand-in server, then MainActivity run in Robolectric, its host, against it,
// printing what its first screen shows. Run it with: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the operating system choose a free port; url() reads back the port actually
        // bound.
        StandInServer server = StandInServer.start(0);
        System.setProperty(WebApiClient.SERVER_PROPERTY, server.url());
        System.out.println("stand-in server at " + server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView promos = activity.findViewById(R.id.recyclerViewPromos);
        // Sleeping gives the server time to answer, and idle() then runs whatever was posted to
        // the main looper meanwhile; the loop ends once recyclerViewPromos has an adapter or after
        // 100 rounds of 100 ms, about 10 s, and printing goes ahead either way.
        for (int i = 0; i < 100 && promos.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getSupportActionBar().getTitle() + " ==");
        print(activity.findViewById(R.id.fragment_container), "  ");
        Menu menu = activity.bottomNavigation.getMenu();
        StringBuilder items = new StringBuilder("bottom navigation:");
        for (int i = 0; i < menu.size(); i++) {
            items.append(menu.getItem(i).isChecked() ? " [" : " ").append(menu.getItem(i).getTitle())
                    .append(menu.getItem(i).isChecked() ? "]" : "");
        }
        System.out.println(items);
        // getShownDialogs keeps every dialog shown so far, dismissed ones too, hence the isShowing
        // check; only android.app.AlertDialog instances have their title printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle());
            }
        }
        server.stop();
    }

    /**
     * Walks the tree depth first with one fixed indent, so the output is flat. An invisible or
     * gone view is skipped with all its children. A slider prints as a single line with its slides
     * left unwalked, and reads "banner 0" when it holds no slides, since its position is then -1.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof SliderLayout) {
            System.out.println(indent + "banner slider, showing banner " + (((SliderLayout) view).getCurrentPosition() + 1));
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup && !(view instanceof SliderLayout)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
