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
import java.io.File;
import java.io.FileOutputStream;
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


    @Test
    public void photosAreAddedAndReplacedThroughCameraAndGallery() throws Exception {
        Account me = account("male");
        photos(me, 1);
        open(me);
        JsonObject first = user(me).getAsJsonArray("user_image").get(0).getAsJsonObject();

        click(slot(1));
        ShadowActivity.IntentForResult camera = pick("Take Photo");
        assertEquals(132, camera.requestCode);
        shoot(camera);
        until(() -> images(me).size() == 2 && MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null);
        assertTrue(MyProfileActivity.multiplePhotoArrayList.get(2).isCurrentVisibleProfie());

        click(slot(0));
        ShadowActivity.IntentForResult gallery = pick("Gallery");
        assertEquals(11, gallery.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/" + shots);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        until(() -> !images(me).get(0).getAsJsonObject().get("image").equals(first.get("image")));
        assertEquals(first.get("id"), images(me).get(0).getAsJsonObject().get("id"));
        assertEquals(2, images(me).size());

        // A cancelled shot ends the pick, so coming back to the screen fetches the profile again.
        click(slot(2));
        ShadowActivity.IntentForResult cancelled = pick("Take Photo");
        controller.pause().stop();
        post("profile_update", "session_token", me.token, "name", "Renamed");
        controller.restart();
        shadowOf(profile).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals(2, images(me).size());
        controller.pause().stop().restart().resume();
        until(() -> text(R.id.etName).equals("Renamed"));
    }

    @Test
    public void photosAreHiddenShownAndDeleted() throws Exception {
        Account me = account("male");
        photos(me, 3);
        open(me);
        JsonArray before = images(me);

        menu(slot(1), "Hide");
        until(() -> images(me).get(1).getAsJsonObject().get("is_hide").getAsString().equals("1")
                && MyProfileActivity.multiplePhotoArrayList.get(1).isHidden());
        idle(500);
        assertEquals(0.2f, slot(1).getAlpha(), 0.001);

        menu(slot(1), "Hide");
        until(() -> images(me).get(1).getAsJsonObject().get("is_hide").getAsString().equals("0")
                && !MyProfileActivity.multiplePhotoArrayList.get(1).isHidden());

        menu(slot(2), "Delete");
        until(() -> images(me).size() == 2 && MyProfileActivity.multiplePhotoArrayList.get(2).getImageUri() == null);
        assertEquals(before.get(0), images(me).get(0));
        assertEquals(before.get(1), images(me).get(1));
        assertTrue(MyProfileActivity.multiplePhotoArrayList.get(2).isCurrentVisibleProfie());
    }

    @Test
    public void photosAreReorderedByDrag() throws Exception {
        Account me = account("male");
        photos(me, 3);
        open(me);
        List<Integer> ids = ids(images(me));

        drag(2, 0);
        until(() -> ids(images(me)).equals(List.of(ids.get(2), ids.get(0), ids.get(1))));
        until(() -> MyProfileActivity.multiplePhotoArrayList.get(0).getId().equals(ids.get(2)));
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
        return p;
    }

    private View slot(int i) {
        idle(50);
        return grid().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cvProfile1);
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
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The camera's part: the picture goes where the request asks, then RESULT_OK. */
    private void shoot(ShadowActivity.IntentForResult camera) throws IOException {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), output.getPath()))) {
            out.write(jpeg());
        }
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private void menu(View anchor, String item) {
        click(((View) anchor.getParent()).findViewById(R.id.ivOption));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(item)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A long press on one slot, a move onto another and the release, as the finger does. */
    private void drag(int from, int to) throws InterruptedException {
        idle(50);
        RecyclerView rv = grid();
        View a = rv.findViewHolderForAdapterPosition(from).itemView, b = rv.findViewHolderForAdapterPosition(to).itemView;
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // A little past the target's centre, as the drop target is the slot the photo's edge has passed.
        float tx = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * a.getWidth() / 5f;
        float ty = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * a.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
        for (int step = 1; step <= 20; step++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * step / 20, y + (ty - y) * step / 20, 0));
            idle(20);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        idle(1000);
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

    private static JsonArray images(Account a) {
        return user(a).getAsJsonArray("user_image");
    }

    private static List<Integer> ids(JsonArray images) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement i : images) {
            ids.add(i.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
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
