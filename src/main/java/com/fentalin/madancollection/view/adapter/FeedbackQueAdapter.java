/*
 * Shows one row per feedback question with a star rating bar, and keeps a separate answer list in
 * the same order, where every entry starts at rating 0. Touching a row's stars replaces that
 * position's answer with a new item that carries the chosen star count. Each time the last row is
 * bound, the adapter passes its own answer list object to the FeedbackSetListener. Rebinding a row
 * restores its stars from the answer list, so a choice survives scrolling and view reuse.
 */
package com.fentalin.madancollection.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.interfaces.FeedbackSetListener;
import com.fentalin.madancollection.model.feedback.QuestionListDataItems;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class FeedbackQueAdapter extends RecyclerView.Adapter<FeedbackQueAdapter.FeedbackQueViewHolder> {
    List<QuestionListDataItems> queListDataItems;
    /**
     * Answers, index-aligned with queListDataItems; a rating of 0 means no stars chosen yet.
     */
    List<QuestionListDataItems> feedbackQueryListDataItemList;
    String que="que";
    Context context;
    int ratingNumber;
    FeedbackSetListener feedbackSetListener;

    public FeedbackQueAdapter(Context context, List<QuestionListDataItems> queListDataItems, FeedbackSetListener feedbackSetListener) {
        this.context = context;
        this.queListDataItems = queListDataItems;
        this.feedbackSetListener = feedbackSetListener;
        feedbackQueryListDataItemList = new ArrayList<>();
        // Only question text and code are copied, so any rating already on an incoming item is
        // dropped and reset to 0; an empty question list gives an empty answer list.
        for (QuestionListDataItems questionListDataItem : queListDataItems) {
            feedbackQueryListDataItemList.add(new QuestionListDataItems(questionListDataItem.getQuestion(),
                    questionListDataItem.getQuestionCode(), 0));
        }
    }

    @NonNull
    @Override
    public FeedbackQueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rating_item, parent, false);
        return new FeedbackQueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackQueViewHolder holder, int position) {
        QuestionListDataItems questionListDataItem = queListDataItems.get(position);
        holder.questionTV.setText(questionListDataItem.getQuestion());

        // The listener is replaced on every bind, so a reused holder writes to the position it now
        // shows and not to the one it showed before.
        holder.ratingStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(RatingBar ratingBar, int prevCount, int currentCount) {
                QuestionListDataItems questionListDataItems = new QuestionListDataItems(questionListDataItem.getQuestion(),
                        questionListDataItem.getQuestionCode(), currentCount);
                // Choosing 4 stars on row 2 puts a new item (question, code, 4) at index 2; the
                // question list itself is left unchanged.
                feedbackQueryListDataItemList.set(position, questionListDataItems);
            }
        });
        // The rating comes from the answer list, not from the question item, so the row shows the
        // user's own choice.
        holder.ratingStar.setCount(feedbackQueryListDataItemList.get(position).getRating());
        // This check runs on every bind of the final position, so the listener can be called again
        // as the user scrolls back to the end.
        if (position == queListDataItems.size() - 1) {
            feedbackSetListener.setFeedBackGivenByUser(feedbackQueryListDataItemList);
        }

    }

    @Override
    public int getItemCount() {
        // The answer list has the same size only while the question list stays as it was at
        // construction.
        return queListDataItems.size();
    }

    public class FeedbackQueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.questionTV)
        TextView questionTV;
        @BindView(R.id.ratingStar)
        RatingBar ratingStar;

        public FeedbackQueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
