package com.fentalin.madancollection.presenter;

public interface TotalPurchasePresenter {
    void getTotalPurchaseData(String apitoken);
    void getFeedbackData(String apitoken, String storeId, String invoiceNo, String purchaseDate);
    void submitFeedback(String apitoken);
}
