package com.eltetor.hot.read;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltetor.hot.read.base.AppClient;
import com.eltetor.hot.read.event.LoginResult;
import com.eltetor.hot.read.manager.UserSession;
import com.eltetor.hot.read.model.User;
import com.eltetor.hot.read.ui.fragment.FragmentSwitcher;

import org.robolectric.shadows.ShadowInstrumentation;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.NewsServer;

/**
 * Starts the stand-in server on 127.0.0.1 for each test, points the app at it, and closes the
 * activities a test opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected NewsServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        // as on a phone: lists then keep their first row, not the selected one, when data changes
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        server = new NewsServer();
        // Port 0 lets the server take a free port. baseUrl() then includes that port.
        server.start(0);
        // This must be set before any launch, because activities call the server as soon as they
        // start.
        System.setProperty(AppClient.HOST_PROPERTY, server.baseUrl());
        // These statics outlive a test. Each test starts with a fresh switcher and no login.
        FragmentSwitcher.reset();
        UserSession.getInstance().logout();
    }

    @After
    public void stopServer() {
        // Pending looper work finishes before the activities are torn down.
        pump(1000);
        for (ActivityController<?> controller : controllers) {
            // Activities are destroyed in launch order, before the server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the activity that the given one started last. */
    protected <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // This takes the intent off the queue, so each call to next needs its own start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !activityClass.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + activityClass.getSimpleName() + " to start, got " + intent);
        }
        return launch(activityClass, intent);
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        // 10 s of wall-clock time, separate from the looper clock that pump moves.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            pump(50);
            if (condition.call()) {
                return;
            }
            // Gives the server threads time to post their answers.
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /**
     * Runs the main looper for the given clock time in 4 ms frames. Scroll animations (ultra-ptr,
     * HeaderScrollingBehavior) post themselves again at once, which idle() would run forever.
     */
    protected static void pump(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            // pump(1000) runs 250 frames. A task that posts itself again can run at most 100 times
            // per frame, so the loop always ends.
            ShadowSystemClock.advanceBy(Duration.ofMillis(4));
            for (int tasks = 0; tasks < 100 && !looper.isIdle(); tasks++) {
                looper.runOneTask();
            }
        }
    }

    /** Logs in at the stand-in with the code it made and keeps the login as the app does; returns the token. */
    protected String logIn(String phone) {
        AppClient.getApiService().getCode(phone).toBlocking().first();
        // The trailing empty strings fill the login's other parameters.
        User user = AppClient.getApiService().postLogin(phone, server.codeFor(phone), "", "", "", "", "", "", "", "")
                .toBlocking().first().data;
        // The login is saved through the session, so screens opened afterwards find the user
        // logged in.
        UserSession.getInstance().saveLogin(new LoginResult(user, true));
        return user.getToken();
    }

    /** The texts of the visible TextViews under root, in tree order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, and INVISIBLE counts
        // as hidden too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
