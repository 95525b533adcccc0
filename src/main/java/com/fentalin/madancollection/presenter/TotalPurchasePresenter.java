/*
 * Contract for purchase totals and for fetching and submitting bill-specific feedback.
 */
package com.fentalin.madancollection.presenter;

public interface TotalPurchasePresenter {
    void getTotalPurchaseData(String hcode);
    void getFeedbackData(String hcode, String billNo, String billDate, String shopCode);
    void submitFeedback(String objectListJson);
}
