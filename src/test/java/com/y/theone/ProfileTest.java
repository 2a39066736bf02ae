package com.y.theone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.y.theone.activity.AddIntroduceYourSelfActivity;
import com.y.theone.activity.AddQuestionsActivity;
import com.y.theone.activity.CompleteProfileActivity;
import com.y.theone.activity.CreateProfileActivity;
import com.y.theone.activity.DeepQuestionsActivity;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.FilterActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.activity.SettingActivity;
import com.y.theone.activity.VerifyEmailActivity;
import com.y.theone.fragment.IntroduceYouselfFragment;
import com.y.theone.fragment.MoreDetailFragmentChild;
import com.y.theone.helper.ItemMoveCallback;
import com.y.theone.models.MultiplePhoto;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.Functions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Issue 11: the own profile (MyProfileActivity) and the screens it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().followRedirects(false).build();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<MyProfileActivity> controller;
    private MyProfileActivity profile;
    private int shots;

    static final class Account {
        int id;
        String token, email;
    }

    /** The host's part: the permissions the screen asks for, GPS on with a fix, a clock past the tap guards. */
    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    // ---- the jobs

    @Test
    public void showsTheOwnProfileFromTheSwipeScreen() throws Exception {
        Account me = account("female", "name", "Amina", "height", "165", "religion", "sunni", "nationality", "Pakistan",
                "nationality_flag", "PK", "chaperone_email", "guard@test.example", "convert_to_islam", "1",
                "education_level", "undergraduate", "profession", "3", "language_spoken", "1", "marital_status", "single",
                "have_childen", "0", "do_you_drink", "never", "do_you_smoke", "never", "play_sport", "regular", "hijab", "1");
        photos(me, 2);
        answer(me, 0, "Honesty");
        open(me);

        assertEquals("Amina", text(R.id.etName));
        assertEquals("female", text(R.id.etGender));
        assertEquals("1995-04-12", text(R.id.etBirthDay));
        assertEquals("165", text(R.id.etHeight));
        assertEquals("sunni", text(R.id.etReligious));
        assertEquals("Pakistan", text(R.id.tvNationalityDetail));
        assertEquals("Profile details", text(R.id.tvCompleteProfile));
        assertTrue(shown(R.id.tvVerifyChap) && !shown(R.id.clAddChaperone));
        assertTrue(shown(R.id.clVerifyProfile) && !shown(R.id.tvVerifyPro));
        assertTrue(shown(R.id.clVerifyEmail));
        JsonArray images = user(me).getAsJsonArray("user_image");
        List<MultiplePhoto> slots = MyProfileActivity.multiplePhotoArrayList;
        assertEquals(8, grid().getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(images.get(i).getAsJsonObject().get("image").getAsString(), slots.get(i).getImageUri().toString());
        }
        assertNull(slots.get(2).getImageUri());
        assertTrue(slots.get(2).isCurrentVisibleProfie() && !slots.get(3).isCurrentVisibleProfie());

        click(R.id.clDeepQuestions);
        RecyclerView answers = laidOut(profile.findViewById(R.id.rvQuestionList));
        assertEquals(1, answers.getChildCount());
        assertEquals("Honesty", ((TextView) answers.getChildAt(0).findViewById(R.id.tvAnswer)).getText().toString());
    }

    // ---- helpers: the screen

    private MyProfileActivity open(Account me) throws Exception {
        signedIn(me);
        controller = Robolectric.buildActivity(MyProfileActivity.class).setup();
        return profile = loaded();
    }

    /** Waits for the screen's fetch and the grid's delayed refresh. */
    private MyProfileActivity loaded() throws Exception {
        MyProfileActivity p = controller.get();
        until(() -> p.findViewById(R.id.progressBar).getVisibility() == View.GONE && grid(p).getAdapter() != null);
        idle(500);
        laidOut(grid(p));
        return p;
    }

    private RecyclerView grid() {
        return grid(profile);
    }

    private static RecyclerView grid(Activity p) {
        return p.findViewById(R.id.rvMultiplePhoto);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return profile.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        click(profile.findViewById(id));
    }

    /** A tap, after the screen's 600 ms guard. */
    private static void click(View v) {
        idle(700);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private Intent next(Class<? extends Activity> screen) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(screen.getName()));
        assertTrue(screen.getName(), next != null);
        return next;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper with its clock until the condition holds, at most ten seconds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void gps(boolean on) {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    // ---- helpers: the stand-in's side, over HTTP

    private void signedIn(Account me) {
        Functions.setPrefData("session_token", me.token, app);
        Functions.setPrefData("id", String.valueOf(me.id), app);
        Functions.setBooleanPrefData("isLogin", true, app);
    }

    private static Account account(String gender, String... profile) {
        Account a = new Account();
        a.email = "profile-" + UUID.randomUUID() + "@test.example";
        JsonObject user = post("email_signup", "email", a.email, "password", "secret1", "device_type", "android").getAsJsonObject("user");
        a.id = user.get("id").getAsInt();
        a.token = user.get("session_token").getAsString();
        List<String> kv = new ArrayList<>(java.util.Arrays.asList("session_token", a.token, "name", "Tester", "gender", gender,
                "birthdate", "1995-04-12", "is_signup", "1"));
        kv.addAll(java.util.Arrays.asList(profile));
        post("profile_update", kv.toArray(new String[0]));
        return a;
    }

    private void photos(Account a, int n) throws IOException {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("session_token", a.token)
                .addFormDataPart("counter", String.valueOf(n));
        for (int i = 1; i <= n; i++) {
            b.addFormDataPart("image_" + i, i + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg()));
        }
        send("add_images", b.build());
    }

    /** Answers the i-th question the stand-in offers. */
    private static void answer(Account a, int i, String text) {
        JsonArray questions = post("question_list", "session_token", a.token).getAsJsonArray("Question");
        String id = questions.get(i).getAsJsonObject().get("id").getAsString();
        assertEquals(1, post("add_answer", "question", id, "answer", text, "session_token", a.token).get("Result").getAsInt());
    }

    private static JsonObject user(Account a) {
        return post("get_profile", "session_token", a.token, "id", "").getAsJsonObject("user");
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

    private static JsonObject post(String path, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        return send(path, b.build());
    }

    private static JsonObject send(String path, RequestBody body) {
        try (Response r = HTTP.newCall(new Request.Builder().url(Constants.BASE_URL + path).post(body).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String get(String url) {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.isRedirect() ? r.header("Location") : r.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
