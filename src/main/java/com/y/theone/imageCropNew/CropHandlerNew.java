package com.y.theone.imageCropNew;

import android.content.Intent;
import android.net.Uri;

/**
 * Receives the outcome of CropHelperNew.handleResult. Every Uri handed over is a file:// Uri of a
 * real file; tag is the string the caller passed to handleResult.
 */
public interface CropHandlerNew {

    /**
     * A gallery pick, copied into the params' file.
     */
    void onPhotoCroppedNew(Uri uri, String tag);

    /**
     * A camera shot, in the params' file (shrunk first when params.compress is set).
     */
    void onCompressedNew(Uri uri, String tag);

    void onCancelNew(String tag);

    void onFailedNew(String message);

    void handleIntentNew(Intent intent, int requestCode);

    /**
     * The params of the pick in progress; their file receives the result.
     */
    CropParamsNew getCropParamsNew();
}
