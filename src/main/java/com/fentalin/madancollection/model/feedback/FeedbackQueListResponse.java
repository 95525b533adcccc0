/*
 * Holds one bill's feedback result: a success flag with an error message, the bill and shop
 * details, a free-text feedback string and a list of per-question ratings. Gson fills the fields
 * from the JSON keys named in the @SerializedName annotations, or the constructor builds an
 * instance directly. After that, the getters and setters read and replace each field without any
 * checks.
 */
package com.fentalin.madancollection.model.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackQueListResponse {

    /**
     * Read through isStatus(), the JavaBean form for a boolean property, not getStatus().
     */
    @SerializedName("Status")
    private boolean status;
    @SerializedName("BillNo")
    private String billNo;
    @SerializedName("ErrMsg")
    private String errMsg;
    @SerializedName("ShopName")
    private String shopName;
    @SerializedName("FeedBack")
    private String feedBack;
    @SerializedName("QuestionDetails")
    private List<QuestionListDataItems> questionDetails;
    @SerializedName("BillDate")
    private String billDate;
    /**
     * BillAmt is a float, so decimal amounts are stored as the nearest float value; for example,
     * 0.1 is not held exactly.
     */
    @SerializedName("BillAmt")
    private float billAmt;
    @SerializedName("ShopCode")
    private String shopCode;

    /**
     * The parameter order (status, errMsg, billNo, shopName, ...) differs from the field order
     * above. Callers must pass errMsg second and billNo third, because swapping two String
     * arguments still compiles.
     */
    public FeedbackQueListResponse(boolean status, String errMsg, String billNo, String shopName, String feedBack, List<QuestionListDataItems> questionDetails, String billDate, float billAmt, String shopCode) {
        this.status = status;
        this.billNo = billNo;
        this.errMsg=errMsg;
        this.shopName=shopName;
        this.feedBack=feedBack;
        this.questionDetails=questionDetails;
        this.billDate=billDate;
        this.billAmt=billAmt;
        this.shopCode=shopCode;
    }

    public float getBillAmt() {
        return billAmt;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public List<QuestionListDataItems> getQuestionDetails() {
        return questionDetails;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBillAmt(float billAmt) {
        this.billAmt = billAmt;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getQuestionDetails().
     */
    public void setQuestionDetails(List<QuestionListDataItems> questionDetails) {
        this.questionDetails = questionDetails;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
