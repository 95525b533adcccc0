/*
 * Callback that passes on a list of QuestionListDataItems as the user's feedback.
 */
package com.fentalin.madancollection.interfaces;

import com.fentalin.madancollection.model.feedback.QuestionListDataItems;

import java.util.List;

public interface FeedbackSetListener {
    void setFeedBackGivenByUser(List<QuestionListDataItems> feedBackGivenByUser);
}
