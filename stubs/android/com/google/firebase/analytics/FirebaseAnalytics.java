/* Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, which needs Google's servers):
   the app asks for the instance and logs nothing, so the stand-in keeps only the instance. */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
