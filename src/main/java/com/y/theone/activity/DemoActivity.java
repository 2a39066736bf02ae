/*
 * Drives a swipe-card screen that runs only after location permission is granted. It connects
 * location services, loads the signed-in user's own profile, sends the device position, and then
 * fills a CardStackView with other users. Left and right swipes are queued in the static
 * likeDislikeListArrayList and uploaded as one batch when the stack runs out, the activity pauses
 * or a refresh is requested. A flower tap spends one unit of currentMaCount to send a super-like
 * with a typed message, and a shake offers to rewind the last swipe. Profile photos go through
 * face detection: a photo with no face found is rejected, and the user is asked to pick another.
 */
package com.y.theone.activity;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.adapter.CardStackAdapter;
import com.y.theone.adapter.ProjectListAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.apiCallBack.UserCallBack;
import com.y.theone.fragment.AddPhotoFragment;
import com.y.theone.helper.DisplayNextView;
import com.y.theone.helper.Flip3dAnimation;
import com.y.theone.helper.MyBounceInterpolator;
import com.y.theone.helper.ShakeListener;
import com.y.theone.helper.SoundPoolPlayer;
import com.y.theone.imageCropNew.CropHandlerNew;
import com.y.theone.imageCropNew.CropHelperNew;
import com.y.theone.imageCropNew.CropParamsNew;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.RefreshuserClick;
import com.y.theone.models.LikeDislikeList;
import com.y.theone.models.User;
import com.y.theone.models.UserImage;
import com.y.theone.utilities.CustomTextView;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives card-stack callbacks as CardStackListener and the adapter's refresh request as
 * RefreshuserClick. It is also the Google location and connection callback. As CropHandlerNew it
 * gets the results of camera and gallery picks, which onActivityResult passes through
 * CropHelperNew.
 */
