/*
 * Runs one page of the profile-creation pager where the user fills up to six photo slots and
 * uploads them together. Slot one is filled in init from the "imageUri" preference. Each later
 * slot opens a camera or gallery picker only once the slot before it has a path. Picker results
 * come back through onActivityResult and CropHelperNew to onCompressedNew for camera tags or
 * onPhotoCroppedNew for gallery tags. Each picked file is compressed into a hidden
 * Pictures/.demoImages folder, shown, saved under a registerImage preference key and kept as an
 * image_1 to image_6 multipart part. onContinueClick derives a count and per-slot flags from the
 * filled slots and posts everything through Retrofit, then advances the pager, goes to login or
 * shows a message, depending on the result.
 */
package com.y.theone.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.y.theone.R;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.apiCallBack.MobileCallBack;
import com.y.theone.imageCropNew.CropHandlerNew;
import com.y.theone.imageCropNew.CropHelperNew;
import com.y.theone.imageCropNew.CropParamsNew;
import com.y.theone.interfaces.API;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;
import com.y.theone.utilities.Utility;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CropHandlerNew so that CropHelperNew.handleResult, which is given this fragment in
 * onActivityResult, can call back with the final image URI and a tag naming the slot and source.
 */
public class AddMultiplePhotoFragment extends Fragment implements CropHandlerNew {


