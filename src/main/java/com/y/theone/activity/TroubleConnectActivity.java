/*
 * Validates the typed e-mail address when submit is tapped, checks connectivity, then posts the
 * address to the reset endpoint through Retrofit while a transparent overlay and a progress bar
 * cover the screen. The asynchronous reply hides the overlay. It then either shows the server's
 * message or sends the user to login in a fresh task; for Result 9 it also clears the isLogin
 * preference first.
 */
package com.y.theone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.y.theone.R;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgotten password of an e-mail account: the server sends a reset link to the address given.
 */
public class TroubleConnectActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_trouble_connect);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        etEmail.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSubmit.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick({R.id.tvSubmit, R.id.tvBack})
    public void click(View view) {
        // tvSubmit and tvBack share this handler, so the id of the clicked view decides the
        // branch.
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The input is trimmed before checking, so an entry of only spaces counts as empty
                // and surrounding blanks never reach the server.
                String email = etEmail.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty, then pattern, then
                // connectivity. Only input that passes all three starts a request.
                if (email.equals("")) {
                    Toast.makeText(mContext, "Please enter email address", Toast.LENGTH_SHORT).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(mContext, "Invalid email address", Toast.LENGTH_SHORT).show();
                } else if (Functions.internetConnectionAvailable(2 * 500)) {
                    apiResetEmail(email);
                } else {
                    Toast.makeText(mContext, "please check your network connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    private void apiResetEmail(String email) {
        // The overlay is shown before enqueueing and hidden first in both callbacks, so it covers
        // the screen for the life of the request.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> callback = MyApp.retrofit.create(API.class).resetEmail(email);
        // enqueue returns at once; Retrofit delivers the callbacks on the Android main thread,
        // which is why they can touch views directly.
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A 500 shows the HTTP status text. Any code other than 500 or 200 only hides the
                // overlay and shows no message.
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(mContext, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    try {
                        // The Gson tree is serialised again and parsed as an org.json object to
                        // read Result and Message. A missing key makes getInt or getString throw,
                        // and the exception is only printed.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        int result = jsonObject.getInt("Result");
                        if (result == 1) {
                            Toast.makeText(mContext, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                            // NEW_TASK together with CLEAR_TASK removes this screen and everything
                            // under it, so pressing back on login cannot return here.
                            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else if (result == 9) {
                            Functions.setBooleanPrefData("isLogin", false, mContext);
                            startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("Message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Network and conversion failures arrive here rather than in onResponse; the toast
                // shows the throwable's message.
                Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
