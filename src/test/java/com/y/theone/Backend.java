package com.y.theone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.provider.FirebaseInitProvider;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.y.theone.utilities.Constants;
import com.y.theone.utilities.MyApp;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import stubserver.StubServer;

/** The stand-in backend, started once per test sandbox on the ports of the app's settings; and a wait for its replies. */
public final class Backend {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static StubServer server;

    private Backend() {
    }

    /**
     * Also creates the manifest's Firebase provider, as the platform does at process start and Robolectric
     * does not; and re-enables ButterKnife's clicks, whose re-enabling runnable the previous test's
     * main looper may have dropped when Robolectric reset it; and forgets FileProvider's file roots, which
     * name the previous test's data folder (a process keeps its own).
     */
    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(8090, 8091);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.y.theone.firebaseinitprovider");
        return server;
    }

    /** Puts the interceptor in front of the app's requests; returns the Retrofit to put back afterwards. */
    public static Retrofit intercept(Interceptor interceptor) {
        Retrofit real = MyApp.retrofit;
        MyApp.retrofit = real.newBuilder().client(((OkHttpClient) real.callFactory()).newBuilder().addInterceptor(interceptor).build()).build();
        return real;
    }

    /** Runs the main looper (Retrofit calls back there) until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A form POST to the stand-in backend, as a test's other party or check makes it; the JSON reply. */
    public static JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return send(path, form.build());
    }

    public static JsonObject send(String path, RequestBody body) {
        try (Response r = HTTP.newCall(new Request.Builder().url(Constants.BASE_URL + path).post(body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
