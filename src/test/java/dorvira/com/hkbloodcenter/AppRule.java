package dorvira.com.hkbloodcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.bumptech.glide.request.target.ViewTarget;

import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.sys.LocationBean;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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

    /**
     * Static, so one server serves every test in the run. The app builds its clients once and
     * keeps the first address it reads.
     */
    private static StandInServer server;

    /** The screens in the order they were started, the last one in front. */
    private final List<Screen> screens = new ArrayList<>();
    // the last screen built, kept to read the started intents after it is gone
    private Activity lastBuilt;

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Screen caller;
        final int requestCode;
        /**
         * True while onResume has run without a matching onPause. The teardown code checks it so
         * pause is never called twice.
         */
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = new StandInServer(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The app reads the server address from this property. It must be set before the app
            // makes its first request.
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
        // Any screen still open is torn down; only resumed screens are paused first.
        for (Screen screen : screens) {
            if (screen.resumed) {
                screen.controller.pause();
            }
            screen.controller.stop().destroy();
        }
        try {
            // Glide accepts its tag id once per process; the next Application sets it again
            set(ViewTarget.class, null, "tagId", null);
            set(ViewTarget.class, null, "isTagUsedAtLeastOnce", false);
            // the database helper is kept from the first Application; the next one opens its own
            set(GreenDaoUtils.class, GreenDaoUtils.getInstance(), "openHelper", null);
            // the location fix of the consult screen; the next Application starts without one
            set(LocationBean.class, null, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For static fields the target is null.
     */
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
        return start(intent, null, -1);
    }

    /** Starts the app and lets the splash pass: the home screen. */
    public HomeTabActivity home() {
        launch();
        // 1200 ms of looper time, enough for the splash screen to finish and start the home
        // screen.
        advance(1200);
        return next(HomeTabActivity.class);
    }

    /** Registers the account, starts the app and logs in from the mine tab: the home screen. */
    public HomeTabActivity loggedIn(String mobile, String password) {
        register(mobile, password);
        return logIn(mobile, password);
    }

    /** Starts the app and logs in from the mine tab with an account the server has: the home screen. */
    public HomeTabActivity logIn(String mobile, String password) {
        HomeTabActivity home = home();
        click(home, R.id.tv_tab_mine);
        click(home, R.id.layout_mine_user);
        Activity login = next(LoginActivity.class);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        // The login screen finishes itself once the reply is handled, so its destruction means the
        // login completed.
        waitUntil(login::isDestroyed);
        return home;
    }

    /** Opens the screen that the app asked to start last, and checks that it is the expected one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> expected) {
        // The application's copy of the start is drained so a later lookup never sees this start
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(lastBuilt).getNextStartedActivityForResult();
        assertNotNull("no screen was started", started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // Only single-task screens reuse a screen already open; any other start adds a new screen
        // on top.
        for (int i = 0; i < screens.size() && singleTask(started.intent); i++) {
            if (screens.get(i).intent.getComponent().equals(started.intent.getComponent())) {
                // as the system does with a single-task screen: those above it finish, it comes to the front
                for (Screen above : screens.subList(i + 1, screens.size())) {
                    above.controller.get().finish();
                }
                // The screens above were only told to finish. idle() destroys them and brings this
                // one back.
                screens.get(i).controller.newIntent(started.intent);
                idle();
                return (T) screens.get(i).controller.get();
            }
        }
        // The request code is -1 for a plain startActivity, so no result is sent back later.
        return start(started.intent, screens.isEmpty() ? null : front(), started.requestCode);
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen in front. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T current() {
        return (T) front().controller.get();
    }

    private Screen front() {
        return screens.get(screens.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent, Screen caller, int requestCode) {
        // The covered screen is paused and stopped before the new one is built, as the system
        // does.
        if (!screens.isEmpty() && front().resumed) {
            front().controller.pause().stop();
            front().resumed = false;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, resume and makes the window visible.
            screens.add(new Screen(Robolectric.buildActivity(type, intent).setup(), intent, caller, requestCode));
            // Kept separately because next() reads the started intents from it even after it has
            // finished.
            lastBuilt = front().controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        return (T) front().controller.get();
    }

    /** Recreates the screen in front from its saved state, as the system does after a rotation: the new screen. */
    public <T extends Activity> T recreate() {
        // recreate replaces the Activity instance, so lastBuilt must point at the new one.
        front().controller.recreate();
        lastBuilt = front().controller.get();
        idle();
        return current();
    }

    /** Drags the list down from its top past the header and lets go, as a user does to refresh; the reply is not waited for. */
    public void pull(RecyclerView list) {
        // The list must be at its top, and 100 ms lets the layout settle, or the drag scrolls
        // instead of pulling.
        list.scrollToPosition(0);
        advance(100);
        View spring = (View) list.getParent();
        long time = SystemClock.uptimeMillis();
        // Down at y 20, moves in 20 px steps up to 600, then up at 600. All events share one
        // timestamp.
        spring.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            spring.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /**
     * Runs what the main looper has due now; as the system does, a screen that finished is
     * destroyed, its result goes to the screen that asked for it, and the screen below comes back.
     */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Scans from the front. After each removal the scan restarts from the top, because
        // destroying a screen can finish others.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen screen = screens.get(i);
            if (!screen.controller.get().isFinishing()) {
                continue;
            }
            if (screen.resumed) {
                screen.controller.pause();
            }
            screen.controller.stop().destroy();
            screens.remove(i);
            // Only a screen that is covered and not finishing itself is brought back.
            if (!screens.isEmpty() && !front().resumed && !front().controller.get().isFinishing()) {
                front().controller.restart();
                // The result goes back only for a startActivityForResult, and only when its caller
                // is now in front.
                if (screen.requestCode >= 0 && screen.caller == front()) {
                    ShadowActivity finished = shadowOf(screen.controller.get());
                    // The request intent must be the one the caller started with, so the shadow
                    // can find its request code.
                    shadowOf(front().controller.get()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                }
                front().controller.resume();
                front().resumed = true;
            }
            // Runs what the lifecycle calls posted before the next scan.
            shadowOf(Looper.getMainLooper()).idle();
            i = screens.size();
        }
    }

    /** Lets the given time pass on the main looper. */
    public void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /** Lets time pass on the main looper, as with the replies from other threads, until the condition holds. */
    public void waitUntil(BooleanSupplier condition) {
        // A 10 s wall-clock limit. Each round moves the looper 20 ms, then sleeps 20 ms so replies
        // from other threads can arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            advance(20);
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
        // performClick returns false when the view has no listener. The assertion catches taps
        // that do nothing.
        assertTrue(screen.findViewById(id).performClick());
        idle();
    }

    /** The text of the last toast, whether the app showed it itself or through ToastUtils; null if none. */
    public String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with a custom view, as ToastUtils shows, has no plain text. The first visible
        // text in its view is used instead.
        if (text == null && toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            text = texts.isEmpty() ? null : texts.get(0);
        }
        return text;
    }

    /** The dialog in front, and its visible texts. */
    public Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps a view of the dialog in front. */
    public void click(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    /** The popup window shown last, or null. */
    public PopupWindow popup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view of the popup window in front. */
    public void click(PopupWindow popup, int id) {
        assertTrue(popup.getContentView().findViewById(id).performClick());
        idle();
    }

    /** Answers the permission request of the screen in front, as the user does. */
    public void answerPermissions(boolean grant) {
        Activity screen = current();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        // The array starts as all zeros, which is PERMISSION_GRANTED, so granting needs no fill.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Also granted on the application, so later permission checks by the app see the
            // grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** A picture on the device: a copy of one of the app's own placeholder images (a light blue square). */
    public static File picture(String name) {
        return picture(name, "sample_id_card_copy");
    }

    /** A picture on the device: a copy of the app's placeholder image of that name. */
    public static File picture(String name, String drawable) {
        try {
            File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".png");
            // The relative path is resolved against the working directory, which must be the app
            // module.
            Files.copy(Paths.get("src/main/res/drawable-xhdpi/" + drawable + ".png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return picture;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the gallery that the screen in front opened, as the user picks the picture there. */
    public void pickPicture(File picture) {
        Activity screen = current();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no gallery was opened", gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The result carries a file uri to the gallery request the screen made.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /** Chooses "from the album" in the picture popup that is showing, and picks the picture in the gallery. */
    public void choosePicture(File picture) {
        PopupWindow popup = popup();
        assertTrue("no picture popup is showing", popup != null && popup.isShowing());
        click(popup, R.id.tv_popup_album);
        pickPicture(picture);
    }

    /** Taps an item of the list dialog in front. */
    public void pick(String item) {
        AlertDialog dialog = (AlertDialog) dialog();
        List<String> items = texts(dialog.getListView());
        assertTrue(items.toString(), items.contains(item));
        // The index among visible texts is used as the row position. This holds only while each
        // row shows exactly one text.
        dialog.getListView().performItemClick(null, items.indexOf(item), 0);
        idle();
    }

    /** Calls the stand-in server directly, as another device would; answers its JSON reply. */
    public static JSONObject call(String method, String pathAndQuery) {
        return call(method, pathAndQuery, null);
    }

    /** The same, with a url-encoded form body (as the app sends passwords) unless it is null. */
    public static JSONObject call(String method, String pathAndQuery, String form) {
        try {
            // The path has no leading slash, so url() must end with one.
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + pathAndQuery).openConnection();
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // A reply with an error status throws here and becomes an IllegalStateException.
            try (InputStream in = connection.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account on the server through its endpoints, with the code it texts. */
    public static void register(String mobile, String password) {
        // Asks for a code, confirms it with the code the server stored, then creates the account.
        // The password goes in the form body.
        call("GET", "msg/sms/checkcode?mobile=" + mobile);
        call("POST", "msg/sms/checkcode?mobile=" + mobile + "&code=" + server().code(mobile));
        JSONObject reply = call("POST", "pub/appUsers?mobilephone=" + mobile + "&applicationid=" + Constant.APP_ID, "logintoken=" + password);
        // A result of 1 means the account was created.
        assertEquals(reply.toJSONString(), 1, reply.getIntValue("result"));
    }

    /** Scrolls a list to its last row, as a user does to load more. */
    public void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(100);
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views are skipped, together with all their children.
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
