package com.y.theone.imageCropNew;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Settings of one camera or gallery pick. Each instance names its own new file in the app's cache
 * (cache/crop/IMG_<time>_<n>.jpg), so picks never overwrite each other.
 */
public class CropParamsNew {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    public Context context;
    /**
     * file:// Uri of the file that receives the picture.
     */
    public Uri uri;
    /**
     * Cropping is not offered; callers set false.
     */
    public boolean enable;
    /**
     * Shrink the picture to at most 1280 px on its longer side.
     */
    public boolean compress;

    public CropParamsNew(Context context) {
        this.context = context;
        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        uri = Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg"));
    }
}
