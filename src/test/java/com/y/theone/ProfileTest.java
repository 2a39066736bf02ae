/*
 * Drives the own-profile screen and the screens it opens under Robolectric, against a StubServer
 * started fresh for each test and reached over HTTP through the static Backend helpers. Each test
 * creates an account and its photos or answers on the server, stores the session in preferences,
 * opens MyProfileActivity, acts on views and dialogs, then checks both the screen and the server's
 * copy of the profile. When the screen opens another activity, the test pauses and stops the
 * controller, runs that activity itself, then restarts the profile and waits for it to refetch.
 * Time comes from the paused main looper through idle and until, and the static photo list of
 * MyProfileActivity is read directly to see the grid's state.
 */
package com.y.theone;

import static com.y.theone.Backend.post;
import static com.y.theone.Backend.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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

/** The own profile (MyProfileActivity) and the screens it opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Redirects are not followed so that get can hand back a redirect's Location header; the OAuth
     * step needs the redirect target itself, not the page behind it.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().followRedirects(false).build();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started anew in setUp; it records the links it sends, which tests look up by email or by
     * phone number.
     */
    private StubServer server;
    /**
     * Rebuilt by open and the first test; back and back(request, ...) drive its lifecycle, so it
     * must point at the current profile screen.
     */
    private ActivityController<MyProfileActivity> controller;
    private MyProfileActivity profile;
    /**
     * Counts the JPEGs made by jpeg, so each new photo gets a different colour and the gallery URI
     * gets a number not used before.
     */
    private int shots;

    /**
     * Credentials of an account made through signup: the token goes into each request and
     * preference, and the email is the key for the links the server sends.
     */
    static final class Account {
        int id;
        String token, email;
    }

    /**
     * The host's part: a fresh process (no file roots cached from the last test's data directory), the
     * permissions the screen asks for, GPS on with a fix, a clock past the tap guards.
     */
    @Before
    public void setUp() throws Exception {
        // Must come before any account or photos call, since the static post and send helpers talk
        // to whichever server was started last.
        server = Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A screen that finds GPS off defers its first fetch (gpsOffDefersTheFirstFetch), so every
        // other test needs the provider on plus a fix.
        gps(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        // One second past the start lets the first click clear the screen's tap guard without
        // waiting for its own idle.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    // ---- the jobs

    @Test
    public void showsTheOwnProfileFromTheSwipeScreen() throws Exception {
        // The extra pairs follow the defaults that account sends, so this one sends name twice;
        // the assertions expect "Amina", so they rely on the later value taking effect.
        Account me = account("female", "name", "Amina", "height", "165", "religion", "sunni", "nationality", "Pakistan",
                "nationality_flag", "PK", "chaperone_email", "guard@test.example", "convert_to_islam", "1",
                "education_level", "undergraduate", "profession", "3", "language_spoken", "1", "marital_status", "single",
                "have_childen", "0", "do_you_drink", "never", "do_you_smoke", "never", "play_sport", "regular", "hijab", "1");
        photos(me, 2);
        answer(me, 0, "Honesty");
        signedIn(me);
        // The profile is reached from the swipe screen, whose profile button only becomes
        // clickable after its own loading, hence the wait before the tap.
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        until(() -> demo.findViewById(R.id.clProfile).isClickable());
        click(demo.findViewById(R.id.clProfile));
        // The intent the swipe screen started is handed on to the profile screen, so any extras it
        // carries reach the screen as they would on a device.
        controller = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup();
        profile = loaded();

        assertEquals("Amina", text(R.id.etName));
        assertEquals("female", text(R.id.etGender));
        assertEquals("1995-04-12", text(R.id.etBirthDay));
        assertEquals("165", text(R.id.etHeight));
        assertEquals("sunni", text(R.id.etReligious));
        assertEquals("Pakistan", text(R.id.tvNationalityDetail));
        assertEquals("Profile details", text(R.id.tvCompleteProfile));
        // With a chaperone email set, the verify label shows and the add row is hidden; with a
        // verification still pending, the verify-profile row shows and the verified label does
        // not.
        assertTrue(shown(R.id.tvVerifyChap) && !shown(R.id.clAddChaperone));
        assertTrue(shown(R.id.clVerifyProfile) && !shown(R.id.tvVerifyPro));
        assertTrue(shown(R.id.clVerifyEmail));
        JsonArray images = user(me).getAsJsonArray("user_image");
        List<MultiplePhoto> slots = MyProfileActivity.multiplePhotoArrayList;
        // The grid always offers eight slots, whatever number of photos the server holds: two
        // here, so six are empty.
        assertEquals(8, grid().getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(images.get(i).getAsJsonObject().get("image").getAsString(), slots.get(i).getImageUri().toString());
        }
        // The first empty slot after the photos is marked as the one to fill next; the slot after
        // it is not.
        assertNull(slots.get(2).getImageUri());
        assertTrue(slots.get(2).isCurrentVisibleProfie() && !slots.get(3).isCurrentVisibleProfie());

        click(R.id.clDeepQuestions);
        // laidOut forces a measure and layout so that the answer rows exist as children before
        // they are counted.
        RecyclerView answers = laidOut(profile.findViewById(R.id.rvQuestionList));
        assertEquals(1, answers.getChildCount());
        assertEquals("Honesty", ((TextView) answers.getChildAt(0).findViewById(R.id.tvAnswer)).getText().toString());
    }


    /**
     * Adds a photo by camera into the next free slot, replaces an existing one from the gallery
     * keeping its server id, then checks that a cancelled camera pick leaves the photos alone and
     * lets a later return refetch the profile.
     */
    @Test
    public void photosAreAddedAndReplacedThroughCameraAndGallery() throws Exception {
        Account me = account("male");
        photos(me, 1);
        open(me);
        JsonObject first = user(me).getAsJsonArray("user_image").get(0).getAsJsonObject();

        click(slot(1));
        ShadowActivity.IntentForResult camera = pick("Take Photo");
        // The camera request for an empty slot carries 132; the gallery pick below carries 11, and
        // both are pinned as the screen sends them.
        assertEquals(132, camera.requestCode);
        shoot(camera);
        // Both sides must catch up: the server must hold the new image and the screen's slot must
        // show a URI, as the upload runs off the main thread.
        until(() -> images(me).size() == 2 && MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null);
        assertTrue(MyProfileActivity.multiplePhotoArrayList.get(2).isCurrentVisibleProfie());

        click(slot(0));
        ShadowActivity.IntentForResult gallery = pick("Gallery");
        assertEquals(11, gallery.requestCode);
        // The content URI is new for each run of jpeg, so the content resolver serves the bytes
        // registered here and no others.
        Uri picked = Uri.parse("content://media/external/images/media/" + shots);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The same id with a different image means the gallery photo replaced slot 0 in place
        // rather than adding a third photo.
        until(() -> !images(me).get(0).getAsJsonObject().get("image").equals(first.get("image")));
        assertEquals(first.get("id"), images(me).get(0).getAsJsonObject().get("id"));
        assertEquals(2, images(me).size());

        // A cancelled shot ends the pick, so coming back to the screen fetches the profile again.
        click(slot(2));
        ShadowActivity.IntentForResult cancelled = pick("Take Photo");
        // The camera is in the foreground now, so the screen is paused and stopped; the
        // server-side rename happens while it is away, as another device's edit would.
        controller.pause().stop();
        post("profile_update", "session_token", me.token, "name", "Renamed");
        controller.restart();
        // The result is delivered between restart and resume, the order in which the platform
        // calls back into an activity that comes back.
        shadowOf(profile).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals(2, images(me).size());
        // A second full leave and return, with no pick pending, is what brings the new name onto
        // the screen.
        controller.pause().stop().restart().resume();
        until(() -> text(R.id.etName).equals("Renamed"));
    }

    /**
     * Hides a photo, shows it again and deletes another, checking the server's is_hide flag and
     * image list against the screen's slot state.
     */
    @Test
    public void photosAreHiddenShownAndDeleted() throws Exception {
        Account me = account("male");
        photos(me, 3);
        open(me);
        JsonArray before = images(me);

        menu(slot(1), "Hide");
        until(() -> images(me).get(1).getAsJsonObject().get("is_hide").getAsString().equals("1")
                && MyProfileActivity.multiplePhotoArrayList.get(1).isHidden());
        // Half a second lets the grid's refresh run before the faded alpha of 0.2 on the hidden
        // slot is read.
        idle(500);
        assertEquals(0.2f, slot(1).getAlpha(), 0.001);

        menu(slot(1), "Hide");
        until(() -> images(me).get(1).getAsJsonObject().get("is_hide").getAsString().equals("0")
                && !MyProfileActivity.multiplePhotoArrayList.get(1).isHidden());

        menu(slot(2), "Delete");
        until(() -> images(me).size() == 2 && MyProfileActivity.multiplePhotoArrayList.get(2).getImageUri() == null);
        // Deleting the third photo leaves the first two entries on the server unchanged, and the
        // freed slot becomes the next to fill.
        assertEquals(before.get(0), images(me).get(0));
        assertEquals(before.get(1), images(me).get(1));
        assertTrue(MyProfileActivity.multiplePhotoArrayList.get(2).isCurrentVisibleProfie());
    }

    /**
     * A drag from slot 2 to slot 0 moves that photo to the front and shifts the others right: ids
     * [a, b, c] become [c, a, b] on the server, then on the screen.
     */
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

    /**
     * Writes the self-introduction through its editor, sees it shown on the profile, deletes it
     * from the row's menu and checks the editor opens again once it is empty.
     */
    @Test
    public void introductionIsWrittenShownAndDeleted() throws Exception {
        Account me = account("male");
        open(me);
        click(R.id.clIntroduceYourself);
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(AddIntroduceYourSelfActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The editor is started for a result with request code 125, whose result back() delivers
        // before the screen resumes.
        assertEquals(125, edit.requestCode);
        controller.pause().stop();
        AddIntroduceYourSelfActivity editor = Robolectric.buildActivity(AddIntroduceYourSelfActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.etQuestionhint)).setText("I teach maths and bake bread");
        click(editor.findViewById(R.id.ivOk));
        until(editor::isFinishing);
        assertEquals("I teach maths and bake bread", user(me).get("short_description").getAsString());
        // The editor's own result code and intent are passed back, so the profile receives what
        // the editor set on finishing.
        back(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // A tap on the introduction row, once text exists, shows the text in place instead of
        // opening the editor.
        click(R.id.clIntroduceYourself);
        assertTrue(shown(R.id.tvIntroduceDetail));
        assertEquals("I teach maths and bake bread", text(R.id.tvIntroduceDetail));

        click(R.id.ivNext);
        choose("Delete");
        // The server field becomes an empty string, not absent, which getAsString relies on.
        until(() -> user(me).get("short_description").getAsString().isEmpty() && !shown(R.id.tvIntroduceDetail));
        click(R.id.clIntroduceYourself);
        assertEquals(AddIntroduceYourSelfActivity.class.getName(), shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Edits the name and religion through the create-profile pages, opened at positions 2 and 3
     * with the current answers as extras, then the nationality through the country picker dialog.
     */
    @Test
    public void basicInfoReligionAndNationalityAreEdited() throws Exception {
        Account me = account("male", "height", "170", "religion", "sunni", "prayer", "always", "halal_food", "always");
        open(me);
        click(R.id.ivNameEdit);
        Intent edit = next(CreateProfileActivity.class);
        assertEquals("MyProfileActivity", edit.getStringExtra("from"));
        assertEquals(2, edit.getIntExtra("position", -1));
        assertEquals("sunni", edit.getStringExtra("religious"));
        controller.pause().stop();
        CreateProfileActivity page = Robolectric.buildActivity(CreateProfileActivity.class, edit).setup().get();
        // fragment waits briefly and then looks up the page's fragment view, as the pager adds its
        // fragments after setup.
        View intro = fragment(page, IntroduceYouselfFragment.class);
        ((EditText) intro.findViewById(R.id.etName)).setText("Yusuf");
        click(intro.findViewById(R.id.tvContinue));
        until(page::isFinishing);
        back();
        assertEquals("Yusuf", text(R.id.etName));
        // The height is checked too, since saving the name page must not drop the other answers
        // sent by account.
        assertEquals("170", text(R.id.etHeight));

        click(R.id.ivReligious);
        edit = next(CreateProfileActivity.class);
        assertEquals(3, edit.getIntExtra("position", -1));
        controller.pause().stop();
        page = Robolectric.buildActivity(CreateProfileActivity.class, edit).setup().get();
        View religion = fragment(page, MoreDetailFragmentChild.class);
        click(religion.findViewById(R.id.tvShia));
        click(religion.findViewById(R.id.tvContinue));
        until(page::isFinishing);
        back();
        assertEquals("shia", text(R.id.etReligious));

        click(R.id.ivNationality);
        // The picker dialog is searched by name and its first row clicked, so the name must match
        // exactly one country.
        pickCountry(ShadowDialog.getLatestDialog(), "Morocco");
        until(() -> text(R.id.tvNationalityDetail).equals("Morocco"));
        // The screen stores the country's two-letter code along with its name.
        assertEquals("MA", user(me).get("nationality_flag").getAsString());
        // The refetches reuse the grid and its one drag helper.
        assertEquals(1, grid().getItemDecorationCount());
    }

    /**
     * Picks the first question in the list screen, answers it in the add screen and finds question
     * and answer on the profile; the list screen finishes as soon as it opens the add screen.
     */
    @Test
    public void deepQuestionsAreListedAnsweredAndShown() throws Exception {
        Account me = account("female");
        open(me);
        click(R.id.clDeepQuestions);
        Intent list = next(DeepQuestionsActivity.class);
        controller.pause().stop();
        DeepQuestionsActivity questions = Robolectric.buildActivity(DeepQuestionsActivity.class, list).setup().get();
        RecyclerView rows = questions.findViewById(R.id.rvQuestion);
        // The list is filled from the server asynchronously, so the adapter is awaited before the
        // rows are laid out.
        until(() -> rows.getAdapter() != null);
        // The same question_list call the list screen makes gives the expected first question,
        // assuming the server returns it in a stable order.
        JsonObject first = post("question_list", "session_token", me.token).getAsJsonArray("Question").get(0).getAsJsonObject();
        click(laidOut(rows).getChildAt(0).findViewById(R.id.clMain));
        Intent add = next(AddQuestionsActivity.class);
        assertTrue(questions.isFinishing());
        assertEquals(first.get("id").getAsInt(), add.getIntExtra("question_id", -1));
        AddQuestionsActivity answer = Robolectric.buildActivity(AddQuestionsActivity.class, add).setup().get();
        assertEquals(first.get("question").getAsString(), ((TextView) answer.findViewById(R.id.tvQuestionTitle)).getText().toString());
        ((EditText) answer.findViewById(R.id.etQuestionhint)).setText("Kindness to strangers");
        click(answer.findViewById(R.id.ivOk));
        until(answer::isFinishing);
        back();

        click(R.id.clDeepQuestions);
        View row = laidOut(profile.findViewById(R.id.rvQuestionList)).getChildAt(0);
        assertEquals(first.get("question").getAsString(), ((TextView) row.findViewById(R.id.tvQuestion)).getText().toString());
        assertEquals("Kindness to strangers", ((TextView) row.findViewById(R.id.tvAnswer)).getText().toString());
    }

    /**
     * An email account shows only email verification and a phone account only phone verification;
     * opening the email link the server recorded marks the email verified on the screen and in
     * preferences.
     */
    @Test
    public void phoneAndEmailAreVerified() throws Exception {
        Account me = account("male");
        open(me);
        assertTrue(shown(R.id.clVerifyEmail) && !shown(R.id.clVerifyPhone));
        click(R.id.clVerifyEmail);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent mailSent = next(VerifyEmailActivity.class);
        assertEquals("Verification link sent", ShadowToast.getTextOfLatestToast());
        controller.pause().stop();
        VerifyEmailActivity sent = Robolectric.buildActivity(VerifyEmailActivity.class, mailSent).setup().get();
        click(sent.findViewById(R.id.tvOk));
        assertTrue(sent.isFinishing());
        get(server.lastLink(me.email));
        back();
        assertFalse(shown(R.id.clVerifyEmail));
        assertTrue(Functions.getBooleanPrefData("isEmailPhoneVerify", app));

        // A random ten-digit number from 7000000000 upward keeps each run's phone login a new
        // account.
        String phone = String.valueOf(7000000000L + (long) (Math.random() * 999999999L));
        JsonObject byPhone = post("mobile_login", "phone", phone, "code", "+44", "type", "").getAsJsonObject("user");
        Account caller = new Account();
        caller.id = byPhone.get("id").getAsInt();
        caller.token = byPhone.get("session_token").getAsString();
        open(caller);
        assertTrue(shown(R.id.clVerifyPhone) && !shown(R.id.clVerifyEmail));
        assertEquals("mobile", Functions.getPrefData("fromVerify", app));
        click(R.id.clVerifyPhone);
        // The server records the phone link under the country code without its plus sign joined to
        // the number, here "44" followed by the ten digits.
        until(() -> "Verification link sent".equals(ShadowToast.getTextOfLatestToast()) && server.lastLink("44" + phone) != null);
    }

    /**
     * Runs the selfie verification: start dialog, gesture dialog, camera, then a check dialog
     * whose problem report and send paths are tried in turn, and finally the server's approval
     * link.
     */
    @Test
    public void profileIsVerifiedWithAGestureSelfie() throws Exception {
        Account me = account("female");
        open(me);
        click(R.id.clVerifyProfile);
        click(dialogWith(R.id.tvStart).findViewById(R.id.tvStart));
        Dialog gesture = dialogWith(R.id.tvTakePhoto);
        // The start dialog closes after the gesture dialog opens, so the wait is on the latest
        // dialog rather than on the gesture dialog.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(gesture.findViewById(R.id.tvTakePhoto));
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        // The selfie camera is requested with code 100, which shoot then answers with RESULT_OK.
        assertEquals(100, camera.requestCode);
        shoot(camera);
        ShadowLooper.idleMainLooper();
        assertFalse(gesture.isShowing());
        Dialog check = dialogWith(R.id.tvsend);

        click(check.findViewById(R.id.tvTechnicalProblem));
        Dialog problem = dialogWith(R.id.etproblem);
        ((EditText) problem.findViewById(R.id.etproblem)).setText("The camera is dark");
        click(problem.findViewById(R.id.tvSubmit));
        idle(500);
        // Sending a problem report shows no toast; getLatestToast stays null because no earlier
        // toast was shown in this test.
        assertNull(ShadowToast.getLatestToast());

        click(check.findViewById(R.id.tvsend));
        until(() -> !check.isShowing());
        Dialog done = dialogWith(R.id.tvVerifyProfileInfo);
        assertTrue(done.isShowing() && done.findViewById(R.id.tvOk) != null);
        click(done.findViewById(R.id.tvOk));
        // The approval link is recorded under the account's email, and only after the done dialog
        // is confirmed.
        String approve = server.lastLink(me.email);
        assertTrue(approve, approve.contains("/dev/approve/"));
        get(approve);
        // The profile is left and reopened so that the refetch after approval is what shows the
        // verified label.
        controller.pause().stop();
        back();
        assertTrue(shown(R.id.tvVerifyPro) && !shown(R.id.clVerifyProfile));
    }

    /**
     * Adds a chaperone email after one invalid attempt, then removes it from the verify label's
     * dialog; the server's chaperone_email goes to an empty string.
     */
    @Test
    public void chaperoneIsAddedAndRemoved() throws Exception {
        Account me = account("female");
        open(me);
        click(R.id.clAddChaperone);
        Dialog add = dialogWith(R.id.etEmail);
        click(add.findViewById(R.id.tvmoreInfo));
        // The more-info link opens the terms screen with "chaperone" as its source.
        assertEquals("chaperone", next(com.y.theone.activity.TermsOfServiceActivity.class).getStringExtra("from"));
        ((TextView) add.findViewById(R.id.etEmail)).setText("not-an-email");
        click(add.findViewById(R.id.tvSubmit));
        assertEquals("please enter valid email", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.etEmail)).setText("wali@test.example");
        click(add.findViewById(R.id.tvSubmit));
        until(() -> !add.isShowing() && shown(R.id.tvVerifyChap) && !shown(R.id.clAddChaperone));
        assertEquals("wali@test.example", user(me).get("chaperone_email").getAsString());

        click(R.id.tvVerifyChap);
        // The remove dialog is found by its go-offline view, and its delete button is the one
        // pressed.
        click(dialogWith(R.id.tvGoOffline).findViewById(R.id.tvDelete));
        until(() -> shown(R.id.clAddChaperone) && !shown(R.id.tvVerifyChap));
        assertEquals("", user(me).get("chaperone_email").getAsString());
    }

    /**
     * Imports photos through the OAuth web dialog: the test fetches the authorize page itself,
     * follows its allow link without redirects and gives the redirect target to the WebView client
     * as the page it finished on.
     */
    @Test
    public void instagramPhotosAreImported() throws Exception {
        Account me = account("male");
        open(me);
        click(R.id.clInstagram);
        WebView web = dialogWith(R.id.webView).findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Constants.BASE_URL + "oauth/authorize?"));
        // The person taps "Allow"; the WebView follows the stand-in's redirect and reports the page it reached.
        Matcher allow = Pattern.compile("href=\"/([^\"]+)\"").matcher(get(page));
        assertTrue(allow.find());
        // The href is HTML-escaped, so each &amp; is turned back into & before it is requested.
        String redirect = get(Constants.BASE_URL + allow.group(1).replace("&amp;", "&"));
        assertTrue(redirect, redirect.startsWith("https://app.example/?code="));
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        // Five imported images appear in the instaimage array once the screen has exchanged the
        // code.
        until(() -> user(me).getAsJsonArray("instaimage").size() == 5);
        assertFalse(shown(R.id.clInstagram));
        assertTrue(app.getSharedPreferences("instagramLogin", 0).getBoolean("isLogin", false));
    }

    /**
     * Previews the own card: one card with "name, age" as the title, where the age comes from the
     * server's profile, and a tap on it closes the preview.
     */
    @Test
    public void ownCardIsPreviewed() throws Exception {
        Account me = account("female", "name", "Layla");
        photos(me, 1);
        open(me);
        click(R.id.ivProfile);
        Dialog preview = dialogWith(R.id.cvMainScreen);
        // The card list is inside a dialog, so it is laid out by hand before its first child is
        // read.
        RecyclerView card = laidOut(preview.findViewById(R.id.cvMainScreen));
        assertEquals(1, card.getAdapter().getItemCount());
        assertEquals("Layla, " + user(me).get("age").getAsString(), ((TextView) card.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        click(preview.findViewById(R.id.clMain));
        assertFalse(preview.isShowing());
    }

    /**
     * Settings and filter each start their screen without finishing the profile; settings receives
     * the profile as JSON with the account id, and the back button finishes the screen.
     */
    @Test
    public void settingsAndFilterOpenAndBackLeaves() throws Exception {
        Account me = account("male");
        open(me);
        click(R.id.clMainSettings);
        Intent settings = next(SettingActivity.class);
        assertEquals(me.id, new Gson().fromJson(settings.getStringExtra("myJson"), JsonObject.class).get("id").getAsInt());
        click(R.id.clMainFilter);
        next(FilterActivity.class);
        click(R.id.clBackProfile);
        assertTrue(profile.isFinishing());
    }

    // ---- the rules they rest on

    /** A photo moves only towards a neighbour in the four-column grid that holds a photo. */
    @Test
    public void dragGoesOnlyTowardsSlotsThatHoldAPhoto() throws Exception {
        // Eight photos make sure the adapter has a view holder for every slot; filled then sets
        // which slots count as holding a photo.
        Account me = account("male");
        photos(me, 8);
        open(me);
        ItemMoveCallback callback = new ItemMoveCallback((ItemMoveCallback.ItemTouchHelperContract) grid().getAdapter());
        int up = ItemTouchHelper.UP, down = ItemTouchHelper.DOWN, left = ItemTouchHelper.LEFT, right = ItemTouchHelper.RIGHT;
        // With 0, 2, 4, 5 and 6 filled, slot 4 (row 1, column 0) has 0 above and 5 to its right,
        // so up|right; slot 6 has 5 to its left and 2 above, with 7 empty, so left|up.
        filled(0, 2, 4, 5, 6);
        assertDrag(callback, 0, down);
        assertDrag(callback, 1, 0);
        assertDrag(callback, 2, down);
        assertDrag(callback, 4, up | right);
        assertDrag(callback, 5, left | right);
        assertDrag(callback, 6, left | up);
        filled(0, 1, 2, 3, 6, 7);
        assertDrag(callback, 1, left | right);
        assertDrag(callback, 3, left | down);
        assertDrag(callback, 7, left | up);
        // Slot 4 is empty here, so it gets no direction at all, even though slot 0 above it holds
        // a photo.
        assertDrag(callback, 4, 0);
    }

    /**
     * The add-question row starts the list screen while fewer than three answers exist; at three
     * it shows a toast and starts nothing.
     */
    @Test
    public void noMoreThanThreeQuestions() throws Exception {
        Account me = account("female");
        answer(me, 0, "First");
        answer(me, 0, "Second");
        open(me);
        click(R.id.clDeepQuestions);
        click(R.id.clAddQuestion);
        next(DeepQuestionsActivity.class);

        controller.pause().stop();
        // The third answer goes in on the server while the profile is stopped, so it arrives only
        // through the refetch on return.
        answer(me, 0, "Third");
        back();
        click(R.id.clDeepQuestions);
        assertEquals(3, laidOut(profile.findViewById(R.id.rvQuestionList)).getChildCount());
        click(R.id.clAddQuestion);
        assertEquals("No More Than 3 Questions Allow", ShadowToast.getTextOfLatestToast());
        // next already took the earlier list screen from the queue, so null here means the last
        // tap started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The no-face dialog after a reorder (its verdict, which the detector cannot give here, is set as
     * TestAsync sets it): cancelling the retake puts the photo back where the drag took it from and
     * sends that order. After a new first photo (FirstImage leaves error empty) Cancel moves nothing.
     */
    @Test
    public void cancelledRetakeUndoesOnlyAReorderThatFailedTheFaceCheck() throws Exception {
        Account me = account("male");
        photos(me, 4);
        open(me);
        List<Integer> ids = ids(images(me));
        // Dragging slot 3 to slot 0 moves the fourth photo to the front: [a, b, c, d] becomes [d,
        // a, b, c].
        List<Integer> dragged = List.of(ids.get(3), ids.get(0), ids.get(1), ids.get(2));
        drag(3, 0);
        until(() -> ids(images(me)).equals(dragged));
        idle(500);

        // An empty error stands for a new first photo, where Cancel is expected to leave the
        // dragged order on the server.
        noFace("");
        pick("Cancel");
        idle(1000);
        assertEquals(dragged, ids(images(me)));

        // With "cancel" as the error, the retake is offered with request code 131, and a cancelled
        // camera result is expected to restore the order from before the drag.
        noFace("cancel");
        ShadowActivity.IntentForResult retake = pick("Take Photo");
        assertEquals(131, retake.requestCode);
        shadowOf(profile).receiveResult(retake.intent, Activity.RESULT_CANCELED, null);
        until(() -> ids(images(me)).equals(ids));
        until(() -> MyProfileActivity.multiplePhotoArrayList.get(0).getId().equals(ids.get(0)));
    }

    /** The first answer still to give opens the complete-profile pages, beard or hijab last. */
    @Test
    public void completingTheProfileStartsAtTheFirstMissingAnswer() throws Exception {
        // Every answer the complete-profile pages ask for, as key and value pairs; a test blanks
        // one value or adds one pair.
        String[] all = {"convert_to_islam", "1", "education_level", "undergraduate", "profession", "3", "language_spoken", "1",
                "marital_status", "single", "have_childen", "0", "do_you_drink", "never", "do_you_smoke", "never", "play_sport", "regular"};
        String[] noEducation = all.clone();
        // Index 3 is the value of education_level, so only that answer is missing and the pages
        // are expected to open at position 1.
        noEducation[3] = "";
        open(account("male", noEducation));
        click(R.id.clCompleteYourProfile);
        Intent pages = next(CompleteProfileActivity.class);
        assertEquals(1, pages.getIntExtra("position", -1));
        assertEquals("activity", pages.getStringExtra("from"));

        // Everything answered but beard, added here with the value "1", is expected to open the
        // pages at position 9.
        String[] beardOnly = Arrays.copyOf(all, all.length + 2);
        beardOnly[all.length] = "beard";
        beardOnly[all.length + 1] = "1";
        open(account("female", beardOnly));
        click(R.id.clCompleteYourProfile);
        assertEquals(9, next(CompleteProfileActivity.class).getIntExtra("position", -1));
    }

    /** With GPS off the first fetch waits for the location settings; complete-profile does nothing till then, and the grid is still made when it comes. */
    @Test
    public void gpsOffDefersTheFirstFetch() throws Exception {
        // Two photos are created so the deferred fetch can be seen to fill slot 1 once it finally
        // runs.
        Account me = account("male");
        photos(me, 2);
        gps(false);
        signedIn(me);
        controller = Robolectric.buildActivity(MyProfileActivity.class).setup();
        profile = controller.get();
        // Before any fetch has run, the complete-profile tap only raises the GPS alert; its
        // positive button leads to the location settings with code 555.
        click(R.id.clCompleteYourProfile);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(555, settings.requestCode);
        controller.pause().stop();
        gps(true);
        // GPS is switched on while the settings screen is in front, so the cancelled result brings
        // the screen back to a working provider.
        back(settings, Activity.RESULT_CANCELED, null);
        until(() -> MyProfileActivity.multiplePhotoArrayList.get(1).getImageUri() != null);
        assertEquals(8, grid().getAdapter().getItemCount());
        // The grid built by the deferred fetch has its eight slots and a single item decoration.
        assertEquals(1, grid().getItemDecorationCount());
    }

    // ---- helpers: the screen

    private MyProfileActivity open(Account me) throws Exception {
        // The session must be in preferences before the screen is built, as the screen reads it
        // for its first fetch.
        signedIn(me);
        controller = Robolectric.buildActivity(MyProfileActivity.class).setup();
        return profile = loaded();
    }

    /** Waits for the screen's fetch and the grid's delayed refresh. */
    private MyProfileActivity loaded() throws Exception {
        MyProfileActivity p = controller.get();
        // A hidden progress bar alone is not enough: the grid's adapter is only set once the
        // response has been handled.
        until(() -> p.findViewById(R.id.progressBar).getVisibility() == View.GONE && grid(p).getAdapter() != null);
        idle(500);
        return p;
    }

    /** Back on the screen from the one it opened; it fetches the profile again. */
    private void back() throws Exception {
        // Used after a screen opened by startActivity; stop has already been called by the test
        // before that screen was run.
        controller.restart().resume();
        loaded();
    }

    /**
     * For screens started for a result: the result lands after restart and before resume, then the
     * refetch is awaited.
     */
    private void back(ShadowActivity.IntentForResult request, int code, Intent data) throws Exception {
        controller.restart();
        shadowOf(profile).receiveResult(request.intent, code, data);
        controller.resume();
        loaded();
    }

    private static View fragment(Activity page, Class<?> type) throws InterruptedException {
        idle(100);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // The fragment class name is the message when no such fragment is attached.
        throw new AssertionError(type.getName());
    }

    /** The latest dialog on screen holding the view. */
    private static Dialog dialogWith(int id) {
        // Dialogs that were shown and later closed stay in this list, hence the check that each
        // one is still showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so a dialog stacked on another with the same view id wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    private static void pickCountry(Dialog picker, String name) {
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText(name);
        // Searching narrows the list to matching countries; the first row after layout is the one
        // clicked.
        laidOut(picker.findViewById(com.hbb20.R.id.recycler_countryDialog)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void filled(int... slots) {
        // Clears all eight slots, then sets a placeholder URI only on the listed ones, so the drag
        // rules see exactly those slots as filled.
        for (int i = 0; i < 8; i++) {
            MyProfileActivity.multiplePhotoArrayList.get(i).setImageUri(null);
        }
        for (int i : slots) {
            MyProfileActivity.multiplePhotoArrayList.get(i).setImageUri(Uri.parse("http://localhost/" + i));
        }
    }

    private void assertDrag(ItemMoveCallback callback, int slot, int directions) {
        // Swipe flags are 0, so the expected value contains only the drag directions; the slot
        // number is the failure message.
        assertEquals("slot " + slot, ItemTouchHelper.Callback.makeMovementFlags(directions, 0),
                callback.getMovementFlags(grid(), grid().findViewHolderForAdapterPosition(slot)));
    }

    /** The no-face dialog with the screen's error state as the face check leaves it, then its Continue. */
    private void noFace(String error) throws Exception {
        // The private error field and showErrorDialog are reached by reflection because the face
        // check cannot run here; a null bitmap is passed.
        Field state = MyProfileActivity.class.getDeclaredField("error");
        state.setAccessible(true);
        state.set(profile, error);
        Method dialog = MyProfileActivity.class.getDeclaredMethod("showErrorDialog", android.graphics.Bitmap.class);
        dialog.setAccessible(true);
        dialog.invoke(profile, (Object) null);
        click(dialogWith(R.id.tvContinue).findViewById(R.id.tvContinue));
    }

    private View slot(int i) {
        idle(50);
        // The short idle lets a pending layout of the grid run, so a view holder exists for the
        // position.
        return grid().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cvProfile1);
    }

    /** Picks an item of the photo source list; the camera or gallery it starts. */
    private ShadowActivity.IntentForResult pick(String item) {
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        int i = 0;
        // Walks the dialog's list items by label until one matches the given text.
        while (!list.getListView().getAdapter().getItem(i).toString().equals(item)) {
            i++;
        }
        // The position and id are both i, as the list's adapter uses the position as its id.
        list.getListView().performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The camera's part: the picture goes where the request asks, then RESULT_OK. */
    private void shoot(ShadowActivity.IntentForResult camera) throws IOException {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path is resolved under the app cache directory, where the screen reads
        // the photo back.
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), output.getPath()))) {
            out.write(jpeg());
        }
        // An empty result intent, as a real camera returns when it writes to EXTRA_OUTPUT.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private void menu(View slot, String item) {
        // The options button is a sibling of the slot's card inside the same item view.
        click(((View) slot.getParent()).findViewById(R.id.ivOption));
        choose(item);
    }

    private static void choose(String item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly for each item whose title matches, as a popup shown
        // under Robolectric is not tapped.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(item)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A long press on one slot, a move onto another in the same row and the release, as the finger
     * does. (A move between the rows passes the list's edge, where the helper scrolls on every frame.)
     */
    private void drag(int from, int to) throws InterruptedException {
        idle(50);
        RecyclerView rv = grid();
        View a = rv.findViewHolderForAdapterPosition(from).itemView, b = rv.findViewHolderForAdapterPosition(to).itemView;
        // The press starts at the centre of the source slot's item view, in the grid's
        // coordinates.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // A little past the target's centre, as the drop target is the slot the photo's edge has passed.
        float tx = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * a.getWidth() / 5f;
        float ty = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * a.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The wait covers the long-press timeout plus the tap timeout with 100 ms spare, so the
        // helper starts dragging before the first move.
        idle(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100);
        // Twenty moves 20 ms apart, 400 ms in all, each a twentieth of the way to the target.
        for (int step = 1; step <= 20; step++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * step / 20, y + (ty - y) * step / 20, 0));
            idle(20);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // A second lets the drop animation and the order upload start before the caller checks
        // anything.
        idle(1000);
    }

    private RecyclerView grid() {
        return grid(profile);
    }

    private static RecyclerView grid(Activity p) {
        return p.findViewById(R.id.rvMultiplePhoto);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Width is fixed at 1080 pixels and height is capped at 4000, so the list lays out its
        // rows and getChildAt returns them.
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
        // 700 ms is just beyond the 600 ms guard, so each tap registers even right after the one
        // before it.
        idle(700);
        // Fails if the view has no click listener, so a tap on an inactive view is reported, not
        // ignored.
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private Intent next(Class<? extends Activity> screen) {
        Intent next;
        do {
            // Takes started activities off the queue one by one, dropping those of other screens,
            // until the wanted one or none is left.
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
        // The ten-second limit is on the wall clock, while each pass moves the looper's clock on
        // by 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short sleep gives background threads, such as HTTP calls, time to post their
            // results to the main looper.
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
        // The session token, the id as a string and the login flag are the preferences the screen
        // reads when it opens.
        Functions.setPrefData("session_token", me.token, app);
        Functions.setPrefData("id", String.valueOf(me.id), app);
        Functions.setBooleanPrefData("isLogin", true, app);
    }

    private static Account account(String gender, String... profile) {
        Account a = new Account();
        // A random UUID in the address keeps each account new on a server that is shared by all
        // calls in a test.
        a.email = "profile-" + UUID.randomUUID() + "@test.example";
        JsonObject user = post("email_signup", "email", a.email, "password", "secret1", "device_type", "android").getAsJsonObject("user");
        a.id = user.get("id").getAsInt();
        a.token = user.get("session_token").getAsString();
        // Defaults every profile carries: a name, the given gender, a fixed birthdate and the
        // signup flag; the caller's pairs are appended after them.
        List<String> kv = new ArrayList<>(java.util.Arrays.asList("session_token", a.token, "name", "Tester", "gender", gender,
                "birthdate", "1995-04-12", "is_signup", "1"));
        kv.addAll(java.util.Arrays.asList(profile));
        post("profile_update", kv.toArray(new String[0]));
        return a;
    }

    private void photos(Account a, int n) throws IOException {
        // One multipart request holds all n photos as image_1 to image_n, with counter giving
        // their number.
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("session_token", a.token)
                .addFormDataPart("counter", String.valueOf(n));
        for (int i = 1; i <= n; i++) {
            b.addFormDataPart("image_" + i, i + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg()));
        }
        send("add_images", b.build());
    }

    /** Answers the i-th question the stand-in offers. */
    private static void answer(Account a, int i, String text) {
        // The question list is fetched with the account's own session, and the answer's question
        // id is taken from entry i.
        JsonArray questions = post("question_list", "session_token", a.token).getAsJsonArray("Question");
        String id = questions.get(i).getAsJsonObject().get("id").getAsString();
        // A Result of 1 is what a successful answer returns; any other value fails the setup.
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
        // An empty id with the account's token returns that account's own profile, as every caller
        // of this helper expects.
        return post("get_profile", "session_token", a.token, "id", "").getAsJsonObject("user");
    }

    /** A distinct small photo, as a camera or gallery would hold it. */
    private byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        // Each call first increments shots, so the first photo is 0x305090, the second 0x4060A0,
        // and consecutive photos differ in colour.
        g.setColor(new java.awt.Color(0x204080 + ++shots * 0x101010));
        g.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding to JPEG through ImageIO gives real image bytes that the screen can decode.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static String get(String url) {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            // With redirects off, a redirect gives its Location header, any other response its
            // body.
            return r.isRedirect() ? r.header("Location") : r.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
