/*
 * Loads home-slider banners and promos, and fetches and submits feedback questions, for a
 * ProductsView. Each request builds a fresh Retrofit endpoint proxy, runs on RxJava's IO scheduler
 * and delivers its result on the Android main thread. Two progress indicators are in play: the
 * shared dialog owned by the Singleton utility and the view's own. Each callback hides both, so
 * neither stays open whichever one was shown. The feedback calls use retrofit1() instead of
 * retrofit(), so they go through a different client setup than the banner and promo calls.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.feedback.FeedbackSubmitResponse;
import com.fentalin.madancollection.model.homebanner.HomeBannerResponse;
import com.fentalin.madancollection.model.promos.PromosResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.ProductsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductsPresenterImpl implements ProductsPresenter {
    /**
     * Needed by the Singleton dialog, which is shown against this context.
     */
    private final Context context;
    private final ProductsView mView;

    public ProductsPresenterImpl(Context context, ProductsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getHomeSlider(String apitoken) {
        // Nothing is shown here before the request. The callbacks only hide, so any dialog opened
        // beforehand is closed when the reply arrives.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getHomeSlider(apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeBannerResponse>() {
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
                Log.i("TAG", "onErrordfd: "+e.getLocalizedMessage());

            }

            @Override
            public void onNext(HomeBannerResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // The whole response goes to the view unfiltered and with no status check, unlike
                // the promo call, which unwraps its list.
                mView.setHomeSlider(response);
            }
        });

    }

    @Override
    public void getPromos(String apitoken) {
        // Any shared dialog still open from an earlier call is hidden first, and then a new one is
        // shown with the fetching message.
        Singleton.getInstance().hideProgressDialog();
        Singleton.getInstance().showProgressDialog(context, "Fetching Data...");
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getPromos(apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PromosResponse>() {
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
            public void onNext(PromosResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // Only the store list inside the promo reply is passed on.
                mView.setPromos(response.getStoreList());
            }
        });
    }

    @Override
    public void getFeedbackData(String hcode) {
        // The question set is keyed only by the hcode argument and needs no API token.
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class).getFeedbackData(hcode).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FeedbackQueListResponse>() {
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
                Log.i("TAG", "onErrordfd: "+e.getLocalizedMessage());

            }

            @Override
            public void onNext(FeedbackQueListResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // The full question response goes to the view to build its popup.
                mView.setFeedbackPopup(response);
            }
        });
    }

    @Override
    public void submitFeedback(String objectListJson) {
        // The JSON string is sent as given; building it is the caller's job.
        Singleton.getInstance().showProgressDialog(context,"Submitting Feedback...");
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class).submitFeedback(objectListJson).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FeedbackSubmitResponse>() {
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
            public void onNext(FeedbackSubmitResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // Any parsed reply is treated as success, and only its message is forwarded, with
                // no status check.
                mView.onSuccessfullySubmitFeedback(response.getMessage());
            }
        });
    }
}
