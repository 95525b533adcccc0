/*
 * Fetches a customer's ledger for a date range and passes it to a CustomerLedgerView. The request
 * runs through retrofit1 on the IO scheduler, and the result is handled on the Android main
 * thread. A progress dialog wraps the call. A true status hands the ledger list to
 * setCustomerLedger, and a false status sends errMsg to noLedger. Network or parse failures reach
 * onError.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.customerledger.CustomerLedgerResponse;
import com.fentalin.madancollection.view.viewinterfaces.CustomerLedgerView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerLedgerPresenterImpl implements CustomerLedgerPresenter {

    /* Declare the global variables */
    private final CustomerLedgerView mView;
    private final Context context;

    public CustomerLedgerPresenterImpl(Context context, CustomerLedgerView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getCustomerLedger(String custCode, String fromDate, String toDate, String mobNumber) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        // The endpoint takes customer code, mobile number, from date, to date, which differs from
        // this method's parameter order. This reordering must be kept whenever either signature
        // changes.
        webApiClient
                .retrofit1()
                .create(WebAPiClientEndPoints.class)
                .getCustomerLedger(custCode,mobNumber,fromDate,toDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerLedgerResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        mView.onError(e.getLocalizedMessage());
                        Log.i("TAG", "onErrordfd: "+ e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(CustomerLedgerResponse response) {
                        mView.hideProgressDialog();

                        // Unlike the brand purchase presenter, there is no emptiness check: any
                        // list from a true-status response, even an empty one, goes to
                        // setCustomerLedger.
                        if (response.isStatus()) {

                            mView.setCustomerLedger(response.getLedDetails());

                        } else {
                            mView.noLedger(response.getErrMsg());

                        }
                    }
                });
    }
}
