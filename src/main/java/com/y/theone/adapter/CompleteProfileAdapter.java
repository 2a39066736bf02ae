/*
 * Lists question and answer pairs from CompleteProfileModel items, one raw_complete_profile row
 * each. Tapping a row's option icon starts CompleteProfileActivity with the row's position, the
 * marker from=adapter and the row's current answer, so that screen can tell which entry it was
 * opened for.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;
import com.y.theone.activity.CompleteProfileActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.models.CompleteProfileModel;
import com.y.theone.utilities.Functions;

import java.util.ArrayList;

public class CompleteProfileAdapter extends RecyclerView.Adapter<CompleteProfileAdapter.MyViewHolder> {


    private Context mContext;
    private ArrayList<CompleteProfileModel> completeProfileModels;

    /**
     * Accepts only a MyProfileActivity, which then serves as the Context for inflating rows and
     * starting activities.
     */
    public CompleteProfileAdapter(MyProfileActivity context, ArrayList<CompleteProfileModel> completeProfileModels) {
        this.mContext = context;
        this.completeProfileModels = completeProfileModels;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs with the context's current configuration before every inflation, so whatever it
        // changes applies to the row about to be created.
        Functions.adjustFontScale(mContext, mContext.getResources().getConfiguration());
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_complete_profile, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvQuestion.setText(completeProfileModels.get(position).getQuestion());
        holder.tvAnswer.setText(completeProfileModels.get(position).getAnswer());

        Log.d("builder", "onBindViewHolder: builder");
        holder.ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time, while the answer extra is read
                // when the tap happens, from the list's item at that index.
                mContext.startActivity(new Intent(mContext, CompleteProfileActivity.class)
                .putExtra("position", position).putExtra("from","adapter").putExtra("value",completeProfileModels.get(position).getAnswer()));
            }
        });


    }


    @Override
    public int getItemCount() {
        // The size is read from the caller's list on each call, because the adapter stores that
        // list rather than a copy.
        return completeProfileModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.ivOption)
        ImageView ivOption;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
