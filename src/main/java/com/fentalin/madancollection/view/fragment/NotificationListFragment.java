/*
 * Shows the user's notifications in a vertical list and lets the user delete one by swiping it
 * away. onCreateView reads the stored user id, builds the presenter and asks it for the list. The
 * presenter answers through setNotificationList, or through onNotNotificationAvailable when there
 * is nothing to show. A swipe sends a delete request for the item at that adapter position.
 * onSucessfullyDeleteNotification then reloads the list and asks MainActivity to refresh its badge
 * count. Back navigation swaps this screen for ProductsFragment.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.notification.NotificationListDataItem;
import com.fentalin.madancollection.presenter.NotificationListPresenter;
import com.fentalin.madancollection.presenter.NotificationListPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.utils.SwipeToDeleteCallback;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.NotificationListAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.NotificationListView;

import java.util.List;

public class NotificationListFragment extends BaseFragment implements NotificationListView, OnBackPressedListener {

    @BindView(R.id.rv_notification_list)
    RecyclerView rvNotificationList;
    Unbinder unbinder;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    View view;
    String uid;
    NotificationListPresenter notificationListPresenter;
    ViewGroup viewGroup;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * Holds the list last passed to setNotificationList, and onSwiped indexes into it by adapter
     * position, so it must match the adapter's data. It is null until the first response arrives.
     */
    List<NotificationListDataItem> notificationList;
    private String deleteMessage = "";
    int removePosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException when the fragment is attached.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_noti_list, container, false);
        // Binding must happen before any use of rvNotificationList, rlNoData or message, since
        // those fields are filled here.
        unbinder = ButterKnife.bind(this, view);
        // Read from the Singleton store under the key "userid" and sent with every list request in
        // getNotificationList.
        uid = Singleton.getInstance().getValue(getActivity(), "userid");
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Notifications");
        // The activity's root content view is the anchor for the no-internet snackbar shown here
        // and in onSwiped.
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The presenter must exist before getNotificationList and the swipe callback run, because
        // both call into it.
        notificationListPresenter = new NotificationListPresenterImpl(getActivity(), this);
        // The first load passes isLoading true, while reloads after a delete pass false.
        getNotificationList(true);
        enableSwipeToDeleteAndUndo();
        return view;
    }

    public void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Adapter position of the swiped row, used as the index into notificationList.
                final int position = viewHolder.getAdapterPosition();
                if (ConnectivityReceiver.isConnected()) {
                    // Only the notification id is sent and the row is not removed locally. The
                    // list is fetched again by onSucessfullyDeleteNotification once the presenter
                    // reports success.
                    notificationListPresenter.deleteNotification(notificationList.get(position).getNotificationId(), "");

                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                    // When offline, the swipe is undone by rebinding the row at that position, so
                    // it slides back into view instead of staying swiped away.
                    rvNotificationList.getAdapter().notifyItemChanged(position);
                }

                Log.i("TAG", "onSwiped: " + position);
                removePosition = position;
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(rvNotificationList);
    }

    private void getNotificationList(boolean isLoading) {
        // When offline nothing is requested and the current list stays as it was; only the
        // snackbar is shown.
        if (ConnectivityReceiver.isConnected()) {
            notificationListPresenter.getNotificationList(uid, "", isLoading);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void setNotificationList(List<NotificationListDataItem> items) {
        this.notificationList = items;
        // A new layout manager and adapter are created on each call, so every reload replaces the
        // whole list rather than updating rows in place.
        rvNotificationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        NotificationListAdapter notificationListAdapter = new NotificationListAdapter(getActivity(), items);
        rvNotificationList.setAdapter(notificationListAdapter);
    }

    @Override
    public void onSucessfullyDeleteNotification(String body) {
        // Fetches the list again with isLoading false, so the deleted item disappears from the
        // reloaded list.
        getNotificationList(false);
        this.deleteMessage = body;
        // The notification badge count is refreshed after every successful delete.
        MainActivity.getInstance().getNotificationBageCount();
    }

    @Override
    public void onNotNotificationAvailable() {
        // The list is hidden and the empty-state layout is shown with the no-notifications text.
        rvNotificationList.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);
        message.setText(getString(R.string.text_no_notification));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem expects the menu to contain the ledger search item; if it were missing,
        // setVisible would throw NullPointerException.
        menu.findItem(R.id.action_ledger_search).setVisible(false);

        // The badge count stored under "BadgeCount" is pushed to MainActivity each time the menu
        // is prepared.
        String totalNotificationCount = Singleton.getInstance().getValue(getActivity(), "BadgeCount");
        MainActivity.getInstance().setNotificationBadgeCount(totalNotificationCount);
    }

    @Override
    public void onBackPressed() {
        // Back replaces this fragment with a new ProductsFragment in fragment_container, with no
        // back-stack entry added.
        ProductsFragment productsFragment = new ProductsFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, productsFragment)
                .commit();
    }
}
