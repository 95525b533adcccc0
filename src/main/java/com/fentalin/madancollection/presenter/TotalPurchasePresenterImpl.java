/*
 * Fetches a customer's purchase history and feedback questions, and submits feedback, each through
 * an endpoint proxy built from a fresh WebApiClient. Every request runs on the RxJava io scheduler
 * and reports back on the Android main thread, where anonymous subscribers turn server replies
 * into PurcahseViews callbacks. A progress dialog is shown before each request and hidden in every
 * terminal callback. The two feedback calls also close the dialog held by Singleton, because
 * submitFeedback opens that one instead of the view's.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.club.TotalPurchaseRes;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.feedback.FeedbackSubmitResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.PurcahseViews;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TotalPurchasePresenterImpl implements TotalPurchasePresenter {
  private final PurcahseViews mView;
  /**
   * Used only to open the Singleton progress dialog in submitFeedback.
   */
  private final Context context;

  public TotalPurchasePresenterImpl(Context context, PurcahseViews view) {
    this.context = context;
    this.mView = view;
  }

  @Override
  public void getTotalPurchaseData(String hcode) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<TotalPurchaseRes> purchaseObservable = endPoints.getPurchaseData(hcode);
    // subscribeOn moves the network call off the main thread, and observeOn brings every callback
    // back to it, which the view methods below need because they touch the UI.
    purchaseObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TotalPurchaseRes>() {
          // For a single reply RxJava calls onNext and then onCompleted, so on success the dialog
          // is hidden twice and the view's hide must accept being called when nothing is showing.
          @Override
          public void onCompleted() {

            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            mView.hideProgressDialog();
            // Network and parsing failures reach the view through the same onError used for
            // server-side refusals below, carrying the exception's localized message.
            mView.onError(e.getLocalizedMessage());
            Log.i("TAG", "onError: "+e.getLocalizedMessage());
          }
          @Override
          public void onNext(TotalPurchaseRes totalPurchaseRes) {
            mView.hideProgressDialog();
            Log.i("TAG", "onNextsss: "+totalPurchaseRes.getStatus());
            // A reply counts as success only when status is true and the shop history holds at
            // least one entry; for example, status true with an empty list still goes to onError
            // with the server's errMsg.
            if (totalPurchaseRes.getStatus()) {
              if(totalPurchaseRes.getShopHistory().size() > 0) {
                mView.onSuccess(totalPurchaseRes.getShopHistory());
              }
              else {
                mView.onError(totalPurchaseRes.getErrMsg());
              }
            } else {
              mView.onError(totalPurchaseRes.getErrMsg());
            }
          }
        });
  }

  @Override
  public void getFeedbackData(String hcode, String billNo, String billDate, String shopCode) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints = new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<FeedbackQueListResponse> feedbackBeanObservable = endPoints.getFeedbackData(hcode, billNo, billDate, shopCode);
    feedbackBeanObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Subscriber<FeedbackQueListResponse>() {
          @Override
          public void onCompleted() {
            // Hides both dialogs because this request opens the view's dialog while submitFeedback
            // opens the Singleton one, and the same cleanup serves both flows.
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
            mView.onError(e.getLocalizedMessage());
            Log.i("TAG", "onErrordfd: "+e.getLocalizedMessage());
          }
          @Override
          public void onNext(FeedbackQueListResponse feedbackQueListResponse) {
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
            // The whole response goes to the view without a status check, so any status handling
            // happens in setFeedbackPopup.
            mView.setFeedbackPopup(feedbackQueListResponse);
          }
        });
  }

  @Override
  public void submitFeedback(String objectListJson) {
    // Uses the shared Singleton dialog, built from the stored context, rather than
    // mView.showProgressDialog.
    Singleton.getInstance().showProgressDialog(context, "Submitting Feedback...");
    WebAPiClientEndPoints endPoints = new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    // objectListJson is forwarded as given; nothing here builds or checks the JSON.
    Observable<FeedbackSubmitResponse> feedbackBeanObservable = endPoints.submitFeedback(objectListJson);
    feedbackBeanObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Subscriber<FeedbackSubmitResponse>() {
          @Override
          public void onCompleted() {
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
            mView.onError(e.getLocalizedMessage());
          }
          @Override
          public void onNext(FeedbackSubmitResponse feedbackSubmitResponse) {
            Singleton.getInstance().hideProgressDialog();
            mView.hideProgressDialog();
            // Only the server's message is passed on, and the response status is not examined.
            mView.onSuccessfullySubmitFeedback(feedbackSubmitResponse.getMessage());
          }
        });
  }
}
