/*
 * onCreate clears the stored session, then registers a Facebook callback that apiFacebookLogin
 * completes. A phone tap first obtains the location permission, and openPhoneVerification then
 * passes any known coordinates on. A Facebook tap starts the SDK login. Its result must come back
 * through onActivityResult into callbackManager, which runs the Graph request and then the server
 * login. The server's reply sets the stored flags and decides whether the home screen or the hello
 * pages open.
 */
package com.y.theone.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.y.theone.R;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.interfaces.API;
import com.y.theone.models.User;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in entry screen: phone number, e-mail or Facebook. Opening it ends the stored session, since
 * every caller reaches it after a logout, an unknown session or a password reset.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * This is the request code of the permission dialog raised for the phone option.
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_LOCATION = 1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvFacebook)
    TextView tvFacebook;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private Context mContext;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;

        // savedInstanceState is null only on a fresh launch, so a recreation such as a rotation
        // does not wipe the session a second time. HelloActivity reads an empty session_token and
        // a false isLogin as "go to sign-in".
        if (savedInstanceState == null) {
            Functions.setPrefData("session_token", "", mContext);
            Functions.setBooleanPrefData("isLogin", false, mContext);
        }

        // The manager must exist before registerCallback. onActivityResult forwards to this same
        // instance, or the Facebook result never reaches the callback.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The Graph request runs only after a successful SDK login. Its callback fires
                // once executeAsync completes, and the fields parameter limits the reply to name
                // and email.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        String image = "";
                        Profile profile = Profile.getCurrentProfile();
                        Uri uri = profile == null ? null : profile.getProfilePictureUri(400, 400);
                        if (uri != null) {
                            image = uri.toString();
                        }
                        // A null object, for example a failed Graph request, still logs in, with
                        // an empty name and email. The image is the current profile's 400 by 400
                        // picture, or an empty string when there is no current profile.
                        apiFacebookLogin(loginResult.getAccessToken().getUserId(), object == null ? "" : object.optString("name"),
                                object == null ? "" : object.optString("email"), image);
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext, "Facebook login cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(mContext, "Facebook Login:" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        initTypeface();
    }

    private void initTypeface() {
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvSubTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvPhone.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvEmail.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvFacebook.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvTerms.setTypeface(Functions.getFontStyleCalibri(mContext));
    }

    @OnClick({R.id.tvPhone, R.id.tvEmail, R.id.tvFacebook, R.id.tvTerms})
    public void click(View view) {
        switch (view.getId()) {
            // The permission dialog appears only when neither fine nor coarse location is granted.
            // If at least one is granted, the phone screen opens at once.
            case R.id.tvPhone:
                Functions.setBooleanPrefData("isFacebookLogin", false, mContext);
                Functions.setBooleanPrefData("isEmailLogin", false, mContext);
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                } else {
                    openPhoneVerification();
                }
                break;
            case R.id.tvEmail:
                // Only the Facebook flag is cleared here, and isEmailLogin keeps its stored value.
                Functions.setBooleanPrefData("isFacebookLogin", false, mContext);
                startActivity(new Intent(mContext, LoginConnectWithEmailActivity.class).putExtra("from", "LoginActivity"));
                break;
            case R.id.tvFacebook:
                // The outcome arrives later through onActivityResult and the callback registered
                // in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            case R.id.tvTerms:
                startActivity(new Intent(mContext, TermsOfServiceActivity.class).putExtra("from", "LoginActivity"));
                break;
        }
    }

    /**
     * Without the location permission or a known fix both coordinates stay 0.0, and the phone
     * screen then takes the country code from the SIM.
     */
    private void openPhoneVerification() {
        // Both coordinates start at 0.0 and stay there when no fix is found.
        double latitude = 0.0, longitude = 0.0;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, and the first one with a cached fix wins.
            // getLastKnownLocation asks for no new fix, so a provider with nothing cached gives
            // null and the loop moves on.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    break;
                }
            }
        }
        startActivity(new Intent(mContext, PhoneVerificationActivity.class)
                .putExtra("from", "LoginActivity")
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // The phone screen opens whether the permission was granted or denied.
            // openPhoneVerification checks the permission again and falls back to 0.0 coordinates.
            openPhoneVerification();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is given to the Facebook manager first, which dispatches it to the registered
        // callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void apiFacebookLogin(final String facebookId, final String name, String email, final String image) {
        // The overlay and spinner stay visible until onResponse or onFailure hides them.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        api.apiFacebookLogin(facebookId, name, email, FirebaseInstanceId.getInstance().getToken(), "android", image).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A 500 shows the HTTP status message. Any other code except 200 shows nothing,
                // but the overlay is hidden either way.
                if (response.code() == 500) {
                    if (response.raw().message() != null) {
                        Toast.makeText(mContext, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 200) {
                    // A result of 1 with a null user hides the overlay and does nothing more.
                    if (response.body().getResult() == 1) {
                        User user = response.body().getUser();
                        if (user != null) {
                            Functions.setPrefData("session_token", user.getSessionToken(), mContext);
                            Functions.setPrefData("id", user.getId().toString(), mContext);
                            Functions.setPrefData("gender", user.getGender(), mContext);
                            Functions.setBooleanPrefData("isFacebookLogin", true, mContext);
                            Functions.setBooleanPrefData("login_with_fb", true, mContext);
                            Functions.setBooleanPrefData("isEmailLogin", false, mContext);
                            Functions.setPrefData("fb_name", name, mContext);
                            Functions.setPrefData("fb_user_image", image, mContext);

                            // An account without an email depends on its mobile flag, and one with
                            // an email but no phone depends on its email flag. For example, an
                            // empty email with isMobileVerify 0 stores fromVerify "mobile" and
                            // isEmailPhoneVerify false. If the account has both, neither
                            // preference is changed.
                            if (user.getEmail().equalsIgnoreCase("")) {
                                if (user.getIsMobileVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, mContext);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, mContext);
                                }
                            } else if (user.getPhone().equalsIgnoreCase("")) {
                                if (user.getIsEmailVerify() == 0) {
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", false, mContext);
                                } else {
                                    Functions.setBooleanPrefData("isEmailPhoneVerify", true, mContext);
                                }
                            }

                            // Only a finished signup sets isLogin. Otherwise the session token is
                            // set while isLogin stays false, so HelloActivity shows its pages and
                            // then profile creation.
                            if (user.getIsSignup() == 1) {
                                Functions.setBooleanPrefData("isRegistered", true, mContext);
                                Functions.setBooleanPrefData("isLogin", true, mContext);
                                // NEW_TASK with CLEAR_TASK removes this screen and everything
                                // under it, so back does not return to the sign-in screen.
                                startActivity(new Intent(mContext, DemoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else {
                                startActivity(new Intent(mContext, HelloActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        }
                    } else if (response.body().getResult() == 9) {
                        // A result of 9 relaunches this screen as a new task. Being a fresh
                        // launch, it also clears session_token in onCreate.
                        Functions.setBooleanPrefData("isLogin", false, mContext);
                        startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A network or parsing failure hides the overlay and shows the exception's
                // message.
                Toast.makeText(mContext, "Facebook Login:" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
