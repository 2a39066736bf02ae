/*
 * Collects app-wide values: the API and chat server base addresses, the Instagram client
 * credentials and a Firebase token.
 */
package com.y.theone.utilities;

public class Constants {

    public static final String BASE_URL = "http://localhost:8090/";
    public static final String CHAT_SERVER_URL = "http://localhost:8091/";

    public static final String INSTAGRAM_CLIENT_ID = "instagram-client";
    public static final String INSTAGRAM_CLIENT_ID_SECRET = "instagram-secret";

    /**
     * Not final, so it can be reassigned at run time; it lives only in process memory.
     */
    public static String FIREBASE_TOKEN = "";
}
