/*
 * Drives the swipe screen DemoActivity under Robolectric against a backend reached through
 * Backend, creating accounts, photos, answers and likes over HTTP before each screen opens. Each
 * test builds users with me() and her(), opens the screen through open(), which waits until the
 * card stack has loaded, then acts through swipe(), shake(), flower() and click(). It then checks
 * the views, the started intents, the static queue DemoActivity.likeDislikeListArrayList and what
 * the backend reports back. The controller field is shared: open() builds it, reload() resumes it,
 * and tests pause it to make the screen upload its queued swipes. The main looper is paused, so
 * the screen's timed steps run only when a helper advances the clock.
 */
package com.y.theone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.rilixtech.CountryCodePicker;
import com.y.theone.activity.ChatTabActivity;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.FullScreenImageActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.activity.MatchingActivity;
import com.y.theone.activity.MatchingDetailActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.activity.SuperLikeActivity;
import com.y.theone.activity.SuperLikeDetailActivity;
import com.y.theone.utilities.Functions;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The swipe screen (DemoActivity) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    /**
     * The application context that the shadows for permissions, sensors, location and preferences
     * act on.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unseeded, so each run places its users at a different spot.
     */
    private final Random random = new Random();
    /**
     * The spot her() places every female account at; set once in setUp().
     */
    private double lat, lng;
    /**
     * Set by open(), resumed by reload(), and paused or resumed directly by tests to trigger the
     * screen's upload and refresh paths.
     */
    private ActivityController<DemoActivity> controller;

    /**
     * One backend user as this test knows it: the numeric id, the session token sent with every
     * call, and the last user object the backend returned, which photo() replaces.
     */
    static final class Account {
        int id;
        String token;
        JsonObject user;
    }

    /** The host's part: a location fix at a spot of this test's own, an accelerometer, a sound device. */
    @Before
    public void setUp() throws Exception {
        // Called before anything else, because me() and her() make HTTP calls as soon as a test
        // begins.
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // nextInt(40000) gives 0 to 39999, so lat falls in [20, 59.999]; a draw of 12345 gives 20
        // + 12.345 = 32.345.
        lat = 20 + random.nextInt(40000) / 1000.0;
        // lng falls in [-100, 99.999] by the same three-decimal step, so two tests rarely share a
        // spot.
        lng = -100 + random.nextInt(200000) / 1000.0;
        setLocation(lat, lng);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // shake() looks up this default accelerometer and sends its events to the screen's
        // listener, so without it no shake can reach the screen.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every media source reports a 500 ms duration and no preparation delay, so sounds the
        // screen plays prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Background tasks (the face check) run at once, so the looper sees their results in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The screen has no location for me until it opens, so the first assertion proves the screen
     * sent the location it read to the profile. The counter shows the starting earning of 3, and
     * the six photos and the answer surface in the scrolled lower part of the card.
     */
    @Test
    public void loadsTheCardsOfNearbyUsersWithTheirDetails() throws Exception {
        Account me = me("Yusuf");
        Account her = her("Amina", "education_level", "undergraduate", "religion", "sunni", "height", "165",
                "short_description", "I love hiking", "nationality_flag", "GB", "family_flag", "PK", "chaperone_email", "dad@test.example");
        photo(her, 0x3366cc);
        answer(her, "Sunsets");
        DemoActivity demo = open(me);

        assertEquals(String.valueOf(lat), profile(me).get("latitude").getAsString());
        assertEquals("3", text(demo, R.id.tvValue1));
        assertEquals(View.GONE, view(demo, R.id.tvChatCount).getVisibility());
        assertEquals(0, demo.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertTrue(view(demo, R.id.clFlower).isEnabled());
        View card = topCard(demo);
        // The card title is name, comma, then the age the backend computed from the birthdate that
        // account() sends.
        assertEquals("Amina, " + her.user.get("age").getAsString(), text(card, R.id.tvName));
        assertEquals(View.VISIBLE, view(card, R.id.clInfo5).getVisibility());
        assertEquals("GB", ((CountryCodePicker) view(card, R.id.country_code_picker_nationality)).getSelectedCountryNameCode());
        assertEquals("PK", ((CountryCodePicker) view(card, R.id.country_code_picker_family)).getSelectedCountryNameCode());
        assertEquals(tint(R.color.green_color), ((ImageView) view(card, R.id.ivCheperoneVerified)).getColorFilter());
        assertEquals(tint(R.color.white), ((ImageView) view(card, R.id.ivProfileVerified)).getColorFilter());
        ImageView photo = view(card, R.id.ivProfile1);
        // Picasso loads the photo asynchronously, so the test keeps running the clock until a
        // drawable is set.
        until(() -> photo.getDrawable() != null);

        NestedScrollView scroll = view(card, R.id.scrollMain);
        // Scrolling the card down is what makes the lower section and its extra photos visible.
        scroll.scrollTo(0, 200);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view(card, R.id.subLayout).getVisibility());
        assertEquals(3, ((RecyclerView) view(card, R.id.rvBasicInfo)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(card, R.id.clImage2).getVisibility());
        assertEquals(View.VISIBLE, view(card, R.id.clImage6).getVisibility());
        ImageView sixth = view(card, R.id.ivProfile6);
        until(() -> sixth.getDrawable() != null);
        click(sixth);
        // Photo index 5 is the sixth of the six that photo() uploads, so the full-screen intent
        // carries that URL.
        assertEquals(her.user.getAsJsonArray("user_image").get(5).getAsJsonObject().get("image").getAsString(),
                started(demo, FullScreenImageActivity.class).getStringExtra("imageID"));
        assertEquals("I love hiking", text(card, R.id.tvDescription1));
        assertEquals("Sunsets", text(card, R.id.tvDescription2));
        assertEquals(View.GONE, view(card, R.id.clInfo3).getVisibility());
    }

    /**
     * The swipes stay in the static queue until the screen pauses, then go out in one like_unlike
     * batch. Swiping the last card sends the batch without a pause and shows the empty state. The
     * top card is the last account made, so the first swipe lands on c and the second on b.
     */
    @Test
    public void swipesAreSentInOneBatchOnPauseAndAfterTheLastCard() throws Exception {
        Account me = me("Omar");
        Account a = her("Asma"), b = her("Bushra"), c = her("Chadia");
        DemoActivity demo = open(me);
        assertEquals(3, stack(demo).getAdapter().getItemCount());

        swipe(demo, true);
        swipe(demo, false);
        assertEquals(2, DemoActivity.likeDislikeListArrayList.size());
        assertEquals(String.valueOf(c.id), DemoActivity.likeDislikeListArrayList.get(0).getReceiver_id());
        // A right swipe is queued with sender_type "1" and a left one with "2".
        assertEquals("1", DemoActivity.likeDislikeListArrayList.get(0).getSender_type());
        assertEquals("2", DemoActivity.likeDislikeListArrayList.get(1).getSender_type());

        controller.pause();
        // The queue empties only after the upload has succeeded, so waiting on it waits for the
        // server.
        Backend.waitFor(() -> DemoActivity.likeDislikeListArrayList.isEmpty());
        assertTrue(liked(c, "4").contains(me.id));
        assertTrue(liked(me, "5").contains(b.id));

        // Resuming reloads the stack from the server, and only a, who was never swiped, remains.
        demo = reload();
        assertEquals(1, stack(demo).getAdapter().getItemCount());
        swipe(demo, true);
        // demo is reassigned above, so the lambda needs this copy that is never reassigned.
        DemoActivity d = demo;
        Backend.waitFor(() -> view(d, R.id.clNoFilter).getVisibility() == View.VISIBLE);
        assertTrue(DemoActivity.likeDislikeListArrayList.isEmpty());
        assertTrue(liked(a, "4").contains(me.id));
        // The flower button is disabled once there are no cards left to send a flower to.
        assertFalse(view(demo, R.id.clFlower).isEnabled());
    }

    /**
     * her likes me first with the same sender_type "1" that a right swipe queues. The right swipe
     * therefore opens MatchingActivity at once, carrying her first photo. MatchingActivity moves
     * itself on after two seconds of clock to the detail screen. Both photos on that screen must
     * load, which is why me also gets photos.
     */
    @Test
    public void aRightSwipeOnSomeoneWhoLikedMeIsAMatch() throws Exception {
        Account me = me("Idris");
        photo(me, 0x999999);
        Account her = her("Hafsa");
        String image = photo(her, 0xcc3366);
        call("like_unlike", "session_token", her.token, "like_dislike_json", "[{\"receiver_id\":\"" + me.id + "\",\"sender_type\":\"1\"}]");
        DemoActivity demo = open(me);

        swipe(demo, true);
        Intent match = started(demo, MatchingActivity.class);
        assertEquals(image, match.getStringExtra("receiverImage"));
        controller.pause();
        Backend.waitFor(() -> DemoActivity.likeDislikeListArrayList.isEmpty());
        // search_type "" lists a's matches, so her id there shows the batch completed the mutual
        // like.
        assertTrue(liked(me, "").contains(her.id));

        Activity matching = Robolectric.buildActivity(MatchingActivity.class, match).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(matching.isFinishing());
        Intent detail = started(matching, MatchingDetailActivity.class);
        Activity screen = Robolectric.buildActivity(MatchingDetailActivity.class, detail).setup().get();
        assertEquals("You and Hafsa liked each other", text(screen, R.id.tvJoin));
        until(() -> ((ImageView) view(screen, R.id.ivUser_1)).getDrawable() != null && ((ImageView) view(screen, R.id.ivUser_2)).getDrawable() != null);
        click(view(screen, R.id.tvSendMessage));
        started(screen, ChatTabActivity.class);
        // A fresh detail screen from the same intent tests the other button, because the first
        // instance has already left for the chat.
        Activity again = Robolectric.buildActivity(MatchingDetailActivity.class, detail).setup().get();
        click(view(again, R.id.tvContinue));
        assertTrue(again.isFinishing());
    }

    /**
     * Opening the flower panel and pressing Enter sends the message at once, without waiting for a
     * pause. The earning falls from the starting 3 to 2. The receiver sees both a like and a chat
     * message, and SuperLikeActivity then hands on to its detail screen after two seconds.
     */
    @Test
    public void aSuperLikeCarriesAMessageAndSpendsOneMa() throws Exception {
        Account me = me("Bilal");
        Account her = her("Sumayya");
        String image = photo(her, 0x33cc66);
        DemoActivity demo = open(me);

        flower(demo);
        EditText message = view(demo, R.id.etSendMessage);
        message.setText("Salam, shall we talk?");
        // Only the key-down of Enter is dispatched; the screen sends on that event alone.
        message.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Backend.waitFor(() -> shadowOf(demo).peekNextStartedActivity() != null);
        Intent sent = started(demo, SuperLikeActivity.class);
        assertEquals(image, sent.getStringExtra("image"));
        assertEquals(View.GONE, view(demo, R.id.clMessage).getVisibility());
        assertEquals("2", profile(me).get("earning").getAsString());
        assertTrue(liked(her, "4").contains(me.id));
        JsonArray chats = call("get_liked_user", "session_token", her.token).getAsJsonArray("Chat_msg");
        assertTrue(chats.toString().contains("Salam, shall we talk?"));

        Activity superLike = Robolectric.buildActivity(SuperLikeActivity.class, sent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent detail = started(superLike, SuperLikeDetailActivity.class);
        Activity screen = Robolectric.buildActivity(SuperLikeDetailActivity.class, detail).setup().get();
        click(view(screen, R.id.tvSendMessage));
        started(screen, ChatTabActivity.class);
    }

    /**
     * A rewind after a left swipe removes its queued entry and moves the stack back to position 0,
     * so the same card b returns. Swiping b right afterwards leaves only the like, and after the
     * upload b has my like while my dislike list lacks b. This proves the rewound swipe was never
     * sent.
     */
    @Test
    public void shakingRewindsTheLastSwipe() throws Exception {
        Account me = me("Hamza");
        Account a = her("Dalia"), b = her("Eman");
        DemoActivity demo = open(me);

        swipe(demo, false);
        assertEquals(1, DemoActivity.likeDislikeListArrayList.size());
        shake();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Shooken!", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("remove last swipe", ShadowToast.getTextOfLatestToast());
        assertTrue(DemoActivity.likeDislikeListArrayList.isEmpty());
        assertEquals(0, manager(demo).getTopPosition());

        swipe(demo, true);
        assertEquals(1, DemoActivity.likeDislikeListArrayList.size());
        assertEquals("1", DemoActivity.likeDislikeListArrayList.get(0).getSender_type());
        controller.pause();
        Backend.waitFor(() -> DemoActivity.likeDislikeListArrayList.isEmpty());
        assertTrue(liked(b, "4").contains(me.id));
        assertFalse(liked(me, "5").contains(b.id));
    }

    /**
     * On the JVM the face detector reports no face check result, so the first photo is accepted
     * silently. The test then calls the private showErrorDialog directly to walk the retake path:
     * camera chooser, capture result, upload. The first photo keeps its id but gets a new URL, so
     * it is replaced in place rather than added.
     */
    @Test
    public void ownFirstPhotoPassesTheFaceCheckOrIsRetaken() throws Exception {
        Account me = me("Zaid");
        photo(me, 0x999999);
        her("Farah");
        DemoActivity demo = open(me);
        // The detector is not operational here: the photo passes and no dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());
        JsonObject before = profile(me).getAsJsonArray("user_image").get(0).getAsJsonObject();

        // The dialog the detector opens when it finds no face.
        Method show = DemoActivity.class.getDeclaredMethod("showErrorDialog", Bitmap.class);
        show.setAccessible(true);
        // A blank 40x40 bitmap is enough, since the dialog only displays it.
        show.invoke(demo, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        Dialog noFace = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(noFace).isCancelable());
        click(noFace.findViewById(R.id.tvContinue));
        // The chooser is the AndroidX AlertDialog, not the framework one that other tests cast to.
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        assertEquals("Take Photo", items.getAdapter().getItem(0).toString());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(demo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The screen's own request code for a camera capture; the result below must be delivered
        // under the same intent to reach its handler.
        assertEquals(111, camera.requestCode);

        // The camera would write the picture to the file the screen prepared, so the test writes a
        // JPEG there before reporting success.
        writeJpeg(new File(demo.getCropParamsNew().uri.getPath()));
        shadowOf(demo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> "Image updated".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject after = profile(me).getAsJsonArray("user_image").get(0).getAsJsonObject();
        assertEquals(before.get("id"), after.get("id"));
        assertNotEquals(before.get("image"), after.get("image"));
    }

    /**
     * Reporting goes through two dialogs: a reason list, then a complaint form. Submitting
     * replaces the form with a confirmation dialog and a toast. Pressing OK removes the reported
     * user from the adapter, so the card below moves to the top.
     */
    @Test
    public void reportingAUserHidesThemFromTheCards() throws Exception {
        Account me = me("Yahya");
        Account f = her("Fatima"), g = her("Ghada");
        DemoActivity demo = open(me);
        assertEquals("Ghada", name(topCard(demo)));

        click(view(topCard(demo), R.id.clInfo5));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(reasons.findViewById(R.id.tvFeelsLikeSpam));
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertNotEquals(reasons, complaint);
        ((EditText) complaint.findViewById(R.id.etComplaint)).setText("Asks for money");
        click(complaint.findViewById(R.id.tvSubmit));
        // The confirmation dialog opens only after the server replies, so the test waits until the
        // latest dialog is no longer the complaint form.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != complaint);
        assertEquals("Thank you, the user has been reported", ShadowToast.getTextOfLatestToast());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        Backend.waitFor(() -> stack(demo).getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Fatima", name(topCard(demo)));
    }

    /**
     * Tapping the first card photo starts FullScreenImageActivity with that photo's URL, and the
     * isRefresh preference stays false. The full-screen screen then loads the same URL.
     */
    @Test
    public void aCardPhotoOpensFullScreen() throws Exception {
        Account me = me("Musa");
        Account her = her("Iman");
        String image = photo(her, 0x6633cc);
        DemoActivity demo = open(me);

        click(view(topCard(demo), R.id.ivProfile1));
        Intent full = started(demo, FullScreenImageActivity.class);
        assertEquals(image, full.getStringExtra("imageID"));
        assertFalse(Functions.getBooleanPrefData("isRefresh", demo));
        ImageView shown = view(Robolectric.buildActivity(FullScreenImageActivity.class, full).setup().get(), R.id.ivImage);
        until(() -> shown.getDrawable() != null);
    }

    /**
     * While the screen is paused, her sends me a message and me sends a sender_type "3" like. On
     * resume the screen refreshes its header: the chat badge shows 1, and the counter reads 2
     * instead of the starting 3, so that like took one from the earning.
     */
    @Test
    public void theHeaderOpensProfileAndChatsAndTheCountersRefreshOnReturn() throws Exception {
        Account me = me("Yunus");
        Account her = her("Khadija");
        DemoActivity demo = open(me);

        click(view(demo, R.id.clProfile));
        started(demo, MyProfileActivity.class);
        controller.pause();
        call("send_message", "session_token", her.token, "receiver", String.valueOf(me.id), "message", "Salam", "type", "text");
        call("like_unlike", "session_token", me.token, "like_dislike_json", "[{\"receiver_id\":" + her.id + ",\"sender_type\":\"3\",\"message\":\"\"}]");
        controller.resume();
        TextView badge = view(demo, R.id.tvChatCount);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertEquals("2", text(demo, R.id.tvValue1));

        // One second of clock runs before the chat tap; the profile tap earlier was the last click
        // on this screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(view(demo, R.id.clChat));
        started(demo, ChatTabActivity.class);
        assertTrue(Functions.getBooleanPrefData("isChat", demo));
    }

    // ---- the rules the jobs rest on

    @Test
    public void aLocationRequestWithARationaleGoesOnAndTheCardsLoad() throws Exception {
        // Permissions start denied with a rationale to show, so the screen hands the request to
        // Dexter instead of loading cards at once.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        Account me = me("Ilyas");
        her("Nadia");
        controller = signIn(me).setup();
        // Read before pause(), because the intent Dexter's activity needs is the one the screen
        // has just started.
        Intent ask = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause();

        Activity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((DexterActivity) dexter).onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dexter.isFinishing());
        // Resuming reloads with the permission now granted, and her single card appears.
        DemoActivity demo = reload();
        assertEquals(1, stack(demo).getAdapter().getItemCount());
    }

    /**
     * After the token is invalidated by logout, the upload on pause is refused. The screen clears
     * the isLogin preference and starts LoginActivity with a cleared task. The one queued swipe
     * stays in the queue, so the right swipe on the top card is not lost.
     */
    @Test
    public void aRefusedUploadKeepsTheQueue() throws Exception {
        Account me = me("Adam");
        her("Lina");
        her("Maryam");
        DemoActivity demo = open(me);
        swipe(demo, true);
        call("logout", "session_token", me.token);

        controller.pause();
        Backend.waitFor(() -> shadowOf(demo).peekNextStartedActivity() != null);
        Intent login = started(demo, LoginActivity.class);
        // The flags are compared exactly, so any extra flag on the login intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(Functions.getBooleanPrefData("isLogin", demo));
        assertEquals(1, DemoActivity.likeDislikeListArrayList.size());
    }

    @Test
    public void aSuperLikeIsRefusedWithNoMaLeft() throws Exception {
        // Only this account starts with 0 earning; the finally block restores 3 even if me()
        // fails, so her() and later tests get the usual starting value.
        Backend.start().setStartEarning(0);
        Account me;
        try {
            me = me("Harun");
        } finally {
            Backend.start().setStartEarning(3);
        }
        her("Nour");
        DemoActivity demo = open(me);
        assertEquals("0", text(demo, R.id.tvValue1));

        click(view(demo, R.id.clFlower));
        // The refusal toast appears only after the screen's timed step, so three seconds of clock
        // are run before it is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("No More MA Available, Keep using app for 3 days to earn MA", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(demo, R.id.clMessage).getVisibility());
    }

    /**
     * Three cards: c is liked, then the flower panel opens and b is swiped left, which ends in
     * SuperLikeActivity. The first shake rewinds only b's swipe, so the top position returns to 1
     * and only c's entry stays queued. A second shake finds no new swipe to undo and shows the
     * refusal message without moving the stack.
     */
    @Test
    public void aRewindIsAllowedOncePerSwipeAndDropsOnlyItsOwnCard() throws Exception {
        Account me = me("Salman");
        Account a = her("Rania"), b = her("Safa"), c = her("Taqwa");
        DemoActivity demo = open(me);

        swipe(demo, true);
        flower(demo);
        swipe(demo, false);
        Backend.waitFor(() -> shadowOf(demo).peekNextStartedActivity() != null);
        started(demo, SuperLikeActivity.class);
        shake();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, manager(demo).getTopPosition());
        assertEquals(1, DemoActivity.likeDislikeListArrayList.size());
        assertEquals(String.valueOf(c.id), DemoActivity.likeDislikeListArrayList.get(0).getReceiver_id());

        // The second shake comes two seconds later, so it counts as a new shake and is not lost in
        // the same burst.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shake();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Shooken! You can only rewind the last swipe!", shadowOf(refused).getMessage().toString());
        assertEquals(1, manager(demo).getTopPosition());
    }

    // ---- helpers

    /** As the sign-in screens leave it; then the swipe screen, as they start it. */
    private ActivityController<DemoActivity> signIn(Account me) {
        // Stores the session token and id where the screen reads them at start. The unbuilt
        // controller is returned so a caller can choose how far to drive the lifecycle.
        Functions.setPrefData("session_token", me.token, app);
        Functions.setPrefData("id", String.valueOf(me.id), app);
        return Robolectric.buildActivity(DemoActivity.class);
    }

    private DemoActivity open(Account me) throws Exception {
        // setup() runs create, start and resume, which is what sets off the location read and the
        // card load.
        controller = signIn(me).setup();
        return loaded(null);
    }

    /** Back on the screen after a pause: it reloads the stack. */
    private DemoActivity reload() throws Exception {
        // The adapter in place before resuming is remembered, so loaded() can tell when the reload
        // has installed a new one.
        RecyclerView.Adapter<?> old = stack(controller.get()).getAdapter();
        controller.resume();
        return loaded(old);
    }

    private DemoActivity loaded(RecyclerView.Adapter<?> old) throws Exception {
        DemoActivity demo = controller.get();
        // The screen waits two seconds for a location fix before it asks for the profile.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // && binds tighter than ||: the wait ends when a new, non-null adapter is set, or when the
        // empty-state view shows that no cards came back. With old null, any adapter counts.
        Backend.waitFor(() -> stack(demo).getAdapter() != null && stack(demo).getAdapter() != old || view(demo, R.id.clNoFilter).getVisibility() == View.VISIBLE);
        // Runs the posts queued by the new adapter so the cards are laid out and topCard() can
        // find them.
        ShadowLooper.idleMainLooper();
        return demo;
    }

    private void flower(DemoActivity demo) {
        assertTrue(view(demo, R.id.clFlower).isEnabled());
        click(view(demo, R.id.clFlower));
        // The flower panel opens after a delay; 2.5 seconds of clock is enough for the check below
        // to see it.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view(demo, R.id.clMessage).getVisibility());
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // check started screens in order. With none started it returns null, and the next line
        // throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A tap; the looper then runs what it posts (ButterKnife re-arms its taps that way). */
    private static void click(View v) {
        // performClick returns true only if a click listener ran, so a view with no handler fails
        // here.
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the clock in small steps until the condition holds (replies, Picasso's batches), at most ten seconds. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, not looper time; each round advances the looper 50 ms and
        // then sleeps 10 ms so background threads such as image loads can finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private static CardStackView stack(Activity demo) {
        return demo.findViewById(R.id.cvMainScreen);
    }

    private static CardStackLayoutManager manager(Activity demo) {
        return (CardStackLayoutManager) stack(demo).getLayoutManager();
    }

    private static View topCard(Activity demo) {
        // Returns null until the stack has laid out that position, and the .itemView access then
        // throws; callers first let loaded() or a looper idle run.
        return stack(demo).findViewHolderForAdapterPosition(manager(demo).getTopPosition()).itemView;
    }

    private static String name(View card) {
        String text = ((TextView) card.findViewById(R.id.tvName)).getText().toString();
        // Keeps the text before the first comma, so "Amina, 29" gives "Amina"; a title with no
        // comma makes indexOf return -1 and substring throw.
        return text.substring(0, text.indexOf(','));
    }

    private PorterDuffColorFilter tint(int color) {
        // Assertions compare a view's filter against this one, so they pass only for the same
        // resolved colour and MULTIPLY mode.
        return new PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.MULTIPLY);
    }

    private static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Object in, int id) {
        // Anything that is not an Activity is cast to View, so another type throws
        // ClassCastException; the unchecked cast to T fails only where the caller assigns the
        // result.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    /** A finger drag across most of the top card, then release. */
    private static void swipe(Activity demo, boolean right) {
        CardStackView cv = stack(demo);
        // The drag starts at the centre and travels 0.6 of the width, right or left; on a 1080 px
        // wide stack d is 648 px, and each of the ten moves adds 64.8 px.
        float x = cv.getWidth() / 2f, y = cv.getHeight() / 2f, d = (right ? 0.6f : -0.6f) * cv.getWidth();
        // All events share this down time, so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        touch(cv, t, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(cv, t, t + 10 * i, MotionEvent.ACTION_MOVE, x + d * i / 10, y);
        }
        // The release comes at 110 ms, 10 ms after the last move, exactly at the full travel.
        touch(cv, t, t + 110, MotionEvent.ACTION_UP, x + d, y);
        // Runs the card's swipe animation and the swipe callback that queues the like or dislike.
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View v, long down, long at, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is returned to the pool once dispatched, because the view does not keep it.
        e.recycle();
    }

    /** Two jolts of about three g on the accelerometer, as a shake of the phone gives. */
    private void shake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 2; i++) {
            // The vector (28, 4, 9.8) has magnitude √(784 + 16 + 96.04) ≈ 29.93 m/s², about 3.05
            // g; sending it twice gives the two readings the shake check sees.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{28f, 4f, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        ShadowLooper.idleMainLooper();
    }

    private void setLocation(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on and given a last known location, so the screen finds a
        // position as soon as it asks.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamped with the current wall-clock time at the moment it is set.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    // ---- the stand-in's side, over HTTP

    /** The user signed in on the phone: no position yet (the screen sends it), cards within 10 miles. */
    private Account me(String name) throws IOException {
        Account a = account(name, "male");
        // Adds a range filter to this account only; her() accounts never set one.
        call("add_filter", "session_token", a.token, "user_range", "10");
        return a;
    }

    /** A user at this test's spot. */
    private Account her(String name, String... profile) throws IOException {
        // The location pairs come first, and any profile pairs the caller passes follow them in
        // the same flat key, value list.
        List<String> all = new ArrayList<>(Arrays.asList("latitude", String.valueOf(lat), "longitude", String.valueOf(lng)));
        all.addAll(Arrays.asList(profile));
        return account(name, "female", all.toArray(new String[0]));
    }

    private static Account account(String name, String gender, String... profile) throws IOException {
        Account a = new Account();
        // The random UUID makes each sign-up email distinct, so no two accounts, in this run or
        // another, collide.
        JsonObject user = call("email_signup", "email", "swipe-" + UUID.randomUUID() + "@test.example", "password", "secret1", "device_type", "android").getAsJsonObject("user");
        a.id = user.get("id").getAsInt();
        a.token = user.get("session_token").getAsString();
        // Every account gets the same birthdate and is marked as signed up; extra profile pairs
        // are appended after these.
        List<String> all = new ArrayList<>(Arrays.asList("session_token", a.token, "name", name, "gender", gender, "birthdate", "1995-04-12", "is_signup", "1"));
        all.addAll(Arrays.asList(profile));
        // The user object returned by profile_update is kept as the account's current copy.
        a.user = call("profile_update", all.toArray(new String[0])).getAsJsonObject("user");
        return a;
    }

    /** Adds six photos; returns the first one's URL. */
    private static String photo(Account a, int rgb) throws IOException {
        // counter tells the server how many image parts follow; it must match the six image_i
        // parts added below.
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("session_token", a.token).addFormDataPart("counter", "6");
        for (int i = 1; i <= 6; i++) {
            // Each part uses rgb + 1 through rgb + 6, so the six photos are distinct files.
            b.addFormDataPart("image_" + i, i + ".png", RequestBody.create(MediaType.parse("image/png"), png(rgb + i)));
        }
        JsonObject user = send(b.build(), "add_images").getAsJsonObject("user");
        // The stored user is replaced so tests read the new user_image list, for example index 5
        // for the sixth photo.
        a.user = user;
        return user.getAsJsonArray("user_image").get(0).getAsJsonObject().get("image").getAsString();
    }

    private static JsonObject profile(Account a) throws IOException {
        // An empty id asks for the profile of the token's owner.
        return call("get_profile", "session_token", a.token, "id", "").getAsJsonObject("user");
    }

    private static void answer(Account a, String text) throws IOException {
        // Always answers the first question the backend lists.
        String id = call("question_list", "session_token", a.token).getAsJsonArray("Question").get(0).getAsJsonObject().get("id").getAsString();
        call("add_answer", "session_token", a.token, "question", id, "answer", text);
    }

    /** Ids in get_liked_user's list: search_type 4 those who liked a, 5 those a disliked, "" a's matches. */
    private static List<Integer> liked(Account a, String type) throws IOException {
        // Reads each entry's nested user.id; an entry without it makes the parse throw.
        JsonArray users = call("get_liked_user", "session_token", a.token, "search_type", type).getAsJsonArray("Liked_user");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            ids.add(users.get(i).getAsJsonObject().getAsJsonObject("user").get("id").getAsInt());
        }
        return ids;
    }

    /** A backend call that must succeed. */
    private static JsonObject call(String path, String... kv) {
        // kv is a flat list of alternating keys and values, passed to Backend.post as form fields.
        return ok(path, Backend.post(path, kv));
    }

    private static JsonObject send(RequestBody body, String path) {
        return ok(path, Backend.send(path, body));
    }

    private static JsonObject ok(String path, JsonObject reply) {
        // The failure message carries the path and the whole reply; a reply without Result makes
        // get return null and the call throws.
        assertEquals(path + ": " + reply, 1, reply.get("Result").getAsInt());
        return reply;
    }

    private static byte[] png(int rgb) throws IOException {
        // 16x16 is 256 pixels, the size of the array filled below, and the scan width 16 matches
        // the image width.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[256];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void writeJpeg(File file) throws IOException {
        // The new image is all black, which is enough to give the screen a readable JPEG to
        // upload.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
    }
}
