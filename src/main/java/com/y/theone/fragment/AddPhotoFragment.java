/*
 * Sets one profile photo and hands it on to the next page of the profile pager. A tap checks
 * permissions and then opens a chooser dialog. Camera and gallery results are passed to
 * CropHelperNew.handleResult, and the handler callbacks onCompressedNew and onPhotoCroppedNew both
 * call setMainPhoto. The Facebook route downloads the file on a worker thread and posts the result
 * back to the main thread, where it also ends in setMainPhoto. setMainPhoto stores the Uri, shows
 * the image upright through rotateBitmap and advances the pager. mCropParamsNew is created by
 * selectImage and returned through getCropParamsNew.
 */
package com.y.theone.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import com.y.theone.imageCropNew.CropHandlerNew;
import com.y.theone.imageCropNew.CropHelperNew;
import com.y.theone.imageCropNew.CropParamsNew;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

/**
 * Profile set-up page 0: the main photo, taken with the camera, picked from the gallery or, after a
 * Facebook login, downloaded from the Facebook picture. The photo is kept as a file and its
 * file:// Uri stored in pref "imageUri", which page 1 (AddMultiplePhotoFragment) uploads as image
 * 1; then the pager moves on.
 */
public class AddPhotoFragment extends Fragment implements CropHandlerNew {

    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.cvProfile)
    CardView cvProfile;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.tvAddPhoto)
    TextView tvAddPhoto;
    @BindView(R.id.tvfillFacebookForm)
    TextView tvfillFacebookForm;
    @BindView(R.id.clTransparent)
    ConstraintLayout clTransparent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * These request codes belong to this fragment only; onActivityResult maps the camera and
     * gallery codes to CropHelperNew's own constants.
     */
    private static final int REQUEST_PERMISSION = 200;
    private static final int REQUEST_CAMERA = 131;
    private static final int REQUEST_GALLERY = 11;

    /**
     * A new params object is created on each chooser pick, so it is null until the first pick and
     * holds the last pick's settings after that.
     */
    private CropParamsNew mCropParamsNew;
    /**
     * Shared by all three clickable views, so the 600 ms guard covers any pair of taps.
     */
    private long mLastClickTime = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AddPhotoFragment() {
    }

    /**
     * Puts msg into the returned fragment's arguments under the key "msg".
     */
    public static Fragment newInstance(String msg) {
        Fragment fragment = new AddPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Functions.adjustFontScale(Objects.requireNonNull(getActivity()), getResources().getConfiguration());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_photo, container, false);
        ButterKnife.bind(this, view);
        init();
        initTypeface();
        return view;
    }

    private void init() {
        // The Facebook picture is offered only after a Facebook login that brought one.
        if (Functions.getBooleanPrefData("isFacebookLogin", getActivity()) && !Functions.getPrefData("fb_user_image", getActivity()).equals("")) {
            tvfillFacebookForm.setVisibility(View.VISIBLE);
        } else {
            tvfillFacebookForm.setVisibility(View.GONE);
        }
        // A photo chosen earlier is shown again when the page is rebuilt.
        String imageUri = Functions.getPrefData("imageUri", getActivity());
        if (!imageUri.equals("") && new File(Objects.requireNonNull(Uri.parse(imageUri).getPath())).exists()) {
            showPhoto(Uri.parse(imageUri));
        }
    }

    private void initTypeface() {
        textView.setTypeface(Functions.getFontStyleCalibriBold(getContext()));
        textView1.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvAddPhoto.setTypeface(Functions.getFontStyleCalibri(getContext()));
        tvfillFacebookForm.setTypeface(Functions.getFontStyleCalibri(getContext()));
    }

    @OnClick({R.id.cvProfile, R.id.tvAddPhoto, R.id.tvfillFacebookForm})
    public void click(View view) {
        Utility.hideKeyboard(getActivity());
        // mis-clicking prevention, using threshold of 600 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 600L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The card and the "add photo" text take the same path.
        switch (view.getId()) {
            case R.id.cvProfile:
            case R.id.tvAddPhoto:
                // Both storage and camera permission must be granted. Below API 23 permissions are
                // granted at install, so the first branch is the one expected there.
                if ((ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                    selectImage();
                } else if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
                break;
            case R.id.tvfillFacebookForm:
                // The stored URL may be empty; downloadFacebookImage checks for that.
                downloadFacebookImage(Functions.getPrefData("fb_user_image", getActivity()));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode != REQUEST_PERMISSION) return;
        // A single denied permission shows a toast and stops the flow.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "permission deny", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // An empty result, as from an interrupted request, skips the loop; this guard then keeps
        // the chooser from opening.
        if (grantResults.length > 0) selectImage();
    }

    private void selectImage() {
        // The choice is matched by its label text, so any change to a label must also change the
        // matching comparison below.
        final CharSequence[] items = {"Take Photo", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        builder.setTitle("Choose From..");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    mCropParamsNew = new CropParamsNew(getActivity());
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = true;
                    // The camera result arrives under REQUEST_CAMERA and is then compressed,
                    // because compress is true for this pick.
                    startActivityForResult(CropHelperNew.buildCameraIntent(mCropParamsNew, getActivity()), REQUEST_CAMERA);
                } else if (items[item].equals("Gallery")) {
                    mCropParamsNew = new CropParamsNew(getActivity());
                    mCropParamsNew.enable = false;
                    mCropParamsNew.compress = false;
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The gallery result arrives under REQUEST_GALLERY and is passed on to the
                    // handler as CropHelperNew.REQUEST_CROP.
                    startActivityForResult(Intent.createChooser(intent, "Choose Image"), REQUEST_GALLERY);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // The tags "CameraOne" and "GalleryOne" reach the callbacks, but this fragment's
            // callbacks ignore them.
            CropHelperNew.handleResult(this, CropHelperNew.REQUEST_CAMERA, resultCode, data, "CameraOne");
        } else if (requestCode == REQUEST_GALLERY) {
            CropHelperNew.handleResult(this, CropHelperNew.REQUEST_CROP, resultCode, data, "GalleryOne");
        }
    }

    /**
     * Downloads the Facebook picture into a new file off the main thread, then uses it as the main
     * photo.
     */
    private void downloadFacebookImage(final String imageUrl) {
        if (imageUrl.equals("")) {
            Toast.makeText(getActivity(), "no facebook picture found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The overlay and spinner stay visible until the posted runnable hides them.
        clTransparent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The params are built on the main thread before the worker starts, and params.uri names
        // the file the download writes.
        final CropParamsNew params = new CropParamsNew(Objects.requireNonNull(getActivity()));
        // The Handler is bound to the main looper so that the view updates made after the download
        // run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    try {
                    // Connecting and reading each time out after 15 s, which ends in the
                    // IOException branch.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Any status other than 200, such as 404, becomes the error text, using the
                    // server's status message.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        error = "facebook picture: " + connection.getResponseMessage();
                    } else {
                        // try-with-resources closes both streams even when the copy fails; the
                        // destination file is overwritten from its start.
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(params.uri.getPath())) {
                            byte[] buffer = new byte[8192];
                            int n;
                            // read returns -1 at the end of the stream, which ends the loop.
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                    } finally {
                        // disconnect runs after a success, an error status or an exception alike.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    error = "facebook picture: " + e.getLocalizedMessage();
                }
                // error is assigned more than once, so a final copy is needed before the anonymous
                // Runnable can capture it.
                final String failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment is no longer added, or its views are gone, the outcome
                        // is dropped without touching the UI.
                        if (!isAdded() || clTransparent == null) return;
                        clTransparent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        if (failure != null) {
                            Toast.makeText(getActivity(), failure, Toast.LENGTH_SHORT).show();
                        } else {
                            setMainPhoto(params.uri);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The Uri is stored before the pager moves, so the next page finds it in "imageUri"; the pager
     * then advances by exactly one page, for example from 0 to 1.
     */
    private void setMainPhoto(Uri uri) {
        Functions.setPrefData("imageUri", uri.toString(), Objects.requireNonNull(getActivity()));
        showPhoto(uri);
        CreateProfileActivity.vpProfile.setCurrentItem(CreateProfileActivity.vpProfile.getCurrentItem() + 1);
    }

    private void showPhoto(Uri uri) {
        try {
            // If the bitmap cannot be read, the exception is only printed and the view keeps its
            // previous image.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(Objects.requireNonNull(getActivity()).getContentResolver(), uri);
            ivProfile.setImageBitmap(rotateBitmap(uri.getPath(), bitmap));
            ivProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPhotoCroppedNew(Uri uri, String tag) {
        // The tag is ignored: camera, gallery and any other route all end the same way.
        setMainPhoto(uri);
    }

    @Override
    public void onCompressedNew(Uri uri, String tag) {
        setMainPhoto(uri);
    }

    /**
     * A cancelled pick leaves the page as it was.
     */
    @Override
    public void onCancelNew(String tag) {

    }

    @Override
    public void onFailedNew(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleIntentNew(Intent intent, int requestCode) {

    }

    @Override
    public CropParamsNew getCropParamsNew() {
        return mCropParamsNew;
    }

    /**
     * Returns src turned upright as the EXIF orientation of the file at filePath says. A file
     * without EXIF data, or one that cannot be read, gives src unchanged; so does a null src.
     */
    public static Bitmap rotateBitmap(String filePath, Bitmap src) {
        if (src == null || filePath == null) return src;
        int orientation;
        try {
            // A file without an orientation tag reads as ORIENTATION_NORMAL, which reaches the
            // default case and returns src unchanged.
            orientation = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return src;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                // Mirrors the image left to right.
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Transpose is a 90-degree turn followed by a left-to-right mirror.
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                // Turning by -90 degrees is the same as turning by 270; with the mirror added this
                // undoes transverse.
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return src;
        }
        // Filtering smooths the result; for the 90- and 270-degree cases the size swaps, so
        // 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
