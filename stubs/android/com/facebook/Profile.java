/* Stand-in for com.facebook.Profile (Facebook SDK, not on the class path here): the signed-in user's id
   and name as given to the stand-in login. The e-mail is kept for the stand-in me request (GraphRequest)
   alone, as the real SDK gives it only through a Graph request. There is no profile picture:
   getProfilePictureUri returns null. */
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;
    private final String id;
    private final String name;
    final String email;

    public Profile(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return null;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
