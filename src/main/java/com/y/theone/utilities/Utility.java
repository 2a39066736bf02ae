/*
 * Two static helpers: one hides the soft keyboard of an activity, and one copies a bundled asset
 * into the database folder once.
 */
package com.y.theone.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.y.theone.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utility {

    public static void hideKeyboard(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's token still names the same window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Copies the asset to DatabaseHelper.DB_FIX_PATH + destName once; an existing copy is kept,
     * since it holds the chat cache.
     */
    public static void CopyAsset(Context context, String assetName, String destName) {
        // destName is appended to DB_FIX_PATH as it is, with no separator added.
        File dest = new File(DatabaseHelper.DB_FIX_PATH + destName);
        if (dest.exists()) {
            return;
        }
        // The result of mkdirs is ignored; if the folder cannot be made, opening the output stream
        // throws an IOException, which the catch below handles.
        dest.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            // The copy runs in 8 KB chunks, and only the bytes actually read are written each
            // time.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the partial file, so the exists check on the next call does
            // not keep a truncated copy.
            dest.delete();
        }
    }
}
