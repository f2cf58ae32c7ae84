package dorvira.com.hkbloodcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;

import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: the stand-in server on a free local port (one per test run, as
 * the app's clients are built once), screens launched and followed as they start each other, and
 * the main looper idled until a reply has arrived. After each test the screens are destroyed and
 * the statics that outlive Robolectric's per-test Application are cleared.
 */
public class AppRule extends ExternalResource {

    private static StandInServer server;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("hkblood.server", server.url());
        }
        return server;
    }

    @Override
    protected void before() {
        server();
    }

    @Override
    protected void after() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        try {
            // Glide accepts its tag id once per process; the next Application sets it again
            set(ViewTarget.class, null, "tagId", null);
            set(ViewTarget.class, null, "isTagUsedAtLeastOnce", false);
            // the database helper is kept from the first Application; the next one opens its own
            set(GreenDaoUtils.class, GreenDaoUtils.getInstance(), "openHelper", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Starts the launcher activity of the manifest, as the device's launcher does. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the app and lets the splash pass: the home screen. */
    public HomeTabActivity home() {
        launch();
        advance(1200);
        return next(HomeTabActivity.class);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen that the app asked to start last, and checks that it is the expected one. */
    public <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Runs what the main looper has due now. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    public void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper until the condition holds, as replies arrive from other threads. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    public void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
