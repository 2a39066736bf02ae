package com.y.theone;

import static com.y.theone.Backend.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.HelloActivity;
import com.y.theone.fragment.AddMultiplePhotoFragment;
import com.y.theone.fragment.AddPhotoFragment;
import com.y.theone.fragment.IntroduceYouselfFragment;
import com.y.theone.fragment.MoreDetailFragment;
import com.y.theone.fragment.MoreDetailFragmentChild;
import com.y.theone.fragment.ProtectYourPasswordFragment;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.blackbox_vision.wheelview.view.WheelView;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The create-profile pages (CreateProfileActivity's pager) for a new account and in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class CreateProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app sent: path and fields (a file part reads "file"). */
    private final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<>());
    private Retrofit appRetrofit;
    private ActivityController<CreateProfileActivity> controller;
    private CreateProfileActivity create;
    private int shots;

    static final class Account {
        String token, phone;
    }

    /** The host's part: permissions, GPS on with a fix, a clock past the tap guards; and a tap on the app's requests. */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(51.5, -0.12);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        appRetrofit = Backend.intercept(chain -> {
            record(chain.request());
            return chain.proceed(chain.request());
        });
    }

    @After
    public void tearDown() {
        MyApp.retrofit = appRetrofit;
    }

    // ---- page 0: the main photo

    @Test
    public void mainPhotoIsTakenOrPickedThenThePagerMovesOn() throws Exception {
        email();
        open();
        click(view(AddPhotoFragment.class, R.id.cvProfile));
        shoot(pick("Take Photo"));
        until(() -> page() == 1);
        Uri first = Uri.parse(Functions.getPrefData("imageUri", app));
        assertEquals("file", first.getScheme());
        assertTrue(new File(first.getPath()).length() > 0);
        assertEquals(first.getPath(), Functions.getPrefData("registerImageOne", app));

        click(view(AddMultiplePhotoFragment.class, R.id.tvSkipQuestion));
        assertEquals(0, page());
        click(view(AddPhotoFragment.class, R.id.tvAddPhoto));
        gallery(pick("Gallery"));
        until(() -> page() == 1);
        Uri second = Uri.parse(Functions.getPrefData("imageUri", app));
        assertNotEquals(first, second);
        assertEquals(second.getPath(), Functions.getPrefData("registerImageOne", app));
    }

    // ---- page 1: more photos

    @Test
    public void morePhotosFillSlotsTwoToSixInOrderAndAreSentTogether() throws Exception {
        Account me = email();
        mainPhotoChosen();
        open();
        toPage(1);
        click(slot(3));
        assertNull(ShadowDialog.getLatestDialog());

        String[] prefs = {"registerImageTwo", "registerImageThree", "registerImageFour", "registerImageFive", "registerImageSix"};
        for (int i = 2; i <= 6; i++) {
            click(slot(i));
            if (i % 2 == 0) {
                shoot(pick("Take Photo"));
            } else {
                gallery(pick("Gallery"));
            }
            assertTrue(Functions.getPrefData(prefs[i - 2], app).contains(".demoImages"));
        }
        click(view(AddMultiplePhotoFragment.class, R.id.tvContinue));
        until(() -> page() == 2);
        Map<String, String> upload = last("add_images");
        assertEquals("6", upload.get("counter"));
        for (int i = 1; i <= 6; i++) {
            assertEquals("file", upload.get("image_" + i));
            assertEquals("1", upload.get("type_" + i));
        }
        assertEquals(6, user(me).getAsJsonArray("user_image").size());
    }

    @Test
    public void onlyTheFilledSlotsAreCountedAndFlagged() throws Exception {
        Account me = email();
        mainPhotoChosen();
        open();
        toPage(1);
        click(slot(2));
        gallery(pick("Gallery"));
        click(view(AddMultiplePhotoFragment.class, R.id.tvContinue));
        until(() -> page() == 2);
        Map<String, String> upload = last("add_images");
        assertEquals("2", upload.get("counter"));
        assertEquals("1", upload.get("type_2"));
        assertEquals("", upload.get("type_3"));
        assertEquals("", upload.get("type_6"));
        assertNull(upload.get("image_3"));
        assertEquals(2, user(me).getAsJsonArray("user_image").size());
    }

    // ---- page 2: name, gender, birth date, height

    @Test
    public void nameGenderBirthDateAndHeightAreSaved() throws Exception {
        Account me = email();
        open();
        toPage(2);
        introduce("Yusuf", R.id.clMale, 5, 11, 1990, 180);
        click(view(IntroduceYouselfFragment.class, R.id.tvContinue));
        until(() -> page() == 3);
        Map<String, String> update = last("profile_update");
        assertEquals("Yusuf", update.get("name"));
        assertEquals("male", update.get("gender"));
        assertEquals("1990-11-05", update.get("birthdate"));
        assertEquals("180", update.get("height"));
        JsonObject user = user(me);
        assertEquals("1990-11-05", user.get("birthdate").getAsString());
        assertEquals("male", Functions.getPrefData("gender", app));
    }

    @Test
    public void aReturnToThePageRestoresTheChoices() throws Exception {
        email();
        open();
        toPage(2);
        introduce("Maryam", R.id.clFemale, 7, 12, 1988, 200);
        click(view(IntroduceYouselfFragment.class, R.id.tvContinue));
        until(() -> page() == 3);
        controller.pause().stop().destroy();
        sent.clear();

        open();
        toPage(2);
        assertEquals("Maryam", ((TextView) view(IntroduceYouselfFragment.class, R.id.etName)).getText().toString());
        click(view(IntroduceYouselfFragment.class, R.id.tvContinue));
        until(() -> page() == 3);
        Map<String, String> update = last("profile_update");
        assertEquals("female", update.get("gender"));
        assertEquals("1988-12-07", update.get("birthdate"));
        assertEquals("200", update.get("height"));
    }

    @Test
    public void editModeUpdatesTheValuesAndCloses() throws Exception {
        Account me = email();
        post("profile_update", "session_token", me.token, "name", "Amina", "gender", "female", "birthdate", "1992-03-09",
                "height", "165", "religion", "sunni", "prayer", "always", "halal_food", "always");
        edit(me, 2);
        assertEquals(2, page());
        assertEquals("UPDATE", text(IntroduceYouselfFragment.class, R.id.tvContinue));
        assertEquals(View.GONE, view(IntroduceYouselfFragment.class, R.id.tvSkipQuestion).getVisibility());
        assertEquals("Amina", text(IntroduceYouselfFragment.class, R.id.etName));
        turn(R.id.wvHeight, 5);
        click(view(IntroduceYouselfFragment.class, R.id.tvContinue));
        until(create::isFinishing);
        Map<String, String> update = last("profile_update");
        assertEquals("female", update.get("gender"));
        assertEquals("1992-03-09", update.get("birthdate"));
        assertEquals("170", update.get("height"));
        assertEquals("170", user(me).get("height").getAsString());
    }

    @Test
    public void birthDateNameGenderAndHeightAreRequiredAndTheYoungestYearIsAdult() throws Exception {
        email();
        open();
        toPage(2);
        View next = view(IntroduceYouselfFragment.class, R.id.tvContinue);
        click(next);
        assertEquals("please select date of birth", ShadowToast.getTextOfLatestToast());
        turn(R.id.wvDay, 31);
        turn(R.id.wvMonth, 11);
        click(next);
        assertEquals("please select date of birth", ShadowToast.getTextOfLatestToast());
        turn(R.id.wvYear, 1);
        click(next);
        assertEquals("please select a valid date of birth", ShadowToast.getTextOfLatestToast());
        turn(R.id.wvDay, -30);
        turn(R.id.wvMonth, -10);
        click(next);
        assertEquals("please fill all information", ShadowToast.getTextOfLatestToast());
        ((EditText) view(IntroduceYouselfFragment.class, R.id.etName)).setText("Ali");
        click(view(IntroduceYouselfFragment.class, R.id.clMale));
        click(next);
        assertEquals("please fill all information", ShadowToast.getTextOfLatestToast());
        assertNull(last("profile_update"));
        turn(R.id.wvHeight, 1);
        click(next);
        until(() -> page() == 3);
        int youngest = Calendar.getInstance().get(Calendar.YEAR) - 18;
        assertEquals(youngest + "-01-01", last("profile_update").get("birthdate"));
        assertEquals("<100", last("profile_update").get("height"));
    }

    // ---- page 3: religion, prayer, halal food

    @Test
    public void religionPrayerAndHalalFoodAreSaved() throws Exception {
        Account me = email();
        open();
        toPage(3);
        View next = view(MoreDetailFragmentChild.class, R.id.tvContinue);
        click(next);
        assertEquals("please select religion first", ShadowToast.getTextOfLatestToast());
        click(view(MoreDetailFragmentChild.class, R.id.tvShia));
        ((SeekBar) view(MoreDetailFragmentChild.class, R.id.seekBar2)).setProgress(48);
        ((SeekBar) view(MoreDetailFragmentChild.class, R.id.seekBar3)).setProgress(100);
        click(next);
        until(() -> page() == 4);
        Map<String, String> update = last("profile_update");
        assertEquals("shia", update.get("religion"));
        assertEquals("sometimes", update.get("prayer"));
        assertEquals("always", update.get("halal_food"));
        assertEquals("shia", user(me).get("religion").getAsString());
    }

    @Test
    public void editModeKeepsAStoredJustMuslim() throws Exception {
        Account me = email();
        post("profile_update", "session_token", me.token, "name", "Omar", "gender", "male", "birthdate", "1990-01-01",
                "height", "175", "religion", "just_muslim", "prayer", "sometimes", "halal_food", "never");
        edit(me, 3);
        assertEquals(3, page());
        assertEquals("UPDATE", text(MoreDetailFragmentChild.class, R.id.tvContinue));
        click(view(MoreDetailFragmentChild.class, R.id.tvContinue));
        until(create::isFinishing);
        Map<String, String> update = last("profile_update");
        assertEquals("just_muslim", update.get("religion"));
        assertEquals("sometimes", update.get("prayer"));
        assertEquals("never", update.get("halal_food"));
    }

    // ---- page 4: nationality and family origin, then the end of sign-up

    @Test
    public void emailSignUpEndsWithNationalityAndFamilyOrigin() throws Exception {
        Account me = email();
        open();
        assertEquals(5, CreateProfileActivity.vpProfile.getAdapter().getCount());
        toPage(4);
        View next = view(MoreDetailFragment.class, R.id.tvContinue);
        click(next);
        assertEquals("Please select nationality", ShadowToast.getTextOfLatestToast());
        click(view(MoreDetailFragment.class, R.id.cvNationality));
        pickCountry("United Kingdom");
        assertEquals("United Kingdom", text(MoreDetailFragment.class, R.id.tvNationality));
        click(next);
        assertEquals("Please select Family", ShadowToast.getTextOfLatestToast());
        click(view(MoreDetailFragment.class, R.id.cvFamilyBackground));
        pickCountry("Pakistan");
        click(next);
        Intent home = next(DemoActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(Functions.getBooleanPrefData("isLogin", app));
        assertTrue(Functions.getBooleanPrefData("isRegistered", app));
        Map<String, String> update = last("profile_update");
        assertEquals("United Kingdom", update.get("nationality"));
        assertEquals("GB", update.get("nationality_flag"));
        assertEquals("Pakistan", update.get("family_background"));
        assertEquals("PK", update.get("family_flag"));
        assertEquals("0", update.get("setting_location"));
        assertEquals("51.5", update.get("latitude"));
        assertNull(update.get("password"));
        assertNull(update.get("device_type"));
        JsonObject user = user(me);
        assertEquals(1, user.get("is_signup").getAsInt());
        assertEquals("PK", user.get("family_flag").getAsString());
    }

    @Test
    public void facebookSignUpAlsoSendsAPassword() throws Exception {
        facebook();
        open();
        toPage(4);
        choose(R.id.cvNationality, "Egypt");
        choose(R.id.cvFamilyBackground, "Morocco");
        click(view(MoreDetailFragment.class, R.id.tvContinue));
        next(DemoActivity.class);
        Map<String, String> update = last("profile_update");
        assertTrue(update.get("password").matches("[A-Za-z0-9]{9}"));
        assertEquals("1", update.get("is_signup"));
        assertEquals("EG", update.get("nationality_flag"));
    }

    @Test
    public void phoneSignUpGoesOnToThePasswordPage() throws Exception {
        Account me = phone();
        open();
        assertEquals(6, CreateProfileActivity.vpProfile.getAdapter().getCount());
        toPage(4);
        choose(R.id.cvNationality, "Turkey");
        choose(R.id.cvFamilyBackground, "Turkey");
        click(view(MoreDetailFragment.class, R.id.tvContinue));
        until(() -> page() == 5);
        Map<String, String> update = last("profile_update");
        assertEquals("android", update.get("device_type"));
        assertEquals(Constants.FIREBASE_TOKEN, update.get("device_token"));
        assertNull(update.get("is_signup"));
        assertEquals(0, user(me).get("is_signup").getAsInt());
    }

    @Test
    public void aReturnToThePageRestoresTheCountries() throws Exception {
        email();
        open();
        toPage(4);
        choose(R.id.cvNationality, "Jordan");
        choose(R.id.cvFamilyBackground, "Lebanon");
        controller.pause().stop().destroy();

        open();
        toPage(4);
        assertEquals("Jordan", text(MoreDetailFragment.class, R.id.tvNationality));
        click(view(MoreDetailFragment.class, R.id.tvContinue));
        next(DemoActivity.class);
        Map<String, String> update = last("profile_update");
        assertEquals("Jordan", update.get("nationality"));
        assertEquals("Lebanon", update.get("family_background"));
        assertEquals("LB", update.get("family_flag"));
    }

    @Test
    public void aLocationPermissionGrantedWhenAskedReachesThePage() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        email();
        open();
        toPage(3);
        ShadowActivity.PermissionsRequest asked = shadowOf(create).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        fix(24.47, 39.61);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        create.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        toPage(4);
        choose(R.id.cvNationality, "Saudi Arabia");
        choose(R.id.cvFamilyBackground, "Saudi Arabia");
        click(view(MoreDetailFragment.class, R.id.tvContinue));
        next(DemoActivity.class);
        assertEquals("24.47", last("profile_update").get("latitude"));
        assertEquals("39.61", last("profile_update").get("longitude"));
    }

    @Test
    public void withNoFixYetTheRetryEndsWhenThePageIsLeft() throws Exception {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            shadowOf(locationManager()).setLastKnownLocation(provider, null);
        }
        email();
        open();
        toPage(4);
        controller.pause().stop().destroy();
        idle(7000);
    }

    // ---- page 5: the password of a phone account

    @Test
    public void passwordPageFinishesPhoneSignUp() throws Exception {
        Account me = phone();
        open();
        toPage(5);
        EditText password = (EditText) view(ProtectYourPasswordFragment.class, R.id.etPassword);
        EditText confirm = (EditText) view(ProtectYourPasswordFragment.class, R.id.etConfirmPassword);
        View next = view(ProtectYourPasswordFragment.class, R.id.tvContinue);
        click(next);
        assertEquals("please enter password", ShadowToast.getTextOfLatestToast());
        password.setText("short");
        confirm.setText("short");
        click(next);
        assertEquals("password must have more than 6 characters", ShadowToast.getTextOfLatestToast());
        password.setText("patience7");
        confirm.setText("patience8");
        click(next);
        assertEquals("passwords do not match", ShadowToast.getTextOfLatestToast());
        confirm.setText("patience7");
        click(next);
        next(DemoActivity.class);
        assertTrue(Functions.getBooleanPrefData("isLogin", app));
        assertEquals("51.5", last("profile_update").get("latitude"));
        assertEquals(1, user(me).get("is_signup").getAsInt());
        assertEquals(1, post("login", "phone", me.phone, "code", "+44", "password", "patience7", "device_type", "android")
                .get("Result").getAsInt());
    }

    // ---- helpers: accounts as the sign-in screens leave them

    private Account email() {
        Account a = new Account();
        signedIn(a, post("email_signup", "email", "create-" + UUID.randomUUID() + "@test.example", "password", "secret1", "device_type", "android"));
        Functions.setBooleanPrefData("isEmailLogin", true, app);
        return a;
    }

    private Account phone() {
        Account a = new Account();
        a.phone = String.valueOf(7000000000L + (long) (Math.random() * 999999999L));
        signedIn(a, post("mobile_login", "phone", a.phone, "code", "+44", "type", ""));
        return a;
    }

    private Account facebook() {
        Account a = new Account();
        signedIn(a, post("facebook_login", "facebookid", UUID.randomUUID().toString(), "name", "Fatima", "email", "fb-" + UUID.randomUUID() + "@test.example",
                "device_type", "android", "device_token", "t", "image", ""));
        Functions.setBooleanPrefData("isFacebookLogin", true, app);
        Functions.setPrefData("fb_name", "Fatima", app);
        return a;
    }

    private void signedIn(Account a, JsonObject reply) {
        JsonObject user = reply.getAsJsonObject("user");
        a.token = user.get("session_token").getAsString();
        Functions.setPrefData("session_token", a.token, app);
        Functions.setPrefData("id", user.get("id").getAsString(), app);
    }

    // ---- helpers: the screens

    /** The hello pages of a new account, then the profile pages they open. */
    private void open() {
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        click(hello.findViewById(R.id.tvContinue));
        click(hello.findViewById(R.id.tvContinue));
        start(next(CreateProfileActivity.class));
    }

    /** MyProfileActivity's start of the page at position with the profile's values. */
    private void edit(Account a, int position) {
        JsonObject u = user(a);
        Intent start = new Intent(app, CreateProfileActivity.class).putExtra("from", "MyProfileActivity")
                .putExtra("name", u.get("name").getAsString()).putExtra("gender", u.get("gender").getAsString())
                .putExtra("birthday", u.get("birthdate").getAsString()).putExtra("height", u.get("height").getAsString())
                .putExtra("religious", u.get("religion").getAsString()).putExtra("prayer", u.get("prayer").getAsString())
                .putExtra("halal_food", u.get("halal_food").getAsString()).putExtra("position", position);
        start(start);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(CreateProfileActivity.class, intent).setup();
        create = controller.get();
        idle(100);
    }

    private static int page() {
        return CreateProfileActivity.vpProfile.getCurrentItem();
    }

    /** Moves on page by page, as each page's Continue does. */
    private static void toPage(int n) {
        while (page() < n) {
            CreateProfileActivity.vpProfile.setCurrentItem(page() + 1);
            idle(300);
        }
    }

    private View view(Class<? extends Fragment> page, int id) {
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(page.getName());
    }

    private String text(Class<? extends Fragment> page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    private View slot(int n) {
        int[] ids = {R.id.ivProfile1, R.id.ivProfile2, R.id.ivProfile3, R.id.ivProfile4, R.id.ivProfile5};
        return view(AddMultiplePhotoFragment.class, ids[n - 2]);
    }

    private void introduce(String name, int gender, int day, int month, int year, int cm) {
        ((EditText) view(IntroduceYouselfFragment.class, R.id.etName)).setText(name);
        click(view(IntroduceYouselfFragment.class, gender));
        turn(R.id.wvDay, day);
        turn(R.id.wvMonth, month);
        turn(R.id.wvYear, Calendar.getInstance().get(Calendar.YEAR) - 17 - year);
        turn(R.id.wvHeight, cm - 99);
    }

    /** A finger drag that turns the wheel on by the given number of items, then lets go. */
    private void turn(int wheel, int items) {
        WheelView w = (WheelView) view(IntroduceYouselfFragment.class, wheel);
        float step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, w.getResources().getDisplayMetrics()) * 2.4f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 - items * step, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 - items * step, 0));
    }

    private void choose(int card, String country) {
        click(view(MoreDetailFragment.class, card));
        pickCountry(country);
    }

    private static void pickCountry(String name) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText(name);
        RecyclerView list = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the photo source list; the camera or gallery it starts. */
    private ShadowActivity.IntentForResult pick(String item) {
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        int i = 0;
        while (!list.getListView().getAdapter().getItem(i).toString().equals(item)) {
            i++;
        }
        list.getListView().performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
        return shadowOf(create).getNextStartedActivityForResult();
    }

    /** The camera's part: the picture goes where the request asks, then RESULT_OK. */
    private void shoot(ShadowActivity.IntentForResult camera) throws IOException {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(app.getCacheDir(), output.getPath()));
        shadowOf(create).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    /** The gallery's part: a content Uri of the picked photo. */
    private void gallery(ShadowActivity.IntentForResult chooser) throws IOException {
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/" + (++shots));
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(create).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();
    }

    private Intent next(Class<? extends Activity> screen) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
            assertTrue("no " + screen.getSimpleName(), System.currentTimeMillis() < end);
            if (next == null) {
                idle(100);
            }
        }
    }

    /** A tap, after the pages' 600 ms guard. */
    private static void click(View v) {
        idle(700);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper with its clock until the condition holds, at most ten seconds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(100);
            Thread.sleep(10);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    /** A distinct small photo, as a camera or gallery would hold it. */
    private byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int colour = 0x204080 + (++shots * 0x101010);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** What page 0 leaves: the main photo's file:// Uri. */
    private void mainPhotoChosen() throws IOException {
        File main = new File(app.getCacheDir(), "main.jpg");
        write(main);
        Functions.setPrefData("imageUri", Uri.fromFile(main).toString(), app);
    }

    private void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        }
    }

    // ---- helpers: the requests the app sent, and the stand-in's side over HTTP

    private void record(Request r) throws IOException {
        Map<String, String> fields = new HashMap<>();
        fields.put("", r.url().encodedPath().substring(1));
        if (r.body() instanceof FormBody) {
            FormBody form = (FormBody) r.body();
            for (int i = 0; i < form.size(); i++) {
                fields.put(form.name(i), form.value(i));
            }
        } else if (r.body() instanceof MultipartBody) {
            for (MultipartBody.Part p : ((MultipartBody) r.body()).parts()) {
                String disposition = p.headers().get("Content-Disposition");
                String name = disposition.split("\"")[1];
                Buffer value = new Buffer();
                p.body().writeTo(value);
                fields.put(name, disposition.contains("filename=") ? "file" : value.readUtf8());
            }
        }
        sent.add(fields);
    }

    private Map<String, String> last(String path) {
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                if (sent.get(i).get("").equals(path)) {
                    return sent.get(i);
                }
            }
        }
        return null;
    }

    private static JsonObject user(Account a) {
        return post("get_profile", "session_token", a.token, "id", "").getAsJsonObject("user");
    }
}
