/*
 * Extends BaseView with callbacks for a home banner response, a list of promo items, a feedback
 * question set, and a feedback submission message.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.feedback.FeedbackQueListResponse;
import com.fentalin.madancollection.model.homebanner.HomeBannerResponse;
import com.fentalin.madancollection.model.promos.PromosItem;

import java.util.List;

public interface ProductsView extends BaseView {
    void setHomeSlider(HomeBannerResponse homeBannerResponse);

    void setPromos(List<PromosItem> promosItems);

    /**
     * Same signature as the PurcahseViews method, so one class can implement both interfaces with
     * a single method.
     */
    void setFeedbackPopup(FeedbackQueListResponse feedbackQueListResponse);

    void onSuccessfullySubmitFeedback(String message);


}