public class DemoActivity  extends AppCompatActivity implements CardStackListener, RefreshuserClick, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CropHandlerNew {
    /**
     * Latitude from the last-known position found by getLocation. When both lattitude and
     * longitude are 0, onResume and the connectivity receiver treat it as no position. The field
     * is static, so the value lasts across activity instances within the process.
     */
    public static double lattitude;
    @BindView(R.id.cvMainScreen)
    CardStackView cvMainScreen;
    @BindView(R.id.ivFlower)
    ImageView ivFlower4;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.tvVisitWebSite)
    TextView tvVisitWebSite;
    @BindView(R.id.tvPurchasemBarakh)
    TextView tvPurchasemBarakh;
    @BindView(R.id.tvGetBarakhDiamond)
    TextView tvGetBarakhDiamond;
    @BindView(R.id.tvPurchasemA)
    TextView tvPurchasemA;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.clCenterPrice)
    ConstraintLayout clCenterPrice;
    @BindView(R.id.clFirstPrice)
    ConstraintLayout clFirstPrice;
    @BindView(R.id.clLastPrice)
    ConstraintLayout clLastPrice;
    @BindView(R.id.ivFlower2)
    ImageView ivFlower2;
    @BindView(R.id.ivFlower5)
    ImageView ivFlower5;
    @BindView(R.id.tvValue1)
    TextView tvValue1;
    @BindView(R.id.ivFlower1)
    ImageView ivFlower;
    @BindView(R.id.ivFlower3)
    ImageView ivFlower3;
    @BindView(R.id.clFlower)
    ConstraintLayout clFlower;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.clMainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.clMainLayout1)
    ConstraintLayout clMainLayout1;
    @BindView(R.id.clMainBarakhLayout)
    ConstraintLayout clMainBarakhLayout;
    @BindView(R.id.clMainBarakhLayout1)
    ConstraintLayout clMainBarakhLayout1;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.clMaFirst)
    ConstraintLayout clMaFirst;
    @BindView(R.id.ivMaFirst)
    ImageView ivMaFirst;
    @BindView(R.id.ivUser)
    ImageView ivUser;
    @BindView(R.id.etSendMessage)
    EditText etSendMessage;
    @BindView(R.id.clMessage)
    ConstraintLayout clMessage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.clProfile)
    ConstraintLayout clProfile;
    @BindView(R.id.clChat)
    ConstraintLayout clChat;
    @BindView(R.id.clLike)
    ConstraintLayout clLike;
    @BindView(R.id.ivUpper)
    ImageView ivUpper;
    @BindView(R.id.rvProjects)
    RecyclerView rvProjects;
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.tvDisableAllFilters)
    TextView tvDisableAllFilters;
    @BindView(R.id.tvYaLatif)
    TextView tvYaLatif;
    @BindView(R.id.tvSetNewFilters)
    TextView tvSetNewFilters;
    @BindView(R.id.tvChatCount)
    TextView tvChatCount;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    /**
     * Paired with lattitude. Both start at 0, and apiUpdatePofile sends them as strings.
     */
    public static double longitude = 0;
    /**
     * Users shown as cards, in stack order. Adapter positions and
     * cardStackLayoutManager.getTopPosition() index into this list, and each successful
     * apiGetUserData replaces it.
     */
    public static ArrayList<User> userArrayList;
    /**
     * Set by apiUpdatePofile. When the swipe queue turns out to be empty, uploadLikeDislikeData
     * uses it to run apiGetUserData once and then clears it.
     */
    public static boolean isFirstTime;
    /**
     * Swipes not yet sent, one entry per card that left the stack, each with a receiver id and a
     * sender type. It is cleared only after an upload answered with Success or a 401/500 reply; a
     * network failure leaves the entries for the next upload.
     */
    public static ArrayList<LikeDislikeList> likeDislikeListArrayList;
    /**
     * True while a batch upload is in progress. It is set back to false when the queue turns out
     * empty or when a super-like is sent by a swipe.
     */
    public static boolean isRunning;
    /**
     * Panel shown when there are no cards to swipe. It is static and found with findViewById in
     * init rather than bound by ButterKnife.
     */
    public static ConstraintLayout clNoFilter;
    /**
     * Player for the sound in playAnimation. The previous player is released before each new one
     * is created.
     */
    MediaPlayer mp;
    /**
     * Mutable copy of a checked photo, shared by both face-check tasks. Outlines of the detected
     * faces are drawn onto it.
     */
    Bitmap editedBitmap;
    BroadcastReceiver broadcastReceiver;
    /**
     * Shake detector created in init. It is resumed in onResume and paused in onPause.
     */
    private ShakeListener mShaker;
    private String session_token;
    private String id;
    private CardStackLayoutManager cardStackLayoutManager;
    private CardStackAdapter cardStackAdapter;
    /**
     * isCardClick is true from a flower tap until the super-like is sent. While it is set, swiped
     * cards are not queued, shakes do not offer a rewind, and cancelled drags leave the flower
     * disabled. isMAVisible and isBarakhVisible decide which panel onBackPressed closes.
     * isReportUser makes apiGetUserData refresh the adapter in place, and isFirstImageCheck limits
     * the profile-photo face check to one run.
     */
    private boolean isCardClick, isSecondRunning, isFirstTimeLaunch, firstTimeAnimation, isMAVisible, isNetNotAvailable, isReportUser, isBarakhVisible, isFirstImageCheck;
    private Timer timer;
    /**
     * Remaining super-like balance, parsed from the profile's earning field. Each successful
     * super-like lowers it by one, and a flower tap at 0 only shows a toast.
     */
    private int currentMaCount;
    private SoundPoolPlayer sound;
    private boolean refreshData, isNoFilterVisible;
    /**
     * Flip state for the two flower image pairs. Each flip toggles its flag and the flip back
     * toggles it again, so the flag returns to true once a pair is back at rest.
     */
    private boolean isFirstImage = true, isSecondImage = true;
    private int overallXScroll = 0;
    /**
     * currentCardPosition is the top card, set in onCardAppeared; it supplies the receiver of a
     * super-like. oldCardPosition is the last position passed to onCardDisappeared; it chooses the
     * photo shown after a super-like sent by swiping.
     */
    private int currentCardPosition = 0, oldCardPosition = 0;
    /**
     * Set when a rewind is confirmed and cleared by every swipe, so only one rewind is allowed
     * between two swipes.
     */
    private boolean isShaken = false;
    /**
     * While true, onCardDisappeared records nothing. It is set only when the rewind has a card to
     * return (top position above 0), and onCardRewound clears it.
     */
    private boolean isShakenMain = false;
    /**
     * The signed-in user's own profile from the last profile response. It feeds the profile
     * screen, the cached photo URL and the image ids used by updateImage.
     */
    private User userMainArrayList;
    private boolean isAnimation = false;
    /**
     * Enum name of the latest drag direction. With horizontal-only swiping this is "Left" or
     * "Right", which onCardDisappeared turns into a sender type.
     */
    private String swipeDirection = "";
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    /**
     * Request code for the fallback permission request in getLocation.
     */
    private static final int REQUEST_LOCATION = 1;
    private Location location;
    LocationManager locationManager;
    /**
     * Local path of the last camera or gallery result. updateImage compresses and uploads this
     * file.
     */
    private String selectedImageOne = "";
    /**
     * When true, the next successful apiGetProfile refreshes the counters and sends the location
     * through apiUpdatePofile instead of going straight to apiGetUserData. It is set by init, by a
     * face check that does not fail, and by a successful image upload, and it is cleared when
     * used.
     */
    private boolean isUploaded = false;
    /**
     * Face detector shared by both face-check tasks. Each task releases the previous detector
     * before building its own, so only one is held at a time.
     */
    private FaceDetector detector;

    /**
     * Both intervals are 5000 ms, so fused location updates are requested no more often than every
     * five seconds.
     */
    private static final long UPDATE_INTERVAL = 5000L;
    private static final long FASTEST_INTERVAL = 5000L;
    private com.google.android.gms.location.LocationRequest locationRequest;

    /**
     * Created by selectImage before the camera or gallery is launched. getCropParamsNew returns it
     * to CropHelperNew.
     */
    private CropParamsNew mCropParamsNew;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Dialog dialog;
    private GoogleApiClient googleApiClient;

    /**
     * Scales fonts and binds views, then asks for fine location through Dexter. init runs only
     * when the report says every requested permission was granted; if the permission is refused,
     * the screen gets no receiver, shaker or location client. isRefresh is stored first, so
     * onResume and the connectivity receiver then take the full loading path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_demo);
        ButterKnife.bind(this);
        isFirstTimeLaunch = true;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                                Functions.setBooleanPrefData("isRefresh", true, DemoActivity.this);
                                init();
                            }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system permission prompt without showing an
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();

    }
    /**
     * Sets up everything that needs the permission. This covers the location client and a first
     * position, the session credentials, an empty swipe queue, the intro animation, the
     * shake-to-rewind dialogs, the long-press panel and the connectivity receiver. Profile and
     * chat start unclickable and become clickable only when a profile response arrives, so
     * userMainArrayList is loaded before MyProfileActivity can be opened from here.
     */
    private void init() {
        clProfile.setClickable(false);
        clChat.setClickable(false);
        setUpGoogleApiClient();
        getCurrentLocation();
        // The credentials are read here and read again on each resume and reconnect, so a new
        // login stored in preferences is picked up.
        session_token = Functions.getPrefData("session_token", this);
        id = Functions.getPrefData("id", this);
        likeDislikeListArrayList = new ArrayList<>();
        isSecondRunning = false;
        Log.d("session_token", "init: " + id);


        isCardClick = false;
        sound = new SoundPoolPlayer(this);
        firstTimeAnimation = false;
        isMAVisible = false;
        refreshData = true;
        isNetNotAvailable = false;
        isReportUser = false;
        isBarakhVisible = false;
        firstTimeAnimation = true;
        isUploaded = true;
        isFirstImageCheck = true;
        // Shows the add-profile image and zooms it in over 100 ms. The listener hides both the
        // image and its container as soon as the animation ends.
        clMaFirst.setVisibility(View.VISIBLE);
        ivMaFirst.setVisibility(View.VISIBLE);
        ivMaFirst.setImageResource(R.drawable.add_profile);

        etSendMessage.setTypeface(Functions.getFontStyleCalibri(this));
        YoYo.with(Techniques.ZoomInLeft)
                .duration(100)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ivMaFirst.setVisibility(View.GONE);
                        clMaFirst.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(ivMaFirst);
        clNoFilter = findViewById(R.id.clNoFilter);

        // The project list is laid out as a grid of four columns.
        rvProjects.setLayoutManager(new GridLayoutManager(this, 4));

        setFontTypeFace();
        final Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        // Rewind confirmation. The isShaken guard means only the first confirmation after a swipe
        // does anything; later ones just dismiss the dialog.
        builder.setPositiveButton("Yes to reverse", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Example: after swiping the cards at positions 0 and 1, the top position is 2.
                // The check compares the last queued receiver id with the id of user 1, removes
                // that entry, and the rewind brings user 1 back.
                if (!isShaken) {
                    isShaken = true;
                    // Drops the most recent queued swipe before rewinding when it is the returned
                    // card's, so that card is not uploaded with the batch. If the queue was already
                    // sent, the card still rewinds, but nothing already uploaded is undone.
                    if (DemoActivity.likeDislikeListArrayList != null && DemoActivity.likeDislikeListArrayList.size() > 0 && cardStackLayoutManager.getTopPosition() > 0
                            && likeDislikeListArrayList.get(likeDislikeListArrayList.size() - 1).getReceiver_id().equals(String.valueOf(userArrayList.get(cardStackLayoutManager.getTopPosition() - 1).getId()))) {
                        DemoActivity.likeDislikeListArrayList.remove(DemoActivity.likeDislikeListArrayList.size() - 1);
                        Toast.makeText(DemoActivity.this, "remove last swipe", Toast.LENGTH_SHORT).show();
                    }

                    // Set only when a card has actually been swiped and can come back.
                    // onCardRewound clears it once the card is returned.
                    isShakenMain = cardStackLayoutManager != null && cardStackLayoutManager.getTopPosition() > 0;
                    cvMainScreen.rewind();
                }
            }
        })
                .setNegativeButton("No to continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setMessage("Shooken!");
        new Dialog(this);
        // Built once and reused, so repeated shakes only show it when it is not already showing.
        final android.app.AlertDialog finalDialog = builder.create();

        mShaker = new ShakeListener(this);
        // Each shake vibrates for 100 ms. If no rewind was used since the last swipe and no
        // super-like is armed, it opens the rewind dialog. After a rewind it only tells the user
        // that just the last swipe can be rewound. While a super-like is armed, only the vibration
        // happens.
        mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                // Do stuff after shake
                vibe.vibrate(100);
                if (!isShaken) {
                    Log.d("checkShakenFlow", "onShake: if ");
                    if (!isCardClick) {

                        if (!finalDialog.isShowing()) {
                            finalDialog.show();
                        }
                    }
                } else {
                    Log.d("checkShakenFlow", "onShake:else ");
                    new AlertDialog.Builder(DemoActivity.this)

                            .setNegativeButton("No to continue", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .setMessage("Shooken! You can only rewind the last swipe!")
                            .show();


                }
            }
        });

        // A long press slides up the Barakh panel. isBarakhVisible stops another press from
        // replaying the animation until a tap or Back closes the panel. Returning false leaves the
        // long press unconsumed.
        clLike.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!isBarakhVisible) {
                    clMainBarakhLayout.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_up);
                    ViewGroup myLayout = (ViewGroup) findViewById(R.id.clMainBarakhLayout1);
                    myLayout.startAnimation(anim);
                    myLayout.setVisibility(View.VISIBLE);
                    isBarakhVisible = true;

                }

                return false;
            }
        });


        ProjectListAdapter rvAdapter = new ProjectListAdapter(this);
        rvProjects.setAdapter(rvAdapter);
        // Connectivity receiver, registered in onResume and unregistered in onPause. For each
        // broadcast with extras it waits one second and probes the network. If the device was
        // marked offline and is now back online, it runs the same GPS check and reload as
        // onResume. If the probe fails, it marks the device offline and shows the no-internet
        // icon.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Functions.internetConnectionAvailable(1000)) {
                                // Only a change from offline to online reloads; broadcasts that
                                // arrive while already online do nothing.
                                if (isNetNotAvailable) {
                                    isNetNotAvailable = false;
                                    ivNoInternet.setVisibility(View.GONE);
                                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                    if (locationManager != null) {
                                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            Log.d("checkGpsCall", "onResume: 1");
                                            buildAlertMessageNoGps();
                                        } else {
                                            Log.d("checkResume", "onResume: ");

                                            if (mShaker != null) {
                                                mShaker.resume();
                                            }
                                            refreshData = false;
                                            session_token = Functions.getPrefData("session_token", DemoActivity.this);
                                            id = Functions.getPrefData("id", DemoActivity.this);
                                            CardStackAdapter.isNotify = false;

                                            // Loads only when isRefresh is set, which onCreate,
                                            // super-likes and the end of the stack do. The
                                            // coordinates are read 2 s after the location request.
                                            // If both are still 0, the load stops with a toast;
                                            // otherwise apiGetProfile starts the load chain.
                                            if (Functions.getBooleanPrefData("isRefresh", DemoActivity.this)) {
                                                progressBar.setVisibility(View.VISIBLE);
                                                clFlower.setClickable(false);
                                                clFlower.setEnabled(false);
                                                getCurrentLocation();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (lattitude == 0 && longitude == 0) {
                                                            progressBar.setVisibility(View.GONE);
                                                            Toast.makeText(DemoActivity.this, "no location found please make sure location positioning services has high accuracy", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            apiGetProfile(session_token, id);
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    }
                                }
                            } else {
                                isNetNotAvailable = true;
                                ivNoInternet.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 1000);

                }
            }
        };


    }
/**
 * Acts on three request codes. For 555, the return from location settings, only result code 0
 * (RESULT_CANCELED) is acted on, and GPS is then checked directly. 111 and 999 are the camera and
 * gallery launches from selectImage. They are handed to CropHelperNew with the tags that
 * onCompressedNew and onPhotoCroppedNew match on.
 */
