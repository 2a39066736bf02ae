/*
 * Shows a list of Question objects in a RecyclerView, one row per item, with the question text in
 * each row. Tapping a row starts AddQuestionsActivity with that row's text and id as extras and
 * then finishes the host, so mContext must be an Activity. Row views are inflated from
 * row_question_list, and ButterKnife fills their fields when each holder is made.
 */
package com.y.theone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.activity.AddQuestionsActivity;
import com.y.theone.models.Question;

import java.util.ArrayList;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.MyViewHolder> {
    private Context mContext;

    private ArrayList<Question> questionArrayList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is held by reference, not copied, so getItemCount and each bind read whatever it
     * contains at that moment.
     */
    public QuestionListAdapter(Context mContext, ArrayList<Question> questionArrayList) {
        this.mContext = mContext;
        this.questionArrayList = questionArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.row_question_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvQuestion.setText(questionArrayList.get(position).getQuestion());
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast that follows needs mContext to be an Activity; any other Context type
                // throws ClassCastException after the new screen has already been launched.
                mContext.startActivity(new Intent(mContext, AddQuestionsActivity.class)
                        .putExtra("question", questionArrayList.get(position).getQuestion())
                        .putExtra("question_id", questionArrayList.get(position).getId()));
                ((Activity) mContext).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return questionArrayList.size();
    }
}
