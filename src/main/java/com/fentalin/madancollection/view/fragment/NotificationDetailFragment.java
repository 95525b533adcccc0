/*
 * Shows one notification's subject, message and image carousel, fetched by the id passed in the
 * "NotificationId" argument. onCreateView binds the views and configures the slider. When
 * arguments exist and the device is online, it asks the presenter for the details.
 * setNotificationDetail then marks the notification read, fills the text, and either builds slider
 * pages or hides the slider. onSucessfullyReadNotification refreshes the activity's badge count,
 * tapping a slide opens a slideshow dialog at that image, and Back replaces this screen with the
 * notification list.
 */
package com.fentalin.madancollection.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.notification.NotificationListDataItem;
import com.fentalin.madancollection.presenter.NotificationDetailPresenter;
import com.fentalin.madancollection.presenter.NotificationDetailPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.NotificationDetailView;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class NotificationDetailFragment extends BaseFragment implements NotificationDetailView, OnBackPressedListener {
    Unbinder unbinder;
    View view;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.slider)
    SliderLayout slider;
    /**
     * Formatted URLs for the current slides; this same list is handed to the slideshow dialog, so
     * a tap opens it at the tapped index.
     */
    private ArrayList<String> images;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    ViewGroup viewGroup;

    /**
     * Id read from the arguments, used for both the detail request and the read request.
     */
    String notiId;
    NotificationDetailPresenter notificationDetailPresenter;

    public NotificationDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike LoginFragment, this casts the context passed in; the host must implement
        // ToolbarTitleChangeListener.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.notification_detail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        toolbarTitleChangeListener.setToolbarTitle("Notification");

        viewGroup = getActivity().findViewById(android.R.id.content);
        notificationDetailPresenter = new NotificationDetailPresenterImpl(getActivity(), this);

        // Slider styling is applied before any detail request, so pages added later use it.
        setSliderProperty();
        // Without arguments no request is made and the layout stays as inflated.
        if (getArguments() != null) {
            notiId = getArguments().getString("NotificationId");
            getNotificationDetails();
        }
        return view;
    }

    private void getNotificationDetails() {
        // Offline shows a snackbar and leaves the view empty; no retry is scheduled.
        if (ConnectivityReceiver.isConnected()) {
            notificationDetailPresenter.getNotificationDetail(notiId, "");
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }
    private void setSliderProperty() {
        // Sets an accordion page transition, a bottom-centred indicator, a description animation
        // and a 4000 ms duration, with two palette colours for the indicator.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        slider.getPagerIndicator().setDefaultIndicatorColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorWhite));
    }

    private void setSliderImages(final List<String> imageNames) {
        // setNotificationDetail calls this only when the image list is non-empty.
        Log.i(TAG, "setSliderImages: " + imageNames.get(0));
        if (imageNames.size() > 0) {
            images = new ArrayList<>();
            for (int i = 0; i < imageNames.size(); i++) {
                // Each name is turned into a URL by the Singleton helper before it is used.
                images.add(Singleton.getInstance().getImageUrlInCurrectFormat(imageNames.get(i)));
            }
        }
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Builds one DefaultSliderView per URL. The index is copied into a final local so
                // each click listener keeps its own position; for example, the third slide passes
                // position 2.
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                final int index = i;
                sliderView.image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // Guard skips opening the dialog if the fragment was detached
                                // before the tap.
                                if (getActivity() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("images", images);
                                    bundle.putInt("position", index);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                    newFragment.setArguments(bundle);
                                    newFragment.show(ft, "slideshow");
                                }
                            }
                        });
                if (slider != null) {
                    slider.addSlider(sliderView);
                    // Resetting to position 0 after every add leaves the carousel on the first
                    // image once the loop ends.
                    slider.setCurrentPosition(0, true);
                }
            }
        }
    }

    @Override
    public void setNotificationDetail(NotificationListDataItem data) {
        // Marks the notification read as soon as its details arrive, before the view is filled.
        notificationDetailPresenter.readNotification(notiId, "");
        // An empty image list hides the slider, so only the subject and message show.
        if (data.getImage().size()>0) {
            slider.setVisibility(View.VISIBLE);
            setSliderImages(data.getImage());
        }else{
            slider.setVisibility(View.GONE);
        }

        textTitle.setText(data.getSubject());
        textDesc.setText(data.getMessage());
    }

    @Override
    public void onSucessfullyReadNotification(String message) {
        // Refreshes the activity's notification badge once the read is reported.
        MainActivity.getInstance().getNotificationBageCount();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);
        // The badge count comes from the stored "BadgeCount" value and is pushed to the activity
        // each time the menu is prepared.
        String badgeCount = Singleton.getInstance().getValue(getActivity(), "BadgeCount");
        MainActivity.getInstance().setNotificationBadgeCount(badgeCount);
        Log.i("BadgeCOunt","NotiDetaiS"+badgeCount);

    }
    @Override
    public void onBackPressed() {
        // Back always goes to a fresh NotificationListFragment by replacement, not by popping the
        // back stack.
        NotificationListFragment fragment = new NotificationListFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
