/*
 * Drives the sign-in flows end to end in Robolectric. Each test builds the real screens, clicks
 * and types into their views, then checks the next started activity, the latest toast, the stored
 * preferences and what the StubServer from setUp now holds. The app's own calls reach that server,
 * while the static post helper talks to it directly over HTTP on localhost:8090, either to prepare
 * accounts before a screen is used or to read back what a screen changed. Both click helpers idle
 * the main looper, and results that arrive later are awaited through Backend.waitFor on a
 * condition such as a queued activity or a given toast.
 */
package com.y.theone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.y.theone.activity.DemoActivity;
import com.y.theone.activity.HelloActivity;
import com.y.theone.activity.LoginActivity;
import com.y.theone.activity.LoginConnectWithEmailActivity;
import com.y.theone.activity.LoginPasswordActivity;
import com.y.theone.activity.PhoneConfirmationActivity;
import com.y.theone.activity.PhoneVerificationActivity;
import com.y.theone.activity.TermsOfServiceActivity;
import com.y.theone.activity.TroubleConnectActivity;
import com.y.theone.activity.VerifyEmailActivity;
import com.y.theone.adapter.MyPagerAdapter;
import com.y.theone.utilities.Functions;
import com.y.theone.utilities.MyApp;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;

import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import stubserver.StubServer;

