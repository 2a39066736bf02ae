package com.y.theone.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rilixtech.Country;
import com.rilixtech.CountryCodeDialog;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.y.theone.R;
import com.y.theone.adapter.CardStackAdapter;
import com.y.theone.adapter.CompleteProfileAdapter;
import com.y.theone.adapter.DeepQuestionAdapter;
import com.y.theone.adapter.InstagramProfileAdapter;
import com.y.theone.adapter.MultiplePhotoAdapter;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.fragment.AddPhotoFragment;
import com.y.theone.helper.ItemMoveCallback;
import com.y.theone.imageCropNew.CropHandlerNew;
import com.y.theone.imageCropNew.CropHelperNew;
import com.y.theone.imageCropNew.CropParamsNew;
import com.y.theone.interfaces.API;
import com.y.theone.interfaces.MultiplePhotoClickListerner;
import com.y.theone.interfaces.StartDragListener;
import com.y.theone.models.CompleteProfileModel;
import com.y.theone.models.MultiplePhoto;
import com.y.theone.models.QuestionAnswer;
import com.y.theone.models.User;
import com.y.theone.models.UserImage;
import com.y.theone.models.VerifyProfileData;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.CustomTextView;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;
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
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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
 * Acts as the photo adapter's click and drag listener, the card stack listener for the profile
 * preview, the fused location listener and the crop helper's callback target, so one instance
 * receives every one of those events.
 */
public class MyProfileActivity extends AppCompatActivity implements MultiplePhotoClickListerner, StartDragListener, CardStackListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CropHandlerNew {

