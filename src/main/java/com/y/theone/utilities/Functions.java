/*
 * Gathers static helpers shared across screens. These cover reads and writes on the default
 * SharedPreferences, lazily cached Calibri typefaces, font-scale and locale handling, permission
 * checks and a time-bounded server reachability probe. The static fields hold process-wide state,
 * so every caller sees the same flags and the same Typeface objects.
 */
package com.y.theone.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class Functions {

    /**
     * Set once a FilterActivity list has been requested in this process.
     */
    public static boolean isMaritalStatus, isProfession, isLanguage, isSports;

    /**
     * Each typeface is created from its asset on first request and then reused, so the asset is
     * read once per process.
     */
    private static Typeface calibri, calibriBold, calibriItalic;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns "" for a key never set (or set to null).
     */
    public static String getPrefData(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setPrefData(String key, String value, Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getPrefData sees the new value straight away.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPrefData(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanPrefData(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static Typeface getFontStyleCalibri(Context context) {
        if (calibri == null) {
            calibri = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri.ttf");
        }
        return calibri;
    }

    public static Typeface getFontStyleCalibriBold(Context context) {
        if (calibriBold == null) {
            calibriBold = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri-Bold.ttf");
        }
        return calibriBold;
    }

    public static Typeface getFontStyleCalibriItalic(Context context) {
        if (calibriItalic == null) {
            calibriItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Calibri-Italic.ttf");
        }
        return calibriItalic;
    }

    /**
     * Keeps text at its designed size whatever the system font scale.
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        // Example: with system fontScale 1.3 and density 3.0, scaledDensity becomes 3.0 instead of
        // 3.9, so 14sp renders at 42 px rather than about 55. The passed configuration is changed
        // in place.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public static Locale getCurrentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // From API 24 the locale comes from the ordered list, whose first entry is the user's top
        // choice; older versions read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the app's server answers an HTTP request within timeOut milliseconds. The request
     * runs on its own thread, so this may be called on the main thread.
     */
    public static boolean internetConnectionAvailable(int timeOut) {
        FutureTask<Boolean> probe = new FutureTask<>(() -> {
            // Probes the base URL of MyApp.retrofit, so a true result means that server is
            // reachable, not the internet in general.
            HttpURLConnection connection = (HttpURLConnection) MyApp.retrofit.baseUrl().url().openConnection();
            connection.setConnectTimeout(timeOut);
            connection.setReadTimeout(timeOut);
            try {
                // Any HTTP status counts as reachable, even an error code. getResponseCode returns
                // -1 only for a reply that is not valid HTTP, and network failures throw instead.
                return connection.getResponseCode() > 0;
            } finally {
                connection.disconnect();
            }
        });
        Thread thread = new Thread(probe);
        // The thread is a daemon, so a probe still blocked after a timeout does not keep the
        // process alive.
        thread.setDaemon(true);
        thread.start();
        try {
            // Waits at most timeOut ms overall. A timeout, an exception inside the probe or an
            // interrupt all land in the catch and yield false.
            return probe.get(timeOut, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            probe.cancel(true);
            return false;
        }
    }
}