/** The sign-in jobs, from LoginActivity through the real screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Shared by every test and used only by newPhone, for the nine random digits of a number.
     */
    private static final Random RANDOM = new Random();
    /**
     * Started afresh by setUp before each test; tests read from it the login codes and reset links
     * it recorded.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front so LoginActivity can read the last known
        // location, which the phone test expects it to pass on as extras.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The phone screens start from this SIM country: the phone-login test expects +91 as the
        // country code without anyone picking one.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("in");
        // The screens' 600 ms double-tap guards count from 0, and the test clock starts near it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    // ---- sign up with e-mail and password

    @Test
    public void signUpWithEmailOpensHelloWithTheStoredSession() throws Exception {
        // The e-mail form is reached through LoginActivity, so it is built from the intent
        // LoginActivity really started.
        Activity email = emailScreen();
        click(email, R.id.tvSignUp);
        String address = newEmail();
        text(email, R.id.etEmail, address);
        text(email, R.id.etPassword, "Secret123");
        text(email, R.id.etConfirmPassword, "Secret123");
        click(email, R.id.tvRegister);

        // The registration result arrives after the click returns, so the test waits for
        // HelloActivity to be queued instead of checking at once.
        Intent hello = awaitNext(HelloActivity.class);
        assertFalse(pref("session_token").isEmpty());
        assertTrue(Functions.getBooleanPrefData("isEmailLogin", app));
        assertEquals(address, pref("email"));
        // Every stored value is scanned, not only known keys, so the password may sit under no key
        // at all.
        assertFalse("the password is kept in no preference", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getAll().containsValue("Secret123"));
        // A direct login with the same address and password that answers Result 1 shows the server
        // kept the account with exactly that password.
        assertEquals(1, post("email_login", "email", address, "password", "Secret123", "device_type", "android").get("Result").getAsInt());
        // The stored session opens the hello pages, not the sign-in screen.
        Activity helloPages = Robolectric.buildActivity(HelloActivity.class, hello).setup().get();
        // Nothing started during setup means HelloActivity stayed on its pages for this session
        // instead of routing elsewhere.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(helloPages.isFinishing());
    }

    @Test
    public void signUpChecksRefuseBeforeAnyCall() throws Exception {
        Activity email = emailScreen();
        click(email, R.id.tvSignUp);
        // Each row holds e-mail, password, confirmation and expected toast; in the last two rows a
        // six-character password and a confirmation differing only in case both give the length
        // message.
        String[][] cases = {
                {"", "Secret123", "Secret123", "Please enter email address"},
                {"someone@", "Secret123", "Secret123", "Invalid email address"},
                {newEmail(), "", "Secret123", "Please enter password or verify password"},
                {newEmail(), "Secre1", "Secre1", "password and verify password more than 7 character"},
                {newEmail(), "Secret123", "secret123", "password and verify password more than 7 character"},
        };
        for (String[] c : cases) {
            text(email, R.id.etEmail, c[0]);
            text(email, R.id.etPassword, c[1]);
            text(email, R.id.etConfirmPassword, c[2]);
            click(email, R.id.tvRegister);
            // The e-mail doubles as the assertion message so a failing row names itself; the first
            // row's message is therefore empty.
            assertEquals(c[0], c[3], ShadowToast.getTextOfLatestToast());
            idle();
            assertNull(c[0], shadowOf(app).getNextStartedActivity());
            // A Result of 0 from a direct login with the row's values shows the screen sent no
            // sign-up for them.
            assertEquals(0, post("email_login", "email", c[0], "password", c[1]).get("Result").getAsInt());
        }
        // The ticks show only for a long enough password that its confirmation repeats exactly.
        text(email, R.id.etPassword, "Secret123");
        text(email, R.id.etConfirmPassword, "Secret123");
        assertEquals(View.VISIBLE, email.findViewById(R.id.ivOk_verifypass).getVisibility());
        text(email, R.id.etConfirmPassword, "SECRET123");
        assertEquals(View.GONE, email.findViewById(R.id.ivOk_verifypass).getVisibility());
    }

    // ---- sign in with e-mail and password

    @Test
    public void signInWithEmailRoutesOnIsSignupAndShowsTheServersRefusal() throws Exception {
        String address = newEmail();
        // The account is made directly on the server, so only the sign-in half of the form is
        // exercised; its token is kept for the profile update below.
        String token = session(post("email_signup", "email", address, "password", "Secret123", "device_type", "android"));
        Activity email = emailScreen();
        click(email, R.id.tvSignIn);
        text(email, R.id.etEmailIn, address);
        text(email, R.id.etPasswordIn, "Wrong1234");
        click(email, R.id.tvLogin);
        // The refusal text comes from the server's reply, so it is awaited rather than read right
        // after the click.
        awaitToast("Invalid email or password");
        assertNull(shadowOf(app).getNextStartedActivity());

        text(email, R.id.etPasswordIn, "Secret123");
        click(email, R.id.tvLogin);
        awaitNext(HelloActivity.class);
        assertTrue(Functions.getBooleanPrefData("isEmailLogin", app));
        // After this first sign-in, with no finished profile, isEmailLogin is set while isLogin
        // stays false.
        assertFalse(Functions.getBooleanPrefData("isLogin", app));

        // A finished profile (is_signup 1) goes home, keeping the e-mail login and the gender.
        post("profile_update", "session_token", token, "is_signup", "1", "gender", "female");
        // Both preferences are blanked so the next sign-in has to set them again; the address and
        // password are still in the fields from the last attempt.
        Functions.setBooleanPrefData("isEmailLogin", false, app);
        Functions.setPrefData("email", "", app);
        click(email, R.id.tvLogin);
        awaitNext(DemoActivity.class);
        assertTrue(Functions.getBooleanPrefData("isLogin", app));
        assertTrue(Functions.getBooleanPrefData("isEmailLogin", app));
        assertEquals("female", pref("gender"));
        // VerifyEmailActivity shows the address again even though the e-mail preference was
        // blanked before this sign-in.
        Activity verify = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        assertEquals(address, ((TextView) verify.findViewById(R.id.tvEmail)).getText().toString());
    }

    // ---- log in with a phone number

    @Test
    public void phoneLoginCreatesANewNumberAndAsksAKnownOneForItsPassword() throws Exception {
        LocationManager locations = app.getSystemService(LocationManager.class);
        // This GPS fix becomes the last known location, and the asserts below expect LoginActivity
        // to pass exactly 51.5 and -0.12 on as extras.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvPhone);
        Intent intent = next(PhoneVerificationActivity.class);
        assertEquals("LoginActivity", intent.getStringExtra("from"));
        assertEquals(51.5, intent.getDoubleExtra("latitude", 0), 0);
        assertEquals(-0.12, intent.getDoubleExtra("longitude", 0), 0);

        String phone = newPhone();
        Activity screen = Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get();
        // +91 here comes from the SIM country set in setUp.
        assertEquals("+91", textOf(screen, R.id.spCountryCode));
        dial(screen, phone);
        click(screen, R.id.tvContinue);
        // A number the server has never seen goes straight to the hello pages with a new session.
        awaitNext(HelloActivity.class);
        String token = pref("session_token");
        assertFalse(token.isEmpty());
        assertTrue(Functions.getBooleanPrefData("isRegistered", app));

        // The same number with a password (set on the last profile page) asks for it.
        post("profile_update", "session_token", token, "password", "Secret123");
        // A fresh screen is built from the same intent, so the second attempt starts from an empty
        // number.
        screen = Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get();
        dial(screen, phone);
        click(screen, R.id.tvContinue);
        Intent ask = awaitNext(LoginPasswordActivity.class);
        assertEquals(phone, ask.getStringExtra("mobileNumber"));
        assertEquals("+91", ask.getStringExtra("code"));
        Activity password = Robolectric.buildActivity(LoginPasswordActivity.class, ask).setup().get();
        text(password, R.id.etPassword, "Secret123");
        click(password, R.id.tvLogin);
        awaitNext(HelloActivity.class);
        // The id stored by the password login must be the account the first login created, as the
        // server reports it for that token.
        assertEquals(user(token).get("id").getAsInt(), Integer.parseInt(pref("id")));
    }

    @Test
    public void phoneKeypadTakesAtMostTenDigitsAndAtLeastFive() throws Exception {
        Activity screen = phoneScreen("LoginActivity");
        dial(screen, "1234");
        click(screen, R.id.tvContinue);
        // Four digits are refused with a toast; the test name puts the minimum at five.
        assertEquals("please enter phone number", ShadowToast.getTextOfLatestToast());
        dial(screen, "5678901");
        // Trace: 1234 plus 5678901 would be eleven digits; the final 1 is dropped at the ten-digit
        // limit, leaving 1234567890.
        assertEquals("1234567890", textOf(screen, R.id.etNumber));
        click(screen, R.id.clBack);
        // clBack removed the final 0, so this 5 becomes the tenth digit: 1234567895.
        dial(screen, "5");
        assertEquals("1234567895", textOf(screen, R.id.etNumber));
        // Neither the refused Continue nor any keypad press may have started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCountryPickerSetsTheCodeThatIsSent() throws Exception {
        Activity screen = phoneScreen("LoginActivity");
        click(screen, R.id.clCountry);
        // The dialog is taken before idling, then the looper runs so its country list can fill.
        Dialog picker = ShadowDialog.getLatestDialog();
        idle();
        pickCountry(picker, "United Kingdom");
        assertEquals("+44", textOf(screen, R.id.spCountryCode));
        String phone = newPhone();
        dial(screen, phone);
        click(screen, R.id.tvContinue);
        awaitNext(HelloActivity.class);
        // A direct login of the same number under code 44 must answer Result 3, tying the account
        // the app created to the picked code rather than the default +91.
        assertEquals(3, post("mobile_login", "phone", phone, "code", "44", "type", "").get("Result").getAsInt());
    }

    // ---- verify the login code

    @Test
    public void aKnownNumberWithoutPasswordSignsInWithTheRightLoginCode() throws Exception {
        String phone = newPhone();
        // Registering the number directly first makes it known without a password, which sends the
        // app to the code screen instead of the hello pages.
        post("mobile_login", "phone", phone, "code", "91", "type", "");
        Activity screen = phoneScreen("LoginActivity");
        dial(screen, phone);
        click(screen, R.id.tvContinue);
        Intent intent = awaitNext(PhoneConfirmationActivity.class);
        assertEquals(phone, intent.getStringExtra("mobile"));
        // No session is stored until the code is confirmed.
        assertEquals("", pref("session_token"));

        Activity code = Robolectric.buildActivity(PhoneConfirmationActivity.class, intent).setup().get();
        // The server's most recent code is looked up here by the country code digits followed by
        // the number.
        enterCode(code, server.lastLoginCode("91" + phone));
        click(code, R.id.tvContinue);
        awaitNext(HelloActivity.class);
        String token = pref("session_token");
        assertFalse(token.isEmpty());
        assertTrue(Functions.getBooleanPrefData("isEmailPhoneVerify", app));
        // The server must also have marked the account's mobile number as verified.
        assertEquals(1, user(token).get("is_mobile_verify").getAsInt());
    }

    @Test
    public void theLoginCodeScreenRefusesShortAndUsedCodesAndResendsAfterAMinute() throws Exception {
        String phone = newPhone();
        post("mobile_login", "phone", phone, "code", "91", "type", "");
        // Here the code is looked up by the bare number.
        String first = server.lastLoginCode(phone);
        // The intent is built by hand with the extras the code screen reads: number, +91 and type
        // login.
        Activity code = Robolectric.buildActivity(PhoneConfirmationActivity.class, new Intent(app, PhoneConfirmationActivity.class)
                .putExtra("mobile", phone).putExtra("code", "+91").putExtra("type", "login")).setup().get();
        enterCode(code, first);
        // Clearing the second box leaves three digits, which the screen refuses locally with a
        // toast.
        text(code, R.id.tvNumber2, "");
        click(code, R.id.tvContinue);
        assertEquals("please enter 4 digit code", ShadowToast.getTextOfLatestToast());

        // Verifying the code directly uses it up, so the same four digits typed on the screen now
        // meet the server's refusal.
        post("verify_login_otp", "otp", first, "device_type", "android");
        enterCode(code, first);
        click(code, R.id.tvContinue);
        awaitToast("Invalid or expired code");
        assertNull(shadowOf(app).getNextStartedActivity());

        View resend = code.findViewById(R.id.tvResend);
        assertFalse(resend.isEnabled());
        // Resend stays disabled until a minute of looper time has passed; 61 seconds gets past
        // that with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Clicking resend disables it again, starting a new wait.
        Backend.waitFor(() -> !resend.isEnabled());
    }

    // ---- reset the password by phone and by e-mail

    @Test
    public void forgotPasswordByPhoneFromThePasswordScreen() throws Exception {
        String phone = newPhone();
        // A direct login makes the number known and its session is used at once to give the
        // account a password, so the password screen applies.
        post("profile_update", "session_token", session(post("mobile_login", "phone", phone, "code", "91", "type", "")), "password", "Secret123");
        Activity password = Robolectric.buildActivity(LoginPasswordActivity.class, new Intent(app, LoginPasswordActivity.class)
                .putExtra("mobileNumber", phone).putExtra("code", "+91")).setup().get();
        click(password, R.id.tvForgotPassword);
        Intent intent = next(PhoneVerificationActivity.class);
        Activity screen = Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get();
        // The reset title is what shows the verification screen was opened for a password reset.
        assertEquals(app.getString(R.string.reset_pass), textOf(screen, R.id.tvRegistrationInfo));
        dial(screen, phone);
        click(screen, R.id.tvContinue);
        awaitNext(LoginActivity.class);
        assertEquals("A password reset link has been sent", ShadowToast.getTextOfLatestToast());
        // The reset link is read from what the server recorded for the number.
        assertTrue(server.lastLink(phone).contains("/dev/reset/"));
    }

    @Test
    public void forgotPasswordByEmailFromTheEmailScreen() throws Exception {
        String address = newEmail();
        post("email_signup", "email", address, "password", "Secret123");
        Activity email = emailScreen();
        click(email, R.id.tvSignIn);
        click(email, R.id.tvForgotPasswordUp);
        // The trouble screen is built from the intent the forgot-password link started.
        Activity trouble = Robolectric.buildActivity(TroubleConnectActivity.class, next(TroubleConnectActivity.class)).setup().get();
        text(trouble, R.id.etEmail, newEmail());
        click(trouble, R.id.tvSubmit);
        // An address with no account is refused and the screen stays.
        awaitToast("No account found");
        text(trouble, R.id.etEmail, address);
        click(trouble, R.id.tvSubmit);
        awaitNext(LoginActivity.class);
        // The reset link is read from what the server recorded for the address.
        assertTrue(server.lastLink(address).contains("/dev/reset/"));
    }

    // ---- sign in with Facebook

    @Test
    public void facebookSignInStoresItsPreferencesWhichDropThePasswordPage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvFacebook);
        // The Facebook sign-in in this environment is a dialog whose fields are found by their
        // tags, name and email.
        AlertDialog facebook = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) facebook.getWindow().getDecorView().findViewWithTag("name")).setText("Amina K");
        String address = newEmail();
        ((EditText) facebook.getWindow().getDecorView().findViewWithTag("email")).setText(address);
        facebook.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitNext(HelloActivity.class);
        // The server's profile for the stored session carries the address typed into the dialog.
        assertEquals(address, post("get_profile", "session_token", pref("session_token"), "id", "").getAsJsonObject("user").get("email").getAsString());
        assertTrue(Functions.getBooleanPrefData("isFacebookLogin", app));
        assertEquals("Amina K", pref("fb_name"));
        // An adapter built after the Facebook preferences are stored reports five pages; the test
        // name ties this to the password page being dropped.
        assertEquals(5, new MyPagerAdapter(((AppCompatActivity) login).getSupportFragmentManager(), login).getCount());
    }

    // ---- add a chaperone on the hello page

    @Test
    public void chaperoneIsCheckedThenSavedOnTheProfile() throws Exception {
        // The session is stored before HelloActivity is built, so its pages open for that account.
        String token = session(post("email_signup", "email", newEmail(), "password", "Secret123"));
        Functions.setPrefData("session_token", token, app);
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        Dialog dialog = openChaperone(hello);
        click(dialog, R.id.tvmoreInfo);
        // The more-info link opens the terms screen marked as coming from the chaperone dialog.
        assertEquals("chaperone", next(TermsOfServiceActivity.class).getStringExtra("from"));
        click(dialog, R.id.tvSubmit);
        assertEquals("please enter email", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.etEmail)).setText("guardian.example.com");
        click(dialog, R.id.tvSubmit);
        // A text without an @ is refused with a different toast than an empty field.
        assertEquals("please enter valid email", ShadowToast.getTextOfLatestToast());

        String guardian = newEmail();
        ((TextView) dialog.findViewById(R.id.etEmail)).setText(guardian);
        click(dialog, R.id.tvSubmit);
        // The dialog closes once the server answers; only then are the verified badge and the
        // hidden add-chaperone row checked.
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals(View.VISIBLE, hello.findViewById(R.id.clVerified).getVisibility());
        assertEquals(View.GONE, hello.findViewById(R.id.clAddChaperone).getVisibility());
        // The server must hold the same address as the profile's chaperone e-mail.
        assertEquals(guardian, user(token).get("chaperone_email").getAsString());
    }

    @Test
    public void aChaperoneRequestTheServerRefusesShowsItsStatusAndFreesTheScreen() throws Exception {
        Functions.setPrefData("session_token", session(post("email_signup", "email", newEmail(), "password", "Secret123")), app);
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        Dialog dialog = openChaperone(hello);
        ((TextView) dialog.findViewById(R.id.etEmail)).setText(newEmail());
        // intercept answers every call with a 404 and an empty body and hands back the Retrofit in
        // use before; the finally puts it back into the static MyApp.retrofit so later tests reach
        // the server again.
        Retrofit real = Backend.intercept(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found").body(ResponseBody.create(null, "")).build());
        try {
            click(dialog, R.id.tvSubmit);
            // The toast carries the HTTP status message.
            Backend.waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            MyApp.retrofit = real;
        }
        // After the failure the overlay and progress bar are hidden again, while the dialog stays
        // open for another try.
        assertEquals(View.GONE, hello.findViewById(R.id.clTransparent).getVisibility());
        assertEquals(View.GONE, hello.findViewById(R.id.progressBar).getVisibility());
        assertTrue(dialog.isShowing());
    }

    // ---- a session the server no longer knows

    @Test
    public void anUnknownSessionLeadsBackToLogin() throws Exception {
        // A 32-character token made from a random UUID without its hyphens is one the server has
        // never issued.
        Functions.setPrefData("session_token", UUID.randomUUID().toString().replace("-", ""), app);
        // With isLogin false, HelloActivity stays on its pages instead of routing to DemoActivity,
        // so the chaperone dialog can be reached.
        Functions.setBooleanPrefData("isLogin", false, app);
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        Dialog dialog = openChaperone(hello);
        ((TextView) dialog.findViewById(R.id.etEmail)).setText(newEmail());
        click(dialog, R.id.tvSubmit);
        Intent login = awaitNext(LoginActivity.class);
        // CLEAR_TASK in the flags means the login screen replaces the whole back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Functions.getBooleanPrefData("isLogin", app));
    }

    // ---- helpers

    private Activity emailScreen() {
        // Clicking the e-mail option queues the intent that the form is then built from.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvEmail);
        return Robolectric.buildActivity(LoginConnectWithEmailActivity.class, next(LoginConnectWithEmailActivity.class)).setup().get();
    }

    private Activity phoneScreen(String from) {
        // The from extra tells the screen where it was opened; LoginActivity sends the value
        // LoginActivity, as the phone-login test checks.
        return Robolectric.buildActivity(PhoneVerificationActivity.class, new Intent(app, PhoneVerificationActivity.class).putExtra("from", from)).setup().get();
    }

    /**
     * The chaperone icon may not be on the first page shown; if it is missing after 100 ms of
     * looper time, one tvContinue click moves on and the lookup repeats. The test fails here
     * unless the newest dialog is showing.
     */
    private Dialog openChaperone(Activity hello) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View chaperone = hello.findViewById(R.id.ivChaperone);
        if (chaperone == null) {
            click(hello, R.id.tvContinue);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chaperone = hello.findViewById(R.id.ivChaperone);
        }
        chaperone.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void pickCountry(Dialog picker, String name) {
        // The list is filtered by typing the country name into the picker's search field.
        EditText search = picker.findViewById(com.hbb20.R.id.editText_search);
        search.setText(name);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        // A RecyclerView creates no rows until it is measured and laid out, so it gets an exact
        // 1000 by 2000 size before the first matching row is clicked; with no match getChildAt(0)
        // is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        idle();
    }

    /**
     * Each character picks the keypad view named clNumber plus that character; a character with no
     * such view resolves to id 0, finds no view and fails on the click.
     */
    private static void dial(Activity screen, String digits) {
        for (char c : digits.toCharArray()) {
            click(screen, screen.getResources().getIdentifier("clNumber" + c, "id", screen.getPackageName()));
        }
    }

    /**
     * The code needs at least four characters, of which the first four are typed one per box; each
     * box takes focus before its digit, as it would under typing.
     */
    private static void enterCode(Activity screen, String code) {
        int[] boxes = {R.id.tvNumber1, R.id.tvNumber2, R.id.tvNumber3, R.id.tvNumber4};
        for (int i = 0; i < 4; i++) {
            screen.findViewById(boxes[i]).requestFocus();
            text(screen, boxes[i], code.substring(i, i + 1));
        }
        // The looper runs once, after all four boxes are filled.
        idle();
    }

    /**
     * Fails with the expected screen's name if nothing was started, or if another screen was; the
     * intent is removed from the queue either way.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent awaitNext(Class<?> screen) throws InterruptedException {
        // peek leaves the intent queued, so waiting does not use it up and next can still check
        // and take it.
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(screen);
    }

    private static void awaitToast(String text) throws InterruptedException {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String pref(String key) {
        return Functions.getPrefData(key, app);
    }

    /**
     * Idling after the click runs what the click posted to the main looper before the test checks
     * anything.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Unlike click, setting text does not idle the looper.
     */
    private static void text(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 12) + "@example.com";
    }

    /**
     * A leading 7 plus nine zero-padded digits makes ten: nextInt returning 42 gives 7000000042,
     * which fits the keypad's ten-digit limit.
     */
    private static String newPhone() {
        return "7" + String.format("%09d", RANDOM.nextInt(1_000_000_000));
    }

    /**
     * Reads user.session_token from a sign-up or login reply.
     */
    private static String session(JsonObject reply) {
        return reply.getAsJsonObject("user").get("session_token").getAsString();
    }

    /**
     * The profile is requested by session token with the id field sent empty.
     */
    private static JsonObject user(String token) throws Exception {
        return post("get_profile", "session_token", token, "id", "").getAsJsonObject("user");
    }

    /** A form POST straight to the stand-in, for a test's set-up and checks. */
    private static JsonObject post(String path, String... fields) throws Exception {
        // Fields come as name and value pairs; only values are URL-encoded, so email a@b and
        // password p q give email=a%40b&password=p+q. An odd count throws on the missing value.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8090/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failing call ends the test; the \A
        // delimiter makes next() return the whole body as one token, which must parse as a JSON
        // object.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
