/*
 * Shows the signed-in user's question list. onCreate inflates the layout and binds views through
 * ButterKnife, then init reads the stored session token and starts one asynchronous Retrofit
 * request. A progress dialog covers the screen while the request runs. The callback dismisses it,
 * then fills the RecyclerView with a QuestionListAdapter, sends the user to LoginActivity, or
 * shows the server's message as a toast, depending on the server's result code. The pending Call
 * and the dialog are kept in fields so onDestroy can cancel the request and close the dialog if
 * the screen closes first.
 */
package com.y.theone.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.adapter.QuestionListAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.models.Question;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepQuestionsActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clBack)
    ConstraintLayout clBack;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;
    @BindView(R.id.clHeader)
    CardView clHeader;
    @BindView(R.id.tvAddQuestion)
    TextView tvAddQuestion;
    @BindView(R.id.clAddQuestion)
    ConstraintLayout clAddQuestion;
    @BindView(R.id.ivAddQuestion)
    ImageView ivAddQuestion;
    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Created only when a non-null, non-empty list arrives, so an empty reply leaves the
     * RecyclerView without an adapter.
     */
    private QuestionListAdapter deepQuestionAdapter;
    private Context mContext;
    private ArrayList<Question> questionArrayList = new ArrayList<>();
    /**
     * Empty until init reads the "session_token" preference; the value is sent as-is with the
     * request.
     */
    private String session_token = "";
    private Dialog dialog;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<MobileCallBack> questionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind, because binding searches the window's
        // views and throws when a required id is missing.
        setContentView(R.layout.activity_deep_questions);
        mContext = this;
        ButterKnife.bind(this);
        init();
        initTypeface();
    }

    private void init() {
        session_token = Functions.getPrefData("session_token", mContext);
        // Retrofit delivers the callback on the main thread after init returns, so the layout
        // manager set on the next line is already in place when an adapter is attached.
        apiGetQuestion(session_token);
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        // Overwritten again by the list from a successful response.
        questionArrayList = new ArrayList<>();
    }


    private void apiGetQuestion(String session_token) {
        // ProgressDialog.show already displays the dialog; the reference is kept so both callbacks
        // and onDestroy can dismiss it.
        dialog = ProgressDialog.show(mContext, "", "please wait...");
        dialog.show();
        retrofit2.Call<MobileCallBack> call = MyApp.retrofit.create(API.class).apiGetQuestionList(session_token);
        questionCall = call;
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack>
                    response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // HTTP 500 toasts the raw status message, and codes other than 500 and 200 give
                // the user no feedback.
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(DeepQuestionsActivity.this,
                                "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The cast needs the returned list to be an ArrayList at runtime,
                        // otherwise it throws ClassCastException.
                        questionArrayList = (ArrayList<Question>) response.body().getQuestion();
                        if (questionArrayList != null && questionArrayList.size() > 0) {
                            deepQuestionAdapter = new QuestionListAdapter(mContext, questionArrayList);
                            rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
                            rvQuestion.setAdapter(deepQuestionAdapter);
                        }
                    } else if (response.body().getResult() == 9) {
                        // Session expired: log out and return to the login screen
                        Functions.setBooleanPrefData("isLogin", false, DeepQuestionsActivity.this);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                        // the login screen cannot return here.
                        startActivity(new Intent(DeepQuestionsActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        Toast.makeText(DeepQuestionsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A cancel from onDestroy also lands here; that case returns silently once the
                // dialog is closed.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(mContext, "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling sends the pending callback to the cancelled branch of onFailure, which shows
        // nothing. Dismissing the dialog before super.onDestroy keeps its window from outliving
        // the activity.
        if (questionCall != null) {
            questionCall.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void initTypeface() {
    }

    @OnClick(R.id.clBack)
    public void onBackClick() {
        // Bound to taps on clBack through @OnClick; finish closes this activity, which later runs
        // onDestroy's cleanup.
        finish();
    }
}
