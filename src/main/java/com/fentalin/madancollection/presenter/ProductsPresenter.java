/*
 * Contract for loading home banners and promos, and for fetching and submitting feedback.
 */
package com.fentalin.madancollection.presenter;

public interface ProductsPresenter {
    void getHomeSlider(String apitoken);
    void getPromos(String apitoken);
    void getFeedbackData(String hcode);
    void submitFeedback(String objectListJson);
}
