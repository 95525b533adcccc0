/*
 * Builds the Products screen: an auto-cycling banner slider, a two-column grid of promos and, when
 * a category code is stored, a feedback popup. onCreateView sets up the slider and grid, then asks
 * the presenter for feedback questions, banners and promos. The presenter answers through
 * setFeedbackPopup, setHomeSlider and setPromos. The fragment also acts as the FeedbackSetListener
 * for the question adapter, which reports answers through setFeedBackGivenByUser. On submit, those
 * answers are wrapped with the bill details, turned into JSON with Gson and handed to the
 * presenter. When offline, a retry layout replaces the content, and Retry rebuilds the view.
 */
package com.fentalin.madancollection.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.google.gson.Gson;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.Constants;
import com.fentalin.madancollection.interfaces.FeedbackSetListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.feedback.QuestionListDataItems;
import com.fentalin.madancollection.model.homebanner.HomeBanner2Item;
import com.fentalin.madancollection.model.homebanner.HomeBannerResponse;
import com.fentalin.madancollection.model.promos.PromosItem;
import com.fentalin.madancollection.presenter.ProductsPresenter;
import com.fentalin.madancollection.presenter.ProductsPresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.ItemDecorationColumns;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.utils.Utility;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.adapter.FeedbackQueAdapter;
import com.fentalin.madancollection.view.adapter.PromosAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.ProductsView;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class ProductsFragment extends BaseFragment implements Constants, ProductsView, FeedbackSetListener {
    @BindView(R.id.slider)
    SliderLayout slider;
    View view;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    ProductsPresenter homePresenter;
    ViewGroup viewGroup;
    Unbinder unbinder;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * Both values are read from the Singleton store in onCreateView. hdcode is the value under
     * "categorydata" and decides whether feedback questions are requested.
     */
    String apiToken, hdcode;
    @BindView(R.id.recyclerViewPromos)
    RecyclerView recyclerViewPromos;
    /**
     * Banner image URLs in slider order. The click handler passes this same list and the tapped
     * index to the slideshow dialog.
     */
    private ArrayList<String> images;
    PromosAdapter promosAdapter;
    FeedbackSetListener feedbackSetListener;
    List<QuestionListDataItems> queListDataItems = new ArrayList<>();
    /**
     * Replaced as a whole by setFeedBackGivenByUser. It starts empty, so submit does nothing until
     * the adapter reports at least one item.
     */
    List<QuestionListDataItems> feedBackGivenByUser = new ArrayList<>();
    /**
     * Set on each submit click to whether any reported question has a non-zero rating.
     */
    private boolean submitfeedback = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement ToolbarTitleChangeListener, or this cast throws
        // ClassCastException.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.products_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbarTitleChangeListener.setToolbarTitle("Products");
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The fragment hands itself to FeedbackQueAdapter through this field, so the adapter's
        // answers reach setFeedBackGivenByUser.
        feedbackSetListener = this;
        hdcode = Singleton.getInstance().getValue(getActivity(), "categorydata");
        setHasOptionsMenu(true);
        apiToken = Singleton.getInstance().getValue(getActivity(), "apitoken");
        // The slider and grid are set up before the presenter is created and any request is sent.
        setSliderProperty();
        setRecyclerView();
        homePresenter = new ProductsPresenterImpl(getActivity(), this);
        if (ConnectivityReceiver.isConnected()) {
            // TextUtils.isEmpty is true for both null and "", so with no stored category code the
            // feedback request, and with it the popup, is skipped.
            if (!TextUtils.isEmpty(hdcode)) {
                homePresenter.getFeedbackData(hdcode);
            }
            homePresenter.getHomeSlider("");

            homePresenter.getPromos(" ");
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            // When offline, the content layout is hidden and the no-internet layout with its retry
            // button is shown. No requests are made.
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setRecyclerView() {

        Utility.calculateNoOfColumns(getActivity());
        // The span count is fixed at 2. The decoration takes its own column count from the
        // photo_list_preview_columns resource.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewPromos.setLayoutManager(layoutManager);
        recyclerViewPromos.addItemDecoration(new ItemDecorationColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing),
                getResources().getInteger(R.integer.photo_list_preview_columns)));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The slider's auto-cycling is halted whenever the fragment stops.
        slider.stopAutoCycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the retry click listener, so none of them may be used after
        // this point.
        unbinder.unbind();
    }

    private void setSliderProperty() {
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide stays for 4000 ms during auto-cycling.
        slider.setDuration(4000);
        // The selected indicator dot uses colorPrimary and the other dots use colorWhite.
        slider.getPagerIndicator().setDefaultIndicatorColor(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorWhite));

    }

    @Override
    public void setHomeSlider(HomeBannerResponse homeBannerResponse) {
        // Only the getHomeBanner2 list is shown in the slider.
        List<HomeBanner2Item> homeBanner2List = homeBannerResponse.getHomeBanner2();
        setSliderImages(homeBanner2List);
    }

    @Override
    public void setPromos(List<PromosItem> promosItems) {
        if (recyclerViewPromos != null) {
            promosAdapter = new PromosAdapter(getActivity(), promosItems);
            recyclerViewPromos.setAdapter(promosAdapter);
        }

    }

    @Override
    public void setFeedbackPopup(FeedbackQueListResponse feedbackQueListResponse) {
        // The dialog is shown only when the response status is true.
        if (feedbackQueListResponse.isStatus()) {
            showRatingDialog(feedbackQueListResponse);
        }
    }

    @Override
    public void onSuccessfullySubmitFeedback(String errorMessage) {
        Toast.makeText(getActivity(), "Feedback submitted successfully", Toast.LENGTH_SHORT).show();
    }


    private void setSliderImages(List<HomeBanner2Item> home2List) {
        // On an empty list no URLs are built and images keeps its old value. While images is still
        // null, the guard below skips the slider.
        if (home2List.size() > 0) {
            Log.i(TAG, "setSliderImages: " + home2List.get(0));
            images = new ArrayList<>();
            for (int i = 0; i < home2List.size(); i++) {
                // Each banner image path is turned into a loadable URL by the Singleton helper.
                images.add(Singleton.getInstance().getImageUrlInCurrectFormat(home2List.get(i).getImage()));
            }
        }
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());

                // Copies the loop index into a final local, because the click listener can only
                // capture effectively final variables.
                final int index = i;
                defaultSliderView.image(images.get(i))
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // A click after the fragment has detached is ignored, since there
                                // is no activity to show the dialog on.
                                if (getActivity() != null) {
                                    Bundle bundle = new Bundle();
                                    // The slideshow opens at the tapped banner. For example,
                                    // tapping the third slide passes position 2 along with the
                                    // full URL list.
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
                    slider.addSlider(defaultSliderView);
                    // Jumps back to the first slide after each slide is added, so the slider
                    // starts from the beginning.
                    slider.setCurrentPosition(0, true);

                }


            }
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Detaching and reattaching the same fragment rebuilds its view. That reruns
            // onCreateView, and with it the connectivity check and every request.
            transaction.detach(this).attach(this).commit();
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_ledger_search).setVisible(false);

        String totalNotificationCount = Singleton.getInstance().getValue(getActivity(), "BadgeCount");
        // Pushes the value stored under "BadgeCount" to MainActivity's badge whenever the menu is
        // prepared.
        MainActivity.getInstance().setNotificationBadgeCount(totalNotificationCount);
    }

    public void showRatingDialog(FeedbackQueListResponse feedbackQueListResponse) {
        // The response's questions are kept in queListDataItems, and the adapter below shares that
        // list.
        queListDataItems = feedbackQueListResponse.getQuestionDetails();

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_layout);
        // Copies the dialog window's attributes, then makes it full width, sizes it to its content
        // and centres it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        final Button feedbackSubmitBtn = dialog.findViewById(R.id.feedbackSubmitBtn);
        RecyclerView recyclerViewQuestions = dialog.findViewById(R.id.recyclerViewQuestions);
        final EditText commentET = dialog.findViewById(R.id.commentET);
        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewQuestions.setNestedScrollingEnabled(true);

        FeedbackQueAdapter adapter = new FeedbackQueAdapter(getActivity(), queListDataItems, feedbackSetListener);
        recyclerViewQuestions.setAdapter(adapter);

        feedbackSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does nothing until the adapter has reported at least one answer; an empty
                // list shows no message.
                if (feedBackGivenByUser.size() >= 1) {
                    final String billNo = feedbackQueListResponse.getBillNo();
                    final String shopName = feedbackQueListResponse.getShopName();
                    final String comment = commentET.getText().toString().trim();
                    final String errMsg = feedbackQueListResponse.getErrMsg();
                    final List<QuestionListDataItems> queGivenByUserList = feedBackGivenByUser;
                    final String billDate = feedbackQueListResponse.getBillDate();
                    final float billAmt = feedbackQueListResponse.getBillAmt();
                    final String shopCode = feedbackQueListResponse.getShopCode();
                    submitfeedback = false;
                    // At least one answer needs a non-zero rating. For example, answers rated 0
                    // and 3 pass, while all zeros lead to the toast below.
                    for (int i = 0; i < queGivenByUserList.size(); i++) {
                        if (queGivenByUserList.get(i).getRating() != 0) {
                            submitfeedback = true;
                            break;
                        }
                    }


                    if (submitfeedback) {
                        // serialize the rated feedback to JSON and submit it
                        FeedbackQueListResponse finalFeedbackQueListResponse = new FeedbackQueListResponse(true,
                                errMsg, billNo, shopName, comment, queGivenByUserList, billDate, billAmt, shopCode);
                        Gson gson = new Gson();
                        String jsonFinalQuestionList = gson.toJson(finalFeedbackQueListResponse);
                        Log.i(TAG, "onClick: " + jsonFinalQuestionList);
                        if (ConnectivityReceiver.isConnected()) {
                            // The dialog closes only when online. When offline it stays open with
                            // the user's ratings, so a later tap can submit again.
                            dialog.dismiss();
                            homePresenter.submitFeedback(jsonFinalQuestionList);
                        } else {
                            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please Rate at least one question.", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        dialog.show();
    }

    @Override
    public void setFeedBackGivenByUser(List<QuestionListDataItems> feedBackGivenByUser) {
        // Keeps the adapter's list reference as given, and submit reads from it when the button is
        // clicked.
        this.feedBackGivenByUser = feedBackGivenByUser;
    }
}
