/*
 * Extends BaseView with a callback for a list of purchase totals, plus the same two feedback
 * callbacks that ProductsView declares.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.club.TotalPurchaseList;
import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;

import java.util.List;

public interface PurcahseViews extends BaseView{
    void onSuccess(List<TotalPurchaseList> totalPurchaseList);

    void setFeedbackPopup(FeedbackQueListResponse feedbackQueListResponse);

    void onSuccessfullySubmitFeedback(String message);
}
