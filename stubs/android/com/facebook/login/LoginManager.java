/* Stand-in for com.facebook.login.LoginManager (Facebook SDK, not on the class path here). The login
   asks for a name and an e-mail in a small dialog (EditTexts tagged "name" and "email", buttons
   "Log in" and "Cancel") instead of Facebook's pages. "Log in" with both filled makes the user id
   (digits, the same for the same e-mail) and a fresh token, sets AccessToken.getCurrentAccessToken()
   and Profile.getCurrentProfile() (id, name; the e-mail for GraphRequest's me request) and calls onSuccess of the callback registered
   last; an empty field calls onError; Cancel or Back calls onCancel. logOut forgets token and profile. */
package com.facebook.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final EditText name = field(activity, "name", "Name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText email = field(activity, "email", "E-mail", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        form.addView(name);
        form.addView(email);
        final HashSet<String> granted = new HashSet<>(permissions);
        new AlertDialog.Builder(activity)
                .setTitle("Log in with Facebook")
                .setView(form)
                .setPositiveButton("Log in", (dialog, which) -> logIn(name.getText().toString().trim(), email.getText().toString().trim(), granted))
                .setNegativeButton("Cancel", (dialog, which) -> cancelled())
                .setOnCancelListener(dialog -> cancelled())
                .show();
    }

    private static EditText field(Activity activity, String tag, String hint, int variation) {
        EditText field = new EditText(activity);
        field.setTag(tag);
        field.setHint(hint);
        field.setSingleLine();
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        return field;
    }

    private void logIn(String name, String email, HashSet<String> granted) {
        if (name.isEmpty() || email.isEmpty()) {
            if (callback != null) {
                callback.onError(new FacebookException("A name and an e-mail are needed to log in"));
            }
            return;
        }
        UUID person = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        String userId = Long.toString(person.getMostSignificantBits() & Long.MAX_VALUE);
        AccessToken token = new AccessToken(UUID.randomUUID().toString().replace("-", ""), userId);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(userId, name, email));
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, granted));
        }
    }

    private void cancelled() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
