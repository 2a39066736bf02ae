package com.y.theone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.provider.FirebaseInitProvider;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The stand-in backend, started once per test sandbox on the ports of the app's settings; and a wait for its replies. */
public final class Backend {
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
}
