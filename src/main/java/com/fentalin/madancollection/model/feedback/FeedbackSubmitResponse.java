/*
 * Carries a single message string from a feedback submission, with a plain getter and setter.
 */
package com.fentalin.madancollection.model.feedback;

public class FeedbackSubmitResponse {

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
