package com.fentalin.madancollection.presenter;

public interface ProductsPresenter {
    void getHomeSlider(String apitoken);
    void getPromos(String apitoken);
    void getFeedbackData(String apitoken);
    void submitFeedback(String apitoken);
}
