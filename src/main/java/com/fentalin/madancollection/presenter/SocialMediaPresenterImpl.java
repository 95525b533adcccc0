/*
 * Fetches the social media list from the web API and hands it to a SocialMediaView. The shared
 * Singleton dialog is shown before the request, which runs on RxJava's IO scheduler. On the
 * Android main thread, each callback hides both that dialog and the view's own.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.socilamedia.SocialMediaListResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.SocialMediaView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialMediaPresenterImpl implements SocialMediaPresenter {
    private final Context context;
    private final SocialMediaView mView;

    public SocialMediaPresenterImpl(Context context, SocialMediaView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getSocialMediaList(String apitoken) {
        // The stored context is what the shared dialog is shown against.
        Singleton.getInstance().showProgressDialog(context,"Loading Social media...");
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getSocialMediaList(apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SocialMediaListResponse>() {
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
            public void onNext(SocialMediaListResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // Only the list inside the reply is forwarded, with no status check; errors reach
                // the view as their localized message.
                mView.setSocialMedialList(response.getSocialMediaList());
            }
        });

    }
}
