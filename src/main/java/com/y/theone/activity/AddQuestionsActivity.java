/*
 * Shows a question from the launching intent and lets the user type an answer, then posts the
 * question id, answer and session token to the server. Setup reads the intent extras and the saved
 * token, fills the views and attaches a watcher that records each edit and shows ivOk. Tapping
 * ivOk sends the request under a blocking overlay. The server's result code decides the outcome:
 * success closes the screen, code 9 restarts at login, and anything else shows a toast.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.apiCallBack.QuestionCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddQuestionsActivity extends AppCompatActivity {

    @BindView(R.id.clBack)
    ConstraintLayout clBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;
    @BindView(R.id.etQuestionhint)
    EditText etQuestionhint;
    @BindView(R.id.etQuestion)
    EditText etQuestion;
    @BindView(R.id.ivOk)
    ImageView ivOk;
    @BindView(R.id.clHeader)
    CardView clHeader;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;

    private Context mContext;
    /**
     * Taken from the intent, or -1 when the "question_id" extra is absent.
     */
    private int question_id;
    /**
     * Read once in init; a token saved later while this screen is open is not picked up.
     */
    private String session_token = "";
    /**
     * Updated only by the watcher, so it stays "" if the user submits without editing.
     */
    private String answer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_questions);
        mContext = this;
        ButterKnife.bind(this);
        init();
        initTypeface();
    }

    private void init() {
        question_id = getIntent().getIntExtra("question_id", -1);

        String question = getIntent().getStringExtra("question");
        session_token = Functions.getPrefData("session_token", mContext);

        tvQuestionTitle.setText(question);
        // Set before the watcher is added, so this prefill neither fills answer nor shows ivOk.
        etQuestionhint.setText(getIntent().getStringExtra("message"));
        etQuestionhint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                answer = s.toString();
                ivOk.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initTypeface() {
        // Only the etQuestion field gets the Calibri typeface.
        etQuestion.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    /**
     * The id travels as a string, so a missing id is sent as "-1".
     */
    private void apiAddQuestion(String question_id, String answer, String session_token) {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<QuestionCallBack> call = api.apiAddQuestion(question_id, answer, session_token);
        call.enqueue(new Callback<QuestionCallBack>() {
            @Override
            public void onResponse(Call<QuestionCallBack> call, Response<QuestionCallBack> response) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // 500 and 404 show the HTTP reason phrase; any other non-200 status only hides the
                // overlay.
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(AddQuestionsActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 404) {
                    if (response.raw().message() != null) {
                        Toast.makeText(AddQuestionsActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // Success finishes without setResult, so the caller sees RESULT_CANCELED, and
                    // the requireNonNull call throws if a 200 has no body.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        finish();
                    } else if (response.body().getResult() == 9) {
                        // Clears the saved login flag and opens LoginActivity in a cleared task,
                        // so back can't return here.
                        Functions.setBooleanPrefData("isLogin", false, AddQuestionsActivity.this);
                        startActivity(new Intent(AddQuestionsActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionCallBack> call, Throwable t) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The empty-string prefix makes a null exception message appear as the text
                // "null".
                Toast.makeText(mContext, "" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ivOk})
    public void click(View v) {
        // Only ivOk is bound to this handler, so the id check passes on every call it gets.
        int id = v.getId();
        if (id == R.id.ivOk) {
            apiAddQuestion(String.valueOf(question_id), answer, session_token);
        }
    }

    @OnClick(R.id.clBack)
    public void onBackClick() {
        // Closes without a result and leaves anything typed unsent.
        finish();
    }
}
