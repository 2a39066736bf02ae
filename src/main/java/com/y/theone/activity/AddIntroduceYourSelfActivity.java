/*
 * Lets the user write or edit a short self-introduction, prefilled from the "message" extra, and
 * saves it to the server as "short_description". Each edit stores the text in answer and shows the
 * ivOk button. Tapping ivOk sends answer with the stored session token through Retrofit while an
 * overlay and spinner cover the screen. The server's result code decides the outcome: on success
 * the edited text goes back to the caller under "introduce", code 9 sends the user to a fresh
 * login screen, and other codes show a toast.
 */
package com.y.theone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddIntroduceYourSelfActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.clHeader)
    CardView clHeader;

    @BindView(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;
    @BindView(R.id.etQuestionhint)
    EditText etQuestionhint;
    @BindView(R.id.etQuestion)
    TextView etQuestion;
    @BindView(R.id.ivOk)
    ImageView ivOk;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.clBack)
    ConstraintLayout clBack;

    private String message;

    /**
     * Filled only on success, from the edit field's text at that moment, and returned to the
     * caller as the "introduce" extra.
     */
    String introduce = "";
    /**
     * Stays empty until the user edits, because the prefill in onCreate runs before the watcher is
     * attached, so submitting untouched text sends "".
     */
    private String answer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_introduce_your_self);
        // Must come after setContentView, since the views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);

        Log.d("checkMessage", "onCreate: "+ getIntent().getStringExtra("message"));
        etQuestionhint.setText(getIntent().getStringExtra("message"));

        etQuestionhint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including one that empties the field, so ivOk stays visible and
            // an empty answer can be submitted.
            @Override
            public void afterTextChanged(Editable s) {
                answer = s.toString();
                ivOk.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.clBack)
    public void onBackClick() {
        finish();
    }

    /**
     * The system back key takes the same path as the on-screen back control; finishing without
     * setResult gives the caller RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        onBackClick();
    }

    private void submitDataToAPI() {
        // The transparent layer over the screen, with the spinner, stays until one of the
        // callbacks below hides it.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> param = new HashMap<>();
        param.put("short_description", answer);
        param.put("session_token", Functions.getPrefData("session_token", this));
        Call<MobileCallBack> call = api.updateUserData(param);
        // The request runs in the background; on Android, Retrofit delivers both callbacks on the
        // main thread, so they may touch views directly.
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {

                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // Only 500 and 200 are handled; any other status just hides the overlay and leaves
                // the screen as it is.
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(AddIntroduceYourSelfActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // A 200 with no body makes requireNonNull throw a NullPointerException here.
                    if (Objects.requireNonNull(response.body()).getResult() == 1) {
                        Toast.makeText(AddIntroduceYourSelfActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        introduce = etQuestionhint.getText().toString();

                        Intent data = new Intent();
                        data.putExtra("introduce", introduce);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears the saved login flag, and the two flags start
                        // LoginActivity as the only screen in a new task.
                        Functions.setBooleanPrefData("isLogin", false, AddIntroduceYourSelfActivity.this);
                        startActivity(new Intent(AddIntroduceYourSelfActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else if (response.body().getMessage() != null) {
                        Toast.makeText(AddIntroduceYourSelfActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A network or conversion failure shows the exception's message and keeps the
                // screen open for another try.
                Toast.makeText(AddIntroduceYourSelfActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.ivOk})
    public void click() {
        submitDataToAPI();
    }


}