    /**
     * ButterKnife fills these views in onCreateView, and they stay null until then. Every handler
     * and callback here touches them, so none can run before the view is created.
     */
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.textView1)
    TextView textView1;
    /**
     * The slot views are numbered one lower than their slots: ivProfile shows slot one, ivProfile1
     * shows slot two, and so on up to ivProfile5 for slot six.
     */
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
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

    @BindView(R.id.cvOne)
    CardView cvOne;
    /**
     * The overlay and progressBar are shown together while the upload is in flight and hidden
     * again in both Retrofit callbacks.
     */
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.clMultiplePhoto)
    ConstraintLayout clMultiplePhoto;
    @BindView(R.id.clImage)
    ConstraintLayout clImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * A new instance is built in selectImage each time the user picks a source, and
     * getCropParamsNew hands it to the crop helper. Before any choice is made it is null.
     */
    private  CropParamsNew mCropParamsNew;
    /**
     * Each slot's decoded bitmap is read from its compressed file. Each branch resets its own
     * bitmap to null before decoding, so a failed decode leaves null. setUserVisibleHint shows
     * these in-memory bitmaps again and does not reread the files.
     */
    private Bitmap imageBitmapOne = null,imageBitmapTwo = null,imageBitmapThree = null,imageBitmapFour = null,imageBitmapFive = null,imageBitmapSix =null;

    /**
     * Request code passed to requestPermissions when the storage and camera permissions are asked
     * for together.
     */
    private static final int REQUEST_PERMISSION = 200;

    /**
     * Holds slot one's source URI, parsed from the "imageUri" preference in init.
     */
    private Uri tempUri;

    int SELECT_FILE_ONE = 1;
    int REQUEST_CAMERA_ONE = 11;

    int SELECT_FILE_TWO = 2;
    int REQUEST_CAMERA_TWO = 22;

    int SELECT_FILE_THREE = 3;
    int REQUEST_CAMERA_THREE = 33;

    int SELECT_FILE_FOUR = 4;
    int REQUEST_CAMERA_FOUR = 44;

    int SELECT_FILE_FIVE = 5;
    int REQUEST_CAMERA_FIVE = 55;

    int SELECT_FILE_SIX = 6;
    int REQUEST_CAMERA_SIX = 66;

    /**
     * An empty string means the slot has no image. The click handlers test the previous slot's
     * path before opening a picker, and onContinueClick tests them from slot six down.
     * session_token is filled at the end of init.
     */
    private String selectedImageOne="",session_token="";
    private String selectedImageTwo="";
    private String selectedImageThree="";
    private String selectedImageFour="";
    private String selectedImageFive="";
    private String selectedImageSix="";
    /**
     * onContinueClick rewrites all seven values on every tap. Each is either "1" or "" except
     * counter, which holds a slot count from "0" to "6".
     */
    private String counter = "", type = "",type_1 = "",type_2 = "",type_3 = "",type_4 = "",type_5 = "";

    /**
     * Source files, one per slot. init also writes sourceFileGst1, the same field that slot two's
     * camera and gallery branches write.
     */
    File sourceFileGst = null;
    /**
     * The multipart parts sent by apiAddImages, one field per slot. Each stays null until its slot
     * has been processed, and it is replaced when the same slot is picked again.
     */
    MultipartBody.Part firstImageMulti = null;

    File sourceFileGst1 = null;
    MultipartBody.Part secondImageMulti = null;

    File sourceFileGst2 = null;
    MultipartBody.Part thirdImageMulti = null;

    File sourceFileGst3 = null;
    MultipartBody.Part fourImage = null;

    File sourceFileGst4 = null;
    MultipartBody.Part fiveImage = null;

    File sourceFileGst5 = null;
    MultipartBody.Part sixImageMulti = null;

    /**
     * Slot two's gallery pick starts with this value, and onActivityResult compares against the
     * same field, so both sides change together if the value changes.
     */
    private int REQUEST_GALLERY_TWO = 22;
    private int REQUEST_GALLERY_THREE = 22;

    private File imagefileOne = null,imagefileTwo = null,imagefileThree = null,imagefileFour = null,imagefileFive = null,imagefileSix = null;

    private boolean firstImage,secondImage,thirdImage,fourthImage,fifthImage,sixImage,value;
    private Dialog dialog;
    private  int id;
    /**
     * Font scaling is adjusted before inflation so the inflated text picks it up. All further
     * setup happens in setUserVisibleHint, not here.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_multiple_photo, container, false);
        // Binding the views and the @OnClick handlers to the inflated view must happen before any
        // handler or init can use a view field.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Applies the bold face to the heading and the regular face to the description and the
     * Continue button. It is called on each visibility change after init.
     */
    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvContinue.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }
    /**
     * Restores slot one from the path that the "imageUri" preference holds, then builds its upload
     * part and reads the session token. It is rerun every time the page becomes visible, so every
     * step here must tolerate repeated runs.
     */
    private void init() {


        // If the preference is empty, url becomes "" below and the whole slot-one block is
        // skipped. Only the session token is then read.
        tempUri = Uri.parse(Functions.getPrefData("imageUri", Objects.requireNonNull(getActivity())));
        value = false;
        String  url = tempUri.toString();

        Log.d("file_uri", "init: before : " + url);
        if (url.startsWith("file://")) url = url.replace("file://","");

        Log.d("file_uri", "init: after : "+url);

        if (!url.equals("")) {
            File fileOne = new File(url);

            Log.d("file_uri","init: length:" +fileOne.length());
            Log.d("file_uri","init: abs_path:" +fileOne.getAbsolutePath());
            Log.d("file_uri","init: path:" +fileOne.getPath());
            // The raw path goes into the field and the preference first. The compression branch
            // below then overwrites the preference with the compressed file's path.
            selectedImageOne = url;
            Functions.setPrefData("registerImageOne", selectedImageOne, getActivity());
            try {
                // The bitmap is decoded through the content resolver from the original URI. The
                // path is then passed to AddPhotoFragment.rotateBitmap, and its result replaces
                // the bitmap.
                imageBitmapOne = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                imageBitmapOne = AddPhotoFragment.rotateBitmap(url, imageBitmapOne);
            } catch (IOException e) {
                // On IOException imageBitmapOne keeps whatever it held before, possibly null, and
                // that value is still set on ivProfile below.
                e.printStackTrace();
            }
            calculateFileSize(tempUri);
            // images larger than 2 MB are compressed before upload
            if(Integer.parseInt(calculateFileSize(tempUri))> 2){
                // For a file URI, getPath returns the same path as url after the scheme is
                // stripped, so this is the file that was just measured.
                sourceFileGst1 = new File(Objects.requireNonNull(tempUri.getPath()));
                File compressedImage = null;
                try {
                    // The hidden ".demoImages" folder under the public Pictures directory is
                    // shared by every slot. A failed mkdirs is only logged, and a compressor
                    // failure that follows is caught below.
                    File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                    if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                        Log.d("PhotoEditorSDK", "Failed to create directory");
                    }
                    // Compressor scales the image to fit within 640 by 480 and writes it as a JPEG
                    // at quality 75 into that folder.
                    compressedImage = new Compressor(getActivity())
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                            .compressToFile(sourceFileGst1);

                } catch (IOException e) {
                    e.printStackTrace();
                    // If compression throws, the original file is sent and shown.
                    compressedImage = sourceFileGst1;
                }
                // The form field is image_1, and the compressed file is sent, or the original when
                // compression fails.
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
                firstImageMulti = MultipartBody.Part.createFormData("image_1", compressedImage.getName(), reqFile);
                // The preference now points at the file that will actually be uploaded.
                Functions.setPrefData("registerImageOne", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));
                ivProfile.setVisibility(View.VISIBLE);
                ivProfile.setImageBitmap(imageBitmapOne);
                ivProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Once slot one has an image, slot two shows the add prompt.
                ivProfile1.setImageResource(R.drawable.add_profile_next);
            }else {
                // Files of 2 MB or less after truncation are uploaded unchanged and are not copied
                // into .demoImages. The preference then keeps the original path.
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileOne);
                firstImageMulti = MultipartBody.Part.createFormData("image_1", fileOne.getName(), reqFile);
                ivProfile.setVisibility(View.VISIBLE);
                ivProfile.setImageBitmap(imageBitmapOne);
                ivProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivProfile1.setImageResource(R.drawable.add_profile_next);
            }

        }


        // Read on each init. onContinueClick sends it as the session part.
        session_token = Functions.getPrefData("session_token",getContext());
    }

    /**
     * Returns whole megabytes as a string, truncated by two integer divisions. For example,
     * 3,500,000 bytes gives 3417 KB, then 3 MB, so "3". A 2,900,000-byte file gives "2", and a
     * missing file has length 0 and gives "0".
     */
    public String calculateFileSize(Uri file){
        File image=new File(file.getPath());

        long length=(image.length()/1024)/1024;
        return Long.toString(length);
    }
    /**
     * The highest slot with a path sets counter, and every flag up to that slot becomes "1". With
     * slots one to three filled, counter is "3", type, type_1 and type_2 are "1", and type_3 to
     * type_5 are "". Pickers open only after the previous slot is set, so filled slots always run
     * from slot one without gaps.
     */
    @OnClick(R.id.tvContinue)
    public void onContinueClick() {
        if (!selectedImageSix.equalsIgnoreCase("")) {
            counter = "6";
            type = "1";
            type_1 = "1";
            type_2 = "1";
            type_3 = "1";
            type_4 = "1";
            type_5 = "1";
        }else if (!selectedImageFive.equalsIgnoreCase("")) {
            counter = "5";
            type = "1";
            type_1 = "1";
            type_2 = "1";
            type_3 = "1";
            type_4 = "1";
            type_5 = "";
        }else if (!selectedImageFour.equalsIgnoreCase("")) {
            counter = "4";
            type = "1";
            type_1 = "1";
            type_2 = "1";
            type_3 = "1";
            type_4 = "";
            type_5 = "";
        }else if (!selectedImageThree.equalsIgnoreCase("")) {
            counter = "3";
            type = "1";
            type_1 = "1";
            type_2 = "1";
            type_3 = "";
            type_4 = "";
            type_5 = "";
        }else if (!selectedImageTwo.equalsIgnoreCase("")) {
            counter = "2";
            type = "1";
            type_1 = "1";
            type_2 = "";
            type_3 = "";
            type_4 = "";
            type_5 = "";
        }else if (!selectedImageOne.equalsIgnoreCase("")) {
            counter = "1";
            type = "1";
            type_1 = "";
            type_2 = "";
            type_3 = "";
            type_4 = "";
            type_5 = "";
        }else {
            counter = "0";
            type = "1";
            type_1 = "";
            type_2 = "";
            type_3 = "";
            type_4 = "";
            type_5 = "";
        }

        // The upload runs only when the connectivity helper returns true. Otherwise only a toast
        // is shown and no state changes.
        if (Functions.internetConnectionAvailable(1000)){
            // Each path is followed by its own flag, matching the parameter order of apiAddImages.
            apiAddImages(session_token,counter,selectedImageOne,type,selectedImageTwo,type_1,selectedImageThree,type_2,selectedImageFour,type_3,selectedImageFive,type_4,selectedImageSix,type_5);
        }else{
            Toast.makeText(getActivity(),"please check your network connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Wraps the token, count and flags as text/plain parts and sends them with the six multipart
     * image fields built when the slots were filled. The String path parameters shadow the fields
     * of the same names, and the request itself carries only the prebuilt parts.
     */
    private void apiAddImages(String sessionToken,String counter,String selectedImageOne,String type,String selectedImageTwo,String type_1,String selectedImageThree,String type_2,String selectedImageFour,String type_3,String selectedImageFive,String type_4,String selectedImageSix,String type_5) {
        // The overlay and spinner go up before the call is queued and come down in both callbacks.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // A fresh API proxy is built from the shared Retrofit instance on each upload.
        API api = MyApp.retrofit.create(API.class);
        RequestBody session = RequestBody.create(MediaType.parse("text/plain"), sessionToken);
        RequestBody counterData = RequestBody.create(MediaType.parse("text/plain"), counter);

        RequestBody typeOne = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody typeTwo = RequestBody.create(MediaType.parse("text/plain"), type_1);
        RequestBody typeThree = RequestBody.create(MediaType.parse("text/plain"), type_2);
        RequestBody typeFour = RequestBody.create(MediaType.parse("text/plain"), type_3);
        RequestBody typeFive = RequestBody.create(MediaType.parse("text/plain"), type_4);
        RequestBody typeSix = RequestBody.create(MediaType.parse("text/plain"), type_5);

        Log.d("checkLogData", "apiAddImages: "+counter);

        Log.d("checkLogData", "apiAddImages: "+type);
        Log.d("checkLogData", "apiAddImages: "+type_1);
        Log.d("checkLogData", "apiAddImages: "+type_2);
        Log.d("checkLogData", "apiAddImages: "+type_3);
        Log.d("checkLogData", "apiAddImages: "+type_4);
        Log.d("checkLogData", "apiAddImages: "+type_5);
        if (selectedImageOne != null) selectedImageOne.equals("");
        if (selectedImageTwo != null) selectedImageTwo.equals("");
        if (selectedImageThree != null) selectedImageThree.equals("");
        if (selectedImageFour != null) selectedImageFour.equals("");
        if (selectedImageFive != null) selectedImageFive.equals("");
        if (selectedImageSix != null) selectedImageSix.equals("");
        // The parameter order pairs each image part with its own flag, from image_1 with typeOne
        // through image_6 with typeSix. Slots never filled pass a null part. enqueue returns at
        // once, and the result arrives in one of the callbacks below.
        api.apiAddMultipleImages(session,counterData,firstImageMulti,typeOne,secondImageMulti,typeTwo,thirdImageMulti,typeThree,fourImage,typeFour,fiveImage,typeFive,sixImageMulti,typeSix).enqueue(new Callback<MobileCallBack>() {
            @Override
            public void onResponse(@NonNull Call<MobileCallBack> call, @NonNull Response<MobileCallBack> response) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // Only 500 and 200 are handled. Any other status code just hides the spinner and
                // shows nothing.
                if (response.code() == 500) {
                    if (response.raw().message() != null)
                        Toast.makeText(getContext(), "" + response.raw().message(), Toast.LENGTH_SHORT).show();
                }else if (response.code() == 200) {

                    // On 200 the body is read without a null check. The server's result field
                    // chooses among three outcomes.
                    if (response.body().getResult() == 1) {
                        // Result 1 moves the shared static ViewPager in CreateProfileActivity
                        // forward by one page.
                        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem()+1);
                    }else if (response.body().getResult() == 9) {
                        // Result 9 clears the login flag and starts LoginActivity with CLEAR_TASK
                        // and NEW_TASK. This clears the existing task, including this page's
                        // activity.
                        Functions.setBooleanPrefData("isLogin",false,Objects.requireNonNull(getActivity()));
                        startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else {
                        // Any other result shows the server's message.
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MobileCallBack> call, @NonNull Throwable t) {
                clTransparent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Network or conversion failures show the throwable's localized message.
                Toast.makeText(getActivity(),""+t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * All six click handlers share this timestamp. For example, a back tap at 10,000 ms makes a
     * slot tap at 10,400 ms return early, while a tap at 10,600 ms or later goes through.
     */
    private long mLastClickTime = 0;

    /**
     * Moves the profile pager back one page after hiding the keyboard.
     */
    @OnClick(R.id.clImage)
    public void backClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        // The timestamp is updated only when the tap is accepted, so rapid taps cannot keep
        // extending the block.
        mLastClickTime = SystemClock.elapsedRealtime();

        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem()-1);
    }

    /**
     * Slot two's handler. The picker opens only when both the storage and the camera permissions
     * are already granted.
     */
    @OnClick(R.id.ivProfile1)
    public void onProfileTwoClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)){

            // Slot two can be chosen only after slot one has a path. Otherwise the tap does
            // nothing.
            if (!selectedImageOne.equalsIgnoreCase(""))
            selectImage("two");
        }
        else {
            // On API 23 and above, missing permissions are requested and the picker is not opened,
            // so the user has to tap again after granting them.
            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_PERMISSION);
            }
        }
    }
    /**
     * Slot three's handler follows the same rules as slot two's, with slot two's path required
     * first.
     */
    @OnClick(R.id.ivProfile2)
    public void onProfileThreeClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)){

            if (!selectedImageTwo.equalsIgnoreCase(""))
            selectImage("three");
        }
        else {
            if (Build.VERSION.SDK_INT >= 23) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_PERMISSION);
            }
        }
    }
    /**
     * Slot four's handler, like those for slots five and six, opens the picker without checking
     * permissions and requires only the previous slot's path.
     */
    @OnClick(R.id.ivProfile3)
    public void onProfileFourClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

            // Slot four opens only after slot three has a path.
            if (!selectedImageThree.equalsIgnoreCase(""))
            selectImage("four");

    }
    @OnClick(R.id.ivProfile4)
    public void onProfileFiveClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

            // Slot five opens only after slot four has a path.
            if (!selectedImageFour.equalsIgnoreCase(""))
            selectImage("five");
    }
    @OnClick(R.id.ivProfile5)
    public void onProfilesixClick() {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

            // Slot six opens only after slot five has a path.
            if (!selectedImageFive.equalsIgnoreCase(""))
            selectImage("six");
    }

    /**
     * The type parameter shadows the field of the same name. Its slot word chooses the request
     * code: camera uses 132 to 136 for slots two to six, gallery uses 22 (REQUEST_GALLERY_TWO),
     * 33, 44, 55 or 66, and any other word falls back to slot one's codes, 131 and 11.
     * onActivityResult must decode the same codes.
     */
    private void selectImage(String type) {
        final CharSequence[] items = {"Take Photo", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Choose From..");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Items are matched by their label text, so the labels here and in items must stay
                // identical.
                if (items[item].equals("Take Photo")) {

                    // Each choice builds fresh parameters and stores them where getCropParamsNew
                    // returns them. Camera sets compress to true and gallery sets it to false, and
                    // both set enable to false.
                    mCropParamsNew = new CropParamsNew(getActivity());
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = true;

                    // The crop helper builds the capture intent from those parameters.
                    Intent intent = CropHelperNew.buildCameraIntent(mCropParamsNew,getActivity());
                    if (type.equals("two"))
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 132);
                    else if (type.equals("three"))
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 133);
                    else if (type.equals("four"))
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 134);
                    else if (type.equals("five"))
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 135);
                    else if (type.equals("six"))
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 136);
                    else
                        AddMultiplePhotoFragment.this.startActivityForResult(intent, 131);
                } else if (items[item].equals("Gallery")) {
                    mCropParamsNew = new CropParamsNew(getActivity());
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = false;
                    // Picks from the shared external image collection, wrapped in a chooser titled
                    // "Choose Image".
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (type.equals("two"))
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_GALLERY_TWO);
                    else if (type.equals("three"))
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 33);
                    else if (type.equals("four"))
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 44);
                    else if (type.equals("five"))
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 55);
                    else if (type.equals("six"))
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 66);
                    else
                        AddMultiplePhotoFragment.this.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 11);
                } else if (items[item].equals("Cancel")) {
                    // Cancel only dismisses the dialog, and no slot state changes.
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown without being stored, so only its own listener can dismiss it.
        builder.show();


    }

    /**
     * Maps each request code from selectImage back to a tag and forwards the result to
     * CropHelperNew. Camera codes pass 128 and gallery codes pass 127. The Camera tags are the
     * ones onCompressedNew matches and the Gallery tags are the ones onPhotoCroppedNew matches.
     * Any other request code is ignored.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode,@Nullable Intent data){
        // The superclass sees every result before the codes here are matched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 131) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraOne");
        }else if (requestCode == 132) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraTwo");
        }else if (requestCode == 133) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraThree");
        }else if (requestCode == 134) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraFour");
        }else if (requestCode == 135) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraFive");
        }else if (requestCode == 136) {
            CropHelperNew.handleResult(this, 128, resultCode, data,"CameraSix");
        }else if (requestCode == 11) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GalleryOne");
        }
        else if (requestCode == REQUEST_GALLERY_TWO) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GalleryTwo");
        }
         else if (requestCode == 33) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GalleryThree");
        }else if (requestCode == 44) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GalleryFour");
        }else if (requestCode == 55) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GalleryFive");
        }else if (requestCode == 66) {
            CropHelperNew.handleResult(this, 127, resultCode, data,"GallerySix");
        }

    }

    /**
     * Each time the page becomes visible, init and the typefaces are rerun. Then, if the fragment
     * is resumed, slot views are restored from the preferences and bitmap fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // init runs first so slot one's bitmap and part are rebuilt before the restore block reads
        // them.
        if (isVisibleToUser){
            init();
            initTypeface();
        }
        if (isVisibleToUser) {
            // The restore runs only while resumed. A hint that arrives earlier gets just init and
            // the typefaces.
            if (isResumed()){
                value = true;
                Log.d("checkIsResume", "setUserVisibleHint: " );
                // A non-empty preference marks a slot as filled. The image shown comes from the
                // matching bitmap field, not from the stored path.
                String  urlOne = Functions.getPrefData("registerImageOne",getActivity());
                String  urlTwo = Functions.getPrefData("registerImageTwo",getActivity());

                if (!urlOne.equalsIgnoreCase("")) {
                    setImage("registerImageOne",ivProfile,imageBitmapOne);
                    // The next slot gets the add prompt only while it has no image of its own, so
                    // an existing picture is not covered.
                    if (selectedImageTwo.equals(""))
                        ivProfile1.setImageResource(R.drawable.add_profile_next);
                }

                if (!urlTwo.equalsIgnoreCase("")) {
                    setImage("registerImageTwo",ivProfile1,imageBitmapTwo);
                    if (selectedImageThree.equals(""))
                    ivProfile2.setImageResource(R.drawable.add_profile_next);
                }

                if (!Functions.getPrefData("registerImageThree",getActivity()).equals("")) {
                    setImage("registerImageThree",ivProfile2,imageBitmapThree);
                    if (selectedImageFour.equals(""))
                    ivProfile3.setImageResource(R.drawable.add_profile_next);
                }

                if (!Functions.getPrefData("registerImageFour",getActivity()).equals("")) {
                    setImage("registerImageFour",ivProfile3,imageBitmapFour);
                    if (selectedImageFive.equals(""))
                    ivProfile4.setImageResource(R.drawable.add_profile_next);
                }

                if (!Functions.getPrefData("registerImageFive",getActivity()).equals("")) {
                    setImage("registerImageFive",ivProfile4,imageBitmapFive);
                    if (selectedImageSix.equals(""))
                    ivProfile5.setImageResource(R.drawable.add_profile_next);
                }

                // Slot six has no following slot, so only its own image is restored.
                if (!Functions.getPrefData("registerImageSix",getActivity()).equals("")) {
                    setImage("registerImageSix",ivProfile5,imageBitmapSix);
                }


            }
        }
    }

    /**
     * Shows the given bitmap in the given view, cropped to fill it. The key name and the sampling
     * options computed here do not change what is displayed.
     */
    public void setImage(String img,ImageView ivImage,Bitmap imageBitmap){

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bmOptions.inJustDecodeBounds = true;
        int outHeight = bmOptions.outWidth;
        int outwidth = bmOptions.outHeight;
        final int REQUIRED_WIDTH = 480;
        final int REQUIRED_HEIGHT = 360;
        int scale = Math.min(outHeight/REQUIRED_WIDTH, outwidth/REQUIRED_HEIGHT);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scale;

        // The view takes imageBitmap as it is, so a null bitmap clears the view.
        ivImage.setImageBitmap(imageBitmap);
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

    /**
     * Handles the Gallery tags. For the chosen slot it stores the picked path in its field and
     * preference, compresses it into .demoImages, shows the result and queues the next slot's add
     * prompt. It then builds that slot's image part and overwrites the preference with the
     * uploaded file's path. Tags not listed here, including all Camera tags, change nothing.
     */
    @Override
    public void onPhotoCroppedNew(Uri uri, String s) {
        Log.d("OnPhotoCrop", "onCropped " + s);
        // Stays null until a compressor call returns, which lets each catch block tell a
        // compression failure from a later decode failure.
        File compressedImage = null;

        if (s.equalsIgnoreCase("GalleryTwo")) {
            // The field is set before compression, so the slot counts as filled for
            // onContinueClick and the click handlers even if compression fails.
            selectedImageTwo = uri.getPath();
            Functions.setPrefData("registerImageTwo", selectedImageTwo, getActivity());
            imageBitmapTwo = null;
            // The fromFile and getPath round trip returns the same path.
            Uri tempUri = Uri.fromFile(new File(selectedImageTwo));
            sourceFileGst1 = new File(tempUri.getPath());

            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst1);
                ivProfile1.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));

                // The bitmap field is filled here so setUserVisibleHint can show it again later.
                imageBitmapTwo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageTwo, imageBitmapTwo);
                // The view reads the compressed file directly through its URI.
                ivProfile1.setImageURI(tempUri);
                ivProfile1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Slot three gets the add prompt only while it has no image.
                if (selectedImageThree.equals(""))
                    ivProfile2.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                // When compressToFile throws, compressedImage is still null and the picked file is
                // used instead. When only the bitmap decode throws, the compressed file is kept.
                if (compressedImage == null) compressedImage = sourceFileGst1;
            }
            // The multipart body wraps whichever file was chosen above.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);

            // The part name must match the slot, image_1 to image_6, in the same order as the type
            // flags sent in apiAddImages. The compressed file is sent, or the picked one if compression fails.
            secondImageMulti = MultipartBody.Part.createFormData("image_2", compressedImage.getName(), reqFile);
            // The preference now holds the compressed path, or the picked path when compression
            // failed.
            Functions.setPrefData("registerImageTwo", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));
        }
        else if (s.equalsIgnoreCase("GalleryThree")){
            // Same steps for slot three: thirdImageMulti, part image_3, and the add prompt on
            // ivProfile3.
            selectedImageThree = uri.getPath();
            Functions.setPrefData("registerImageThree", selectedImageThree, getActivity());
            imageBitmapThree = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageThree));
            sourceFileGst2 = new File(tempUri.getPath());


            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst2);
                ivProfile2.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapThree = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageThree, imageBitmapThree);
                ivProfile2.setImageURI(tempUri);
                ivProfile2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (selectedImageFour.equals(""))
                    ivProfile3.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst2;
            }

            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"),compressedImage);
            thirdImageMulti = MultipartBody.Part.createFormData("image_3", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageThree", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));
        }else if (s.equalsIgnoreCase("GalleryFour")){
            // Same steps for slot four: fourImage, part image_4, and the add prompt on ivProfile4.
            selectedImageFour = uri.getPath();
            Functions.setPrefData("registerImageFour", selectedImageFour, getActivity());
            imageBitmapFour = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageFour));
            sourceFileGst3 = new File(tempUri.getPath());


            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst3);
                ivProfile3.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapFour = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageFour, imageBitmapFour);
                ivProfile3.setImageURI(tempUri);
                ivProfile3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (selectedImageFive.equals(""))
                    ivProfile4.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst3;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            fourImage = MultipartBody.Part.createFormData("image_4", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageFour", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (s.equalsIgnoreCase("GalleryFive")){
            // Same steps for slot five: fiveImage, part image_5, and the add prompt on ivProfile5.
            selectedImageFive = uri.getPath();
            Functions.setPrefData("registerImageFive", selectedImageFive, getActivity());
            imageBitmapFive = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageFive));
            sourceFileGst4 = new File(tempUri.getPath());


            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst4);
                ivProfile4.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapFive = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageFive, imageBitmapFive);
                ivProfile4.setImageURI(tempUri);
                ivProfile4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (selectedImageSix.equals(""))
                    ivProfile5.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst4;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            fiveImage = MultipartBody.Part.createFormData("image_5", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageFive", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (s.equalsIgnoreCase("GallerySix")){
            // Same steps for slot six: sixImageMulti, part image_6. No further slot is prompted.
            selectedImageSix = uri.getPath();
            Functions.setPrefData("registerImageSix", selectedImageSix, getActivity());
            imageBitmapSix = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageSix));
            sourceFileGst5 = new File(tempUri.getPath());


            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst5);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));

                imageBitmapSix = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageSix, imageBitmapSix);
                // Visibility and scale type are set before the URI is loaded here. The resulting
                // display is the same as in the other branches.
                ivProfile5.setVisibility(View.VISIBLE);
                ivProfile5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivProfile5.setImageURI(tempUri);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst5;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            sixImageMulti = MultipartBody.Part.createFormData("image_6", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageSix", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (s.equalsIgnoreCase("GalleryOne")){
            // Same steps for slot one: firstImageMulti, part image_1, and the add prompt on
            // ivProfile1. This replaces the part init built from the "imageUri" preference.
            selectedImageOne = uri.getPath();
            Functions.setPrefData("registerImageOne", selectedImageOne, getActivity());
            imageBitmapOne = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageOne));
            sourceFileGst = new File(tempUri.getPath());


            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapOne = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageOne, imageBitmapOne);
                ivProfile.setVisibility(View.VISIBLE);
                ivProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivProfile.setImageURI(tempUri);
                if (selectedImageTwo.equals(""))
                ivProfile1.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            firstImageMulti = MultipartBody.Part.createFormData("image_1", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageOne", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }

    }

    /**
     * A cancelled pick leaves the slot exactly as it was.
     */
    @Override
    public void onCancelNew(String s) {

    }

    /**
     * A failed pick leaves the slot exactly as it was.
     */
    @Override
    public void onFailedNew(String s) {

    }

    //method to save the bitmap to disk as a png image
    private File saveBitmap(Bitmap bitmap, String filepath) {
        // Returns null when bitmap is null. Otherwise it returns a File for filepath even if
        // writing threw, so callers cannot tell from the result whether the write succeeded.
        File saveFile = null;
        if (bitmap != null) {
            saveFile = new File(filepath);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(filepath);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so it is released whether or not compress threw.
                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

            }
        }
        return saveFile;
    }

    /**
     * Camera counterpart of onPhotoCroppedNew, with the same per-slot steps, fields, preference
     * keys and part names for the tags CameraOne to CameraSix. Gallery tags are not matched here.
     */
    @Override
    public void onCompressedNew(Uri uri, String tag) {
        Log.d("OnPhotoCrop", "onCompress "+tag);

        // Stays null until compression returns, which is how each catch block chooses its
        // fallback.
        File compressedImage = null;
       if (tag.equalsIgnoreCase("CameraTwo")) {
            // The path is recorded before compression, so the slot counts as filled even if
            // compression later fails.
            selectedImageTwo = uri.getPath();
            Functions.setPrefData("registerImageTwo", selectedImageTwo, getActivity());
            imageBitmapTwo = null;
            Uri tempUri = Uri.fromFile(new File(selectedImageTwo));
            sourceFileGst1 = new File(tempUri.getPath());

            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst1);
                ivProfile1.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));

                imageBitmapTwo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageTwo, imageBitmapTwo);
                ivProfile1.setImageURI(tempUri);
                ivProfile1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (selectedImageThree.equals(""))
                    ivProfile2.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                // Falls back to the captured file only when compression itself threw.
                if (compressedImage == null) compressedImage = sourceFileGst1;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            // The part name image_2 must match slot two's position among the parts apiAddImages
            // sends.
            secondImageMulti = MultipartBody.Part.createFormData("image_2", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageTwo", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));
        }
       else if (tag.equalsIgnoreCase("CameraThree")){
            // Same steps for slot three, ending in thirdImageMulti and part image_3.
            selectedImageThree = uri.getPath();
            Functions.setPrefData("registerImageThree",  selectedImageThree, getActivity());
            imageBitmapThree = null;
            Uri tempUri =Uri.fromFile(new File( selectedImageThree));
            sourceFileGst2 = new File(tempUri.getPath());

            try {
                File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
                if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                    Log.d("PhotoEditorSDK", "Failed to create directory");
                }
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                        .compressToFile(sourceFileGst2);
                ivProfile2.setVisibility(View.VISIBLE);
                tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapThree = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
                AddPhotoFragment.rotateBitmap(selectedImageThree, imageBitmapThree);
                ivProfile2.setImageURI(tempUri);
                ivProfile2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (selectedImageFour.equals(""))
                ivProfile3.setImageResource(R.drawable.add_profile_next);

            } catch (IOException e) {
                e.printStackTrace();
                if (compressedImage == null) compressedImage = sourceFileGst2;
            }
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
            thirdImageMulti = MultipartBody.Part.createFormData("image_3", compressedImage.getName(), reqFile);
            Functions.setPrefData("registerImageThree", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));
        }else if (tag.equalsIgnoreCase("CameraFour")){
           // Same steps for slot four, ending in fourImage and part image_4.
           selectedImageFour = uri.getPath();
           Functions.setPrefData("registerImageFour",  selectedImageFour, getActivity());
           imageBitmapFour = null;
           Uri tempUri =Uri.fromFile(new File( selectedImageFour));
           sourceFileGst3 = new File(tempUri.getPath());

           try {
               File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
               if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                   Log.d("PhotoEditorSDK", "Failed to create directory");
               }
               compressedImage = new Compressor(getActivity())
                       .setMaxWidth(640)
                       .setMaxHeight(480)
                       .setQuality(75)
                       .setCompressFormat(Bitmap.CompressFormat.JPEG)
                       .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                       .compressToFile(sourceFileGst3);
               ivProfile3.setVisibility(View.VISIBLE);
               tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapFour = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
               AddPhotoFragment.rotateBitmap(selectedImageFour, imageBitmapFour);
               ivProfile3.setImageURI(tempUri);
               ivProfile3.setScaleType(ImageView.ScaleType.CENTER_CROP);
               if (selectedImageFive.equals(""))
               ivProfile4.setImageResource(R.drawable.add_profile_next);

           } catch (IOException e) {
               e.printStackTrace();
               if (compressedImage == null) compressedImage = sourceFileGst3;
           }
           RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
           fourImage = MultipartBody.Part.createFormData("image_4", compressedImage.getName(), reqFile);
           Functions.setPrefData("registerImageFour", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (tag.equalsIgnoreCase("CameraFive")){
           // Same steps for slot five, ending in fiveImage and part image_5.
           selectedImageFive = uri.getPath();
           Functions.setPrefData("registerImageFive",  selectedImageFive, getActivity());
           imageBitmapFive = null;
           Uri tempUri =Uri.fromFile(new File( selectedImageFive));
           sourceFileGst4 = new File(tempUri.getPath());

           try {
               File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
               if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                   Log.d("PhotoEditorSDK", "Failed to create directory");
               }
               compressedImage = new Compressor(getActivity())
                       .setMaxWidth(640)
                       .setMaxHeight(480)
                       .setQuality(75)
                       .setCompressFormat(Bitmap.CompressFormat.JPEG)
                       .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                       .compressToFile(sourceFileGst4);
               ivProfile4.setVisibility(View.VISIBLE);
               tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));


                imageBitmapFive = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
               AddPhotoFragment.rotateBitmap(selectedImageFive, imageBitmapFive);
               ivProfile4.setImageURI(tempUri);
               ivProfile4.setScaleType(ImageView.ScaleType.CENTER_CROP);
               if (selectedImageSix.equals(""))
               ivProfile5.setImageResource(R.drawable.add_profile_next);

           } catch (IOException e) {
               e.printStackTrace();
               if (compressedImage == null) compressedImage = sourceFileGst4;
           }
           RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
           fiveImage = MultipartBody.Part.createFormData("image_5", compressedImage.getName(), reqFile);
           Functions.setPrefData("registerImageFive", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (tag.equalsIgnoreCase("CameraSix")){
           // Same steps for slot six, ending in sixImageMulti and part image_6. No next slot is
           // prompted.
           selectedImageSix = uri.getPath();
           Functions.setPrefData("registerImageSix",  selectedImageSix, getActivity());
           imageBitmapSix = null;
           Uri tempUri =Uri.fromFile(new File( selectedImageSix));
           sourceFileGst5 = new File(tempUri.getPath());

           try {
               File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
               if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                   Log.d("PhotoEditorSDK", "Failed to create directory");
               }
               compressedImage = new Compressor(getActivity())
                       .setMaxWidth(640)
                       .setMaxHeight(480)
                       .setQuality(75)
                       .setCompressFormat(Bitmap.CompressFormat.JPEG)
                       .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                       .compressToFile(sourceFileGst5);
               tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));
               imageBitmapSix = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
               AddPhotoFragment.rotateBitmap(selectedImageSix, imageBitmapSix);
               ivProfile5.setVisibility(View.VISIBLE);
               ivProfile5.setScaleType(ImageView.ScaleType.CENTER_CROP);
               ivProfile5.setImageURI(tempUri);

           } catch (IOException e) {
               e.printStackTrace();
               if (compressedImage == null) compressedImage = sourceFileGst5;
           }
           RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
           sixImageMulti = MultipartBody.Part.createFormData("image_6", compressedImage.getName(), reqFile);
           Functions.setPrefData("registerImageSix", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }else if (tag.equalsIgnoreCase("CameraOne")){
           // Same steps for slot one, replacing the part that init built for image_1.
           selectedImageOne = uri.getPath();
           Functions.setPrefData("registerImageOne",  selectedImageOne, getActivity());
           imageBitmapOne = null;
           Uri tempUri =Uri.fromFile(new File( selectedImageOne));
           sourceFileGst = new File(tempUri.getPath());

           try {
               File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".demoImages");
               if (!destinationFile.exists() && !destinationFile.mkdirs()) {
                   Log.d("PhotoEditorSDK", "Failed to create directory");
               }
               compressedImage = new Compressor(getActivity())
                       .setMaxWidth(640)
                       .setMaxHeight(480)
                       .setQuality(75)
                       .setCompressFormat(Bitmap.CompressFormat.JPEG)
                       .setDestinationDirectoryPath(destinationFile.getAbsolutePath())
                       .compressToFile(sourceFileGst);
               tempUri = Uri.fromFile(new File(compressedImage.getAbsolutePath()));

                imageBitmapOne = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), tempUri);
               AddPhotoFragment.rotateBitmap(selectedImageOne, imageBitmapOne);
               ivProfile.setVisibility(View.VISIBLE);
               ivProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
               ivProfile.setImageURI(tempUri);
               if (selectedImageTwo.equals(""))
               ivProfile1.setImageResource(R.drawable.add_profile_next);

           } catch (IOException e) {
               e.printStackTrace();
               if (compressedImage == null) compressedImage = sourceFileGst;
           }
           RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
           firstImageMulti = MultipartBody.Part.createFormData("image_1", compressedImage.getName(), reqFile);
           Functions.setPrefData("registerImageOne", compressedImage.getAbsolutePath(), Objects.requireNonNull(getActivity()));

        }
    }

    /**
     * Returns the parameters from the user's latest picker choice, or null if no choice has been
     * made yet.
     */
    @Override
    public CropParamsNew getCropParamsNew() {
        return mCropParamsNew;
    }

    /**
     * Does nothing, so any intent the crop helper passes here is not started by this fragment.
     */
    @Override
    public void handleIntentNew(Intent intent, int requestCode) {

    }

}
