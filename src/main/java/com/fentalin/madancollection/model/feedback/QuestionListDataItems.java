/*
 * One feedback question with its code and an integer rating. Gson fills it from the Question,
 * QuestionCode and Rating keys, or the constructor builds it directly.
 */
package com.fentalin.madancollection.model.feedback;

import com.google.gson.annotations.SerializedName;

public class QuestionListDataItems {
    /**
     * The argument order is question, then questionCode, then rating; swapping the two Strings
     * gives no compile error.
     */
    public QuestionListDataItems(String question,String questionCode, int rating) {
        this.question = question;
        this.rating=rating;
        this.questionCode=questionCode;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public int getRating() {
        return rating;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @SerializedName("Question")
    private String question;

    @SerializedName("QuestionCode")
    private String questionCode;

    /**
     * Rating is a primitive int, so if the JSON has no Rating key, the value stays at 0.
     */
    @SerializedName("Rating")
    private int rating;


}
