/*
 * Checks where the app goes on launch, with preferences set by hand instead of by signing in. The
 * splash screen waits before starting HelloActivity, which then routes on the stored session token
 * and isLogin flag: to LoginActivity with nothing stored, to DemoActivity when both are set, and
 * through its own pages to profile creation with only a token.
 */
package com.y.theone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.HelloActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.activity.SplashActivity;
import com.y.theone.utilities.Functions;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the launcher's dots, then HelloActivity routes on what is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric gives each test a fresh application, so the preferences a test sets do not carry
     * into the next.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void newInstallGoesFromSplashThroughHelloToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of looper time start nothing; eight more, thirteen in all, must start
        // HelloActivity and finish the splash.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Intent hello = shadowOf(splash).getNextStartedActivity();
        assertEquals(HelloActivity.class.getName(), hello.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With no stored session, a HelloActivity built from the splash's intent starts
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(hello));
    }

    @Test
    public void signedInSessionGoesToTheSwipeScreen() {
        Functions.setPrefData("session_token", "token", app);
        Functions.setBooleanPrefData("isLogin", true, app);
        assertEquals(DemoActivity.class.getName(), next(new Intent(app, HelloActivity.class)));
    }

    @Test
    public void unfinishedProfileShowsTheHelloPagesThenProfileCreation() {
        Functions.setPrefData("session_token", "token", app);
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        View next = hello.findViewById(R.id.tvContinue);
        // The first click starts nothing; only after a second of looper time does a second click
        // start profile creation.
        next.performClick();
        assertEquals(null, shadowOf(hello).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next.performClick();
        Intent create = shadowOf(hello).getNextStartedActivity();
        assertEquals(CreateProfileActivity.class.getName(), create.getComponent().getClassName());
        // Profile creation is opened without the from value MyProfileActivity.
        assertEquals(false, "MyProfileActivity".equals(create.getStringExtra("from")));
    }

    /**
     * Builds HelloActivity from the intent and returns the class it started; it fails with a null
     * pointer if nothing was started.
     */
    private static String next(Intent intent) {
        Activity activity = Robolectric.buildActivity(HelloActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
