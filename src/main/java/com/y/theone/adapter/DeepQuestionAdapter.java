/*
 * Binds each QuestionAnswer to a row and, on every bind, gives the row's option icon a popup menu
 * tied to that row's item. The row goes only after the server confirms the deletion. Result 1
 * removes the item from the shared list with an animation; Result 9 clears the login flag and
 * restarts at login; other results and HTTP errors only show a toast.
 */
package com.y.theone.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.activity.AddQuestionsActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.interfaces.API;
import com.y.theone.models.QuestionAnswer;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's answered deep questions, question above answer. Each row's option menu edits the
 * answer (AddQuestionsActivity, prefilled) or deletes it on the server (my_question_list with the
 * question id) and drops the row.
 */
public class DeepQuestionAdapter extends RecyclerView.Adapter<DeepQuestionAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so deletions made here also change the
     * caller's list.
     */
    private ArrayList<QuestionAnswer> questionAnswerList;

    public DeepQuestionAdapter(Context mContext, ArrayList<QuestionAnswer> questionAnswerList) {
        this.mContext = mContext;
        this.questionAnswerList = questionAnswerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_deep_question, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The item is captured as a final at bind time, so a later tap acts on this object even if
        // its position has since shifted.
        final QuestionAnswer questionAnswer = questionAnswerList.get(position);
        holder.tvQuestion.setText(questionAnswer.getQuestion().getQuestion());
        holder.tvAnswer.setText(questionAnswer.getAnswer());
        holder.ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(mContext, holder.ivOption);
                popupMenu.getMenuInflater().inflate(R.menu.edit_delete, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu items are told apart by their title text, case-insensitively; any
                        // title other than Delete leads to editing.
                        if (item.getTitle().toString().equalsIgnoreCase("Delete")) {
                            deleteAnswer(questionAnswer);
                        } else {
                            // The editor is prefilled through extras: the question text, the
                            // question id, and the current answer under "message".
                            mContext.startActivity(new Intent(mContext, AddQuestionsActivity.class)
                                    .putExtra("question", questionAnswer.getQuestion().getQuestion())
                                    .putExtra("question_id", questionAnswer.getQuestion().getId())
                                    .putExtra("message", questionAnswer.getAnswer()));
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    private void deleteAnswer(final QuestionAnswer questionAnswer) {
        API api = MyApp.retrofit.create(API.class);
        // The row stays on screen until the server confirms; nothing is removed locally before the
        // reply arrives.
        api.removeQuestion(Functions.getPrefData("session_token", mContext), questionAnswer.getQuestion().getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // For 401 and 500 the HTTP status text is shown, and the empty-string prefix makes
                // a null message print as "null". Other codes besides 200 are ignored.
                if (response.code() == 401 || response.code() == 500) {
                    Toast.makeText(mContext, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        if (result == 1) {
                            // The index is looked up again at reply time instead of using the
                            // bound position, because rows may have moved during the call.
                            // Example: with [A, B, C], if A is removed while B's delete is
                            // running, indexOf(B) gives 0, so index 0 is removed and
                            // notifyItemRemoved(0) animates that row. An index of -1 means the
                            // item is already gone, and the list is left alone.
                            int index = questionAnswerList.indexOf(questionAnswer);
                            if (index >= 0) {
                                questionAnswerList.remove(index);
                                notifyItemRemoved(index);
                            }
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        } else if (result == 9) {
                            // Result 9 clears the isLogin flag, then opens login as the root of a
                            // new task, dropping the current screens.
                            Functions.setBooleanPrefData("isLogin", false, mContext);
                            mContext.startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(mContext, jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing Result or Message key ends here, leaving
                        // the list and the rows unchanged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure leaves the row in place and only shows the throwable's
                // message.
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionAnswerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.ivOption)
        ImageView ivOption;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are set once per holder: bold for the question, regular for the answer.
            tvQuestion.setTypeface(Functions.getFontStyleCalibriBold(mContext));
            tvAnswer.setTypeface(Functions.getFontStyleCalibri(mContext));
        }
    }
}
