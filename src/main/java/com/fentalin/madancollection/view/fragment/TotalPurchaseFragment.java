/*
 * Shows the user's purchases as a list of bills and lets the user rate a bill or view a rating
 * already given. onCreateView binds the views, builds the list and, when online, asks
 * TotalPurchasePresenterImpl for purchases; results return through the PurcahseViews callbacks
 * onSuccess, setFeedbackPopup, onSuccessfullySubmitFeedback and onError. A rate tap from
 * PurchaseAdapter reaches onclickRateBillButton, which requests that bill's questions, and
 * setFeedbackPopup then opens either an editable or a read-only dialog. The editable dialog
 * gathers ratings through setFeedBackGivenByUser and sends them through the presenter as Gson
 * JSON.
 */
package com.fentalin.madancollection.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.FeedbackSetListener;
import com.fentalin.madancollection.interfaces.OnBackPressedListener;
import com.fentalin.madancollection.interfaces.RateBillButtonClickListener;
import com.fentalin.madancollection.interfaces.ToolbarTitleChangeListener;
import com.fentalin.madancollection.model.PurchaseModel;
import com.fentalin.madancollection.model.club.ProductModel;
import com.fentalin.madancollection.model.club.TotalPurchaseList;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.feedback.QuestionListDataItems;
import com.fentalin.madancollection.presenter.TotalPurchasePresenter;
import com.fentalin.madancollection.presenter.TotalPurchasePresenterImpl;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.adapter.FeedbackQueAdapter;
import com.fentalin.madancollection.view.adapter.FeedbackQueAdapterNotSubmittable;
import com.fentalin.madancollection.view.adapter.PurchaseAdapter;
import com.fentalin.madancollection.view.base.BaseFragment;
import com.fentalin.madancollection.view.viewinterfaces.PurcahseViews;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

/**
 * Acts as its own RateBillButtonClickListener and FeedbackSetListener, so the bill list adapter
 * and the question adapter call straight back into this fragment.
 */