    @BindView(R.id.ivProfile1)
    ImageView ivProfile1;
    @BindView(R.id.ivProfile2)
    ImageView ivProfile2;
    @BindView(R.id.ivProfile3)
    ImageView ivProfile3;
    @BindView(R.id.ivProfile4)
    ImageView ivProfile4;
    @BindView(R.id.ivProfile5)
    ImageView ivProfile5;
    @BindView(R.id.ivProfile6)
    ImageView ivProfile6;
    @BindView(R.id.ivProfile7)
    ImageView ivProfile7;
    @BindView(R.id.ivProfile8)
    ImageView ivProfile8;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ivBasicInfo)
    ImageView ivBasicInfo;
    @BindView(R.id.clBasicInfoDetail)
    ConstraintLayout clBasicInfoDetail;
    @BindView(R.id.clDeepQuestions)
    ConstraintLayout clDeepQuestions;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.clVerifyPhone)
    ConstraintLayout clVerifyPhone;
    @BindView(R.id.clVerifyEmail)
    ConstraintLayout clVerifyEmail;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.clInstagram)
    ConstraintLayout clInstagram;
    @BindView(R.id.ivInstaAdd)
    ImageView ivInstaAdd;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.ivMyProfile)
    ImageView ivMyProfile;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etGender)
    EditText etGender;
    @BindView(R.id.tvBirthDay)
    CustomTextView tvBirthDay;
    @BindView(R.id.etBirthDay)
    EditText etBirthDay;
    @BindView(R.id.etHeight)
    EditText etHeight;
    @BindView(R.id.etReligious)
    EditText etReligious;
    @BindView(R.id.country_code_picker_nationality)
    CountryCodePicker countryCodePickerNationality;

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvGender)
    CustomTextView tvGender;
    @BindView(R.id.tvHeight)
    CustomTextView tvHeight;
    @BindView(R.id.tvNationality)
    CustomTextView tvNationality;
    @BindView(R.id.tvReligious)
    CustomTextView tvReligious;
    @BindView(R.id.rvMultiplePhoto)
    RecyclerView rvMultiplePhoto;
    @BindView(R.id.tvDeepQuestion)
    CustomTextView tvDeepQuestion;
    @BindView(R.id.tvVerifyYourPhone)
    CustomTextView tvVerifyYourPhone;
    @BindView(R.id.tvVerifyYourEmail)
    CustomTextView tvVerifyYourEmail;
    @BindView(R.id.tvInstagram)
    CustomTextView tvInstagram;
    @BindView(R.id.tvIntroduceDetail)
    CustomTextView tvIntroduceDetail;
    @BindView(R.id.tvIntroduceYourSelf)
    CustomTextView tvIntroduceYourSelf;
    @BindView(R.id.rvInstagram)
    RecyclerView rvInstagram;
    @BindView(R.id.rvQuestionList)
    RecyclerView rvQuestionList;
    @BindView(R.id.tvCompleteProfile)
    CustomTextView tvCompleteProfile;
    @BindView(R.id.rvCompleteProfileList)
    RecyclerView rvCompleteProfileList;
    @BindView(R.id.clCompleteYourProfile)
    ConstraintLayout clCompleteYourProfile;
    @BindView(R.id.clMultiplePhoto)
    ConstraintLayout clMultiplePhoto;
    @BindView(R.id.clMainLayout)
    ConstraintLayout clMainLayout;
    @BindView(R.id.tvBasicInfo)
    CustomTextView tvBasicInfo;
    @BindView(R.id.tvSetting)
    CustomTextView tvSetting;
    @BindView(R.id.tvVerifyYourProfile)
    CustomTextView tvVerifyYourProfile;
    @BindView(R.id.ivChaperone)
    ImageView ivChaperone;
    @BindView(R.id.clAddChaperone)
    ConstraintLayout clAddChaperone;
    @BindView(R.id.tvChaperone)
    CustomTextView tvChaperone;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.tvHint)
    CustomTextView tvHint;
    @BindView(R.id.ivVerifyProfile)
    ImageView ivVerifyProfile;
    @BindView(R.id.clVerifyProfile)
    ConstraintLayout clVerifyProfile;
    @BindView(R.id.clAddQuestion)
    ConstraintLayout clAddQuestion;
    @BindView(R.id.ivVerifyPhone)
    ImageView ivVerifyPhone;
    @BindView(R.id.ivVerifyEmail)
    ImageView ivVerifyEmail;
    @BindView(R.id.ivVerifyChap)
    ImageView ivVerifyChap;
    @BindView(R.id.tvVerifyChap)
    CustomTextView tvVerifyChap;
    @BindView(R.id.ivVerifyPro)
    ImageView ivVerifyPro;
    @BindView(R.id.tvVerifyPro)
    CustomTextView tvVerifyPro;
    @BindView(R.id.clVerified)
    ConstraintLayout clVerified;
    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.tvFilter)
    CustomTextView tvFilter;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.clMainFilter)
    ConstraintLayout clMainFilter;
    @BindView(R.id.clMainSettings)
    ConstraintLayout clMainSettings;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNoInternet)
    ImageView ivNoInternet;
    @BindView(R.id.clBackProfile)
    ConstraintLayout clBackProfile;
    @BindView(R.id.tvNationalityDetail)
    TextView tvNationalityDetail;
    private Context mContext;
    private ArrayList<CompleteProfileModel> completeProfileModels;
    private CardStackLayoutManager cardStackLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Holds exactly eight entries after init, one per photo slot, with index 0 being the profile
     * picture also shown in ivProfile. It is static, so it outlives this instance and is replaced
     * wholesale on each init.
     */
    public static ArrayList<MultiplePhoto> multiplePhotoArrayList;
    private MultiplePhotoAdapter multiplePhotoAdapter;
    private ArrayList<QuestionAnswer> deepQuestionArrayList;
    /**
     * Each isXVisible flag records whether the server has content for a section, while the
     * matching isSubXVisible flag records whether that section's detail list is expanded; init
     * resets most of them on every refresh.
     */
    private boolean isQuestionVisible, isProfileVisible, introduceDetailShown, isIntroVisible, isInstagramVisible, isSelectingImage, basicDetailShown, isSubQuestionVisible, isSubProfileVisible, isSubIntroVisible, isProfileComplete;
    /**
     * Last profile received from the server; it stays null until the first successful
     * apiGetProfile, and apiVerifyPhoneEmail also replaces it. Most click handlers read it
     * directly, so they need a completed fetch first.
     */
    private User userData;
    private ArrayList<String> userImageArrayList;
    /**
     * Authorization page loaded into the login WebView; the redirect it names has to match the
     * redirect string passed in getUserData's code exchange, or the exchange fails.
     */
    private final String url = Constants.BASE_URL + "oauth/authorize?app_id=" + Constants.INSTAGRAM_CLIENT_ID + "&redirect_uri=https://app.example/&scope=user_profile,user_media&response_type=code";
    private Dialog instaDialog;
    private int mRealSizeWidth, mRealSizeHeight, finalheight = 0;
    Bitmap editedBitmap;
    /**
     * The dialog field is shared: apiGetGesture and apiVerifyGesture store their progress dialog
     * in it and showAddChaperoneDialogue stores its form there, which is what lets submitDataToAPI
     * close the chaperone form on success. repeatGestureDialogue must be non-null for a
     * RepeatGesture photo to be handled.
     */
    private Dialog dialog, repeatGestureDialogue;
    private String id;
    private String selectedNationalityName, selectedNationalityId;
    /**
     * selectedImage holds the sample gesture image URL and gesture_id the gesture's id, both
     * filled by apiGetGesture and read when the verification photo is sent.
     */
    private String introduce = "", session_token = "", selectedImage = "", gesture_id = "";
    private int REQUEST_CAMERA_TWO = 1;
    private static final int CAMERA_PIC_REQUEST_NEW = 1888;
    private static final int REQUEST_LOCATION = 1;
    private int CAMERA_PROFILE_1 = 2, CAMERA_PROFILE_2 = 3, CAMERA_PROFILE_3 = 4, CAMERA_PROFILE_4 = 5, CAMERA_PROFILE_5 = 6, CAMERA_PROFILE_6 = 7, CAMERA_PROFILE_7 = 8, CAMERA_PROFILE_8 = 9;

    private int SELECT_FILE_ONE = 11;
    private int SELECT_FILE_TWO = 12, SELECT_FILE_THREE = 13, SELECT_FILE_FOUR = 14, SELECT_FILE_FIVE = 15, SELECT_FILE_SIX = 16, SELECT_FILE_SEVEN = 17, SELECT_FILE_EIGHT = 18;
    /**
     * Slot index of the last picker opened from a slot click.
     */
    private int currentPosition;
    /**
     * fromPosition and toPosition are the endpoints of the last drag; this class only reads them,
     * passing them reversed to onRowMoved when a reorder has to be undone.
     */
    public static int fromPosition;
    public static int toPosition;
    /**
     * Comma-separated ids of the filled slots in display order, for example "12,7,30" when slots 0
     * to 2 hold images with those ids; it is cleared after any successful updateImage.
     */
    private String order = "";
    /**
     * isFromCreate is true after a fetch started by onCreate and false after one started by
     * onRestart or a photo change.
     */
    private boolean isFromCreate, isImageUpload = false;
    /**
     * Created by whichever face-check task runs first and reused by all three, then released in
     * onDestroy.
     */
    private FaceDetector detector;
    /**
     * selectedImageOne is the local path of the most recent photo handed back by the crop helper;
     * updateImage, apiVerifyGesture and showErrorDialog all read it. cheparoneEmail is the
     * chaperone address sent by submitDataToAPI, and the empty string removes the chaperone.
     */
    private String selectedImageOne = "", selectedImageTwo = "", cheparoneEmail = "", selectedImageThree = "", selectedImageFour = "", selectedImageFive = "", selectedImageSix = "";
    private String counter = "";

    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Entries are added by every setUpGoogleApiClient call and never removed.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private GoogleApiClient googleApiClient;
    private final static int ALL_PERMISSIONS_RESULT = 1011;
    /**
     * Last location the fused client reported when it connected.
     */
    private Location location;
    /**
     * Schedules the 3-second retry of getCurrentLocation when no last-known location exists;
     * onDestroy clears it so no retry runs after the activity is gone.
     */
    private final Handler locationHandler = new Handler();
    LocationManager locationManager;
    /**
     * Both the normal and the fastest fused update intervals are 5000 ms, so updates are requested
     * at most every five seconds.
     */
    private static final long UPDATE_INTERVAL = 5000, FASTEST_INTERVAL = 5000;
    private LocationRequest locationRequest;
    /**
     * Static coordinates from the first provider in getLocation that has a last-known fix; they
     * stay at 0.0 until one is found.
     */
    public static double lattitude, longitude;
    /**
     * Returned to CropHelperNew through getCropParamsNew; it is rebuilt just before each camera or
     * gallery launch, with compress true for the camera and false for the gallery.
     */
    private CropParamsNew mCropParamsNew;
    /**
     * Registered in onResume and unregistered in onPause, so it only runs while the activity is in
     * the foreground.
     */
    private BroadcastReceiver broadcastReceiver;
    int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set to "cancel" by TestAsync when a reordered first photo has no face. onCancelNew and the
     * picker's Cancel act only while it holds that value, then clear it; a new pick drops it.
     */
    private String error = "";
    /**
     * Time of the last accepted click; any guarded handler ignores a click that comes less than
     * 600 ms after the previous accepted one, even if it was on a different control.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before the layout is inflated, so the inflated views use the
        // adjusted configuration.
        Functions.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_my_profile);
        // ButterKnife binding has to happen before any bound view field is touched, including
        // inside the receiver and permission callbacks below.
        ButterKnife.bind(this);
        mContext = this;

        // Each connectivity broadcast that carries extras waits one second, probes the network
        // with a 1000 ms limit, and shows the no-internet icon only when that probe fails.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Functions.internetConnectionAvailable(1000)) {
                                ivNoInternet.setVisibility(View.GONE);
                            } else {
                                ivNoInternet.setVisibility(View.VISIBLE);

                            }
                        }
                    }, 1000);

                }
            }
        };

        // Nothing loads unless camera, storage and location are all granted; if any is refused
        // this screen stays empty, because the rationale callback does nothing and no other path
        // in onCreate loads the profile.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            initTypeface();
                            // When offline, only the typefaces are set; the profile is next
                            // fetched by onRestart once the connection is back.
                            if (Functions.internetConnectionAvailable(1000)) {

                                Gson gson = new Gson();
                                session_token = Functions.getPrefData("session_token", mContext);
                                Log.d("session_token", "init: loaded");
                                id = Functions.getPrefData("id", mContext);
                                isFromCreate = true;
                                LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);

                                // With GPS off the dialog sends the user to the location settings,
                                // and the fetch then happens in onActivityResult under request
                                // code 555 instead of here.
                                if (service != null) {
                                    if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        buildAlertMessageNoGps();
                                    } else {
                                        apiGetProfile(session_token, id, true);
                                    }
                                }


                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the receiver is never null after onCreate, so
        // each pause unregisters what the matching resume registered.
        if (broadcastReceiver != null) {
            this.unregisterReceiver(this.broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (broadcastReceiver != null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(this.broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending location retries are removed first so none can call getCurrentLocation after the
        // client has been released.
        locationHandler.removeCallbacksAndMessages(null);
        releaseGoogleApiClient();
        if (detector != null) {
            detector.release();
        }
        super.onDestroy();
    }

    /**
     * Stops fused updates only on a connected client, then disconnects it; a null client means
     * setUpGoogleApiClient has not run yet.
     */
    private void releaseGoogleApiClient() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
    }

    /**
     * Rebuilds every profile section from userData, so it must only run after userData is set, as
     * it is by apiGetProfile and after a location permission grant. Since all section flags are
     * reset here, any expanded section collapses on each refresh.
     */
    private void init(String from) {
        this.session_token = Functions.getPrefData("session_token", mContext);
        Log.d("session_token", "init: loaded");
        this.id = Functions.getPrefData("id", mContext);
        isQuestionVisible = false;
        isProfileVisible = false;
        isSubIntroVisible = false;
        isSubProfileVisible = false;
        isSubQuestionVisible = false;
        isInstagramVisible = false;
        isSelectingImage = false;
        basicDetailShown = false;
        introduceDetailShown = false;
        if (userData.getUserImage() != null && userData.getUserImage().size() > 0) {
            if (userData.getUserImage().get(0).getImage() != null && !userData.getUserImage().get(0).getImage().equalsIgnoreCase("")) {
                Picasso.with(this).load(userData.getUserImage().get(0).getImage()).into(ivProfile);
            }
            // A hidden first photo is shown faded at 0.2 alpha; any value other than "1" shows it
            // at full opacity.
            if (userData.getUserImage().get(0).getIsHide().equals("1")) {
                ivProfile.setAlpha(0.2f);
            } else {
                ivProfile.setAlpha(1.0f);
            }
            multiplePhotoArrayList = new ArrayList<>();
            boolean isCurrentSet = false;
            // Fills exactly eight slots. With three server images, slots 0 to 2 get their URI, id
            // and hidden state, slot 3 becomes the one marked as next to fill, and slots 4 to 7
            // stay empty.
            for (int i = 0; i < 8; i++) {
                MultiplePhoto multiplePhoto = new MultiplePhoto();
                if (i <= userData.getUserImage().size() - 1) {

                    if (userData.getUserImage().get(i).getImage() != null) {
                        String image = userData.getUserImage().get(i).getImage();
                        try {
                            // Parsing through URL and then URI rejects malformed image strings;
                            // such a slot is still added, just without an image.
                            URL url = new URL(image);

                            URI uri = url.toURI();
                            multiplePhoto.setImageUri(Uri.parse(uri.toString()));
                            if (userData.getUserImage().get(i).getIsHide().equals("0")) {
                                multiplePhoto.setHidden(false);
                            } else {
                                multiplePhoto.setHidden(true);
                            }
                            multiplePhoto.setImageSet(true);
                            multiplePhoto.setId(userData.getUserImage().get(i).getId());
                            multiplePhoto.setCurrentVisibleProfie(true);

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                    } else {
                        multiplePhoto.setImageUri(null);
                        if (i == 0) {
                            multiplePhoto.setCurrentVisibleProfie(true);
                        }
                    }
                } else {
                    // only the first empty slot is marked as the next one to fill
                    if (!isCurrentSet) {
                        multiplePhoto.setCurrentVisibleProfie(true);
                        isCurrentSet = true;
                    }
                }
                multiplePhotoArrayList.add(multiplePhoto);
            }

        } else {
            // With no server images every slot is empty and slot 0 is the one marked as next to
            // fill.
            multiplePhotoArrayList = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                MultiplePhoto multiplePhoto = new MultiplePhoto();
                if (i == 0) {
                    multiplePhoto.setCurrentVisibleProfie(true);
                }
                multiplePhotoArrayList.add(multiplePhoto);
            }
        }

        // The adapter, grid and drag helper are built once; later refreshes only hand the new list
        // to the existing adapter, so the drag helper stays attached.
        if (multiplePhotoAdapter == null) {
            Log.d("checkMultiCall", "init: ");

            rvMultiplePhoto.setLayoutManager(new GridLayoutManager(this, 4));
            multiplePhotoAdapter = new MultiplePhotoAdapter(this, multiplePhotoArrayList, this);
            ItemTouchHelper.Callback callback = new ItemMoveCallback(multiplePhotoAdapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(rvMultiplePhoto);
            rvMultiplePhoto.setAdapter(multiplePhotoAdapter);
        } else {
            if (multiplePhotoAdapter != null) {
                multiplePhotoAdapter.notifyData(multiplePhotoArrayList);
            }
        }


        // As isSubQuestionVisible was just reset to false, a non-empty question list is always
        // collapsed here.
        if (userData.getQuestion() != null && userData.getQuestion().size() > 0) {
            if (!isSubQuestionVisible) {
                rvQuestionList.setVisibility(View.GONE);
                clAddQuestion.setVisibility(View.GONE);
                view8.setVisibility(View.GONE);
            }
            isQuestionVisible = true;
        } else {
            isQuestionVisible = false;
        }


        // An intro exists when short_description is non-empty; the option icon then stands for the
        // edit and delete menu.
        if (!userData.getShortDescription().equals("")) {
            isIntroVisible = true;
            if (!isSubIntroVisible) {
                this.tvIntroduceDetail.setVisibility(View.GONE);
                ivNext.setImageResource(R.drawable.option);
                ivNext.setPadding(10, 10, 10, 10);
            }
        } else {
            isIntroVisible = false;
        }

        // A verified profile shows the verified badge and hides the verify entry, and an
        // unverified one does the reverse.
        if (userData.getIsVerify().equals("1")) {
            ivVerifyPro.setVisibility(View.VISIBLE);
            tvVerifyPro.setVisibility(View.VISIBLE);
            clVerifyProfile.setVisibility(View.GONE);
        } else {
            ivVerifyPro.setVisibility(View.GONE);
            tvVerifyPro.setVisibility(View.GONE);
            clVerifyProfile.setVisibility(View.VISIBLE);
        }

        // A stored chaperone email shows the chaperone badge; an empty one shows the add entry.
        if (!userData.getChaperoneEmail().equals("")) {
            ivVerifyChap.setVisibility(View.VISIBLE);
            tvVerifyChap.setVisibility(View.VISIBLE);
            clAddChaperone.setVisibility(View.GONE);
        } else {
            ivVerifyChap.setVisibility(View.GONE);
            tvVerifyChap.setVisibility(View.GONE);
            clAddChaperone.setVisibility(View.VISIBLE);

        }

        // Completeness needs ten fields non-empty: nine shared ones plus the beard answer for
        // gender "male" (any case) or the hijab answer otherwise. Only a complete profile gets the
        // "Profile details" title.
        if (userData.getGender().equalsIgnoreCase("male")) {

            if (userData.getConvertToIslam().equals("") || userData.getEducationLevel().equals("") || userData.getProfession().equals("") || userData.getLanguageSpoken().equals("") || userData.getMaritalStatus().equals("") || userData.getHaveChilden().equals("") || userData.getDoYouDrink().equals("") || userData.getDoYouSmoke().equals("") || userData.getPlaySport().equals("") || userData.getBeard().equals("")) {
                isProfileComplete = false;
            } else {
                isProfileComplete = true;
                if (!isSubProfileVisible) {
                    rvCompleteProfileList.setVisibility(View.GONE);
                }
                tvCompleteProfile.setText("Profile details");
            }

        } else {
            if (userData.getConvertToIslam().equals("") || userData.getEducationLevel().equals("") || userData.getProfession().equals("") || userData.getLanguageSpoken().equals("") || userData.getMaritalStatus().equals("") || userData.getHaveChilden().equals("") || userData.getDoYouDrink().equals("") || userData.getDoYouSmoke().equals("") || userData.getPlaySport().equals("") || userData.getHijab().equals("")) {
                isProfileComplete = false;
            } else {
                isProfileComplete = true;
                if (!isSubProfileVisible) {
                    rvCompleteProfileList.setVisibility(View.GONE);
                }
                tvCompleteProfile.setText("Profile details");
            }
        }
        // Basic info fields are display-only; they are changed on CreateProfileActivity through
        // startScreen.
        etName.setFocusable(false);
        etName.setFocusableInTouchMode(false);
        etBirthDay.setFocusable(false);
        etBirthDay.setFocusableInTouchMode(false);
        etGender.setFocusable(false);
        etGender.setFocusableInTouchMode(false);
        etHeight.setFocusable(false);
        etHeight.setFocusableInTouchMode(false);
        etReligious.setFocusable(false);
        etReligious.setFocusableInTouchMode(false);

        // Empty server values leave whatever text a field already had.
        if (!userData.getName().equals("")) {
            etName.setText(userData.getName());
        }
        if (!userData.getGender().equals("")) {
            etGender.setText(userData.getGender());
        }
        if (!userData.getBirthdate().equals("")) {
            etBirthDay.setText(userData.getBirthdate());
        }
        if (!userData.getHeight().equals("")) {
            etHeight.setText(userData.getHeight());
        }
        if (!userData.getNationality().equals("")) {
            tvNationalityDetail.setVisibility(View.VISIBLE);
            tvNationalityDetail.setText(userData.getNationality());
        }
        if (!userData.getReligion().equals("")) {
            etReligious.setText(userData.getReligion());
        }


        // Every init builds a new fused location client and then reads a last-known location.
        setUpGoogleApiClient();
        getCurrentLocation();

    }

    /**
     * When neither fine nor coarse location is granted, fine location is requested under
     * REQUEST_LOCATION, and a grant then re-runs init through onRequestPermissionsResult.
     */
    private void getCurrentLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps();
            } else {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getLocation();
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed except by "Yes", which opens the location settings under
     * request code 555; onActivityResult then rechecks GPS and either fetches the profile or shows
     * this dialog again.
     */
    protected void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 555);
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Uses the first last-known location among the GPS, network and passive providers in that
     * order; with none known it queues one retry of getCurrentLocation after three seconds,
     * removing any queued retry first so only one is ever pending.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location loc1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location loc2 = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (loc != null) {
                lattitude = loc.getLatitude();
                longitude = loc.getLongitude();

                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else if (loc1 != null) {
                lattitude = loc1.getLatitude();
                longitude = loc1.getLongitude();

                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else if (loc2 != null) {
                lattitude = loc2.getLatitude();
                longitude = loc2.getLongitude();

                Log.d("checkLatLng", "getLocation:lat " + lattitude);
                Log.d("checkLatLng", "getLocation:lng " + longitude);
            } else {
                // no known location yet, try again later
                locationHandler.removeCallbacksAndMessages(null);
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentLocation();
                    }
                }, 3000);
            }
        }
    }


    /**
     * On API 23 and above any missing location permission is requested under
     * ALL_PERMISSIONS_RESULT; onRequestPermissionsResult reacts only to REQUEST_LOCATION, so that
     * request's answer is not acted on here.
     */
    private void setUpGoogleApiClient() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsToRequest = permissionsToRequest(permissions);
        if (Build.VERSION.SDK_INT >= 23) {
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            }
        }
        // The previous client is released before a new one is built, so repeated init calls do not
        // leave an earlier client connected and sending updates.
        releaseGoogleApiClient();
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
        googleApiClient.connect();

    }

    /**
     * Returns the wanted permissions not yet granted, in input order; an empty input gives an
     * empty list.
     */
    private ArrayList<String> permissionsToRequest(ArrayList<String> wantedPermissions) {
        ArrayList<String> result = new ArrayList<>();
        for (String perm : wantedPermissions) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Runtime grants only exist from API 23, so older versions count every permission as granted.
     */
    private boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }


    /**
     * Fetches the profile and, on result 1, stores it in userData, saves setting_location, updates
     * the verification banners and runs init. Result 9 logs the user out to LoginActivity with a
     * cleared task, other results show the server message, and HTTP codes other than 200 and 500
     * are ignored.
     */
    private void apiGetProfile(String session_token, String id, boolean isLoaderNeed) {
        if (isLoaderNeed) {
            progressBar.setVisibility(View.VISIBLE);
        }
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall = api.apiGetProfile(session_token, id);
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                if (isLoaderNeed) {
                    progressBar.setVisibility(View.GONE);
                }

                // For a 500 the HTTP reason phrase is shown, since a body is not read on that
                // path.
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:2 ");
                    if (response.raw().message() != null) {
                        Toast.makeText(MyProfileActivity.this, "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :936 :" + response.raw().message());
                    }


                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {


                        userData = response.body().getUser();

                        Functions.setPrefData("setting_location", userData.getSetting_location(), MyProfileActivity.this);

                        // Accounts flagged as a Facebook login skip the phone and email
                        // verification banners.
                        if (Functions.getBooleanPrefData("isFacebookLogin", mContext)) {

                        } else {
                            // An account without an email is treated as a phone account and one
                            // without a phone as an email account; an account with both leaves
                            // both banners as they were. The fromVerify preference records which
                            // kind is pending.
                            if (userData.getEmail().equalsIgnoreCase("")) {
                                if (userData.getIsMobileVerify() == 0) {
                                    clVerifyPhone.setVisibility(View.VISIBLE);
                                    Functions.setPrefData("fromVerify", "mobile", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify",false,MyProfileActivity.this);
                                }
                                else{
                                    clVerifyPhone.setVisibility(View.GONE);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify",true,MyProfileActivity.this);

                                }
                            } else if (userData.getPhone().equalsIgnoreCase("")) {
                                if (userData.getIsEmailVerify() == 0) {
                                    clVerifyEmail.setVisibility(View.VISIBLE);
                                    Functions.setPrefData("fromVerify", "email", mContext);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify",false,MyProfileActivity.this);
                                }
                                else{
                                    clVerifyEmail.setVisibility(View.GONE);
                                    Functions.setBooleanPrefData("isEmailPhoneVerify",true,MyProfileActivity.this);

                                }
                            }
                        }
                        init("inner");

                    } else if (response.body().getResult() == 9) {
                        // Result 9 clears the login flag and restarts the app at LoginActivity as
                        // a new task so no profile screen stays in the back stack.
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1054 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                if (isLoaderNeed) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1066 :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Refetches the profile whenever the activity comes back, unless a photo pick is in progress:
     * isSelectingImage stays true from a slot click until the upload finishes or is cancelled, so
     * returning from the camera or gallery does not rebuild the slots mid-upload.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (Functions.internetConnectionAvailable(1000)) {
            if (!isSelectingImage) {
                this.session_token = Functions.getPrefData("session_token", this);
                this.id = Functions.getPrefData("id", this);
                isFromCreate = false;
                LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (service != null) {
                    if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        buildAlertMessageNoGps();
                    } else {
                        apiGetProfile(session_token, id, true);
                    }
                }

            }
        }

    }

    private void initTypeface() {
        etName.setTypeface(Functions.getFontStyleCalibri(mContext));
        etGender.setTypeface(Functions.getFontStyleCalibri(mContext));
        etBirthDay.setTypeface(Functions.getFontStyleCalibri(mContext));
        etHeight.setTypeface(Functions.getFontStyleCalibri(mContext));
        etReligious.setTypeface(Functions.getFontStyleCalibri(mContext));
    }


    /**
     * Debounced so a double tap cannot open two verify dialogs.
     */
    @OnClick(R.id.clVerifyProfile)
    public void onVerifiedProfileClick() {
        Utility.hideKeyboard(mContext);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        showVerifyProfileDialogue();
    }

    /**
     * The email and phone entries call the same endpoint; the type only decides what happens after
     * success.
     */
    @OnClick(R.id.clVerifyEmail)
    public void onVerifyEmailClick() {
        apiVerifyPhoneEmail(session_token, "email");
    }

    @OnClick(R.id.clVerifyPhone)
    public void onVerifyPhoneClick() {
        apiVerifyPhoneEmail(session_token, "phone");
    }

    /**
     * Shows a touch-blocking overlay while the request runs. On result 1 it replaces userData,
     * then shows the message for "phone" or opens VerifyEmailActivity plus the message for
     * "email".
     */
    private void apiVerifyPhoneEmail(String session_token, final String type) {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall = api.apiVerification(session_token);
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:2 ");
                    Toast.makeText(MyProfileActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        userData = response.body().getUser();
                        if (type.equalsIgnoreCase("phone")) {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                            Log.d("testResponse", "onResponse: getProfile :1144 :" + response.body().getMessage());
                        } else if (type.equalsIgnoreCase("email")) {
                            startActivity(new Intent(MyProfileActivity.this, VerifyEmailActivity.class));
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                            Log.d("testResponse", "onResponse: getProfile :1148 :" + response.body().getMessage());
                        }

                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1156 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1166 :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * With the section closed, it imports photos: the login page is shown when the
     * "instagramLogin" preferences hold no login, otherwise the stored authorization code is
     * exchanged again. With the section open, it only collapses it.
     */
    @OnClick(R.id.clInstagram)
    public void oninstagramClick() {
        Utility.hideKeyboard(mContext);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (!isInstagramVisible) {
            if (!(getSharedPreferences("instagramLogin", 0).getBoolean("isLogin", false))) {
                showLoginDialog();
            } else {
                getUserData(getSharedPreferences("instagramLogin", 0).getString("authorization_code", ""));
            }
        } else {
            ivInstaAdd.setVisibility(View.VISIBLE);
            ivInstaAdd.setPadding(0, 0, 0, 0);
            view11.setVisibility(View.VISIBLE);
            rvInstagram.setVisibility(View.GONE);
            isInstagramVisible = false;

        }
    }

    /**
     * Opens a full-screen WebView on the authorization page and watches finished page URLs for the
     * redirect that carries the authorization code.
     */
    private void showLoginDialog() {
        instaDialog = new Dialog(mContext);
        instaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        instaDialog.setContentView(R.layout.instagram_login_dialog);
        Objects.requireNonNull(instaDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        instaDialog.getWindow().setGravity(Gravity.CENTER);
        instaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WebView webView = instaDialog.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        Log.d("access_token", "initializeWebView: " + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            boolean authComplete = false;
            String access_token;

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                // authComplete makes only the first redirect containing "?code" count, so a reload
                // cannot start a second exchange. The code is the text between the first "=" and
                // the following "#": "x?code=abc#_" yields "abc".
                if (url.contains("?code") && !authComplete) {
                    Uri uri = Uri.parse(url);
                    access_token = url;
                    access_token = uri.toString();
                    access_token = getStringBetweenTwoChars(access_token, "=", "#");

                    Log.d("access_token", "onPageFinished: code received");
                    authComplete = true;
                    webView.setVisibility(View.GONE);
                    // The code is saved with the login flag, so later clicks skip the login page
                    // and exchange the stored code directly.
                    SharedPreferences.Editor editor = getSharedPreferences("instagramLogin", MODE_PRIVATE).edit();
                    editor.putBoolean("isLogin", true);
                    editor.putString("authorization_code", access_token);
                    editor.apply();
                    getUserData(access_token);
                } else if (url.contains("?error")) {
                    Log.d("access_token", "getting error in access_token");
                }
            }
        });
        instaDialog.show();

    }

    /**
     * Exchanges the authorization code for an access token and user id with a form-encoded
     * request, then hands both to getUserMedia. A null body serializes to "null" and, like a body
     * missing either field, ends in the JSONException branch, which hides the progress bar and
     * shows the login page again.
     */
    private void getUserData(final String access_token) {
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);

        Call<JsonObject> arrayListCall = api.getNewUserData("application/x-www-form-urlencoded", Constants.INSTAGRAM_CLIENT_ID, Constants.INSTAGRAM_CLIENT_ID_SECRET, "authorization_code", "https://app.example/", access_token);
        arrayListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JsonObject gsonObject = response.body();
                    String jsonStr = new Gson().toJson(gsonObject);

                    JSONObject object = new JSONObject(jsonStr);

                    String access_token = object.getString("access_token");
                    String user_id = object.getString("user_id");
                    Log.d("checkUserData", "onResponse: token received");
                    getUserMedia(access_token, user_id);

                } catch (JSONException e) {
                    progressBar.setVisibility(View.GONE);
                    showLoginDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1300 :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Lists the user's media, keeps every item whose media_type is not "VIDEO", sends their URLs
     * to the app server and hides the whole section. For media types IMAGE, VIDEO, IMAGE the map
     * holds image_1 and image_2 and the count sent is 2.
     */
    private void getUserMedia(String access_token, String user_id) {
        API api = MyApp.retrofit.create(API.class);
        Call<JsonObject> arrayListCall = api.getRecentMedia("id,media_type,media_url", access_token);
        arrayListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The login dialog is closed here, after the media call returns, rather than
                    // when the code arrives.
                    if (instaDialog != null) {
                        if (instaDialog.isShowing()) {
                            instaDialog.dismiss();
                        }
                    }
                    JsonObject gsonObject = response.body();
                    String jsonStr = new Gson().toJson(gsonObject);
                    JSONObject object = new JSONObject(jsonStr);
                    Log.d("checkUserData", "onResponse: " + object.toString());
                    userImageArrayList = new ArrayList<>();
                    int counter = 1;


                    // image urls to send, keyed image_1, image_2, ...
                    HashMap<String, String> imageMap = new HashMap<String, String>();
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (!jsonArray.getJSONObject(i).getString("media_type").equals("VIDEO")) {
                            if (counter == 1) {
                                imageMap.put("image_" + counter, jsonArray.getJSONObject(i).getString("media_url"));
                            } else {
                                imageMap.put("image_" + counter, jsonArray.getJSONObject(i).getString("media_url"));

                            }
                            counter++;
                            userImageArrayList.add(jsonArray.getJSONObject(i).getString("media_url"));
                        }
                    }

                    // counter ends one past the number of kept images, so counter - 1 is the count
                    // of keys in imageMap.
                    updateImageToServer(imageMap, counter - 1);

                    ivInstaAdd.setVisibility(View.GONE);
                    clInstagram.setVisibility(View.GONE);
                    rvInstagram.setVisibility(View.GONE);
                    view11.setVisibility(View.GONE);
                    rvInstagram.setLayoutManager(new LinearLayoutManager(MyProfileActivity.this, RecyclerView.HORIZONTAL, true));
                    rvInstagram.setAdapter(new InstagramProfileAdapter(mContext, userImageArrayList));
                    rvInstagram.scrollToPosition(0);
                    isInstagramVisible = true;


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1361 :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends the imported URLs keyed image_1 to image_n along with their count; the response is
     * only logged, and a failure changes nothing on screen.
     */
    private void updateImageToServer(HashMap<String, String> imageMap, int counter) {
        API api = MyApp.retrofit.create(API.class);
        Call<JsonObject> arrayListCall = api.submitInstaImage(Functions.getPrefData("session_token", this), imageMap, counter);
        arrayListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    JsonObject gsonObject = response.body();
                    String jsonStr = new Gson().toJson(gsonObject);
                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        if (object.getInt("Result") == 1) {
                            Log.d("checkUserData", "onResponse:success ");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }

    /**
     * Returns the text between the first f and the next h after it, or s unchanged when either
     * marker is missing: ("a=b#c", "=", "#") gives "b", and ("a=b", "=", "#") gives "a=b".
     */
    public String getStringBetweenTwoChars(String s, String f, String h) {
        try {
            int indexOfF = s.indexOf(f);
            if (indexOfF != -1) {

                int indexOfH = s.indexOf(h, indexOfF + f.length());

                if (indexOfH != -1) {

                    return s.substring(indexOfF + f.length(), indexOfH);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * With no saved questions it opens DeepQuestionsActivity, but only once the profile is loaded
     * and its question list is non-null and empty. With questions it toggles the list, the add
     * entry and the divider.
     */
    @OnClick(R.id.clDeepQuestions)
    public void onDeepQuestionsClick() {
        if (!isQuestionVisible) {
            if (userData != null) {
                if (userData.getQuestion() != null && userData.getQuestion().size() == 0) {
                    startActivity(new Intent(mContext, DeepQuestionsActivity.class));
                }
            }
        } else {
            if (!isSubQuestionVisible) {
                isSubQuestionVisible = true;
                // The cast needs getQuestion to return an ArrayList; any other List type would
                // throw ClassCastException here.
                deepQuestionArrayList = (ArrayList<QuestionAnswer>) userData.getQuestion();
                rvQuestionList.setVisibility(View.VISIBLE);
                clAddQuestion.setVisibility(View.VISIBLE);
                view8.setVisibility(View.VISIBLE);
                rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
                rvQuestionList.setAdapter(new DeepQuestionAdapter(this, deepQuestionArrayList));
            } else {
                rvQuestionList.setVisibility(View.GONE);
                clAddQuestion.setVisibility(View.GONE);
                view8.setVisibility(View.GONE);
                isSubQuestionVisible = false;
            }
        }

    }

    /**
     * First step of profile verification: "Start" moves on to the gesture dialog and "Later" only
     * closes this one.
     */
    private void showVerifyProfileDialogue() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_verify_profile);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvVerifyProfileInfo = dialog.findViewById(R.id.tvVerifyProfileInfo);
        final TextView tvStart = dialog.findViewById(R.id.tvStart);
        final TextView tvLater = dialog.findViewById(R.id.tvLater);
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvVerifyProfileInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvStart.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvLater.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showRepeatGestureDialogue();
            }
        });

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Second step: loads a sample gesture image from the server, and "Take Photo" opens the camera
     * under request code 100, whose result comes back tagged "RepeatGesture". The dialog is kept
     * in a field so onCompressedNew can close it when the photo arrives.
     */
    private void showRepeatGestureDialogue() {
        repeatGestureDialogue = new Dialog(mContext);
        repeatGestureDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        repeatGestureDialogue.setContentView(R.layout.dialogue_repeat_gesture);
        repeatGestureDialogue.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        repeatGestureDialogue.getWindow().setGravity(Gravity.CENTER);
        repeatGestureDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = repeatGestureDialogue.findViewById(R.id.tvTitle);
        TextView tvRepeatGestureInfo = repeatGestureDialogue.findViewById(R.id.tvRepeatGestureInfo);
        TextView tvTakePhoto = repeatGestureDialogue.findViewById(R.id.tvTakePhoto);
        TextView tvBack = repeatGestureDialogue.findViewById(R.id.tvBack);
        ImageView ivRepeatGesture = repeatGestureDialogue.findViewById(R.id.ivRepeatGesture);
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvRepeatGestureInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvTakePhoto.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvBack.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropParamsNew = new CropParamsNew(MyProfileActivity.this);
                mCropParamsNew.enable = false;
                mCropParamsNew.compress = true;
                Intent intent = CropHelperNew.buildCameraIntent(mCropParamsNew, MyProfileActivity.this);
                startActivityForResult(intent, 100);


            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatGestureDialogue.dismiss();
            }
        });

        repeatGestureDialogue.show();
        // The gesture request starts after the dialog is shown, so the sample image view exists
        // when Picasso fills it.
        apiGetGesture(session_token, ivRepeatGesture);
        repeatGestureDialogue.setCanceledOnTouchOutside(true);
        repeatGestureDialogue.setCancelable(true);
    }

    /**
     * Stores the gesture id and sample image URL for the later send. A non-null data object is
     * handled first, so a result of 9 is only checked when data is missing.
     */
    private void apiGetGesture(String session_token, final ImageView ivRepeatGesture) {
        dialog = ProgressDialog.show(mContext, "", "please wait...");
        dialog.show();
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall = api.apiGetGesture(session_token);
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:3 ");
                    Toast.makeText(mContext, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    VerifyProfileData verifyProfileData = response.body().getData();
                    if (verifyProfileData != null) {
                        gesture_id = verifyProfileData.getId().toString();
                        selectedImage = verifyProfileData.getImages();
                        Log.d("checkError", "onResponse:3 ");
                        if (verifyProfileData.getImages() != null && !verifyProfileData.getImages().equalsIgnoreCase("")) {
                            Picasso.with(mContext).load(verifyProfileData.getImages()).into(ivRepeatGesture);
                        }
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1564 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Third step: shows the captured photo next to the sample. "Take Photo" retakes under request
     * code 100, "send" submits, and the technical-problem link opens a report form.
     */
    private void showVerificationDialogue(Bitmap image) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_verification);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvVerificationInfo = dialog.findViewById(R.id.tvVerificationInfo);
        final TextView tvsend = dialog.findViewById(R.id.tvsend);
        final TextView tvTakePhoto = dialog.findViewById(R.id.tvTakePhoto);
        final TextView tvTechnicalProblem = dialog.findViewById(R.id.tvTechnicalProblem);
        ImageView ivVerification = dialog.findViewById(R.id.ivVerification);
        ImageView ivVerification_sample = dialog.findViewById(R.id.ivVerification_sample);
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvVerificationInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvsend.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvTakePhoto.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvTechnicalProblem.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        ivVerification.setImageBitmap(image);
        if (selectedImage != null && !selectedImage.equalsIgnoreCase("")) {
            Picasso.with(mContext).load(selectedImage).into(ivVerification_sample);
        }

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCropParamsNew = new CropParamsNew(MyProfileActivity.this);
                mCropParamsNew.enable = false;
                mCropParamsNew.compress = true;
                Intent intent = CropHelperNew.buildCameraIntent(mCropParamsNew, MyProfileActivity.this);
                startActivityForResult(intent, 100);


                dialog.dismiss();

            }
        });

        tvsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(mContext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The photo sent is the file at selectedImageOne, which onCompressedNew set to the
                // captured picture; the selectedImage argument passed here is not put into the
                // request.
                apiVerifyGesture(session_token, gesture_id, selectedImage, dialog);
            }
        });

        tvTechnicalProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(mContext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showTechnicalProblemDialog();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Uploads the captured photo as multipart field "image" with the token and gesture id as
     * plain-text parts. Both the progress dialog and the verification dialog close on any
     * response, and result 1 shows the verified dialog.
     */
    private void apiVerifyGesture(String session_token, String gesture_id, String selectedImage, final Dialog verificationDialog) {
        dialog = ProgressDialog.show(mContext, "", "please wait...");
        dialog.show();
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        RequestBody sessionToken = RequestBody.create(MediaType.parse("text/plain"), session_token);

        RequestBody gestureId = RequestBody.create(MediaType.parse("text/plain"), gesture_id);


        // No compression is applied here, unlike updateImage; the captured file is sent as it is.
        Uri returnUri1 = Uri.fromFile(new File(selectedImageOne));
        File file1 = new File(returnUri1.getPath());
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("image", file1.getName(), requestFile1);

        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall;
        arrayListCall = api.apiAddGesture(sessionToken, gestureId, body1);
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
                verificationDialog.dismiss();
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:4 ");
                    Toast.makeText(mContext, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        showVerifiedProfile(dialog);
                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1692 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1702 :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Success dialog; OK also closes the passed parent dialog if it is still showing.
     */
    private void showVerifiedProfile(final Dialog parentDialog) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_profile_verify);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvVerifyProfileInfo = dialog.findViewById(R.id.tvVerifyProfileInfo);
        final TextView tvOk = dialog.findViewById(R.id.tvOk);
        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvVerifyProfileInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvOk.setTypeface(Functions.getFontStyleCalibriBold(mContext));


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (parentDialog != null) {
                    if (parentDialog.isShowing()) {
                        parentDialog.dismiss();
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Report form for verification trouble: Submit closes the form and sends the typed text titled
     * "Verification Profile" with platform "android". The overlay and progress views passed on
     * come from this dialog's layout, not the activity's.
     */
    private void showTechnicalProblemDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_technical_problem);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = dialog.findViewById(R.id.tvTechnicalProblemInfo);
        final EditText etproblem = dialog.findViewById(R.id.etproblem);
        final TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        final TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        final ConstraintLayout clTransparent = dialog.findViewById(R.id.clTransparent);
        final ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        tvCancel.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvTitle.setTypeface(Functions.getFontStyleCalibri(mContext));
        etproblem.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSubmit.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                apiSubmitTechnicalProblem(session_token, "Verification Profile", etproblem.getText().toString(), "android", clTransparent, progressBar);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Sends a technical problem report. Result 1 shows nothing, result 9 logs out, and any other
     * result shows the server message; the shared dialog field is dismissed on every response.
     */
    private void apiSubmitTechnicalProblem(String session_token, String title, String description, String platform, final ConstraintLayout clTransparent, final ProgressBar progressBar) {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall = api.apiTechnicalVerification(session_token, title, description, platform);
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:4 ");
                    Toast.makeText(mContext, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200 && response.body().getResult() != 1) {
                    if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :1810 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :1820 :" + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Only the REQUEST_LOCATION request is handled: a grant re-runs init, which assumes userData
     * is already loaded, and a denial changes nothing on screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                init("inner");
            } else {
                String message = "";
                for (String string : permissions) {
                    message = message + "\n" + string;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 555 returns from the location settings; the profile is fetched only once GPS is on,
        // and otherwise the GPS dialog is shown again.
        if (requestCode == 555) {
            if (resultCode == RESULT_CANCELED) {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    apiGetProfile(session_token, id, true);
                } else {
                    buildAlertMessageNoGps();
                }

            }
        }

        // Each request code names a slot so the crop helper can tag its callback: camera codes 131
        // to 138 map to CameraOne to CameraEight with 128, gallery codes 11, 22 and so on up to 88
        // map to GalleryOne to GalleryEight with 127, and 100 maps to RepeatGesture. For example,
        // a gallery pick for slot 2 uses 33, comes back as "GalleryThree" and uploads with
        // updateImage(2, "update").
        if (requestCode == 131)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraOne");
        else if (requestCode == 132)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraTwo");
        else if (requestCode == 133)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraThree");
        else if (requestCode == 134)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraFour");
        else if (requestCode == 135)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraFive");
        else if (requestCode == 136)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraSix");
        else if (requestCode == 137)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraSeven");
        else if (requestCode == 138)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "CameraEight");

        else if (requestCode == 11)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryOne");
        else if (requestCode == 22)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryTwo");
        else if (requestCode == 33)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryThree");
        else if (requestCode == 44)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryFour");
        else if (requestCode == 55)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryFive");
        else if (requestCode == 66)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GallerySix");
        else if (requestCode == 77)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GallerySeven");
        else if (requestCode == 88)
            CropHelperNew.handleResult(this, 127, resultCode, data,
                    "GalleryEight");
        else if (requestCode == 100)
            CropHelperNew.handleResult(this, 128, resultCode, data,
                    "RepeatGesture");

        // Code 125 returns from AddIntroduceYourSelfActivity; the "introduce" extra becomes the
        // shown intro text.
        if (data != null && resultCode != RESULT_CANCELED) {
            if (requestCode == 125) {
                if (resultCode == RESULT_OK) {
                    isIntroVisible = true;
                    isIntroVisible = true;
                    tvIntroduceDetail.setVisibility(View.VISIBLE);
                    String stringExtra = data.getStringExtra("introduce");
                    tvIntroduceDetail.setText(stringExtra);
                    ivNext.setImageResource(R.drawable.option);
                    ivNext.setPadding(10, 10, 10, 10);
                }
            }
        } else {
            // A cancelled or empty result clears the touch block that selectImage set, so the
            // screen responds again after backing out of the camera or gallery.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }


    private void showIntroDialogue() {
        Toast.makeText(this, "detail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and sends one photo request chosen by key: "delete" sends request_key 2 and the image
     * id; "hide" and "unhide" send is_hide 1 or 0; "re_order" sends the order string; anything
     * else adds or replaces. Index i is looked up in userData's image list, which lines up with
     * the slots because init fills them in server order.
     */
    private void updateImage(int i, String key) {
        progressBar.setVisibility(View.VISIBLE);
        MultipartBody.Part body1 = null;
        RequestBody order = null;
        RequestBody request_key = null;
        RequestBody isReplace = null;
        RequestBody session_token;
        RequestBody image_id = null;
        RequestBody isHide = null;
        session_token = RequestBody.create(MediaType.parse("text/plain"), this.session_token);
        API api = MyApp.retrofit.create(API.class);
        Call<MobileCallBack> arrayListCall;
        boolean isReplaceImg = false;

        if (key.equals("delete")) {
            request_key = RequestBody.create(MediaType.parse("text/plain"), "2");
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userData.getUserImage().get(i).getId()));
        } else if (key.equals("hide")) {
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userData.getUserImage().get(i).getId()));
            isHide = RequestBody.create(MediaType.parse("text/plain"), "1");
        } else if (key.equals("unhide")) {
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userData.getUserImage().get(i).getId()));
            isHide = RequestBody.create(MediaType.parse("text/plain"), "0");
        } else if (key.equals("re_order")) {
            order = RequestBody.create(MediaType.parse("text/plain"), this.order);
        } else if (i > this.userData.getUserImage().size() - 1) {
            request_key = RequestBody.create(MediaType.parse("text/plain"), "0");
        } else {
            isReplaceImg = true;
            request_key = RequestBody.create(MediaType.parse("text/plain"), "1");
            image_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(this.userData.getUserImage().get(i).getId()));
        }
        // Delete and uploads go through compression of the file at selectedImageOne, but only the
        // upload requests send the resulting part.
        if (!(key.equals("hide") || key.equals("unhide") || key.equals("re_order"))) {
            Uri returnUri1 = Uri.fromFile(new File(selectedImageOne));
            File file1 = new File(returnUri1.getPath());
            try {
                File file = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                File dest = new File(file, ".demoImages");
                if (!dest.exists() && !dest.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }

                // The photo is shrunk to at most 640 by 480, re-encoded as JPEG at quality 75 and
                // written to a hidden folder under the public Pictures directory.
                File compressedImageFile = new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(dest.getAbsolutePath())
                        .compressToFile(file1);

                RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), Objects.requireNonNull(compressedImageFile));
                body1 = MultipartBody.Part.createFormData("image", file1.getName(), requestFile1);

            } catch (IOException e) {
                e.printStackTrace();
                // A delete sends no photo, so only an upload stops here.
                if (!key.equals("delete")) {
                    progressBar.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    isSelectingImage = false;
                    Toast.makeText(MyProfileActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }


        // The endpoint follows the same key decisions as above; an upload uses the replace call
        // only when the index matched an existing server image.
        if (key.equals("delete")) {
            arrayListCall = api.deleteImage(session_token, request_key, image_id);
        } else if (key.equals("hide") || key.equals("unhide")) {
            arrayListCall = api.hideImage(session_token, image_id, isHide);
        } else if (key.equals("re_order")) {
            arrayListCall = api.reOrderImage(session_token, order);
        } else if (isReplaceImg) {
            Log.d("request_session", "updateImage: exist");
            Log.d("request_session", "updateImage: exist" + -1);
            Log.d("request_session", "updateImage: exist" + selectedImageOne);
            arrayListCall = api.updateSingleImageExisting(session_token, request_key, body1, image_id);
        } else {
            Log.d("request_session", "updateImage: ");
            Log.d("request_session", "updateImage: " + -1);
            Log.d("request_session", "updateImage: " + selectedImageOne);
            arrayListCall = api.updateSingleImage(session_token, request_key, body1);
        }
        // Every outcome clears the touch block and isSelectingImage, undoing what click or
        // selectImage set before the request. Result 1 clears order and refetches the profile
        // without the loader, which rebuilds the slots from the server.
        arrayListCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                isSelectingImage = false;

                if (response.code() == 500) {
                    Log.d("checkError", "onResponse:5 ");
                    Toast.makeText(MyProfileActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        MyProfileActivity.this.order = "";

                        Log.d("testResponse", "onResponse: getProfile :2390 :" + response.body().getMessage());
                        Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        isFromCreate = false;
                        apiGetProfile(MyProfileActivity.this.session_token, id, false);

                    } else if (response.body().getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :2404 :" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                isSelectingImage = false;

                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :2417 :" + t.getLocalizedMessage());
                progressBar.setVisibility(View.GONE);
            }
        });

    }


    /**
     * The add entry opens the chaperone form, and the badge or its label offers removal; both
     * paths share the 600 ms debounce.
     */
    @OnClick({R.id.clAddChaperone, R.id.tvVerifyChap, R.id.ivVerifyChap})
    public void onAddChaperoneClick(View v) {
        switch (v.getId()) {
            case R.id.clAddChaperone:
                Utility.hideKeyboard(mContext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showAddChaperoneDialogue();
                break;
            case R.id.tvVerifyChap:
            case R.id.ivVerifyChap:
                Utility.hideKeyboard(mContext);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showRemoveChapDialog();
                break;
        }
    }

    /**
     * Reuses the close-account layout with relabelled buttons. "Yes" clears cheparoneEmail and
     * submits it, so the server receives an empty chaperone_email, which removes the chaperone.
     */
    private void showRemoveChapDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_close_account);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ImageView ivCloseAccount = dialog.findViewById(R.id.ivCloseAccount);
        final ImageView ivClose = dialog.findViewById(R.id.ivClose);
        final TextView tvCloseAccountInfo = dialog.findViewById(R.id.tvCloseAccountInfo);
        final TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        final TextView tvGoOffline = dialog.findViewById(R.id.tvGoOffline);

        ivCloseAccount.setImageResource(R.drawable.chap);
        tvCloseAccountInfo.setText("Are you sure you want to remove added chaperone");
        tvDelete.setText("Yes");
        tvGoOffline.setText("NO");
        tvGoOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cheparoneEmail = "";
                dialog.dismiss();
                submitDataToAPI("cheparone");

            }
        });

        dialog.show();
    }

    /**
     * Form for the chaperone email, kept in the dialog field so submitDataToAPI can close it on
     * success. An empty field and an address that fails Patterns.EMAIL_ADDRESS each show a
     * message; the check uses the trimmed text, but the untrimmed text is what gets stored and
     * sent.
     */
    private void showAddChaperoneDialogue() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_add_chaperone);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvAddChapInfo = dialog.findViewById(R.id.tvAddChapInfo);
        final TextView tvEmail = dialog.findViewById(R.id.tvEmail);
        final TextView etEmail = dialog.findViewById(R.id.etEmail);
        final TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
        final TextView tvmoreInfo = dialog.findViewById(R.id.tvmoreInfo);


        tvTitle.setTypeface(Functions.getFontStyleCalibriBold(mContext));
        tvAddChapInfo.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvEmail.setTypeface(Functions.getFontStyleCalibri(mContext));
        etEmail.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvSubmit.setTypeface(Functions.getFontStyleCalibri(mContext));
        tvmoreInfo.setTypeface(Functions.getFontStyleCalibriBold(mContext));

        tvmoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyProfileActivity.this, TermsOfServiceActivity.class).putExtra("from", "chaperone"));

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etEmail.getText().toString().equals("")) {
                    if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
                        cheparoneEmail = etEmail.getText().toString();
                        submitDataToAPI("cheparone");
                    } else {
                        Toast.makeText(MyProfileActivity.this, "please enter valid email", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(MyProfileActivity.this, "please enter email", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Shared click handler for the profile picture, the section headers and the edit icons. The
     * 600 ms debounce runs before the switch, so it applies to every id listed here.
     */
    @OnClick({R.id.ivBirthday, R.id.clAddQuestion, R.id.ivProfile, 2131296631,
            2131296632, 2131296633, 2131296634, 2131296635, 2131296636, 2131296637, 2131296638,
            R.id.ivReligious, R.id.ivHeight, R.id.ivNameEdit,
            R.id.ivNationality, R.id.ivGenderEdit, R.id.clBasicInfo, R.id.ivNext, R.id.clIntroduceYourself,
            R.id.clCompleteYourProfile, R.id.clMainFilter, R.id.clMainSettings, R.id.clBackProfile
    })

    public void onBackClick(View v) {

        Utility.hideKeyboard(mContext);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.ivProfile:
                // The preview opens only when slot 0 has an image.
                if (multiplePhotoArrayList.get(0).getImageUri() != null) {
                    showProfileDialogue();
                }
                break;
            case R.id.clIntroduceYourself:
                // Without an intro this opens the editor under request 125; with one it toggles
                // the intro text, restoring the arrow icon on collapse only when the stored
                // description is empty.
                if (!isIntroVisible) {
                    startActivityForResult(new Intent(mContext, AddIntroduceYourSelfActivity.class).putExtra("message", tvIntroduceDetail.getText().toString()), 125);
                } else {
                    if (!isSubIntroVisible) {
                        isSubIntroVisible = true;
                        tvIntroduceDetail.setVisibility(View.VISIBLE);
                        tvIntroduceDetail.setText(userData.getShortDescription());
                        ivNext.setImageResource(R.drawable.option);
                        ivNext.setPadding(10, 10, 10, 10);
                    } else {
                        isSubIntroVisible = false;
                        tvIntroduceDetail.setVisibility(View.GONE);
                        if (userData.getShortDescription().equalsIgnoreCase("")) {
                            ivNext.setImageResource(R.drawable.ic_next);
                            ivNext.setPadding(0, 0, 0, 0);
                        } else {
                            ivNext.setImageResource(R.drawable.option);
                            ivNext.setPadding(10, 10, 10, 10);
                        }
                    }
                }
                break;
            case R.id.clMainSettings:
                // Settings receives the whole profile as JSON in the "myJson" extra, so it sees
                // the state of the last fetch.
                Gson gson = new Gson();
                String myJson = gson.toJson(userData);
                startActivity(new Intent(this, SettingActivity.class).putExtra("myJson", myJson));
                break;
            case R.id.clMainFilter:
                startActivity(new Intent(this, FilterActivity.class));
                break;
            case R.id.clCompleteYourProfile:
                // Opens CompleteProfileActivity at the index of the first field to fill, 0 to 9 in
                // the order tested here, or -1.
                if (userData == null) {
                    break;
                }
                if (!isProfileComplete) {
                    int from = -1;
                    if (userData.getConvertToIslam().equals("")) {
                        from = 0;
                    } else if (userData.getEducationLevel().equals("")) {
                        from = 1;
                    } else if (userData.getProfession().equals("")) {
                        from = 2;
                    } else if (userData.getLanguageSpoken().equals("")) {
                        from = 3;
                    } else if (userData.getMaritalStatus().equals("")) {
                        from = 4;
                    } else if (userData.getHaveChilden().equals("")) {
                        from = 5;
                    } else if (userData.getDoYouDrink().equals("")) {
                        from = 6;
                    } else if (userData.getDoYouSmoke().equals("")) {
                        from = 7;
                    } else if (userData.getPlaySport().equals("")) {
                        from = 8;
                    } else if ((userData.getGender().equalsIgnoreCase("male") ? userData.getBeard() : userData.getHijab()).equals("")) {
                        from = 9;
                    }
                    startActivity(new Intent(mContext, CompleteProfileActivity.class).putExtra("position", from).putExtra("from", "activity"));
                } else {
                    if (!isSubProfileVisible) {
                        isSubProfileVisible = true;
                        rvCompleteProfileList.setVisibility(View.VISIBLE);
                        completeProfileModels = new ArrayList<>();
                        CompleteProfileModel completeProfileModel = new CompleteProfileModel();
                        completeProfileModel.setQuestion("Convert");
                        // A stored "0" reads as No and any other value as Yes.
                        if (userData.getConvertToIslam().equals("0")) {
                            completeProfileModel.setAnswer("No");
                        } else {
                            completeProfileModel.setAnswer("Yes");
                        }
                        completeProfileModels.add(completeProfileModel);

                        CompleteProfileModel completeProfileModel1 = new CompleteProfileModel();
                        completeProfileModel1.setQuestion("Education");
                        completeProfileModel1.setAnswer(userData.getEducationLevel());
                        completeProfileModels.add(completeProfileModel1);

                        CompleteProfileModel completeProfileModel2 = new CompleteProfileModel();
                        completeProfileModel2.setQuestion("Profession");
                        completeProfileModel2.setAnswer(userData.getProfession());
                        completeProfileModels.add(completeProfileModel2);

                        CompleteProfileModel completeProfileModel3 = new CompleteProfileModel();
                        completeProfileModel3.setQuestion("Language Spoken");
                        completeProfileModel3.setAnswer(userData.getLanguageSpoken());
                        completeProfileModels.add(completeProfileModel3);

                        CompleteProfileModel completeProfileModel4 = new CompleteProfileModel();
                        completeProfileModel4.setQuestion("Marital status");
                        completeProfileModel4.setAnswer(userData.getMaritalStatus());
                        completeProfileModels.add(completeProfileModel4);

                        CompleteProfileModel completeProfileModel5 = new CompleteProfileModel();
                        completeProfileModel5.setQuestion("Children");
                        completeProfileModel5.setAnswer(userData.getHaveChilden());
                        completeProfileModels.add(completeProfileModel5);

                        CompleteProfileModel completeProfileModel6 = new CompleteProfileModel();
                        completeProfileModel6.setQuestion("Alcohol");
                        completeProfileModel6.setAnswer(userData.getDoYouDrink());
                        completeProfileModels.add(completeProfileModel6);

                        CompleteProfileModel completeProfileModel7 = new CompleteProfileModel();
                        completeProfileModel7.setQuestion("Cigarettes");
                        completeProfileModel7.setAnswer(userData.getDoYouSmoke());
                        completeProfileModels.add(completeProfileModel7);

                        CompleteProfileModel completeProfileModel8 = new CompleteProfileModel();
                        completeProfileModel8.setQuestion("Sport");
                        completeProfileModel8.setAnswer(userData.getPlaySport());
                        completeProfileModels.add(completeProfileModel8);

                        CompleteProfileModel completeProfileModel9 = new CompleteProfileModel();
                        // The hijab row depends on the saved "gender" preference being "female",
                        // while init decided completeness from userData's gender.
                        if (Functions.getPrefData("gender", this).equals("female")) {
                            completeProfileModel9.setQuestion("Hijab");
                            if (userData.getHijab().equals("1")) {
                                completeProfileModel9.setAnswer("yes");
                            } else {
                                completeProfileModel9.setAnswer("no");
                            }
                        } else {
                            completeProfileModel9.setQuestion("Beard");
                            if (userData.getBeard().equals("1")) {
                                completeProfileModel9.setAnswer("yes");
                            } else {
                                completeProfileModel9.setAnswer("no");
                            }
                        }

                        completeProfileModels.add(completeProfileModel9);


                        rvCompleteProfileList.setLayoutManager(new LinearLayoutManager(this));
                        rvCompleteProfileList.setAdapter(new CompleteProfileAdapter(this, completeProfileModels));
                    } else {
                        isSubProfileVisible = false;
                        rvCompleteProfileList.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ivNameEdit:
                startScreen(0);
                break;
            case R.id.ivBirthday:
                startScreen(0);
                break;
            case R.id.ivGenderEdit:
                startScreen(0);
                break;
            case R.id.ivHeight:
                startScreen(0);
                break;
            case R.id.ivReligious:
                startScreen(1);
                break;
            case R.id.ivNationality:
                // Opens the country dialog on the hidden picker. A selection stores the name and
                // country code in preferences and sends both through allUpdateApi; the listener is
                // replaced on each click, so only one is active.
                countryCodePickerNationality.setVisibility(View.GONE);
                CountryCodeDialog obj = new CountryCodeDialog(countryCodePickerNationality);
                obj.show();
                countryCodePickerNationality.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected(Country country) {
                        selectedNationalityName = countryCodePickerNationality.getSelectedCountryName();
                        selectedNationalityId = countryCodePickerNationality.getSelectedCountryNameCode();
                        if (selectedNationalityId != null) {
                            Functions.setPrefData("selectedNationality", selectedNationalityName, MyProfileActivity.this);
                            Functions.setPrefData("selectedNationalityImage", selectedNationalityId, MyProfileActivity.this);
                            allUpdateApi();
                        }
                    }
                });
                break;
            case R.id.clAddQuestion:
                // deepQuestionArrayList is filled in onDeepQuestionsClick, the only place in this
                // class that shows the add entry; with three questions already stored (size above
                // 2) no more are allowed.
                if (deepQuestionArrayList.size() > 2) {
                    Toast.makeText(mContext, "No More Than 3 Questions Allow", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(mContext, DeepQuestionsActivity.class));
                }

                break;
            case R.id.ivNext:
                // With an intro, a popup offers edit and delete: the item titled "Delete" (any
                // case) clears the description through submitDataToAPI, and any other item opens
                // the editor with the current text.
                if (isIntroVisible) {
                    PopupMenu popupMenu = new PopupMenu(this, v);
                    popupMenu.inflate(R.menu.edit_delete);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().toString().equalsIgnoreCase("Delete")) {
                                submitDataToAPI("delete");
                            } else {
                                startActivityForResult(new Intent(MyProfileActivity.this, AddIntroduceYourSelfActivity.class).putExtra("message", tvIntroduceDetail.getText().toString()), 125);
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                } else {
                    startActivityForResult(new Intent(this, AddIntroduceYourSelfActivity.class).putExtra("message", tvIntroduceDetail.getText().toString()), 125);
                }
                break;
            case R.id.clBasicInfo:
                // Toggles the basic info details with the arrow icon, hiding the icon while the
                // details are open.
                if (!basicDetailShown) {
                    clBasicInfoDetail.setVisibility(View.VISIBLE);
                    ivBasicInfo.setVisibility(View.GONE);
                    basicDetailShown = true;
                } else {
                    clBasicInfoDetail.setVisibility(View.GONE);
                    ivBasicInfo.setVisibility(View.VISIBLE);
                    basicDetailShown = false;
                }
                break;

            case R.id.clBackProfile:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens CreateProfileActivity with the current basic fields: 1 opens it at position 3, and any
     * other value opens it at position 2 and first resets Functions.isMaritalStatus.
     */
    private void startScreen(int i) {
        Intent intent = new Intent(this, CreateProfileActivity.class);
        if (i == 1) {
            intent.putExtra("from", "MyProfileActivity")
                    .putExtra("name", userData.getName())
                    .putExtra("gender", userData.getGender())
                    .putExtra("birthday", userData.getBirthdate())
                    .putExtra("height", userData.getHeight())
                    .putExtra("religious", userData.getReligion())
                    .putExtra("prayer", userData.getPrayer())
                    .putExtra("halal_food", userData.getHalalFood())
                    .putExtra("position", 3);
        } else {
            intent.putExtra("from", "MyProfileActivity")
                    .putExtra("name", userData.getName())
                    .putExtra("gender", userData.getGender())
                    .putExtra("birthday", userData.getBirthdate())
                    .putExtra("height", userData.getHeight())
                    .putExtra("religious", userData.getReligion())
                    .putExtra("prayer", userData.getPrayer())
                    .putExtra("halal_food", userData.getHalalFood())
                    .putExtra("position", 2);
            Functions.isMaritalStatus = false;
        }


        startActivity(intent);
    }

    /**
     * Focuses the field, moves the cursor to the end, consumes the Enter key on key-down, and
     * shows the soft keyboard after one second so the field can take focus first.
     */
    private void showFocus(final EditText et_name) {
        et_name.requestFocus();
        et_name.setSelection(et_name.length());
        et_name.setOnFocusChangeListener((View v, boolean hasFocus) -> {

        });
        et_name.setOnKeyListener((View v, int keyCode, KeyEvent event) -> event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER);
        et_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et_name, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 1000);
    }


    /**
     * Previews the user's own profile as a single card in a full-screen dialog.
     * FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the activity; tapping the outer
     * layout closes the preview, and the inner layout takes taps so touching the card does not.
     */
    private void showProfileDialogue() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_profile);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CardStackView cvMainScreen = dialog.findViewById(R.id.cvMainScreen);
        final ConstraintLayout clMain = dialog.findViewById(R.id.clMain);
        final ConstraintLayout clSub = dialog.findViewById(R.id.clSub);
        clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        clSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The static isNotify flag is reset before a new adapter is created for the preview.
        CardStackAdapter.isNotify = false;
        cardStackLayoutManager = new CardStackLayoutManager(this, this);
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        cardStackLayoutManager.setVisibleCount(3);
        cardStackLayoutManager.setTranslationInterval(8.0f);
        cardStackLayoutManager.setScaleInterval(0.95f);
        cardStackLayoutManager.setSwipeThreshold(0.2f);
        cardStackLayoutManager.setMaxDegree(-60.0f);
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL);
        cardStackLayoutManager.setCanScrollHorizontal(false);
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cvMainScreen.setLayoutManager(cardStackLayoutManager);

        ArrayList<User> profileArrayList = new ArrayList<>();
        profileArrayList.add(userData);
        if (profileArrayList.size() > 0) {
            cvMainScreen.setAdapter(new CardStackAdapter(this, "profile", profileArrayList, null));
            dialog.show();
        }
    }


    /**
     * Chooser for one slot that cannot be dismissed without an option. Camera and gallery block
     * touches on the window until a result path clears the flag. Camera codes are 131 plus the
     * slot and gallery codes are 11 times slot plus one, so slot 3 uses 134 or 44.
     */
    private void selectImage(final int currentPosition, final String isFrom) {
        final CharSequence[] items = {"Take Photo", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(MyProfileActivity.this);
        builder.setTitle("Choose From..");
        builder.setCancelable(false);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    mCropParamsNew = new CropParamsNew(MyProfileActivity.this);
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = true;
                    Intent intent = CropHelperNew.buildCameraIntent(mCropParamsNew, MyProfileActivity.this);
                    switch (currentPosition) {
                        case 0:
                            startActivityForResult(intent, 131);
                            break;
                        case 1:
                            startActivityForResult(intent, 132);
                            break;
                        case 2:
                            startActivityForResult(intent, 133);
                            break;
                        case 3:
                            startActivityForResult(intent, 134);
                            break;
                        case 4:
                            startActivityForResult(intent, 135);
                            break;
                        case 5:
                            startActivityForResult(intent, 136);
                            break;
                        case 6:
                            startActivityForResult(intent, 137);
                            break;
                        case 7:
                            startActivityForResult(intent, 138);
                            break;
                        default:
                            break;
                    }

                } else if (items[item].equals("Gallery")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    mCropParamsNew = new CropParamsNew(MyProfileActivity.this);
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = false;
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    switch (currentPosition) {
                        case 0:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 11);
                            break;
                        case 1:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 22);

                            break;
                        case 2:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 33);

                            break;
                        case 3:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 44);

                            break;
                        case 4:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 55);

                            break;
                        case 5:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 66);

                            break;
                        case 6:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 77);

                            break;
                        case 7:
                            startActivityForResult(Intent.createChooser(intent, "Choose Image"), 88);

                            break;
                        default:
                            break;
                    }
                } else if (items[item].equals("Cancel")) {
                    // "error" comes from the no-face dialog for slot 0. After a reorder (error
                    // "cancel"), Cancel undoes the drag, reloads the profile picture and sends the
                    // resulting order.
                    isSelectingImage = false;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (isFrom.equalsIgnoreCase("error") && error.equals("cancel")) {
                        error = "";
                        Log.d("POSITION_DRAG", "onClick: " + toPosition);
                        Log.d("POSITION_DRAG", "onClick: " + fromPosition);
                        multiplePhotoAdapter.onRowMoved(toPosition, fromPosition);
                        multiplePhotoAdapter.notifyDataSetChanged();
                        Picasso.with(MyProfileActivity.this).load(multiplePhotoArrayList.get(0).getImageUri()).into(ivProfile);
                        order = "";
                        for (int i = 0; i < multiplePhotoArrayList.size(); i++) {
                            if (multiplePhotoArrayList.get(i).getImageUri() != null) {
                                if (order.equals("")) {
                                    order = String.valueOf(multiplePhotoArrayList.get(i).getId());
                                } else {
                                    order = order + "," + String.valueOf(multiplePhotoArrayList.get(i).getId());
                                }
                            }
                        }
                        updateImage(0, "re_order");
                    } else {
                        // dialog here is the chooser's own DialogInterface parameter, not the
                        // activity's dialog field.
                        dialog.dismiss();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Adapter callback. "delete", "hide" and "unhide" block touches and call updateImage at once;
     * with isFromProfile the list is taken as already reordered; any other click opens the picker
     * for that slot.
     */
    @Override
    public void click(int currentPosition, boolean isFromProfile, String isFrom) {
        Utility.hideKeyboard(mContext);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (isFrom.equals("delete")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            updateImage(currentPosition, "delete");
        } else if (isFrom.equals("hide")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            updateImage(currentPosition, "hide");
        } else if (isFrom.equals("unhide")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            updateImage(currentPosition, "unhide");
        } else {

            if (isFromProfile) {
                if (multiplePhotoArrayList.get(0).getImageUri() != null) {
                    if (multiplePhotoArrayList.get(0).isHidden()) {
                        ivProfile.setAlpha(0.2f);
                    } else {
                        ivProfile.setAlpha(1.0f);
                    }
                    // Builds the new order from filled slots only: ids 12, empty, 7 give "12,7".
                    order = "";
                    for (int i = 0; i < multiplePhotoArrayList.size(); i++) {
                        if (multiplePhotoArrayList.get(i).getImageUri() != null) {
                            if (order.equals("")) {
                                order = String.valueOf(multiplePhotoArrayList.get(i).getId());
                            } else {
                                order = order + "," + String.valueOf(multiplePhotoArrayList.get(i).getId());
                            }
                        }
                    }

                    try {
                        // The first photo is downloaded off the main thread by ImageTask and
                        // face-checked in TestAsync, which sends the order. A malformed URL is an
                        // IOException, so it is only printed and nothing is sent.
                        URL url = new URL(multiplePhotoArrayList.get(0).getImageUri().toString());
                        ImageTask task = new ImageTask(url);
                        task.execute();
                    } catch (IOException e) {
                        System.out.println(e);
                    }

                } else {
                    // With slot 0 empty the preview shows the "next" placeholder when slot 0 is
                    // marked as next to fill, and the plain add placeholder otherwise.
                    if (multiplePhotoArrayList.get(0).isHidden()) {
                        ivProfile.setAlpha(0.2f);
                    } else {
                        ivProfile.setAlpha(1.0f);
                    }
                    if (multiplePhotoArrayList.get(0).isCurrentVisibleProfie()) {
                        ivProfile.setImageResource(R.drawable.add_profile_next);
                    } else {
                        ivProfile.setImageResource(R.drawable.add_profile);

                    }
                }

            } else {
                // isSelectingImage stops onRestart from refetching while the picker is open, and
                // clearing error makes sure a plain pick can never trigger the reorder undo.
                isSelectingImage = true;
                error = "";
                this.currentPosition = currentPosition;
                selectImage(currentPosition, "");

            }
        }


    }

    /**
     * Downloads an image from a URL in the background and, when decoding gives a bitmap, starts
     * ProfileTestAsync on it.
     */
    class ProfileImageTask extends AsyncTask<Void, Integer, Bitmap> {
        Bitmap image;
        String TAG = this.getClass().getSimpleName();
        private URL url;
        private String value;

        public ProfileImageTask(URL url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void... strings) {
            // try-with-resources closes the stream; on an IOException image stays null and no face
            // check follows.
            try (InputStream inputStream = url.openConnection().getInputStream()) {
                image = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;

        }


        @Override
        protected void onPostExecute(Bitmap aVoid) {
            super.onPostExecute(aVoid);

            if (aVoid != null) {
                new ProfileTestAsync(aVoid).execute();
            }
            Log.d(TAG + " onPostExecute", "" + aVoid);
        }
    }

    /**
     * Same download as ProfileImageTask, but a decoded bitmap goes to TestAsync, which also sends
     * the reorder.
     */
    class ImageTask extends AsyncTask<Void, Integer, Bitmap> {
        Bitmap image;
        String TAG = this.getClass().getSimpleName();
        private URL url;
        private String value;

        public ImageTask(URL url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void... strings) {
            try (InputStream inputStream = url.openConnection().getInputStream()) {
                image = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;

        }


        @Override
        protected void onPostExecute(Bitmap aVoid) {
            super.onPostExecute(aVoid);

            if (aVoid != null) {
                new TestAsync(aVoid).execute();
            }
            Log.d(TAG + " onPostExecute", "" + aVoid);
        }
    }


    /**
     * The adapter asks for a drag to start; the touch helper was attached to the grid in init.
     */
    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        this.mItemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void handleIntentNew(Intent intent, int requestCode) {
    }

    /**
     * The path is recorded first because updateImage and showErrorDialog read selectedImageOne. A
     * new first photo is decoded, rotated by AddPhotoFragment.rotateBitmap and face-checked before
     * upload, while slots 1 to 7 upload directly with their index.
     */
    @Override
    public void onPhotoCroppedNew(Uri uri, String isFrom) {
        selectedImageOne = uri.getPath();
        if (isFrom.equalsIgnoreCase("GalleryOne")) {
            Bitmap bitmap = null;
            {
                try {
                    // If decoding throws, nothing is uploaded and isSelectingImage stays true.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    Log.d("bitmapCheck", "onPhotoCropped: " + bitmap.getHeight());
                    Log.d("bitmapCheck", "onPhotoCropped: " + bitmap.getWidth());
                    Bitmap rotatedBitmap = AddPhotoFragment.rotateBitmap(selectedImageOne, bitmap);
                    Log.d("bitmapCheck", "onPhotoCropped: new :" + rotatedBitmap.getHeight());
                    Log.d("bitmapCheck", "onPhotoCropped: new :" + rotatedBitmap.getWidth());
                    new FirstImage(rotatedBitmap).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (isFrom.equalsIgnoreCase("GalleryTwo")) {
            updateImage(1, "update");
        } else if (isFrom.equalsIgnoreCase("GalleryThree")) {
            updateImage(2, "update");

        } else if (isFrom.equalsIgnoreCase("GalleryFour")) {
            updateImage(3, "update");
        } else if (isFrom.equalsIgnoreCase("GalleryFive")) {
            updateImage(4, "update");
        } else if (isFrom.equalsIgnoreCase("GallerySix")) {
            updateImage(5, "update");
        } else if (isFrom.equalsIgnoreCase("GallerySeven")) {
            updateImage(6, "update");
        } else if (isFrom.equalsIgnoreCase("GalleryEight")) {
            updateImage(7, "update");
        }
    }

    /**
     * Camera counterpart of onPhotoCroppedNew with the same slot handling, plus the verification
     * retake tagged "RepeatGesture".
     */
    @Override
    public void onCompressedNew(Uri uri, String isFrom) {
        selectedImageOne = uri.getPath();
        if (isFrom.equalsIgnoreCase("CameraOne")) {
            Bitmap bitmap = null;
            {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    Log.d("bitmapCheck", "onCompressed: " + bitmap.getHeight());
                    Log.d("bitmapCheck", "onCompressed: " + bitmap.getWidth());
                    Bitmap rotatedBitmap = AddPhotoFragment.rotateBitmap(selectedImageOne, bitmap);
                    Log.d("bitmapCheck", "onCompressed: new :" + rotatedBitmap.getHeight());
                    Log.d("bitmapCheck", "onCompressed: new :" + rotatedBitmap.getWidth());
                    new FirstImage(rotatedBitmap).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (isFrom.equalsIgnoreCase("CameraTwo")) {
            updateImage(1, "update");
        } else if (isFrom.equalsIgnoreCase("CameraThree")) {
            updateImage(2, "update");

        } else if (isFrom.equalsIgnoreCase("CameraFour")) {
            updateImage(3, "update");
        } else if (isFrom.equalsIgnoreCase("CameraFive")) {
            updateImage(4, "update");
        } else if (isFrom.equalsIgnoreCase("CameraSix")) {
            updateImage(5, "update");
        } else if (isFrom.equalsIgnoreCase("CameraSeven")) {
            updateImage(6, "update");
        } else if (isFrom.equalsIgnoreCase("CameraEight")) {
            updateImage(7, "update");
        } else if (isFrom.equalsIgnoreCase("RepeatGesture")) {
            // A retake is handled only while the repeat-gesture dialog exists; if decoding fails
            // the verification dialog receives a null bitmap.
            if (repeatGestureDialogue != null) {
                repeatGestureDialogue.dismiss();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                selectedImageOne = uri.getPath();
                showVerificationDialogue(bitmap);
            }
        }
    }

    /**
     * Face check before a new first photo is uploaded: zero faces shows the error dialog, anything
     * else uploads slot 0. If the detector is not operational or the bitmap is null, value stays
     * "" and the photo is uploaded unchecked.
     */
    class FirstImage extends AsyncTask<Void, Integer, String> {
        String TAG = this.getClass().getSimpleName();
        private Bitmap bitmap;
        private String value;


        public FirstImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            value = "";
            // The detector is built on the main thread on the first run and kept in the shared
            // detector field, which the background step reads. Tracking is off because each run
            // sees one still image.
            if (detector == null) detector = new FaceDetector.Builder(getApplicationContext())
                    .setTrackingEnabled(false)
                    .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS)
                    .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                    .setMode(FaceDetector.FAST_MODE)
                    .build();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... strings) {
            if (detector.isOperational() && bitmap != null) {
                // Detection runs on a copy of the picture; the boxes, labels and landmark dots
                // drawn after detect go onto this copy in editedBitmap, not onto the bitmap that
                // is uploaded or shown.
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
                    canvas.drawText("Face " + (index + 1),
                            face.getPosition().x + face.getWidth(),
                            face.getPosition().y + face.getHeight(), paint);

                    for (Landmark landmark : face.getLandmarks()) {
                        int cx = (int) (landmark.getPosition().x);
                        int cy = (int) (landmark.getPosition().y);
                        canvas.drawCircle(cx, cy, 8, paint);
                    }

                }

                // A single detected face is enough to pass; the count is not otherwise limited.
                if (faces.size() == 0) {
                    value = "fail";
                } else {
                    value = "success";
                }
            }
            return value;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            if (value.equals("fail")) {
                showErrorDialog(bitmap);

            } else {
                updateImage(0, "update");
            }
            Log.d(TAG + " onPostExecute", "" + aVoid);
        }
    }

    @Override
    public void onFailedNew(String isFrom) {
    }

    /**
     * Acts only on a cancelled retake for slot 0 while error is "cancel". It undoes the saved
     * drag move, reloads the profile picture and sends the order.
     */
    @Override
    public void onCancelNew(String isFrom) {
        // Any cancelled pick ends the selecting state, even one that leaves the drag undo alone.
        isSelectingImage = false;
        if ((isFrom.equalsIgnoreCase("CameraOne") && error.equalsIgnoreCase("cancel")) || (isFrom.equalsIgnoreCase("GalleryOne") && error.equalsIgnoreCase("cancel"))) {
            error = "";
            Log.d("CROP", "onCancel: Cancel");
            // Reversing the endpoints moves the dragged photo back: a drag from 2 to 0 is undone
            // by onRowMoved(0, 2).
            this.multiplePhotoAdapter.onRowMoved(toPosition, fromPosition);
            this.multiplePhotoAdapter.notifyDataSetChanged();
            Picasso.with(this).load(multiplePhotoArrayList.get(0).getImageUri()).into(ivProfile);
            order = "";
            // Rebuilds the order from the restored list, filled slots only, before sending it.
            for (int i = 0; i < multiplePhotoArrayList.size(); i++) {
                if (multiplePhotoArrayList.get(i).getImageUri() != null) {
                    if (order.equals("")) {
                        order = String.valueOf(multiplePhotoArrayList.get(i).getId());
                    } else {
                        order = order + "," + String.valueOf(multiplePhotoArrayList.get(i).getId());
                    }
                }
            }
            updateImage(0, "re_order");
        }
    }

    /**
     * The crop helper reads the parameters prepared just before the camera or gallery was
     * launched.
     */
    @Override
    public CropParamsNew getCropParamsNew() {
        return mCropParamsNew;
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {

    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }

    /**
     * Shown when the first photo has no face. It displays the file at selectedImageOne, cannot be
     * cancelled, and "Continue" reopens the picker for slot 0 with "error" so the chooser's Cancel
     * can undo a reorder while error is "cancel".
     */
    private void showErrorDialog(Bitmap bitmap) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_face_error);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivImage = dialog.findViewById(R.id.ivImage);
        Glide.with(mContext).load(new File(selectedImageOne)).into(ivImage);
        CustomTextView tvContinue;
        tvContinue = dialog.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImage(0, "error");

            }
        });
        dialog.show();
    }


    /**
     * Face check for a downloaded first photo that sends nothing: with no face it shows the error
     * dialog, and otherwise it loads slot 0 into the profile picture.
     */
    class ProfileTestAsync extends AsyncTask<Void, Integer, String> {
        String TAG = this.getClass().getSimpleName();
        private Bitmap bitmap;
        private String value;


        public ProfileTestAsync(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            value = "";
            if (detector == null) detector = new FaceDetector.Builder(getApplicationContext())
                    .setTrackingEnabled(false)
                    .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS)
                    .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                    .setMode(FaceDetector.FAST_MODE)
                    .build();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... strings) {
            if (detector.isOperational() && bitmap != null) {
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
                    canvas.drawText("Face " + (index + 1),
                            face.getPosition().x + face.getWidth(),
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
            return value;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            if (value.equals("fail")) {
                showErrorDialog(bitmap);
            } else {
                Picasso.with(MyProfileActivity.this).load(multiplePhotoArrayList.get(0).getImageUri()).into(ivProfile);
            }
            Log.d(TAG + " onPostExecute", "" + aVoid);
        }
    }


    /**
     * Face check after a reorder. The new order is sent in both cases; with no face it also shows
     * the error dialog and sets error to "cancel", so a later Cancel or a cancelled retake sends
     * the reversed order.
     */
    class TestAsync extends AsyncTask<Void, Integer, String> {
        String TAG = this.getClass().getSimpleName();
        private Bitmap bitmap;
        private String value;


        public TestAsync(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            value = "";
            if (detector == null) detector = new FaceDetector.Builder(getApplicationContext())
                    .setTrackingEnabled(false)
                    .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS)
                    .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                    .setMode(FaceDetector.FAST_MODE)
                    .build();
            Log.d(TAG + " PreExceute", "On pre Exceute......");
        }

        @Override
        protected String doInBackground(Void... strings) {
            if (detector.isOperational() && bitmap != null) {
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
                    canvas.drawText("Face " + (index + 1),
                            face.getPosition().x + face.getWidth(),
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
            return value;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            if (value.equals("fail")) {
                showErrorDialog(bitmap);
                error = "cancel";
                updateImage(0, "re_order");
            } else {
                updateImage(0, "re_order");
            }
            Log.d(TAG + " onPostExecute", "" + aVoid);
        }
    }

    /**
     * Sends the selected nationality name and country code as "nationality" and "nationality_flag"
     * with the session token, refetching the profile on result 1. A failed call only hides the
     * overlay.
     */
    private void allUpdateApi() {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> createProfile = new HashMap<>();
        createProfile.put("nationality", selectedNationalityName);
        createProfile.put("nationality_flag", selectedNationalityId);
        createProfile.put("session_token", session_token);
        Call<MobileCallBack> responseCall;
        responseCall = api.updateUserData(createProfile);
        responseCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.code() == 500) {
                    Toast.makeText(MyProfileActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body().getResult() == 1) {
                        Log.d("testResponse", "onResponse: getProfile :4055 :" + response.body().getMessage());
                        Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        apiGetProfile(session_token, id, false);
                    } else if (Objects.requireNonNull(response.body()).getResult() == 9) {
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Toast.makeText(MyProfileActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :4064 :" + response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The argument is a mode key, not an address: "delete" clears short_description, "cheparone"
     * sends cheparoneEmail, and "basicInfo" sends the five basic fields. Any other key sends only
     * the session token, which is read from preferences at call time.
     */
    private void submitDataToAPI(String email) {
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        API api = MyApp.retrofit.create(API.class);
        Map<String, String> createProfile = new HashMap<>();
        if (email.equals("delete")) {
            createProfile.put("short_description", "");
        } else if (email.equals("cheparone")) {
            createProfile.put("chaperone_email", cheparoneEmail);
        } else if (email.equals("basicInfo")) {
            createProfile.put("name", etName.getText().toString());
            createProfile.put("gender", etGender.getText().toString());
            createProfile.put("birthdate", etBirthDay.getText().toString());
            createProfile.put("height", etHeight.getText().toString());
            createProfile.put("religion", etReligious.getText().toString());
        }

        createProfile.put("session_token", Functions.getPrefData("session_token", this));
        Call<MobileCallBack> responseCall;
        responseCall = api.updateUserData(createProfile);
        responseCall.enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(Call<MobileCallBack> call, Response<MobileCallBack> response) {
                if (response.code() == 500) {
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    Log.d("checkError", "onResponse:1 ");
                    Toast.makeText(MyProfileActivity.this, "Internal server error", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    clTransparent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    if (response.body().getResult() == 1) {
                        String message = response.body().getMessage();
                        // In chaperone mode the badge follows the chaperone email in the response,
                        // and the profile is refetched. Every other mode that succeeds runs the
                        // intro-cleared display below.
                        if (email.equals("cheparone")) {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            if (response.body().getUser().getChaperoneEmail().equals("")) {
                                ivVerifyChap.setVisibility(View.GONE);
                                tvVerifyChap.setVisibility(View.GONE);
                                clAddChaperone.setVisibility(View.VISIBLE);
                            } else {
                                ivVerifyChap.setVisibility(View.VISIBLE);
                                tvVerifyChap.setVisibility(View.VISIBLE);
                                clAddChaperone.setVisibility(View.GONE);
                            }
                            apiGetProfile(session_token, id, false);
                        } else {
                            tvIntroduceDetail.setText("");
                            ivNext.setImageResource(R.drawable.ic_next);
                            ivNext.setPadding(0, 0, 0, 0);
                            tvIntroduceDetail.setVisibility(View.GONE);
                            isIntroVisible = false;
                        }
                        Toast.makeText(MyProfileActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        Log.d("testResponse", "onResponse: getProfile :4133 :" + response.body().getMessage());
                    } else if (response.body().getResult() == 9) {
                        clTransparent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        Functions.setBooleanPrefData("isLogin", false, MyProfileActivity.this);
                        startActivity(new Intent(MyProfileActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        clTransparent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getMessage() != null) {
                            Toast.makeText(MyProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Log.d("testResponse", "onResponse: getProfile :4145 :" + response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileCallBack> call, Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MyProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Log.d("testResponse", "onResponse: getProfile :4156 :" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Returns at once without location permission; otherwise records the last fused location and
     * starts periodic updates on this client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        startLocationUpdates();
    }

    /**
     * Asks for high-accuracy fused updates every 5 seconds. Missing permission shows a toast but
     * still attempts the request, and any exception it throws is only logged.
     */
    private void startLocationUpdates() {

        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL);
        locationRequest.setFastestInterval(FASTEST_INTERVAL);


        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "You need to enable permissions to display location !", Toast.LENGTH_SHORT).show();
        }
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        } catch (Exception e) {
            Log.d("exception", "startLocationUpdates: ");
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void showNationalityDialog() {


    }

    public void expandableButton1(View v) {
    }
}