@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 555 && resultCode == 0) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {

                getCurrentLocation();
            } else {
                Log.d("checkGpsCall", "onActivityResult:3 ");
            }
        }

        if (requestCode == 111) {
            CropHelperNew.handleResult(this, 128,
                    resultCode, data, "CameraOneProfile");
        } else if (requestCode == 999) {
            CropHelperNew.handleResult(this, 127,
                    resultCode, data, "GalleryOneProfile");
        }
    }

    /**
     * Fetches the card users for the session. On 200 with Result 1 it stores the list and then
     * either refreshes the existing adapter (after a refresh request) or rebuilds the stack. An
     * empty or null list shows the no-filter panel and keeps the flower disabled. Result 9 logs
     * the user out, and the branches handled below clear the touch block that callers set.
     */
    private void apiGetUserData() {
        Log.d("checkResume", "apiGetUserData: ");
MyApp.retrofit.create(API.class).getUserData(Functions.getPrefData("session_token", this)).enqueue(new Callback<UserCallBack>() {
    @Override
    public void onResponse(Call<UserCallBack> call, Response<UserCallBack> response) {
        Log.d("checkApiCall", "get User response");

        
        progressBar.setVisibility(View.GONE);
        // A 401 is treated like a 500 here: it shows a toast with the HTTP status message and does
        // not log out.
        if (response.code() == 500 || response.code() == 401) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progressBar.setVisibility(View.GONE);
            if (response.raw().message() != null) {
                Toast.makeText(DemoActivity.this, "user data" + response.raw().message(), Toast.LENGTH_SHORT).show();
            }
        } else if (response.code() == 200) {
if (response.body().getResult() == 1)
{
    userArrayList = (ArrayList<User>) response.body().getUserData();
    if (userArrayList != null && userArrayList.size() > 0) {
        isNoFilterVisible = false;
         clFlower.setClickable(true);
        clFlower.setEnabled(true);
        clNoFilter.setVisibility(View.GONE);
        // With isReportUser set, the current adapter and layout manager stay and only their data
        // is swapped. Otherwise setupCardStackView builds a new layout manager, which restarts the
        // stack at position 0.
        if (isReportUser) {
            isReportUser = false;
            cardStackAdapter.refreshData(userArrayList);
        } else {
            setupCardStackView(userArrayList);
        }
    } else {
        // An empty list still goes through setupCardStackView, so any old stack is replaced by an
        // adapter with no cards. A null list gets a fresh layout manager but keeps the previous
        // adapter.
        isNoFilterVisible = true;
        setupCardStackView(userArrayList);
        clNoFilter.setVisibility(View.VISIBLE);
        tvDisableAllFilters.setVisibility(View.GONE);
        tvSetNewFilters.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_up);
        ViewGroup myLayout = (ViewGroup) findViewById(R.id.clNoFilter);
        myLayout.startAnimation(anim);
        myLayout.setVisibility(View.VISIBLE);
        Log.d("checkFlower", "onResponse: ");
        clFlower.setClickable(false);
        clFlower.setEnabled(false);
    }
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
}else
if (response.body().getResult() == 9) {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
    startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

}else {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
}


        }
}

    @Override
    public void onFailure(Call<UserCallBack> call, Throwable t) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(DemoActivity.this, t.getLocalizedMessage() + "1", Toast.LENGTH_SHORT).show();
        Log.d("testResponse", "onResponse: getProfile :653 :" + t.getLocalizedMessage());

    }
});

    }

    /**
     * Applies Calibri regular or bold, supplied by Functions, to the static labels of the panels.
     */
    private void setFontTypeFace() {
        textView1.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView16.setTypeface(Functions.getFontStyleCalibri(this));
        textView17.setTypeface(Functions.getFontStyleCalibriBold(this));
        tvVisitWebSite.setTypeface(Functions.getFontStyleCalibriBold(this));

        tvPurchasemBarakh.setTypeface(Functions.getFontStyleCalibri(this));
        tvGetBarakhDiamond.setTypeface(Functions.getFontStyleCalibri(this));
        tvPurchasemA.setTypeface(Functions.getFontStyleCalibri(this));
        textView3.setTypeface(Functions.getFontStyleCalibri(this));
        textView6.setTypeface(Functions.getFontStyleCalibri(this));
        textView9.setTypeface(Functions.getFontStyleCalibri(this));
        textView4.setTypeface(Functions.getFontStyleCalibri(this));
        textView10.setTypeface(Functions.getFontStyleCalibri(this));
        textView7.setTypeface(Functions.getFontStyleCalibri(this));
        textView11.setTypeface(Functions.getFontStyleCalibri(this));
        textView.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView2.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView8.setTypeface(Functions.getFontStyleCalibriBold(this));
        textView5.setTypeface(Functions.getFontStyleCalibriBold(this));
    }

    /**
     * Builds a fresh layout manager on every call, so the top position goes back to 0. Three cards
     * are visible, each deeper card offset by 8 and scaled by 0.95. A swipe commits once it passes
     * a threshold of 0.2, and cards tilt by up to 60 degrees in magnitude. Only horizontal
     * directions are allowed, so onCardDisappeared sees only Left or Right. The adapter is
     * replaced only when the list is non-null.
     */
    private void setupCardStackView(ArrayList<User> response) {

        cardStackLayoutManager = new CardStackLayoutManager(this, this);
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        cardStackLayoutManager.setVisibleCount(3);
        cardStackLayoutManager.setTranslationInterval(8.0f);
        cardStackLayoutManager.setScaleInterval(0.95f);
        cardStackLayoutManager.setSwipeThreshold(0.2f);
        cardStackLayoutManager.setMaxDegree(-60.0f);
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL);
        cardStackLayoutManager.setCanScrollHorizontal(true);
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cvMainScreen.setLayoutManager(cardStackLayoutManager);

        if (response != null) {
            cardStackAdapter = new CardStackAdapter(this,"mainScreen",response, this);
            cvMainScreen.setAdapter(cardStackAdapter);
        }
    }

    /**
     * Reads coordinates only when the GPS provider is enabled. With GPS off it just logs and
     * leaves lattitude and longitude as they were; the callers show the GPS prompt themselves.
     */
    private void getCurrentLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d("checkGpsCall", "getCurrentLocation: 2");
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocation();
        }
    }

    /**
     * Takes the last-known position from GPS, then from network, then from passive, stopping at
     * the first that is not null, and writes it to the static coordinates. If no provider has one,
     * it calls getCurrentLocation again after 3 s, so it keeps polling every 3 s until a position
     * appears or GPS is turned off. Without location permission it requests fine location with
     * REQUEST_LOCATION instead.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // if permission are not granted then request for the permission

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            // These are cached positions only. Nothing here waits for a new reading, so the
            // position may be old.
            Location GpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location NetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location PassiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (GpsLocation != null) {
                double lat = GpsLocation.getLatitude();
                double longi = GpsLocation.getLongitude();


                lattitude = lat;
                longitude = longi;
                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else if (NetworkLocation != null) {
                double lat = NetworkLocation.getLatitude();
                double longi = NetworkLocation.getLongitude();


                lattitude = lat;
                longitude = longi;
                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else if (PassiveLocation != null) {
                double lat = PassiveLocation.getLatitude();
                double longi = PassiveLocation.getLongitude();

                lattitude = lat;
                longitude = longi;
                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentLocation();
                    }
                }, 3000);
            }
        }
    }

    /**
     * Prompt that cannot be dismissed without its button. The single button opens the system
     * location settings with request 555, and onActivityResult checks GPS again on return.
     */
    private void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.dismiss();
                        Intent callGPSSettingIntent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(callGPSSettingIntent, 555);

                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only logs the position it is given.
     */
    private void onPageChanged(int position) {
        Log.d("checkNewPosition", "onPageChanged: " + position);

    }

    /**
     * Each listed view ID is routed to click, which switches on the view's resource ID. An ID
     * without a matching case does nothing.
     */
    @OnClick({2131296554, 2131296462, 2131296483, 2131296514, 2131296461, 2131296482, 2131296513, 2131296523,
            2131296524, 2131296952, 2131296521, 2131296520, 2131296953})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.clFirstPrice:
                // setBackground needs API 16, so older versions use setBackgroundDrawable. Each
                // price case draws the shape behind the tapped box and clears the other two, so
                // exactly one price box is highlighted at a time.
                if (Build.VERSION.SDK_INT < 16) {
                    clFirstPrice.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape));
                    clFirstPrice.setPadding(10, 10, 10, 10);
                    clCenterPrice.setBackgroundResource(0);
                    clCenterPrice.setPadding(0, 0, 0, 0);
                    clLastPrice.setBackgroundResource(0);
                    clLastPrice.setPadding(0, 0, 0, 0);
                } else {
                    clFirstPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape));
                    clFirstPrice.setPadding(10, 10, 10, 10);
                    clCenterPrice.setBackgroundResource(0);
                    clCenterPrice.setPadding(0, 0, 0, 0);
                    clLastPrice.setBackgroundResource(0);
                    clLastPrice.setPadding(0, 0, 0, 0);
                }
                break;
            case R.id.clCenterPrice:
                if (Build.VERSION.SDK_INT < 16) {
                    clCenterPrice.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape));
                    clCenterPrice.setPadding(10, 15, 10, 15);
                    clFirstPrice.setBackgroundResource(0);
                    clFirstPrice.setPadding(0, 0, 0, 0);
                    clLastPrice.setBackgroundResource(0);
                    clLastPrice.setPadding(0, 0, 0, 0);
                } else {
                    clCenterPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape));
                    clCenterPrice.setPadding(10, 15, 10, 15);
                    clFirstPrice.setBackgroundResource(0);
                    clFirstPrice.setPadding(0, 0, 0, 0);
                    clLastPrice.setBackgroundResource(0);
                    clLastPrice.setPadding(0, 0, 0, 0);
                }
                break;
            case R.id.clLastPrice:
                if (Build.VERSION.SDK_INT < 16) {
                    clLastPrice.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape));
                    clLastPrice.setPadding(10, 15, 10, 15);
                    clFirstPrice.setBackgroundResource(0);
                    clFirstPrice.setPadding(0, 0, 0, 0);
                    clCenterPrice.setBackgroundResource(0);
                    clCenterPrice.setPadding(0, 0, 0, 0);
                } else {
                    clLastPrice.setBackground(ContextCompat.getDrawable(this, R.drawable.shape));
                    clLastPrice.setPadding(10, 15, 10, 15);
                    clFirstPrice.setBackgroundResource(0);
                    clFirstPrice.setPadding(0, 0, 0, 0);
                    clCenterPrice.setBackgroundResource(0);
                    clCenterPrice.setPadding(0, 0, 0, 0);
                }
                break;
            // Flips ivFlower2 over to ivFlower5 and flips it back 2 s later. isSecondImage is
            // false during that window, so taps in between are ignored and only one flip pair runs
            // at a time.
            case R.id.clLike:
                if (isSecondImage) {
                    applyRotation(0, 90, ivFlower2, ivFlower5, isSecondImage);
                    isSecondImage = !isSecondImage;
                    
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            applyRotation(0, -90, ivFlower2, ivFlower5, isSecondImage);
                            isSecondImage = !isSecondImage;
                        }
                    }, 2000);
                }

                break;
            case R.id.clFlower:
                // Arms a super-like when the balance is above zero. The flower flips, the
                // masaallah image plays, the flower is disabled and isCardClick is set. After
                // that, pressing Enter in the message field or the next swipe sends the
                // super-like. Example: with currentMaCount at 3, the tap arms it and a successful
                // send leaves 2.
                if (currentMaCount != 0) {
                    if (isFirstImage) {
                        applyRotationFlower(0, 90, ivFlower, ivFlower3, isFirstImage);

                    }

                    // Posted with no delay, so it runs on a later pass of the main loop, after the
                    // flip has started.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {


                            clMaFirst.setVisibility(View.VISIBLE);
                            ivMaFirst.setVisibility(View.VISIBLE);
                            ivMaFirst.setImageResource(R.drawable.masaallah);
                            playAnimation();
                            Log.d("checkFlower", "run: ");
                            clFlower.setClickable(false);
                            clFlower.setEnabled(false);
                            isCardClick = true;

                        }
                    }, 0);

                } else {
                    Toast.makeText(this, "No More MA Available, Keep using app for 3 days to earn MA", Toast.LENGTH_LONG).show();

                }
                break;
            // Opening the profile turns isRefresh off, unless the no-filter panel is showing, so
            // coming back does not reload the stack. isChat makes onResume run
            // apiGetProfileRefresh instead, which only updates the counters and the cached photo.
            // The user's own profile is passed as a Gson JSON string in the myJson extra.
            case R.id.clProfile:
                if (!isNoFilterVisible) {
                    Functions.setBooleanPrefData("isRefresh", false, this);
                }
                Functions.setBooleanPrefData("isChat", true, this);
                String myJson = new Gson().toJson(userMainArrayList);
                startActivity(new Intent(DemoActivity.this, MyProfileActivity.class).putExtra("myJson", myJson));
                break;
            // Uses the same return handling as the profile button before opening ChatTabActivity.
            case R.id.clChat:
                if (!isNoFilterVisible) {
                    Functions.setBooleanPrefData("isRefresh", false, this);
                }
                Functions.setBooleanPrefData("isChat", true, this);
                refreshData = true;
                startActivity(new Intent(DemoActivity.this, ChatTabActivity.class));
                break;
            // Slides the inner panel down and hides the outer layout 500 ms later, so the
            // animation is seen before the view disappears.
            case R.id.clMainLayout:
                Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_down);
                ViewGroup myLayout = (ViewGroup) findViewById(R.id.clMainLayout1);
                myLayout.startAnimation(anim);
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        clMainLayout.setVisibility(View.GONE);

                    }
                }, 500);
                isMAVisible = false;
                break;
            case R.id.clMainBarakhLayout:
                Animation anim1 = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_down);
                ViewGroup myLayout1 = (ViewGroup) findViewById(R.id.clMainBarakhLayout1);
                myLayout1.startAnimation(anim1);
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        clMainBarakhLayout.setVisibility(View.GONE);

                    }
                }, 500);
                isBarakhVisible = false;
                break;
        }
    }

    /**
     * Zooms ivMaFirst in over 1.2 s while a sound plays. When the zoom ends, ivMa and ivMaFirst
     * bounce. One second later the flower flips back, the overlays hide and the message panel
     * opens showing the user's cached photo. The Enter-key listener installed at that point sends
     * the super-like.
     */
    private void playAnimation() {
        YoYo.with(Techniques.ZoomInLeft)
                .duration(1200)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Releases the previous player so repeated taps do not keep earlier
                        // players alive.
                        if (mp != null) {
                            mp.release();
                        }
                        mp = MediaPlayer.create(DemoActivity.this, R.raw.lion_roar);
                        mp.start();
                        clMessage.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        final ImageView button = (ImageView) findViewById(R.id.ivMa);
                        final ConstraintLayout clMa = (ConstraintLayout) findViewById(R.id.clMa);
                        // MyBounceInterpolator is given 0.2 and 20. The same Animation instance
                        // drives both ivMa and ivMaFirst.
                        final Animation myAnim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                        myAnim.setInterpolator(interpolator);
                        button.startAnimation(myAnim);
                        ivMaFirst.startAnimation(myAnim);
                        button.setVisibility(View.VISIBLE);
                        clMa.setVisibility(View.VISIBLE);
                        // Toggled here and toggled again after the flip back, so isFirstImage ends
                        // where it started. The flip back receives the toggled value, which sends
                        // applyRotationFlower down its reverse branch.
                        isFirstImage = !isFirstImage;

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                applyRotationFlower(0, -90, ivFlower, ivFlower3, isFirstImage);
                                isFirstImage = !isFirstImage;
                                button.setVisibility(View.GONE);
                                clMa.setVisibility(View.GONE);
                                clMessage.setVisibility(View.VISIBLE);
                                // userImage is the first-photo URL saved by the profile responses.
                                // An empty string means there is none, and the avatar is left
                                // unchanged.
                                String profile = Functions.getPrefData("userImage", DemoActivity.this);
                                if (!profile.equals(""))
                                    Picasso.with(DemoActivity.this).load(profile).into(ivUser);
                                // A key-down of Enter sends the super-like with isAuto false.
                                // Returning false leaves the key event unconsumed, so the EditText
                                // still receives it.
                                etSendMessage.setOnKeyListener(new View.OnKeyListener() {
                                    @Override
                                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                                        if (event.getAction() == KeyEvent.ACTION_DOWN
                                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                            // Perform action on key press
                                            callSuperLikeApi(false);

                                        }
                                        return false;
                                    }
                                });


                            }
                        }, 1000);


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(ivMaFirst);


    }

    /**
     * Sends one super-like as a JSON array. The receiver is the user at currentCardPosition, the
     * sender type is 3 and the message is the typed text. It also sets isRefresh so the next
     * resume reloads. On Result 1 it clears the message, takes one from currentMaCount, disarms
     * isCardClick and opens SuperLikeActivity with the receiver's first photo, or an empty string
     * if there is none.
     */
    private void callSuperLikeApi(boolean isAuto) {
        Toast.makeText(this, "super", Toast.LENGTH_SHORT).show();
        Functions.setBooleanPrefData("isRefresh", true, this);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        JSONArray superLikeArray = new JSONArray();

        JSONObject superLikeObject = new JSONObject();
        try {
            // Sender type 3 goes in the same field where queued swipes use 1 for right and 2 for
            // left.
            superLikeObject.put("receiver_id", userArrayList.get(currentCardPosition).getId());
            superLikeObject.put("sender_type", "3");
            superLikeObject.put("message", etSendMessage.getText().toString());

            superLikeArray.put(superLikeObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("checkJson", "callSuperLikeApi: " + superLikeArray.toString());
        Call<JsonObject> call = api.sendSuperLike(session_token, superLikeArray);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                // A 401 is grouped with 500 here and shown only as a server error; it does not log
                // out.
                if (response.code() == 401 || response.code() == 500) {
                    Toast.makeText(DemoActivity.this, "Internal server error superlike", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    try {
                        // Converts the Gson JsonObject into org.json to read Result and Message. A
                        // missing key throws JSONException, which is only printed.
                        JSONObject data = new JSONObject(new Gson().toJson(response.body()));
                        int result = data.getInt("Result");
                        if (result == 1) {

                          
                            // progressBar was hidden at the start of this callback, so this branch
                            // runs on every Result 1.
                            if (progressBar.getVisibility() == View.GONE) {
                                etSendMessage.setText("");
                                etSendMessage.clearFocus();
                                // The balance is charged only after the server confirms. A failed
                                // or rejected request leaves it unchanged.
                                currentMaCount = currentMaCount - 1;
                                clMessage.setVisibility(View.GONE);
                                ivMaFirst.setVisibility(View.GONE);
                                isCardClick = false;
                                Toast.makeText(DemoActivity.this, data.getString("Message") + "2", Toast.LENGTH_SHORT).show();
                                // isAuto picks whose photo is shown. A typed send uses
                                // currentCardPosition. A send made by swiping uses
                                // oldCardPosition, the last position recorded by
                                // onCardDisappeared.
                                if (!isAuto) {

                                    if (userArrayList.get(currentCardPosition).getUserImage() != null && userArrayList.get(currentCardPosition).getUserImage().size() > 0) {
                                        startActivity(new Intent(DemoActivity.this, SuperLikeActivity.class).putExtra("image", userArrayList.get(currentCardPosition).getUserImage().get(0).getImage()));

                                    } else {
                                        startActivity(new Intent(DemoActivity.this, SuperLikeActivity.class).putExtra("image", ""));

                                    }
                                } else {


                                    if (userArrayList.get(oldCardPosition).getUserImage() != null && userArrayList.get(oldCardPosition).getUserImage().size() > 0) {
                                        startActivity(new Intent(DemoActivity.this, SuperLikeActivity.class).putExtra("image", userArrayList.get(oldCardPosition).getUserImage().get(0).getImage()));

                                    } else {
                                        startActivity(new Intent(DemoActivity.this, SuperLikeActivity.class).putExtra("image", ""));

                                    }
                                }
                               


                            }
                        } else if (result == 9) {
                            // Every request here handles Result 9 the same way: isLogin is cleared
                            // and LoginActivity starts as a new task, clearing this one.
                            Toast.makeText(DemoActivity.this, data.getString("Message") + "3", Toast.LENGTH_SHORT).show();
                            Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                            startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else if (data.getString("Message") != null) {
                            Toast.makeText(DemoActivity.this, data.getString("Message") + "4", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DemoActivity.this, t.getLocalizedMessage() + "5", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Flips ivFlower to ivFlower3 when isFirstImage is true, or flips back when it is false. It
     * uses a 500 ms Flip3dAnimation around a centre taken from left1's width and left2's height,
     * and DisplayNextView handles the swap. Going forward, the balance label appears after 800 ms,
     * once the flip is over. Going back, the label hides at once and is set to currentMaCount - 1.
     * Example: with 3 left, the hidden label becomes 2.
     */
    private void applyRotationFlower(int start, int end, ImageView left1, ImageView left2, boolean isFirstImage) {
        // Find the center of the container
        final float centerX = left1.getWidth() / 2.0f;
        final float centerY = left2.getHeight() / 2.0f;

// Create a new 3D rotation with the supplied parameter
// The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY);
        // fillAfter keeps the final rotation after the animation ends, so the view stays turned
        // until the reverse flip.
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, left1, left2));

        if (isFirstImage) {
            left1.startAnimation(rotation);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvValue1.setVisibility(View.VISIBLE);
                }
            }, 800);

        } else {
            left2.startAnimation(rotation);
            tvValue1.setVisibility(View.GONE);
            tvValue1.setText(String.valueOf(currentMaCount - 1));
        }

    }

    /**
     * Blocks touches first; the branches below clear the block directly or in a later network
     * callback. When online with GPS on, it resumes the shaker, re-reads the credentials and
     * chooses one of three paths. isRefresh gives a full reload, isChat (set when leaving for
     * profile or chat) gives apiGetProfileRefresh, and otherwise it only unblocks. With GPS off it
     * shows the settings prompt; when offline it just unblocks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Log.d("checkShakenFlow", "onResume: ");
        // Registered here and unregistered in onPause, so connectivity broadcasts are handled only
        // while the screen is in front. The receiver exists only once init has run.
        if (broadcastReceiver != null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(broadcastReceiver, intentFilter);
        }
        // onPause disconnects the client, so it reconnects on each return, and onConnected then
        // restarts the fused updates.
        if (googleApiClient != null && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
        if (Functions.internetConnectionAvailable(1000)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Log.d("checkGpsCall", "onResume: 1");
                    buildAlertMessageNoGps();
                } else {
                    Log.d("checkResume", "onResume: ");

                    if (mShaker != null) {
                        mShaker.resume();
                    }
                    refreshData = false;
                    session_token = Functions.getPrefData("session_token", DemoActivity.this);
                    id = Functions.getPrefData("id", DemoActivity.this);
                    CardStackAdapter.isNotify = false;
                    // Example: after the last card is swiped, isRefresh is true. This shows the
                    // spinner and requests a position, and 2 s later runs apiGetProfile, which
                    // continues to apiUpdatePofile or apiGetUserData.
                    if (Functions.getBooleanPrefData("isRefresh", DemoActivity.this)) {

                        progressBar.setVisibility(View.VISIBLE);
                        clFlower.setEnabled(false);
                        clFlower.setClickable(false);
                        getCurrentLocation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Both coordinates at 0 are taken to mean no position. The flower
                                // is enabled again and the profile is not loaded.
                                if (lattitude == 0 && longitude == 0) {
                                    progressBar.setVisibility(View.GONE);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    clFlower.setEnabled(true);
                                    clFlower.setClickable(true);
                                    Toast.makeText(DemoActivity.this, "no location found please make sure location positioning services has high accuracy", Toast.LENGTH_SHORT).show();
                                } else {
                                    Log.d("checkApiCall", "getProfile");
                                    apiGetProfile(session_token, id);
                                }
                            }
                        }, 2000);


                    } else if (Functions.getBooleanPrefData("isChat", DemoActivity.this)) {
                        // Set when leaving for the profile or chat screen. Only the counters and
                        // the cached photo are refreshed; the card stack is left as it is.
                        Log.d("checkApiCall", "getProfileRefresh");
                        apiGetProfileRefresh(session_token, id);

                    } else {

                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.GONE);
                    }

                }
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    /**
     * A lighter profile load used when returning from profile or chat. It updates currentMaCount,
     * the unread badge and the cached photo and clears isChat, but does not touch the cards or
     * send the location. A Result other than 1 or 9 shows the server message and finishes the
     * activity.
     */
    private void apiGetProfileRefresh(String session_token, String id) {
        API api = MyApp.retrofit.create(API.class);
        Log.d("checkToken", "\napiGetProfile: id" + id);
        Call<MobileCallBack> call = api.apiGetProfile(session_token, id);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                clProfile.setClickable(true);
                clChat.setClickable(true);

                progressBar.setVisibility(View.GONE);
                if (response.code() == 500) {
                    Toast.makeText(DemoActivity.this, "Internal server error getProfile", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        userMainArrayList = response.body().getUser();
                        // earning arrives as a string. A value that is not a number throws
                        // NumberFormatException inside this callback.
                        currentMaCount = Integer.parseInt(response.body().getUser().getEarning());
                        tvValue1.setText(String.valueOf(currentMaCount));
                        // Cleared only after a successful response, so if the refresh fails it
                        // runs again on the next resume.
                        Functions.setBooleanPrefData("isChat", false, DemoActivity.this);
                        Log.d("ChatUnreadMsg", "onResponse: " + response.body().getUser().getUnread_message_total());
                        if (response.body().getUser().getUnread_message_total() != 0) {
                            tvChatCount.setVisibility(View.VISIBLE);
                            tvChatCount.setText(String.valueOf(response.body().getUser().getUnread_message_total()));
                        } else {
                            tvChatCount.setVisibility(View.GONE);
                        }
                        // Caches the first photo URL for the super-like message panel. An empty
                        // string marks that there is no photo.
                        if (userMainArrayList.getUserImage() != null && userMainArrayList.getUserImage().size() > 0) {
                            Functions.setPrefData("userImage", userMainArrayList.getUserImage().get(0).getImage(), DemoActivity.this);

                        } else {
                            Functions.setPrefData("userImage", "", DemoActivity.this);
                        }
                    }
                    else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                        startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    }
                    else {
                        Toast.makeText(DemoActivity.this, response.body().getMessage() + "6", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                // A network failure is shown as the no-filter panel with the flower disabled, and
                // the stack is rebuilt from whatever userArrayList holds.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.GONE);
                isNoFilterVisible = true;
                setupCardStackView(userArrayList);
                clNoFilter.setVisibility(View.VISIBLE);
                tvDisableAllFilters.setVisibility(View.GONE);
                tvSetNewFilters.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_up);
                ViewGroup myLayout = (ViewGroup) findViewById(R.id.clNoFilter);
                myLayout.startAnimation(anim);
                myLayout.setVisibility(View.VISIBLE);
                Log.d("checkFlower", "onResponse: ");
                clFlower.setClickable(false);
                clFlower.setEnabled(false);
                Toast.makeText(DemoActivity.this, t.getLocalizedMessage() + "7", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reverses onResume: unregisters the receiver, pauses the shaker, stops the fused updates and
     * disconnects. When online, queued swipes are uploaded with isUpdateProfile false, so no card
     * reload follows. When offline, they stay in the static queue.
     */
    @Override
    protected void onPause() {

        super.onPause();
        Log.d("checkShakenFlow", "onPause: ");
        if (broadcastReceiver != null)
        {
            unregisterReceiver(broadcastReceiver);

        }
        if (mShaker != null) {
            mShaker.pause();
        }
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        if (Functions.internetConnectionAvailable(1000)) {

            uploadLikeDislikePendingData(false);


            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Back closes an open panel before leaving the screen: the MA panel first, then the Barakh
     * panel. Each slides down and hides after 500 ms. Only when neither is open does the activity
     * handle Back normally.
     */
    @Override
    public void onBackPressed() {
        
        if (isMAVisible) {
            Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_down);
            ViewGroup myLayout = (ViewGroup) findViewById(R.id.clMainLayout1);
            myLayout.startAnimation(anim);
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    clMainLayout.setVisibility(View.GONE);
                    clMainLayout.setVisibility(View.GONE);

                }
            }, 500);
            isMAVisible = false;
        }else if (isBarakhVisible) {
            Animation anim1 = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_down);
            ViewGroup myLayout1 = (ViewGroup) findViewById(R.id.clMainBarakhLayout1);
            myLayout1.startAnimation(anim1);
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    clMainBarakhLayout.setVisibility(View.GONE);

                }
            }, 500);
            isBarakhVisible = false;
        }  else {
           super.onBackPressed();
        }
    }

    /**
     * Runs while a card is being dragged. It records the direction for onCardDisappeared and
     * disables the flower, so a super-like cannot be armed in mid-drag.
     */
    @Override
    public void onCardDragging(Direction direction, float ratio) {
        Log.d("checkShakenFlow", "onCardDragging: ");
        swipeDirection = direction.name();
        Log.d("checkCardView", "onCardDragging: " + direction.name());
        Log.d("checkFlower", "onCardDragging: ");
        clFlower.setClickable(false);
        clFlower.setEnabled(false);
        // Past a quarter of the drag the add-profile overlay hides, and a cancelled drag does not
        // bring it back.
        if (ratio > 0.25) {

            clMaFirst.setVisibility(View.GONE);
        }


    }

    /**
     * Runs when a swipe passes the threshold. An armed super-like is sent here with isAuto true,
     * and touches stay blocked until its response arrives. Every swipe allows one rewind again.
     * When the top position equals the list size the stack is used up, so the queue is uploaded
     * with a reload to follow; otherwise the flower is enabled again. Example: with 5 users, the
     * fifth swipe makes the top position 5.
     */
    @Override
    public void onCardSwiped(Direction direction) {
        Log.d("checkShakenFlow", "onCardSwiped: ");

        if (isCardClick) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            callSuperLikeApi(true);
          
            isRunning = false;

            isCardClick = false;
        }

        isShaken = false;
        if (cardStackLayoutManager.getTopPosition() == userArrayList.size()) {
            Functions.setBooleanPrefData("isRefresh", true, this);

            uploadLikeDislikePendingData(true);

        } else {
            isCardClick = false;
            Log.d("checkFlower", "onCardSwiped: ");
            clFlower.setClickable(true);
            clFlower.setEnabled(true);
        }
        Log.d("checkCardView", "onCardSwiped: " + direction.name());
    }

    /**
     * Starts the batch upload when swipes are queued. If the queue is empty but a refresh was
     * requested, it blocks touches and reloads the user list directly. If neither holds, nothing
     * happens.
     */
    private void uploadLikeDislikePendingData(boolean isUpdateProfile) {
        if (likeDislikeListArrayList != null && likeDislikeListArrayList.size() > 0) {
            for (int i = 0; i < likeDislikeListArrayList.size(); i++) {
                Log.d("likeUnline", "uploadLikeDislikePendingData: " + likeDislikeListArrayList.get(i).getSender_type());
                Log.d("likeUnline", "uploadLikeDislikePendingData: " + likeDislikeListArrayList.get(i).getReceiver_id());
            }
            progressBar.setVisibility(View.VISIBLE);
            isSecondRunning = true;
            isRunning = true;
            Log.d("checkApiCall", "uploadLikeDislike");
            uploadLikeDislikeData(isUpdateProfile);
        } else if (isReportUser) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            apiGetUserData();
        }
    }

    /**
     * Ends the rewind window, so later disappearing cards are queued again.
     */
    @Override
    public void onCardRewound() {
        isShakenMain = false;
        Log.d("checkShaken", "onCardRewound: ");
        Log.d("checkCardView", "onCardRewound: ");
    }

    /**
     * Handles a drag released below the threshold, which sends the card back. The flower is
     * enabled again unless a super-like is armed, and ivFlower4 is hidden.
     */
    @Override
    public void onCardCanceled() {
        Log.d("checkShakenFlow", "onCardCanceled: ");
        if (!isCardClick) {
            Log.d("checkFlower", "onCardCanceled: ");
            clFlower.setClickable(true);
            clFlower.setEnabled(true);
        }
        ivFlower4.setVisibility(View.INVISIBLE);
        Log.d("checkCardView", "onCardCanceled: ");
    }

    /**
     * Tracks the top card. callSuperLikeApi reads userArrayList at this index to get the receiver.
     */
    @Override
    public void onCardAppeared(View view, int position) {
        Log.d("checkShakenFlow", "onCardAppeared: " + position);
        currentCardPosition = cardStackLayoutManager.getTopPosition();
        Log.d("checkCardView", "onCardAppeared: " + cardStackLayoutManager.getTopPosition());
    }

    /**
     * Queues a card that left the stack, with its receiver id and sender type 2 for Left or 1 for
     * Right. A card swiped while a super-like is armed is not queued; it goes only through
     * callSuperLikeApi. A right swipe on a user whose is_like is 1 also opens MatchingActivity
     * with that user's first photo (or empty) and name.
     */
    @Override
    public void onCardDisappeared(View view, int position) {
        Log.d("checkShakenFlow", "onCardDisappeared: ");
        // Nothing is recorded while isShakenMain is set, that is from a confirmed rewind until
        // onCardRewound. This keeps cards moved by the rewind out of the queue.
        if (!isShakenMain) {
            isShakenMain = false;
            // callSuperLikeApi reads this when the super-like was sent by the swipe.
            oldCardPosition = position;
            CardStackAdapter.isNotify = false;
            Log.d("checkCardView", "onCardDisappeared: " + position);
            Log.d("checkCardView", "onCardDisappeared: " + swipeDirection);
            if (!isCardClick) {


                LikeDislikeList likeDislikeList = new LikeDislikeList();
                likeDislikeList.setReceiver_id(String.valueOf(userArrayList.get(position).getId()));
                // With horizontal-only directions only Left and Right occur; any other name would
                // leave sender_type unset.
                if (swipeDirection.equals("Left")) {
                    likeDislikeList.setSender_type("2");
                } else if (swipeDirection.equals("Right")) {
                    likeDislikeList.setSender_type("1");
                }
             
                likeDislikeListArrayList.add(likeDislikeList);

             
                if (swipeDirection.equals("Right") && userArrayList.get(position).getIs_like() == 1) {
                    if (userArrayList.get(position).getUserImage() != null && userArrayList.get(position).getUserImage().size() > 0) {
                        startActivity(new Intent(DemoActivity.this, MatchingActivity.class).putExtra("receiverImage", userArrayList.get(position).getUserImage().get(0).getImage())
                                .putExtra("receiverName", userArrayList.get(position).getName()));
                    } else {
                        startActivity(new Intent(DemoActivity.this, MatchingActivity.class).putExtra("receiverImage", "").putExtra("receiverName", userArrayList.get(position).getName()));

                    }

                }
            }
        }
    }

    /**
     * The same flip as applyRotationFlower, applied to ivFlower2 and ivFlower5 and driving
     * tvValue. It shows tvValue 800 ms after the forward flip and hides it on the reverse, without
     * changing its text.
     */
    private void applyRotation(float start, float end, ImageView left1, ImageView left2, boolean isFirstImage) {
        // Find the center of the container
        final float centerX = left1.getWidth() / 2.0f;
        final float centerY = left2.getHeight() / 2.0f;

// Create a new 3D rotation with the supplied parameter
// The animation listener is used to trigger the next animation
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, left1, left2));

        if (isFirstImage) {
            left1.startAnimation(rotation);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvValue.setVisibility(View.VISIBLE);
                }
            }, 800);
        } else {
            left2.startAnimation(rotation);
            tvValue.setVisibility(View.GONE);
        }

    }

    /**
     * First step of the full load chain. On Result 1 it stores the user's own profile and
     * face-checks the first photo once. Then, if isUploaded is set, it refreshes the counters and
     * sends the location through apiUpdatePofile; otherwise it unblocks and goes straight to
     * apiGetUserData. On success both routes lead to apiGetUserData unless a super-like is armed.
     * Other results show the message and finish the activity.
     */
    private void apiGetProfile(String session_token, String id) {
        API api = MyApp.retrofit.create(API.class);
        Log.d("checkToken", "\napiGetProfile: id" + id);
        Call<MobileCallBack> call = api.apiGetProfile(session_token, id);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                Log.d("checkApiCall", "get Profile response");
                clProfile.setClickable(true);
                clChat.setClickable(true);

                if (response.code() == 500) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Toast.makeText(DemoActivity.this, "Internal server error getProfile", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        userMainArrayList = response.body().getUser();
                        // Runs only while isFirstImageCheck is set and the first photo has a
                        // non-empty URL. The flag is cleared before the task starts, so later
                        // profile loads skip the check until onCancelNew sets it again.
                        if (isFirstImageCheck && userMainArrayList.getUserImage() != null && userMainArrayList.getUserImage().size() > 0 && userMainArrayList.getUserImage().get(0).getImage() != null && !userMainArrayList.getUserImage().get(0).getImage().equalsIgnoreCase("")) {
                            try {
                                // MalformedURLException is an IOException, so a bad URL is only
                                // printed and isFirstImageCheck stays set.
                                URL url = new URL(userMainArrayList.getUserImage().get(0).getImage());
                                isFirstImageCheck = false;
                                new ProfileImageTask(url).execute();

                            } catch (IOException e) {
                                System.out.println(e);

                            }
                        }

                        // isUploaded is used up here: it is cleared before apiUpdatePofile. Only
                        // the first profile load after init, after a face check that did not fail,
                        // or after an upload sends the location.
                        if (isUploaded) {
                            isUploaded = false;
                            currentMaCount = Integer.parseInt(response.body().getUser().getEarning());
                            tvValue1.setText(String.valueOf(currentMaCount));
                            Log.d("ChatUnreadMsg", "onResponse: " + response.body().getUser().getUnread_message_total());
                            if (response.body().getUser().getUnread_message_total() != 0) {
                                tvChatCount.setVisibility(View.VISIBLE);
                                tvChatCount.setText(String.valueOf(response.body().getUser().getUnread_message_total()));
                            } else {
                                tvChatCount.setVisibility(View.GONE);
                            }
                            if (userMainArrayList.getUserImage() != null && userMainArrayList.getUserImage().size() > 0) {
                                Functions.setPrefData("userImage", userMainArrayList.getUserImage().get(0).getImage(), DemoActivity.this);

                            } else {
                                Functions.setPrefData("userImage", "", DemoActivity.this);
                            }
                            Log.d("checkApiCall", "update Profile");
                            apiUpdatePofile();
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            progressBar.setVisibility(View.GONE);
                            apiGetUserData();
                        }
                    } else if (response.body().getResult() == 9) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.GONE);
                        Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                        startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(DemoActivity.this, response.body().getMessage() + "8", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.GONE);
                isNoFilterVisible = true;
                setupCardStackView(userArrayList);
                clNoFilter.setVisibility(View.VISIBLE);
                tvDisableAllFilters.setVisibility(View.GONE);
                tvSetNewFilters.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(DemoActivity.this, R.anim.bottom_up);
                ViewGroup myLayout = (ViewGroup) findViewById(R.id.clNoFilter);
                myLayout.startAnimation(anim);
                myLayout.setVisibility(View.VISIBLE);
                Log.d("checkFlower", "onResponse: ");
                clFlower.setClickable(false);
                clFlower.setEnabled(false);
                Toast.makeText(DemoActivity.this, t.getLocalizedMessage() + "9", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads the profile photo on a background thread. If it decodes, the bitmap is passed to
     * ProfileTestAsync. An IOException or a stream that does not decode gives null, and then no
     * face check runs.
     */
    class ProfileImageTask extends AsyncTask<Void, Integer, Bitmap> {
        String TAG = getClass().getSimpleName();
        Bitmap image;
        private String value;
        private URL url;

        public ProfileImageTask(URL url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           

        }

        @Override
        protected Bitmap doInBackground(Void... strings) {
           
            try {
                // The stream is closed in finally, even if decoding throws.
                InputStream in = url.openConnection().getInputStream();
                try {
                    image = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return image;
        }

        @Override
        protected void onPostExecute(Bitmap s) {
            super.onPostExecute(s);
            
            if (s != null) {
                new ProfileTestAsync(s).execute();

            }
            Log.d(TAG + " onPostExecute", "" + s);
        }
    }

    /**
     * Runs face detection on the downloaded profile photo. If no face is found, it shows the error
     * dialog, which leads to picking a new photo. If a face is found, or the detector is not
     * operational and the value stays empty, it sets isUploaded so the next profile load sends the
     * location.
     */
    class ProfileTestAsync extends AsyncTask<Void, Integer, String> {
        String TAG = getClass().getSimpleName();
        private Bitmap bitmap;
        private String value;

        public ProfileTestAsync(Bitmap bm) {
            bitmap = bm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            value = "";

            // The detector is built on the main thread before each run, and the previous one is
            // released first.
            if (detector != null) {
                detector.release();
            }
            // Tracking is off because a single still image is checked. All landmarks and
            // classifications are requested, in fast mode.
            detector = new
                    FaceDetector.Builder(getApplicationContext()).setTrackingEnabled(false).setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS).setClassificationType(FaceDetector.ALL_CLASSIFICATIONS).setMode(FaceDetector.FAST_MODE)
                    .build();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... params) {

            // If the detector is not operational, no drawing or detection happens and the result
            // stays an empty string.
            if (detector.isOperational()) {
                if (bitmap != null) {
                    // Copies the photo into a mutable ARGB_8888 bitmap of the same size, so
                    // drawing leaves the input bitmap untouched.
                    editedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    float scale = getResources().getDisplayMetrics().density;

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.GREEN);
                    // Text size scales with screen density; at density 2.0, 16 becomes 32 pixels.
                    paint.setTextSize((int) (16 * scale));
                    paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(6f);

                    Canvas canvas = new Canvas(editedBitmap);
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    Frame frame = new Frame.Builder().setBitmap(editedBitmap).build();
                    SparseArray<Face> faces = detector.detect(frame);
                  

                    // Marks each face with a rectangle from its top-left position and size, a
                    // 1-based label at the bottom-right corner and a circle of radius 8 for each
                    // landmark. Only the number of faces decides the result.
                    for (int index = 0; index < faces.size(); ++index) {
                        Face face = faces.valueAt(index);

                        canvas.drawRect(
                                face.getPosition().x,
                                face.getPosition().y,
                                face.getPosition().x + face.getWidth(),
                                face.getPosition().y + face.getHeight(), paint);


                        canvas.drawText("Face " + (index + 1), face.getPosition().x + face.getWidth(),
                                face.getPosition().y + face.getHeight(), paint);


                        for (Landmark landmark : face.getLandmarks()) {

                            int cx = (int) (landmark.getPosition().x);
                            int cy = (int) (landmark.getPosition().y);

                            canvas.drawCircle(cx, cy, 8, paint);
                        }
                    }

                    // Zero faces gives "fail", and one or more gives "success".
                    if (faces.size() == 0) {
                        value = "fail";
                        
                    } else {
                        value = "success";
                        
                    }
                }

            }
            return value;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The field value holds the same string as result. The dialog shows the original
            // bitmap, not the marked copy.
            if (value.equals("fail")) {
                showErrorDialog(bitmap);
               
            } else {
                isUploaded = true;
                
            }

            Log.d(TAG + " onPostExecute", "" + result);

        }
    }

    /**
     * Camera result from CropHelperNew. It records the file path for updateImage, loads the
     * bitmap, corrects it with AddPhotoFragment.rotateBitmap using that path, and runs the
     * FirstImage face check. Other tags are ignored, though the path is still recorded.
     */
    @Override
    public void onCompressedNew(Uri uri, String tag) {
        selectedImageOne = uri.getPath();
        if (tag.equalsIgnoreCase("CameraOneProfile")) {
            try {

                Bitmap myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                myBitmap = AddPhotoFragment.rotateBitmap(selectedImageOne, myBitmap);
                FirstImage firstImage = new FirstImage(myBitmap);
                firstImage.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gallery counterpart of onCompressedNew, matched by the GalleryOneProfile tag that
     * onActivityResult passes for request 999.
     */
    @Override
    public void onPhotoCroppedNew(Uri uri, String tag) {
        selectedImageOne = uri.getPath();
        if (tag.equalsIgnoreCase("GalleryOneProfile")) {
            try {

                Bitmap myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                myBitmap = AddPhotoFragment.rotateBitmap(selectedImageOne, myBitmap);
                FirstImage firstImage = new FirstImage(myBitmap);
                firstImage.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The same face check as ProfileTestAsync, applied to a newly taken or picked photo. If no
     * face is found, it reopens the error dialog so the user picks again. Otherwise, including
     * when the detector is not operational, it uploads the photo with updateImage(0, "update").
     */
    class FirstImage extends AsyncTask<Void, Integer, String> {
        String TAG = getClass().getSimpleName();
        private Bitmap bitmap;
        private String value;

        public FirstImage(Bitmap bm) {
            bitmap = bm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            value = "";

            if (detector != null) {
                detector.release();
            }
            detector = new
                    FaceDetector.Builder(getApplicationContext()).setTrackingEnabled(false).setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS).setClassificationType(FaceDetector.ALL_CLASSIFICATIONS).setMode(FaceDetector.FAST_MODE)
                    .build();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... params) {

            if (detector.isOperational()) {
                if (bitmap != null) {
                    editedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    float scale = getResources().getDisplayMetrics().density;

                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.GREEN);
                    paint.setTextSize((int) (16 * scale));
                    paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(6f);

                    Canvas canvas = new Canvas(editedBitmap);
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    Frame frame = new Frame.Builder().setBitmap(editedBitmap).build();
                    SparseArray<Face> faces = detector.detect(frame);
                   
                    for (int index = 0; index < faces.size(); ++index) {
                        Face face = faces.valueAt(index);
                        canvas.drawRect(
                                face.getPosition().x,
                                face.getPosition().y,
                                face.getPosition().x + face.getWidth(),
                                face.getPosition().y + face.getHeight(), paint);
                        canvas.drawText("Face " + (index + 1), face.getPosition().x + face.getWidth(),
                                face.getPosition().y + face.getHeight(), paint);


                        for (Landmark landmark : face.getLandmarks()) {

                            int cx = (int) (landmark.getPosition().x);
                            int cy = (int) (landmark.getPosition().y);

                            canvas.drawCircle(cx, cy, 8, paint);
                        }
                    }

                    if (faces.size() == 0) {
                        value = "fail";
                       
                    } else {
                        value = "success";
                       
                    }
                }

            }
            return value;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (value.equals("fail")) {
                showErrorDialog(bitmap);
               
            } else {
                updateImage(0, "update");
                
            }

            Log.d(TAG + " onPostExecute", "" + result);

        }
    }

    /**
     * A cancelled pick sets isFirstImageCheck again, so the next apiGetProfile re-checks the
     * current first photo and may show the error dialog again.
     */
    @Override
    public void onCancelNew(String tag) {
        isFirstImageCheck = true;
    }

    /**
     * Supplies the parameters created in selectImage; this is null until a pick has been started.
     */
    @Override
    public CropParamsNew getCropParamsNew() {
        return mCropParamsNew;
    }

    @Override
    public void handleIntentNew(Intent intent, int requestcode) {
    }

    /**
     * Builds a multipart request for one photo action chosen by statusPicture. delete sends status
     * 2 and the image id. hide and unhide send the id with is_hide 1 or 0. re_order sends only the
     * token. Any other value uploads a photo, replacing the image at index if one exists (status 1
     * plus its id) or adding a new one (status 0). A successful reply sets isUploaded.
     */
    private void updateImage(int index, String statusPicture) {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        MultipartBody.Part body = null;
        RequestBody status = null, image_id = null, is_hide_val = null;
        Call<MobileCallBack> call = null;

        // The session token goes as a text/plain part in every variant.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), session_token);

        Boolean isUpdateImage = false;


        if (statusPicture.equals("delete")) {
            status = RequestBody.create(MediaType.parse("text/plain"), "2");
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userMainArrayList.getUserImage().get(index).getId()));
        } else if (statusPicture.equals("hide")) {
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userMainArrayList.getUserImage().get(index).getId()));
            is_hide_val = RequestBody.create(MediaType.parse("text/plain"), "1");
        } else if (statusPicture.equals("unhide")) {
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userMainArrayList.getUserImage().get(index).getId()));
            is_hide_val = RequestBody.create(MediaType.parse("text/plain"), "0");
        } else if (statusPicture.equals("re_order")) {

        } else {
            // Example: a user with no photos has size 0, so index 0 > -1 holds and the file is
            // added as a new image. With 2 photos the check fails, and the upload replaces the
            // photo with the id at index 0.
            if (index > userMainArrayList.getUserImage().size() - 1) {
                status = RequestBody.create(MediaType.parse("text/plain"), "0");
            } else {
                status = RequestBody.create(MediaType.parse("text/plain"), "1");
                image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userMainArrayList.getUserImage().get(index).getId()));
                isUpdateImage = true;
            }


        }


        // Builds the compressed file part for delete and for uploads. The image is fitted within
        // 640x480, saved as JPEG at quality 75 and written under .demoImages in the public
        // Pictures folder. If compression throws IOException, body stays null.
        if (!statusPicture.equals("hide") && !statusPicture.equals("unhide") && !statusPicture.equals("re_order")) {
            Uri uri = Uri.fromFile(new File(selectedImageOne));
            final File file = new File(uri.getPath());
            try {
                File cacheDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!cacheDir.exists()) {
                    if (!cacheDir.mkdirs()) {
                        Log.d("PhotoEditorSDK", "Failed to create directory");
                    }
                }
                File compressedImageFile = new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(cacheDir.getAbsolutePath())
                        .compressToFile(file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(compressedImageFile));
                body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        if (statusPicture.equals("delete")) {

            call = api.deleteImage(token, status, image_id);

        } else if (statusPicture.equals("hide") || statusPicture.equals("unhide")) {
            call = api.hideImage(token, image_id, is_hide_val);
        } else if (statusPicture.equals("re_order")) {

            call = api.reOrderImage(token, null);

        } else {
            if (isUpdateImage) {
                Log.d("request_session", "updateImage: exist" + (-1));
                Log.d("request_session", "updateImage: exist" + selectedImageOne);
                call = api.updateSingleImageExisting(token, status, body, image_id);
            } else {
                Log.d("request_session", "updateImage: " + (-1));
                Log.d("request_session", "updateImage: " + selectedImageOne);
                call = api.updateSingleImage(token, status, body);
            }

        }


        // Only 500 and 200 are handled here; the spinner and the touch block are cleared before
        // either check.
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:5 ");
                    Toast.makeText(DemoActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Log.d("testResponse", "onResponse: getProfile :1985 :" + response.body().getMessage());
                        Toast.makeText(DemoActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Makes the next apiGetProfile send the location and refresh the counters.
                        isUploaded = true;
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                        startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    } else {
                        Toast.makeText(DemoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1994 :" + response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                Log.d("testResponse", "onResponse: getProfile :2002 :" + t.getLocalizedMessage());
                Toast.makeText(DemoActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A dialog with no back-out, showing the photo in which no face was found. Its only control is
     * Continue, which opens the camera or gallery choice for slot 0.
     */
    private void showErrorDialog(Bitmap bitmap) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_face_error);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ImageView ivSelectionts = (ImageView) dialog.findViewById(R.id.ivImage);
        ivSelectionts.setImageBitmap(bitmap);
        final CustomTextView tvContinue = (CustomTextView) dialog.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                selectImage(0, "");

            }
        });
        dialog.show();
    }

    /**
     * Offers the camera or the gallery. Either choice blocks touches, creates a fresh
     * CropParamsNew with cropping and compression off, and launches for slot 0 with request 111
     * (camera) or 999 (gallery chooser). onActivityResult sends the result back through
     * CropHelperNew, and a later resume or updateImage's response lifts the touch block.
     */
    private void selectImage(final int index, final String statusPicture) {
        final CharSequence[] items = {"Take Photo", "Gallery"

        };

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(DemoActivity.this);
        builder.setTitle("Choose From..");
        // The chooser cannot be dismissed by Back or an outside tap, so an option has to be
        // chosen.
        builder.setCancelable(false);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    mCropParamsNew = new CropParamsNew(DemoActivity.this);
                    mCropParamsNew.enable = false;

                    mCropParamsNew.compress = false;

                    final Intent intent = CropHelperNew.buildCameraIntent(mCropParamsNew, DemoActivity.this);
                    if (index == 0) {
                        DemoActivity.this.startActivityForResult(intent, 111);

                    }
                } else if (items[item].equals("Gallery")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    mCropParamsNew = new CropParamsNew(DemoActivity.this);
                    mCropParamsNew.enable = false;

                    mCropParamsNew.compress = false;
                    Intent galleryIntent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (index == 0) {

                        DemoActivity.this.startActivityForResult(
                                Intent.createChooser(galleryIntent, "Choose Image"),
                                999);

                    }
                }
            }
        });
        builder.show();

    }

    /**
     * Sends every queued swipe as a JSON array of receiver_id and sender_type objects, using the
     * token freshly read from preferences. The queue is cleared only when Result is 1 and Message
     * is exactly "Success"; isUpdateProfile then decides whether the cards reload. A 401 or 500
     * also clears the queue and reloads. An empty queue instead resets isRunning and, once after
     * apiUpdatePofile, loads the cards.
     */
    private void uploadLikeDislikeData(boolean isUpdateProfile) {
        if (likeDislikeListArrayList != null && likeDislikeListArrayList.size() > 0) {
            JSONArray requestArray = new JSONArray();
            // Example: a left swipe on user 12 and a right swipe on user 7 become two objects,
            // receiver_id 12 with sender_type 2 and receiver_id 7 with sender_type 1, in swipe
            // order.
            for (int i = 0; i < likeDislikeListArrayList.size(); i++) {
                JSONObject requestObject =new JSONObject();
                try {
                    requestObject.put("receiver_id", likeDislikeListArrayList.get(i).getReceiver_id());
                    requestObject.put("sender_type", likeDislikeListArrayList.get(i).getSender_type());

                    requestArray.put(requestObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.d("checkApiCall", "json length "+requestArray.length());
            API api = MyApp.retrofit.create(API.class);
            String session_token = Functions.getPrefData("session_token", this);
            Log.d("checkJson", "onResponse: " + requestArray.toString());
            Call<JsonObject> call = api.submiLikeDislikeDataNew(session_token, requestArray);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d("checkApiCall", "upload response");
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (response.code() == 200) {
                        try {
                            JSONObject data = new JSONObject(new Gson().toJson(response.body()));
                            Log.d("checkJson", "onResponse: " + data.toString());
                            int result = data.getInt("Result");
                            if (result == 1) {
                                // A Result 1 with any other message leaves the queue in place, to
                                // be sent again with the next upload.
                                if (data.getString("Message").equals("Success") && likeDislikeListArrayList != null && likeDislikeListArrayList.size() > 0) {
                                    likeDislikeListArrayList.clear();
                                    if (isUpdateProfile) {

                                        apiGetUserData();
                                    }
                                }
                            } else if (result == 9) {
                                Toast.makeText(DemoActivity.this, data.getString("Message") + "10", Toast.LENGTH_SHORT).show();
                                Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                                startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else if (data.getString("Message") != null) {
                                Log.d("testResponse", "onResponse: getProfile :2374 :" + data.getString("Message"));
                                Toast.makeText(DemoActivity.this, data.getString("Message") + "11", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 401 || response.code() == 500) {
                        // The queued swipes are dropped without being resent, and the card list is
                        // reloaded from the server.
                        likeDislikeListArrayList.clear();
                        Log.d("checkApiUserCall", "onResponse:uploadresponse ");
                        apiGetUserData();
                        Toast.makeText(DemoActivity.this, "Internal server Error likeDislike", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure keeps the queue, so those swipes go out with the next
                    // upload, for example from onPause or the end of the stack.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.d("checkException", "onFailure: " + t.getLocalizedMessage());
                    Toast.makeText(DemoActivity.this, t.getLocalizedMessage() + "12", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            isRunning = false;
            if (isFirstTime) {
                Log.d("checkApiUserCall", "uploadLikeDislikeData: ");
                apiGetUserData();
                isFirstTime = false;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Sends the session token and the static coordinates as strings, which are "0.0" when no
     * position was read, and sets isFirstTime. On Result 1 it marks the user as registered and
     * logged in, then loads the cards unless a super-like is armed, in which case it only
     * unblocks. On network failure it unblocks and makes profile and chat clickable again.
     */
    private void apiUpdatePofile() {
        isFirstTime = true;
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> params = new HashMap<>();
        params.put("session_token", session_token);
        Functions.getPrefData("locationPreference", this);
        params.put("latitude", String.valueOf(lattitude));
        params.put("longitude", String.valueOf(longitude));
        Call<MobileCallBack> call = api.updateUserData(params);
        call.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                Log.d("checkApiCall", "update Profile response");
                if (response.code() == 500 || response.code() == 401) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(DemoActivity.this, "Internal server error updateProfile", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Functions.setBooleanPrefData("isRegistered", true, DemoActivity.this);
                        Functions.setBooleanPrefData("isLogin", true, DemoActivity.this);
                        Log.d("checkApiUserCall", "onResponse:updateProifioe ");
                        Log.d("checkApiCall", "getUser");
                        if (!isCardClick) {
                            apiGetUserData();
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else if (response.body().getResult() == 9) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Functions.setBooleanPrefData("isLogin", false, DemoActivity.this);
                        startActivity(new Intent(DemoActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Toast.makeText(DemoActivity.this, response.body().getMessage() + "13", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressBar.setVisibility(View.GONE);
                clProfile.setClickable(true);
                clChat.setClickable(true);
            }
        });
    }

    /**
     * Stores the fused last-known location in the location field and starts periodic updates.
     * Without either location permission it returns without doing anything.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        startLocationUpdates();
    }

    /**
     * Requests high-accuracy positions every 5 s. They are delivered to onLocationChanged, which
     * has no body, so lattitude and longitude come only from getLocation. onPause removes the
     * updates.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Connects right away; onResume reconnects after onPause has disconnected.
     */
    private void setUpGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();
    }

    /**
     * Called through RefreshuserClick. It sets isReportUser so the next card list replaces the
     * adapter's data instead of rebuilding the stack. It then uploads queued swipes with a reload
     * to follow, or reloads directly when the queue is empty.
     */
    @Override
    public void refreshClick() {
        isReportUser = true;
        uploadLikeDislikePendingData(true);
    }

    /**
     * Connection failures and suspensions have no handling, and the coordinates keep whatever
     * getLocation last stored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Crop failures are not reported to the user.
     */
    @Override
    public void onFailedNew(String message) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