public class TotalPurchaseFragment extends BaseFragment implements PurcahseViews, OnBackPressedListener, RateBillButtonClickListener, FeedbackSetListener {
    @BindView(R.id.customer_ledger_list)
    RecyclerView customerLedgerList;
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

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    PurchaseAdapter purchaseAdapter;
    private LinearLayoutManager layoutManager;
    private List<PurchaseModel> purchaseList = new ArrayList<>();
    /**
     * Backing list handed to PurchaseAdapter; onSuccess appends one ProductModel per bill to it.
     */
    private List<ProductModel> productList = new ArrayList<>();
    TotalPurchasePresenter totalPurchasePresenter;
    /**
     * Holds this fragment itself and must be set before initRecyclerList, which passes it to
     * PurchaseAdapter.
     */
    RateBillButtonClickListener rateBillButtonClickListener;
    ToolbarTitleChangeListener toolbarTitleChangeListener;
    /**
     * The activity's content root, used as the anchor for every snackbar alert here.
     */
    ViewGroup viewGroup;
    /**
     * Questions of the dialog being built; replaced each time either dialog is shown.
     */
    List<QuestionListDataItems> queListDataItems = new ArrayList<>();
    FeedbackSetListener feedbackSetListener;
    /**
     * Ratings reported by FeedbackQueAdapter through setFeedBackGivenByUser; while this is empty
     * the submit button does nothing.
     */
    List<QuestionListDataItems> feedBackGivenByUser = new ArrayList<>();
    /**
     * Reset on every submit tap and set true if any reported question has a non-zero rating.
     */
    private boolean submitfeedback = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ToolbarTitleChangeListener or this cast throws
        // ClassCastException; onCreateView uses it to set the title.
        toolbarTitleChangeListener = (ToolbarTitleChangeListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflator.inflate(R.layout.fragment_total_purchase, container, false);
        // Binding must come first, because initRecyclerList and the offline branch below use the
        // bound views.
        unbinder = ButterKnife.bind(this, parentView);
        toolbarTitleChangeListener.setToolbarTitle("Total Purchase");
        // Both self-references are assigned before initRecyclerList so PurchaseAdapter does not
        // receive a null listener.
        rateBillButtonClickListener = this;
        feedbackSetListener = this;
        initRecyclerList();
        viewGroup = getActivity().findViewById(android.R.id.content);
        // Required for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        totalPurchasePresenter = new TotalPurchasePresenterImpl(getActivity(), this);

        // When offline, the data area is hidden and the no-internet layout with its retry button
        // is shown instead; retry runs this method again.
        if (ConnectivityReceiver.isConnected()) {
            totalPurchasePresenter.getTotalPurchaseData(Singleton.getInstance().getValue(getActivity(), "categorydata"));
        } else {
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));
        }

        Log.i(TAG, "onCreateViewHashCode: " + Singleton.getInstance().getValue(getActivity(), "categorydata"));

        return parentView;
    }

    /**
     * Wires the RecyclerView to productList; the adapter is created once per view and is filled
     * later by onSuccess.
     */
    private void initRecyclerList() {
        layoutManager = new LinearLayoutManager(getActivity());
        customerLedgerList.setLayoutManager(layoutManager);
        customerLedgerList.setItemAnimator(new DefaultItemAnimator());
        purchaseAdapter = new PurchaseAdapter(productList, rateBillButtonClickListener);
        customerLedgerList.setAdapter(purchaseAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(List<TotalPurchaseList> totalPurchaseLists) {
        Log.d(TAG, "onSuccess: " + totalPurchaseLists);
        for (int i = 0; i < totalPurchaseLists.size(); i++) {
            ArrayList<TotalPurchaseList> productDetailsList = new ArrayList<>();
            productDetailsList.add(new TotalPurchaseList(totalPurchaseLists.get(i).getStoreName(), totalPurchaseLists.get(i).getBillNo(), totalPurchaseLists.get(i).getBillAmt(), totalPurchaseLists.get(i).getPointsAdded(), totalPurchaseLists.get(i).getPointsAccrued(), totalPurchaseLists.get(i).getPointsRedemed(), totalPurchaseLists.get(i).getAvgRating(), totalPurchaseLists.get(i).getReviewGiven(), totalPurchaseLists.get(i).getShopCode(), totalPurchaseLists.get(i).getBillDate()));
            productList.add(new ProductModel(totalPurchaseLists.get(i).getBillDate(), productDetailsList));
        }

        purchaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFeedbackPopup(FeedbackQueListResponse feedbackQueListResponse) {
        // A response with status false is ignored. The Singleton flag submittFeedbackBtn chooses
        // between the editable dialog and the read-only dialog for feedback already given.
        if (feedbackQueListResponse.isStatus()) {
            if (Singleton.getInstance().submittFeedbackBtn) {
                showRatingDialog(feedbackQueListResponse);
            } else {
                showRatingDialogSubmittedFeedback(feedbackQueListResponse);
            }
        }
    }

    @Override
    public void onSuccessfullySubmitFeedback(String string) {
        // Replacing this fragment with a fresh instance runs the initial load again. The
        // getActivity check skips everything if the fragment is no longer attached.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new TotalPurchaseFragment())
                    .commit();
            Toast.makeText(getActivity(), "Feedback submitted successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg) {
        // Skipped when detached, because there is then no context for the toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is unconditional: it replaces this screen with UserProfileFragment instead of
        // popping the back stack.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new UserProfileFragment())
                .commit();
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the ledger search action while this fragment is shown.
        MenuItem item = menu.findItem(R.id.action_ledger_search);
        item.setVisible(false);
    }

    @Override
    public void onclickRateBillButton(String billNumber, String billDate, String storeCode) {
        if (ConnectivityReceiver.isConnected()) {
            Log.i(TAG, "onclickRateBillButton: " + billDate);

            totalPurchasePresenter.getFeedbackData(Singleton.getInstance().getValue(getActivity(), "categorydata"), billNumber, billDate, storeCode);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getString(R.string.dialog_message_no_internet));

        }
    }

    /**
     * Shows the editable rating dialog. If the response carries no questions, the dialog is built
     * but never shown.
     */
    public void showRatingDialog(FeedbackQueListResponse feedbackQueListResponse) {
        queListDataItems = feedbackQueListResponse.getQuestionDetails();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_layout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from the window's current attributes keeps its other settings while the dialog
        // is made full width, content height and centred.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        Button feedbackSubmitBtn = dialog.findViewById(R.id.feedbackSubmitBtn);
        RecyclerView recyclerViewQuestions = dialog.findViewById(R.id.recyclerViewQuestions);
        EditText commentET = dialog.findViewById(R.id.commentET);
        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewQuestions.setNestedScrollingEnabled(true);
        if (queListDataItems.size() > 0) {
            // The adapter receives feedbackSetListener, which is this fragment, so ratings come
            // back through setFeedBackGivenByUser.
            FeedbackQueAdapter feedbackQueAdapter = new FeedbackQueAdapter(getActivity(), queListDataItems, feedbackSetListener);
            recyclerViewQuestions.setAdapter(feedbackQueAdapter);
            feedbackSubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no ratings have been reported yet, the tap does nothing and shows no
                    // message.
                    if (feedBackGivenByUser.size() >= 1) {
                        String billNumber = feedbackQueListResponse.getBillNo();
                        String shopName = feedbackQueListResponse.getShopName();
                        String comment = commentET.getText().toString().trim();
                        String errorMsg = feedbackQueListResponse.getErrMsg();
                        List<QuestionListDataItems> queGivenByUserList = feedBackGivenByUser;
                        String billDate = feedbackQueListResponse.getBillDate();
                        float billAmt = feedbackQueListResponse.getBillAmt();
                        String shopCode = feedbackQueListResponse.getShopCode();
                        // Example: reported ratings 0, 0 and 4 stop the loop at the third item
                        // with submitfeedback true, while ratings that are all 0 keep it false and
                        // show the toast.
                        submitfeedback = false;

                        for (int i = 0; i < queGivenByUserList.size(); i++) {
                            if (queGivenByUserList.get(i).getRating() != 0) {
                                submitfeedback = true;
                                break;
                            }
                        }

                        if (submitfeedback) {
                            // Rebuilds the response with status true, the trimmed comment and the
                            // user's ratings, keeps the bill and shop fields from the received
                            // response, and serialises it with Gson as the submit payload.
                            FeedbackQueListResponse finalFeedbackQueListResponse = new FeedbackQueListResponse(true, errorMsg, billNumber, shopName, comment, queGivenByUserList, billDate, billAmt, shopCode);
                            Gson gson = new Gson();
                            String json = gson.toJson(finalFeedbackQueListResponse);
                            Log.i(TAG, "onClick: " + json);

                            // The dialog is dismissed only when the payload is sent; when offline
                            // it stays open so the user can try again.
                            if (ConnectivityReceiver.isConnected()) {
                                dialog.dismiss();
                                // The view callback for a successful submit is
                                // onSuccessfullySubmitFeedback, which reloads this screen.
                                totalPurchasePresenter.submitFeedback(json);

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
    }

    /**
     * Read-only variant: fills in the saved comment, lists the ratings with a non-submitting
     * adapter, and uses an OK button that only closes the dialog. Like the editable dialog, it is
     * not shown for an empty question list.
     */
    public void showRatingDialogSubmittedFeedback(FeedbackQueListResponse feedbackQueListResponse) {
        queListDataItems = feedbackQueListResponse.getQuestionDetails();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_layout_not_submitable);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        Button okBtn = dialog.findViewById(R.id.okBtn);
        RecyclerView recyclerViewQuestions = dialog.findViewById(R.id.recyclerViewQuestions);
        EditText commentET = dialog.findViewById(R.id.commentET);
        commentET.setText(feedbackQueListResponse.getFeedBack());
        recyclerViewQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewQuestions.setNestedScrollingEnabled(true);
        if (queListDataItems.size() > 0) {
            FeedbackQueAdapterNotSubmittable feedbackQueAdapterNotSubmittable = new FeedbackQueAdapterNotSubmittable(getActivity(), queListDataItems);
            recyclerViewQuestions.setAdapter(feedbackQueAdapterNotSubmittable);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void setFeedBackGivenByUser(List<QuestionListDataItems> feedBackGivenByUser) {
        this.feedBackGivenByUser = feedBackGivenByUser;
    }

}
