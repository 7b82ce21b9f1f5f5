package com.ixrodor.qianxian;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrodor.qianxian.features.launch.LauncherActivity;
import com.ixrodor.qianxian.network.request.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Goes through the app as a user does, under Robolectric: starts the activities the app starts, answers its
 * dialogs and permission requests, and waits for the shop server stand-in's answers.
 */
public class AppDriver {

    /**
     * Screens this driver started, in start order; the last one is the top of the back stack.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Screens stopped when another started over them; they need restart() before resume() when
     * they come back.
     */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private Activity current;
    private File screens;
    private int screenNo;
    /**
     * Counts looks at a visible splash button; the seventh look clicks it, so the splash's own
     * timer runs first. It is never reset, so a second launch() on this driver clicks at the first
     * look.
     */
    private int splashLooks;
    /**
     * Robolectric keeps returning the last request after it is answered, so the answered one is
     * remembered and compared by identity.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The app's network calls on their way (run on loopj's pool, which this driver counts). */
    private final AtomicInteger calls = new AtomicInteger();

    /** The screens still open, of this test or of the one before. */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    public AppDriver() {
        // the test before ended like a process: its screens go
        for (ActivityController<? extends Activity> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone further than the system would take it
            }
        }
        OPEN.clear();
        ShopServer.start();
        ShopServer.reset();
        // Replaces loopj's pool with one that counts each call from hand-over to end, which
        // settle() waits on. With no core threads and a SynchronousQueue every call gets a thread
        // at once, none waits in a queue, and idle threads end after 60 s.
        RequestManager.getAsyncHttpClient().setThreadPool(
                new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
                    @Override
                    public void execute(final Runnable call) {
                        // Counted before the hand-over, so settle() cannot see 0 between
                        // submission and the call's start.
                        calls.incrementAndGet();
                        super.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    call.run();
                                } finally {
                                    // In finally, so a call that throws is still taken off the
                                    // count.
                                    calls.decrementAndGet();
                                }
                            }
                        });
                    }
                });
    }

    /** Prints each screen it passes and saves a picture of it under the given folder. */
    public AppDriver recording(File folder) {
        screens = folder;
        folder.mkdirs();
        return this;
    }

    public Activity current() {
        return current;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component; an implicit one throws NullPointerException here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // the first frame comes before any answer, as on a device
            ShopServer.hold(true);
            ActivityController<? extends Activity> controller;
            try {
                controller = Robolectric.buildActivity(cls, intent).setup();
            } finally {
                // In finally, so a setup that throws does not leave the hold on.
                ShopServer.hold(false);
            }
            controllers.add(controller);
            // Kept in OPEN too, so the next driver closes it even when this test fails.
            OPEN.add(controller);
            current = controller.get();
            // 20 ms of app clock lets what the screen posted for just after its first frame run.
            pass(20);
            return (T) current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main thread. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, for its timers and delayed posts. */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (for network answers) until the condition holds, failing after ten seconds. */
    public void waitFor(String what, Condition condition) {
        // Wall-clock limit: the app clock moves only through pass() and would never time out by
        // itself.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // the app's clock runs along with the wait, as a device's does
            pass(30);
            // Screen changes are followed each round, so conditions on current see the new screen.
            followStarts();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on " + describe());
            }
            try {
                // A real sleep gives the network threads time to answer; pass() alone does not.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until none of the app's network calls is on its way and their answers have reached the app. */
    public void settle() {
        waitFor("answers on their way", new Condition() {
            @Override
            public boolean holds() {
                if (calls.get() > 0) {
                    return false;
                }
                // a call ends after it handed its answer to the main thread
                idle();
                // Checked again after idle(): an answer handled on the main thread may start a new
                // call.
                return calls.get() == 0;
            }
        });
    }

    public <T extends Activity> T waitForScreen(final Class<T> cls) {
        waitFor(cls.getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return cls.isInstance(current);
            }
        });
        // Runs what the new screen posted on arrival before handing it back.
        idle();
        return cls.cast(current);
    }

    /** Starts the activities that the app asked for, from any context, and ends the finished ones, as the system would. */
    public void followStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's starts are taken first, then each screen's; only one start is followed
        // per call, and the rest wait for the next round.
        Intent next = shadowOf(app).getNextStartedActivity();
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            if (next == null) {
                next = shadowOf(c.get()).getNextStartedActivity();
            }
        }
        // Starts meant for other packages are taken off the queue and ignored.
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app.getPackageName())) {
            ActivityController<? extends Activity> below = controllerOf(current);
            if (below != null) {
                // Recorded before the pause, so the picture shows the screen as the user left it.
                record(current);
                below.pause();
            }
            start(next);
            // A screen that finished itself while starting the next one is not stopped here; the
            // loop below destroys it.
            if (below != null && !below.get().isFinishing()) {
                below.stop();
                stopped.add(below);
            }
        }
        // A finished screen on top hands over to the one below, which is restarted if it was
        // stopped and then resumed, as Back does.
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            if (!c.get().isFinishing()) {
                continue;
            }
            controllers.remove(c);
            OPEN.remove(c);
            if (c.get() == current) {
                current = null;
                if (!controllers.isEmpty()) {
                    ActivityController<? extends Activity> back = controllers.get(controllers.size() - 1);
                    if (stopped.remove(back)) {
                        back.restart();
                    }
                    back.resume();
                    current = back.get();
                }
            }
            // remove() is true only for screens already stopped; the others still need pause and
            // stop before destroy.
            if (!stopped.remove(c)) {
                c.pause().stop();
            }
            c.destroy();
            idle();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /** The permission request the screen made and nobody answered yet, or null. */
    public ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** Grants or denies the permissions asked for last and hands the answer back, as the system's dialog does. */
    public void answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        answered = request;
        // Throws NullPointerException when no request is pending; check pendingPermissions()
        // first.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (grant) {
                // Granted in the shadow application too, so later permission checks agree with the
                // answer.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The dialog showing on the current screen, or null: a closed screen's windows went with it, as on a device. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so the dialog on top is found.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            // A dialog's context is often a wrapper around its activity; unwrapping finds the
            // screen that owns it.
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == current) {
                return dialog;
            }
        }
        return null;
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + describe());
        }
        click(view);
    }

    public View find(int id) {
        Dialog dialog = dialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        // A dialog's view wins over a view with the same id beneath it.
        return view != null ? view : current.findViewById(id);
    }

    /** The start as a user goes: privacy notice agreed, permissions granted, splash waited out or skipped. */
    public Activity launch() {
        start(LauncherActivity.class);
        Dialog privacy = dialog();
        if (privacy != null) {
            record(current);
            // Any dialog on the first screen is taken as the privacy notice and confirmed by its
            // button.
            click(R.id.bt_dialog_confirm);
        }
        if (pendingPermissions() != null) {
            answerPermissions(true);
        }
        waitFor("the launcher to leave", new Condition() {
            @Override
            public boolean holds() {
                if (!(current instanceof LauncherActivity)) {
                    return true;
                }
                // 500 ms of app clock per round lets the splash timer run faster than wall time.
                pass(500);
                for (int id : new int[] {R.id.tv_start_app, R.id.tv_skip}) {
                    View button = current.findViewById(id);
                    if (button != null && button.getVisibility() == View.VISIBLE && ++splashLooks > 6) {
                        record(current);
                        click(button);
                        // false even after the click, so the next round checks whether the
                        // launcher has gone.
                        return false;
                    }
                }
                return false;
            }
        });
        return current;
    }

    /**
     * The state a log-in leaves, for tests of screens behind it: the server's session for the seed's account and the
     * IsLogin cookie that the server sets for the store host. (The log-in itself is tested through LoginActivity.)
     */
    public void signedIn() {
        // Logs in the seed's first account, so the seed needs at least one.
        ShopServer.state().logIn(ShopServer.state().seed.accounts.get(0));
        cz.msebera.android.httpclient.impl.cookie.BasicClientCookie cookie =
                new cz.msebera.android.httpclient.impl.cookie.BasicClientCookie("IsLogin", "true");
        // The domain and path must match the requests' host, or the client does not send the
        // cookie.
        cookie.setDomain("api.store.example");
        cookie.setPath("/");
        // loopj's persistent store keeps cookies in SharedPreferences, so a client built on the
        // same store sees this one.
        new com.loopj.android.http.PersistentCookieStore(RuntimeEnvironment.getApplication()).addCookie(cookie);
        // The memory flag is set as well, as the log-in would set it.
        com.ixrodor.qianxian.app.MemoryData.setIsLogin(true);
    }

    /** The visible texts of the screen and of a dialog on it. */
    public String describe() {
        if (current == null) {
            return "no screen";
        }
        StringBuilder texts = new StringBuilder(current.getClass().getSimpleName()).append(":");
        collect(current.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            texts.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden and gone views are left out, with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen and saves its picture, when recording. */
    public void record(Activity activity) {
        if (screens == null) {
            return;
        }
        Activity keep = current;
        // describe() works on current, so current is swapped for the call and put back.
        current = activity;
        System.out.println("SCREEN " + describe());
        current = keep;
        View root = activity.getWindow().getDecorView();
        // A window not laid out yet has no size, and createBitmap would throw; the text is printed
        // but no picture is saved.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // dialog() looks only at the current screen, so other screens are drawn without one.
        Dialog dialog = activity == current ? dialog() : null;
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            // The dialog is drawn centred, where a default dialog window sits.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // Numbered in order, e.g. "03-HomeActivity.png", so the folder lists the screens as they
        // were passed.
        File file = new File(screens, String.format("%02d-%s.png", ++screenNo, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Condition {
        boolean holds();
    }
}
