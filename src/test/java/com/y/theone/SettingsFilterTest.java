/*
 * Robolectric tests that drive the settings, filter and purchase screens from the own-profile
 * screen, with a local HTTP Backend started fresh for each test. Each test creates accounts over
 * HTTP with post, writes the session into the app's preferences through signedIn, then opens a
 * screen with fromProfile and waits on it with loaded. It taps views with click, which also runs
 * the main looper, and polls the server with Backend.waitFor until get_profile, get_user_filter or
 * get_user show the expected result. The static lists and flags in FilterActivity and Functions
 * carry over from one test to the next, so setUp resets them before each test.
 */
package com.y.theone;

import static com.y.theone.Backend.post;
import static com.y.theone.Backend.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.y.theone.activity.FilterActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.activity.MyProfileActivity;
import com.y.theone.activity.PurchaseBarakhActivity;
import com.y.theone.activity.PurchaseDiamondActivity;
import com.y.theone.activity.SettingActivity;
import com.y.theone.models.Nationality;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MapViewActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Settings, filter and the purchase screens, reached from the own profile, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFilterTest {
    /**
     * Alternating key/value pairs for add_filter, passed through with() so the session token goes
     * first. Every filter field has a value except beard, which is "" so its switch should stay
     * off. The keys must match the server's spelling, have_childen included. Professions 3,12 and
     * languages 1,12 are the ids that theSavedFilterFillsEveryControl expects to show as "Doctor,
     * Student" and "English, Malay".
     */
    private static final String[] FULL = {"religion", "sunni,shia", "family_background", "Pakistan", "convert_to_islam", "1",
            "beard", "", "hijab", "1", "start_age", "22", "end_age", "34", "start_height", "150", "end_height", "185",
            "education_level", "undergraduate,postgraduate_degree", "halal_food", "always", "prayer", "always,sometimes",
            "profession", "3,12", "marital_status", "single,divorced", "have_childen", "1", "language_spoken", "1,12",
            "do_you_smoke", "1", "do_you_drink", "1", "play_sport", "regular", "hidden_picture", "1", "user_range", "50"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final Random random = new Random();
    /**
     * The test's own position, chosen again in setUp: lat falls in [-50, 49.999] and lng in [-170,
     * 169.999], in steps of 0.001. Adding 10 to lat keeps it inside ±90.
     */
    private double lat, lng;

    /**
     * One server account, filled from the email_signup reply (id and session_token) plus the
     * random email used to log in again.
     */
    static final class Account {
        int id;
        String token, email;
    }

    /** The host's part: a fresh process (the filter lists are statics), the profile's permissions, a clock past the tap guards. */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        // These flags and lists are static, so whatever an earlier test left in them is cleared
        // here. professionArrayList is set to null, while the other three get new empty lists.
        Functions.isMaritalStatus = Functions.isProfession = Functions.isLanguage = Functions.isSports = false;
        FilterActivity.professionArrayList = null;
        FilterActivity.languageArrayList = new ArrayList<>();
        FilterActivity.sportArrayList = new ArrayList<>();
        FilterActivity.meritalStatusArrayList = new ArrayList<>();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // For example, nextInt returning 37215 gives lat = -50 + 37.215 = -12.785.
        lat = -50 + random.nextInt(100000) / 1000.0;
        lng = -170 + random.nextInt(340000) / 1000.0;
    }

    // ---- SettingActivity jobs

    @Test
    public void whereToSwipeIsSentAndCentresTheCards() throws Exception {
        Account me = signedIn("male");
        // A 50-mile range, so an account placed 10 degrees of latitude away (over 600 miles) is
        // out of range.
        post("add_filter", "session_token", me.token, "user_range", "50");
        Account near = account("female", lat, lng), far = account("female", lat + 10, lng);
        SettingActivity settings = settings();
        // With no swipe location chosen, the screen starts on the current position.
        assertTrue(checked(settings, R.id.rvCurrentPosition));
        assertCards(me, near, far);

        click(settings, R.id.iv_choose_swipe);
        // The swipe-location button must start MapViewActivity for a result, with request code
        // 124.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MapViewActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(124, pick.requestCode);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, pick.intent).setup().get();
        ((EditText) map.findViewById(R.id.etLatitude)).setText(String.valueOf(lat + 10));
        ((EditText) map.findViewById(R.id.etLongitude)).setText(String.valueOf(lng));
        click(map, R.id.tvDone);
        // The map's result goes back into the settings screen, as the framework would deliver it
        // on return.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // setting_location "1" marks a chosen swipe point, and the point's latitude is checked to
        // the stored double.
        Backend.waitFor(() -> profile(me).get("setting_location").getAsString().equals("1"));
        assertEquals(lat + 10, profile(me).get("swipe_latitude").getAsDouble(), 1e-9);
        assertTrue(checked(settings, R.id.rvChooseSwipe));
        assertFalse(checked(settings, R.id.rvCurrentPosition));
        // The swipe point is now 10 degrees north, so far is in range and near is 10 degrees away
        // and out.
        assertCards(me, far, near);

        click(settings, R.id.rvWorldWideSwipe);
        // Worldwide sets setting_location "2" and also overwrites the saved range with 500.
        Backend.waitFor(() -> profile(me).get("setting_location").getAsString().equals("2") && filter(me).get("user_range").getAsString().equals("500"));
        assertFalse(checked(settings, R.id.rvChooseSwipe) || checked(settings, R.id.rvCurrentPosition));
        // Going worldwide empties the stored swipe latitude.
        assertEquals("", profile(me).get("swipe_latitude").getAsString());
        assertTrue(cards(me).contains(near.id) && cards(me).contains(far.id));
    }

    @Test
    public void notificationSwitchesAreSentAndRestored() throws Exception {
        Account me = signedIn("male");
        SettingActivity settings = settings();
        // Defaults for a new account: new likes and messages on, time-out off.
        assertTrue(checked(settings, R.id.swNewLikes) && checked(settings, R.id.swMessage));
        assertFalse(checked(settings, R.id.swTimeOut));

        click(settings, R.id.swNewLikes);
        click(settings, R.id.swTimeOut);
        // Each switch is sent as its own profile field: new_like goes to "0" and brb to "1".
        Backend.waitFor(() -> profile(me).get("new_like").getAsString().equals("0") && profile(me).get("brb").getAsString().equals("1"));
        // Changing a switch also sets the isRefresh preference.
        assertTrue(Functions.getBooleanPrefData("isRefresh", app));

        // A second SettingActivity has to rebuild the switches from get_profile. The untouched
        // matches switch and its new_match field both stay on.
        Activity again = loaded(Robolectric.buildActivity(SettingActivity.class).setup().get());
        assertFalse(checked(again, R.id.swNewLikes));
        assertTrue(checked(again, R.id.swTimeOut) && checked(again, R.id.swMatches) && checked(again, R.id.swMessage));
        assertEquals("1", profile(me).get("new_match").getAsString());
    }

    @Test
    public void theMatchRateChartShowsElevenPointsBetween20And41() throws Exception {
        signedIn("female");
        // The chart has one data set of 11 points. Each point's x is its index from 0 to 10, and
        // each y is in [20, 41).
        LineData data = ((LineChart) settings().findViewById(R.id.chartMatchRate)).getData();
        assertEquals(1, data.getDataSetCount());
        List<Entry> points = data.getDataSetByIndex(0).getValues();
        assertEquals(11, points.size());
        for (int i = 0; i < 11; i++) {
            assertEquals(i, points.get(i).getX(), 0f);
            assertTrue(points.get(i).getY() >= 20f && points.get(i).getY() < 41f);
        }
    }

    @Test
    public void logOutEndsTheSessionClearsThePreferencesAndFacebook() throws Exception {
        Account me = signedIn("male");
        // Every login flag and the Facebook name and token are set first, so the log out below has
        // something to clear.
        Functions.setBooleanPrefData("isFacebookLogin", true, app);
        Functions.setBooleanPrefData("isEmailLogin", true, app);
        Functions.setBooleanPrefData("isRegistered", true, app);
        Functions.setPrefData("fb_name", "Yusuf", app);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "42"));
        // A static filter flag that log out must also reset.
        Functions.isMaritalStatus = true;
        SettingActivity settings = settings();

        click(settings, R.id.tvLogOut);
        // Log out finishes the settings screen and starts LoginActivity.
        Backend.waitFor(settings::isFinishing);
        assertNext(LoginActivity.class);
        assertEquals("", Functions.getPrefData("session_token", app));
        assertEquals("", Functions.getPrefData("fb_name", app));
        for (String flag : new String[]{"isLogin", "isEmailLogin", "isRegistered"}) {
            assertFalse(flag, Functions.getBooleanPrefData(flag, app));
        }
        assertNull(AccessToken.getCurrentAccessToken());
        assertFalse(Functions.isMaritalStatus);
        // The old token no longer works: get_profile answers with Result 9.
        assertEquals(9, post("get_profile", "session_token", me.token, "id", "").get("Result").getAsInt());
    }

    @Test
    public void closeAccountGoesOfflineOrDeletesAfterTheReasonDialog() throws Exception {
        Account me = signedIn("female");
        // Going offline ends the session (get_profile answers 9), but the same email and password
        // can still log in.
        closeAccount(settings(), R.id.tvGoOffline);
        assertEquals(9, post("get_profile", "session_token", me.token, "id", "").get("Result").getAsInt());
        JsonObject again = post("email_login", "email", me.email, "password", "secret1", "device_type", "android");
        assertEquals(1, again.get("Result").getAsInt());

        // The old token is dead, so the new one from email_login goes into the preferences before
        // the second settings screen loads.
        Functions.setPrefData("session_token", again.getAsJsonObject("user").get("session_token").getAsString(), app);
        closeAccount(loaded(Robolectric.buildActivity(SettingActivity.class).setup().get()), R.id.tvDelete);
        // After deleting, login with the same credentials answers Result 0.
        assertEquals(0, post("email_login", "email", me.email, "password", "secret1").get("Result").getAsInt());
    }

    @Test
    public void theBarakahAndDiamondScreensShowTheirOffersAndSellNothing() throws Exception {
        signedIn("male");
        SettingActivity settings = settings();
        click(settings, R.id.clBarakhMain);
        // assertNext returns the started intent, and the purchase screen is built from it.
        Activity barakah = Robolectric.buildActivity(PurchaseBarakhActivity.class, assertNext(PurchaseBarakhActivity.class)).setup().get();
        // Lets the adapter post its rows so the RecyclerView has children.
        ShadowLooper.idleMainLooper();
        RecyclerView projects = barakah.findViewById(R.id.rvProjects);
        // Four projects are listed.
        assertEquals(4, projects.getAdapter().getItemCount());
        assertTrue(projects.getChildCount() > 0);

        click(settings, R.id.clDiamondMain);
        Activity diamond = Robolectric.buildActivity(PurchaseDiamondActivity.class, assertNext(PurchaseDiamondActivity.class)).setup().get();
        // Each of the three diamond offers is visible, and tapping it opens no screen and does not
        // finish the activity.
        for (int offer : new int[]{R.id.clFirstPrice, R.id.clCenterPrice, R.id.clLastPrice}) {
            assertEquals(View.VISIBLE, diamond.findViewById(offer).getVisibility());
            click(diamond, offer);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(diamond.isFinishing());
    }

    // ---- FilterActivity jobs

    @Test
    public void theSavedFilterFillsEveryControl() throws Exception {
        Account me = signedIn("male");
        post("add_filter", with(me, FULL));
        FilterActivity screen = filter();

        assertEquals(Color.WHITE, text(screen, R.id.tvReligioustySunni).getCurrentTextColor());
        assertEquals(Color.WHITE, text(screen, R.id.tvReligioustyShia).getCurrentTextColor());
        // Only sunni and shia were saved, so Just Muslim keeps its unselected colour.
        assertTrue(Color.WHITE != text(screen, R.id.tvReligioustyJustMuslim).getCurrentTextColor());
        assertEquals("Pakistan", label(screen, R.id.tvFamilyStatusValue));
        for (int on : new int[]{R.id.swConvert, R.id.swHijab, R.id.swUndergraduateDegree, R.id.swPostGraduateDegree, R.id.cbPrayerAlways,
                R.id.cbPrayerSometimes, R.id.cbFoodAlways, R.id.swChildren, R.id.swSmoking, R.id.swDrinking, R.id.swHiddenPicture}) {
            assertTrue(screen.getResources().getResourceEntryName(on), checked(screen, on));
        }
        // Beard was saved as "", and sixth form, technical college and the other prayer and food
        // boxes were not in the saved lists, so they stay off.
        for (int off : new int[]{R.id.swBeard, R.id.swSixthForm, R.id.swTechnicalCollege, R.id.cbPrayerNever, R.id.cbFoodNever, R.id.cbFoodSometimes}) {
            assertFalse(screen.getResources().getResourceEntryName(off), checked(screen, off));
        }
        assertEquals("Doctor, Student", label(screen, R.id.tvProfessionValue));
        assertEquals("English, Malay", label(screen, R.id.tvLanguageSpokenValue));
        // Marital status shows the raw saved keys, while profession and language show the names
        // looked up from their ids.
        assertEquals("single,divorced", label(screen, R.id.tvMaritalStatusValue));
        assertEquals("regular", label(screen, R.id.tvSportValue));
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.sbDistanceFromMe)).getProgress());
        // The distance bar's progress is user_range, shown as "<n> miles".
        assertEquals("50 miles", label(screen, R.id.tvDistanceFromMeValue));

        assertEquals(set("Doctor", "Student"), ticked(open(screen, R.id.clProfession, R.id.rvProfession)));
        assertEquals(set("English", "Malay"), ticked(open(screen, R.id.clLanguageSpoken, R.id.rvLanguage)));
        assertEquals(set("single", "divorced"), ticked(open(screen, R.id.clMaritalStatus, R.id.rvMerital)));
        // The sport row is titled "Regular" even though the saved value is "regular".
        assertEquals(set("Regular"), ticked(open(screen, R.id.clSport, R.id.rvSport)));
    }

    @Test
    public void everyControlIsAppliedAndTheCardsFollowIt() throws Exception {
        Account me = signedIn("male");
        // Born 28 years ago today, so inside the 21 to 40 age band set below.
        String born = LocalDate.now().minusYears(28).toString();
        String[] fits = {"religion", "sunni", "family_background", "Pakistan", "birthdate", born, "height", "170", "education_level", "undergraduate",
                "prayer", "always", "halal_food", "always", "profession", "3", "language_spoken", "2", "marital_status", "single",
                "have_childen", "1", "do_you_smoke", "never", "do_you_drink", "never", "play_sport", "regular", "hijab", "1", "convert_to_islam", "1"};
        // Her profile matches every value the filter sets below, including height 170, which is
        // inside 150 to 190.
        Account her = account("female", lat, lng, fits);
        // Each candidate gets one picture through photo().
        photo(her);
        // Index 1 is the value of "religion". The second account differs only there, so the sunni
        // filter should drop her.
        fits[1] = "shia";
        Account other = account("female", lat, lng, fits);
        photo(other);
        FilterActivity screen = filter();
        // Expanding every section makes their controls reachable.
        for (int header : new int[]{R.id.clReligioustyHeader, R.id.clPersonalDetailsHeader, R.id.clBackGroundHeader, R.id.clHabitsHeader,
                R.id.clDistanceFromMeHeader, R.id.clHiddenPictureHeader}) {
            click(screen, header);
        }

        click(screen, R.id.tvReligioustySunni);
        click(screen, R.id.clFamilyOriginallyFrom);
        pickCountry(ShadowDialog.getLatestDialog(), "Pakistan");
        ((RangeSeekBar) screen.findViewById(R.id.rsbAge)).setProgress(21, 40);
        ((RangeSeekBar) screen.findViewById(R.id.rsbHeight)).setProgress(150, 190);
        ((SeekBar) screen.findViewById(R.id.sbDistanceFromMe)).setProgress(100);
        // Each of these starts off, so one click turns it on.
        for (int id : new int[]{R.id.swUndergraduateDegree, R.id.cbPrayerAlways, R.id.cbFoodAlways, R.id.swChildren, R.id.swSmoking,
                R.id.swDrinking, R.id.swHijab, R.id.swConvert, R.id.swHiddenPicture}) {
            click(screen, id);
        }
        tick(open(screen, R.id.clProfession, R.id.rvProfession), "Doctor");
        tick(open(screen, R.id.clLanguageSpoken, R.id.rvLanguage), "Arabic");
        tick(open(screen, R.id.clMaritalStatus, R.id.rvMerital), "single");
        tick(open(screen, R.id.clSport, R.id.rvSport), "Regular");
        // Apply saves the filter, shows a toast and finishes the screen.
        click(screen, R.id.tvApplyFilters);
        Backend.waitFor(screen::isFinishing);

        assertEquals("Filter saved", ShadowToast.getTextOfLatestToast());
        // assertSaved also demands "" for every key not listed here. Profession 3 and language 2
        // are the ids for Doctor and Arabic, and the name fields are sent next to the ids, under
        // the key spelled languge_spoken_name.
        assertSaved(me, "religion", "sunni", "family_background", "Pakistan", "start_age", "21", "end_age", "40", "start_height", "150",
                "end_height", "190", "user_range", "100", "education_level", "undergraduate", "prayer", "always", "halal_food", "always",
                "have_childen", "1", "do_you_smoke", "1", "do_you_drink", "1", "hijab", "1", "convert_to_islam", "1", "hidden_picture", "1",
                "profession", "3", "profession_name", "Doctor", "language_spoken", "2", "languge_spoken_name", "Arabic",
                "marital_status", "single", "play_sport", "regular");
        // Server-side matching: her (sunni) is on the cards and the shia account is not.
        Set<Integer> cards = cards(me);
        assertTrue(cards.contains(her.id));
        assertFalse(cards.contains(other.id));
    }

    @Test
    public void resetClearsTheSavedFilterAndTheTickedLists() throws Exception {
        Account me = signedIn("female");
        post("add_filter", with(me, FULL));
        FilterActivity screen = filter();
        // Ticking Nurse changes the static profession list, which reset must untick too.
        tick(open(screen, R.id.clProfession, R.id.rvProfession), "Nurse");

        click(screen, R.id.tvResetFilters);
        Backend.waitFor(screen::isFinishing);
        assertEquals("Filter reset", ShadowToast.getTextOfLatestToast());
        // After a reset, every key in the saved filter is "".
        for (Map.Entry<String, JsonElement> e : filter(me).entrySet()) {
            assertEquals(e.getKey(), "", e.getValue().getAsString());
        }
        // Reset also unticks each entry of the static profession list, not only the server copy.
        for (Nationality profession : FilterActivity.professionArrayList) {
            assertFalse(profession.getName(), profession.getChecked());
        }
    }

    // ---- the rules they rest on

    @Test
    public void applyingUnchangedKeepsTheSavedFilterButAHiddenDistanceSends500() throws Exception {
        Account me = signedIn("male");
        post("add_filter", with(me, FULL));
        Map<String, String> before = saved(me);
        // setting_location "2" (worldwide) hides the distance section.
        Functions.setPrefData("setting_location", "2", app);
        FilterActivity screen = loaded(Robolectric.buildActivity(FilterActivity.class).setup().get());
        assertEquals(View.GONE, screen.findViewById(R.id.clDistanceFromMe).getVisibility());

        click(screen, R.id.tvApplyFilters);
        Backend.waitFor(screen::isFinishing);
        // The only change an unedited apply may make is user_range, which goes from 50 to 500.
        // Every other key keeps its value.
        before.put("user_range", "500");
        assertEquals(before, saved(me));
    }

    @Test
    public void uncheckingRemovesExactlyThatEntry() throws Exception {
        Account me = signedIn("male");
        // Each list has two entries, so the clicks below remove one entry from each and must keep
        // the other.
        post("add_filter", "session_token", me.token, "profession", "11,1", "language_spoken", "13,3", "marital_status", "single,divorced",
                "education_level", "sixth_form,undergraduate", "religion", "sunni,shia", "play_sport", "regular,sometimes");
        FilterActivity screen = loaded(Robolectric.buildActivity(FilterActivity.class).setup().get());

        // Unticking Accountant (id 1) leaves id 11, which the label then shows as Entrepreneur.
        tick(open(screen, R.id.clProfession, R.id.rvProfession), "Accountant");
        tick(open(screen, R.id.clLanguageSpoken, R.id.rvLanguage), "Urdu");
        tick(open(screen, R.id.clMaritalStatus, R.id.rvMerital), "single");
        tick(open(screen, R.id.clSport, R.id.rvSport), "SomeTimes");
        // Sixth form starts on from education_level, so one click turns it off. The same goes for
        // the sunni selection.
        click(screen, R.id.swSixthForm);
        click(screen, R.id.tvReligioustySunni);
        assertEquals("Entrepreneur", label(screen, R.id.tvProfessionValue));
        click(screen, R.id.tvApplyFilters);
        Backend.waitFor(screen::isFinishing);

        JsonObject saved = filter(me);
        assertEquals("11", saved.get("profession").getAsString());
        assertEquals("13", saved.get("language_spoken").getAsString());
        assertEquals("divorced", saved.get("marital_status").getAsString());
        assertEquals("regular", saved.get("play_sport").getAsString());
        assertEquals("undergraduate", saved.get("education_level").getAsString());
        assertEquals("shia", saved.get("religion").getAsString());
    }

    @Test
    public void seekBarsSetTheirBandsAndWholeNumbers() throws Exception {
        Account me = signedIn("female");
        FilterActivity screen = loaded(Robolectric.buildActivity(FilterActivity.class).setup().get());
        SeekBar prayer = screen.findViewById(R.id.sbPrayer);
        // Prayer bar bands checked here: progress 5 and 30 read Never, 47 and 70 SomeTimes, and 95
        // Always. The last value, 95, is the one saved.
        String[][] bands = {{"5", "Never"}, {"30", "Never"}, {"47", "SomeTimes"}, {"70", "SomeTimes"}, {"95", "Always"}};
        for (String[] band : bands) {
            prayer.setProgress(Integer.parseInt(band[0]));
            assertEquals(band[0], band[1], label(screen, R.id.tvPrayerValue));
        }
        ((SeekBar) screen.findViewById(R.id.sbHalalFood)).setProgress(10);
        assertEquals("Never", label(screen, R.id.tvHalalFoodValue));
        ((SeekBar) screen.findViewById(R.id.sbDistanceFromMe)).setProgress(120);
        assertEquals("120 miles", label(screen, R.id.tvDistanceFromMeValue));
        ((RangeSeekBar) screen.findViewById(R.id.rsbAge)).setProgress(20.7f, 33.9f);
        ((RangeSeekBar) screen.findViewById(R.id.rsbHeight)).setProgress(150.5f, 181.2f);
        click(screen, R.id.tvApplyFilters);
        Backend.waitFor(screen::isFinishing);

        JsonObject saved = filter(me);
        // Prayer and halal food are saved as their labels, not as numbers.
        String[] sent = {"prayer", "Always", "halal_food", "Never", "user_range", "120", "start_age", "20", "end_age", "33",
                "start_height", "150", "end_height", "181"};
        for (int i = 0; i < sent.length; i += 2) {
            assertEquals(sent[i], sent[i + 1], saved.get(sent[i]).getAsString());
        }
    }

    @Test
    public void anExpiredSessionOnApplyOrResetGoesToLogin() throws Exception {
        Account me = signedIn("male");
        FilterActivity screen = loaded(Robolectric.buildActivity(FilterActivity.class).setup().get());
        // Ends the session on the server while the screen still holds the token.
        post("logout", "session_token", me.token);
        for (int button : new int[]{R.id.tvApplyFilters, R.id.tvResetFilters}) {
            // isLogin is set again before each button, so the wait below only passes once that
            // button's failed call has cleared it.
            Functions.setBooleanPrefData("isLogin", true, app);
            click(screen, button);
            Backend.waitFor(() -> !Functions.getBooleanPrefData("isLogin", app));
            // Both buttons restart at login with NEW_TASK | CLEAR_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, assertNext(LoginActivity.class).getFlags());
        }
    }

    @Test
    public void worldwideWithoutASavedRangeLeavesTheFilterAndBackFromTheMapRestoresTheOption() throws Exception {
        Account me = signedIn("female");
        SettingActivity settings = settings();
        click(settings, R.id.rvWorldWideSwipe);
        // The waits also cover the progress bar, so the worldwide call has finished before the
        // filter is read.
        Backend.waitFor(() -> profile(me).get("setting_location").getAsString().equals("2")
                && settings.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // With no range saved, worldwide leaves user_range empty instead of writing 500.
        assertEquals("", filter(me).get("user_range").getAsString());

        click(settings, R.id.rvChooseSwipe);
        // Choosing a swipe point unchecks worldwide at once, before the map returns.
        assertFalse(checked(settings, R.id.rvWorldWideSwipe));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MapViewActivity.class.getName(), pick.intent.getComponent().getClassName());
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, pick.intent).setup().get();
        // Back from the map returns without a point.
        click(map, R.id.tvBack);
        shadowOf(settings).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        ShadowLooper.idleMainLooper();
        // After Back the worldwide option is checked again, and setting_location stays "2" on the
        // server.
        assertTrue(checked(settings, R.id.rvWorldWideSwipe));
        assertFalse(checked(settings, R.id.rvChooseSwipe));
        assertEquals("2", profile(me).get("setting_location").getAsString());
    }

    // ---- screens

    /** Opens a screen the way the own profile does, from its button. */
    private Activity fromProfile(int button, Class<? extends Activity> screen) throws Exception {
        // The profile screen may start other activities while it loads, so the loop below skips
        // intents until it finds the one for the wanted screen.
        Activity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        click(profile, button);
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(screen.getName()));
        // Fails with the screen's name if no intent for it was started.
        assertTrue(screen.getName(), next != null);
        return loaded(Robolectric.buildActivity(screen, next).setup().get());
    }

    private SettingActivity settings() throws Exception {
        return (SettingActivity) fromProfile(R.id.clMainSettings, SettingActivity.class);
    }

    private FilterActivity filter() throws Exception {
        return (FilterActivity) fromProfile(R.id.clMainFilter, FilterActivity.class);
    }

    /** Waits for the screen's first call (get_profile or get_user_filter) and what it sends back. */
    private static <T extends Activity> T loaded(T screen) throws Exception {
        // The progress bar can already be gone before the first call shows it. Running 500 ms of
        // main-looper time and then waiting again makes sure the reply has been applied.
        Backend.waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return screen;
    }

    /** Picks a reason that asks for more, then the button; the done dialog's OK leads to the login screen. */
    private void closeAccount(Activity settings, int button) throws Exception {
        // Opens the reason dialog. The loop does not break, so if several items match, the last
        // one is selected.
        click(settings, R.id.tvCloseAccount);
        Dialog ask = ShadowDialog.getLatestDialog();
        Spinner reasons = ask.findViewById(R.id.spValues);
        for (int i = 0; i < reasons.getCount(); i++) {
            if (reasons.getItemAtPosition(i).toString().equals("Do not feel safe")) {
                reasons.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
        // That reason reveals the tell-more field.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.etTellMore).getVisibility());
        ask.findViewById(button).performClick();
        // The action is done once a new dialog, the done dialog, has replaced the reason dialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != ask);
        assertFalse(ask.isShowing());
        // The done dialog's OK button also has the id tvDelete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, assertNext(LoginActivity.class).getFlags());
        // Closing the account clears the isLogin preference.
        assertFalse(Functions.getBooleanPrefData("isLogin", app));
    }

    private Intent assertNext(Class<? extends Activity> screen) {
        // Takes the next started intent from the application's queue, so each call consumes one
        // intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs whatever the tap posted to the main looper before the test looks at the views.
        ShadowLooper.idleMainLooper();
    }

    private static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String label(Activity screen, int id) {
        return text(screen, id).getText().toString();
    }

    /** Opens a filter list (the profession and language lists come from the server) and lays out all its rows. */
    private static RecyclerView open(Activity screen, int row, int list) throws Exception {
        click(screen, row);
        RecyclerView rv = screen.findViewById(list);
        // The list can be empty at first, because profession and language rows come from a server
        // call.
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Laying out 1000 by 20000 pixels gives each row a child view. The check below confirms
        // that, because tick and ticked only look at the child views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
        return rv;
    }

    private static void tick(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches the row's title exactly, case included ("Regular", "SomeTimes").
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(name)) {
                row.findViewById(R.id.cbValue).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // No row with that title is a test failure.
        fail(name);
    }

    /**
     * Returns the titles of the rows whose box is checked, from the laid-out child views.
     */
    private static Set<String> ticked(RecyclerView list) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((CompoundButton) row.findViewById(R.id.cbValue)).isChecked()) {
                names.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            }
        }
        return names;
    }

    private static void pickCountry(Dialog picker, String name) {
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText(name);
        RecyclerView list = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    // ---- the stand-in's side, over HTTP

    /** Signed in as the sign-in screens leave it: session, id and gender in the preferences; a position at this test's spot. */
    private Account signedIn(String gender) throws IOException {
        // Placed at this test's own lat/lng, so accounts built at the same spot sit at zero
        // distance.
        Account me = account(gender, lat, lng);
        Functions.setPrefData("session_token", me.token, app);
        Functions.setPrefData("id", String.valueOf(me.id), app);
        Functions.setPrefData("gender", gender, app);
        Functions.setBooleanPrefData("isLogin", true, app);
        return me;
    }

    private static Account account(String gender, double lat, double lng, String... profile) throws IOException {
        Account a = new Account();
        // A random UUID keeps each email unique across tests and runs.
        a.email = "settings-" + UUID.randomUUID() + "@test.example";
        JsonObject user = post("email_signup", "email", a.email, "password", "secret1", "device_type", "android").getAsJsonObject("user");
        a.id = user.get("id").getAsInt();
        a.token = user.get("session_token").getAsString();
        // Fields every account gets. The profile pairs are appended after them, so a key such as
        // birthdate that appears in both is sent twice, the caller's value second.
        String[] base = {"name", "Tester", "gender", gender, "birthdate", "1995-04-12", "is_signup", "1",
                "latitude", String.valueOf(lat), "longitude", String.valueOf(lng)};
        String[] all = new String[base.length + profile.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(profile, 0, all, base.length, profile.length);
        // profile_update sends every pair along with the session token.
        post("profile_update", with(a, all));
        return a;
    }

    private static void photo(Account a) throws IOException {
        // A 16×16 image, PNG-encoded in memory.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Multipart form with the token, counter "1" and one file part named image_1.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("session_token", a.token)
                .addFormDataPart("counter", "1").addFormDataPart("image_1", "1.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        send("add_images", body);
    }

    /**
     * Returns a new array: session_token, the token, then the given key/value pairs.
     */
    private static String[] with(Account a, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "session_token";
        all[1] = a.token;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return all;
    }

    private static JsonObject profile(Account a) {
        // id "" asks get_profile for the caller's own profile.
        return post("get_profile", "session_token", a.token, "id", "").getAsJsonObject("user");
    }

    private static JsonObject filter(Account a) {
        return post("get_user_filter", "session_token", a.token).getAsJsonObject("Data");
    }

    private static Map<String, String> saved(Account a) {
        // The saved filter as text values in a sorted map, so two saves compare with equals.
        Map<String, String> m = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : filter(a).entrySet()) {
            m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    /** The whole saved filter is the keys given, every other one "". */
    private static void assertSaved(Account a, String... kv) {
        // Every key the server returns starts as "" and then takes the given values. A given key
        // the server lacks is added, so its absence fails the check.
        Map<String, String> actual = saved(a), expected = new TreeMap<>();
        for (String k : actual.keySet()) {
            expected.put(k, "");
        }
        for (int i = 0; i < kv.length; i += 2) {
            expected.put(kv[i], kv[i + 1]);
        }
        assertEquals(expected, actual);
    }

    private static Set<Integer> cards(Account a) {
        Set<Integer> ids = new HashSet<>();
        // The ids of the cards get_user returns for this account right now.
        for (JsonElement u : post("get_user", "session_token", a.token).getAsJsonArray("Data")) {
            ids.add(u.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /**
     * in must be on the cards and out must not.
     */
    private static void assertCards(Account me, Account in, Account out) {
        Set<Integer> cards = cards(me);
        assertTrue(cards.contains(in.id));
        assertFalse(cards.contains(out.id));
    }
}
