package com.rensavex.excel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Shared by the job tests: the server stand-in, waiting on the main looper, following started screens. */
public final class TestSupport {

    /** Starts the server stand-in and points the app's HTTP and OSS requests at it. */
    public static String server() {
        String url = StubServer.start();
        System.setProperty("stub.server", url);
        return url;
    }

    /** Runs the main looper (and its clock) until cond holds: HTTP answers arrive there from other threads. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next screen the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start a screen of the given class and creates it as Android would. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent[] seen = new Intent[1];
        waitUntil(() -> {
            Intent i = next();
            while (i != null && (i.getComponent() == null
                    || !type.getName().equals(i.getComponent().getClassName()))) {
                i = next();
            }
            seen[0] = i;
            return i != null;
        });
        return Robolectric.buildActivity(type, seen[0]).setup().get();
    }
}
