package com.y.theone.imageCropNew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.y.theone.utilities.Functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds the camera intent and turns camera and gallery results into files. Request kind 127 is a
 * gallery pick, 128 a camera shot.
 */
public class CropHelperNew {

    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    private static final int MAX_SIDE = 1280;

    /**
     * The camera writes into params.uri's file; from API 24 it is reached through the app's
     * FileProvider (authority <package>.fileprovider).
     */
    public static Intent buildCameraIntent(CropParamsNew params, Activity activity) {
        File file = new File(params.uri.getPath());
        Uri output = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                : params.uri;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Cancel → onCancelNew(tag). A camera shot → onCompressedNew, a gallery pick (copied into the
     * params' file) → onPhotoCroppedNew, both with params.uri. Problems → onFailedNew. For the chat
     * tags ("Chat...") the picture is also copied into CHATIMAGES and its name stored as pref
     * "temp_name", the file the chat screen renames after the message id.
     */
    public static void handleResult(CropHandlerNew handler, int requestCode, int resultCode, Intent data, String tag) {
        if (handler == null) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancelNew(tag);
            return;
        }
        if (resultCode != Activity.RESULT_OK) return;
        CropParamsNew params = handler.getCropParamsNew();
        if (params == null) {
            handler.onFailedNew("no pick in progress");
            return;
        }
        File file = new File(params.uri.getPath());
        try {
            if (requestCode == REQUEST_CROP) {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    handler.onFailedNew("no picture picked");
                    return;
                }
                InputStream in = params.context.getContentResolver().openInputStream(picked);
                if (in == null) {
                    handler.onFailedNew("cannot read " + picked);
                    return;
                }
                copy(in, file);
            } else if (requestCode == REQUEST_CAMERA) {
                if (file.length() == 0) {
                    // Some cameras ignore EXTRA_OUTPUT and return only a thumbnail.
                    Bundle extras = data == null ? null : data.getExtras();
                    Object thumbnail = extras == null ? null : extras.get("data");
                    if (!(thumbnail instanceof Bitmap)) {
                        handler.onFailedNew("the camera returned no picture");
                        return;
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
            } else {
                return;
            }
            if (params.compress) shrink(file);
            if (tag != null && tag.startsWith("Chat")) keepForChat(params.context, file);
        } catch (IOException e) {
            handler.onFailedNew(e.getMessage());
            return;
        }
        if (requestCode == REQUEST_CROP) {
            handler.onPhotoCroppedNew(params.uri, tag);
        } else {
            handler.onCompressedNew(params.uri, tag);
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Re-encodes the picture at a power-of-two reduction so its longer side is at most MAX_SIDE,
     * keeping its EXIF orientation. Smaller pictures are left alone.
     */
    private static void shrink(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= MAX_SIDE) return;
        int sample = 1;
        while (side / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return;
        String orientation = new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_ORIENTATION);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bitmap.recycle();
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
    }

    private static void keepForChat(Context context, File file) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/CHATIMAGES/");
        dir.mkdirs();
        copy(new FileInputStream(file), new File(dir, file.getName()));
        Functions.setPrefData("temp_name", file.getName(), context);
    }
}
