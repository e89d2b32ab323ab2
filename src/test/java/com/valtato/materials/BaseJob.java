package com.valtato.materials;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtato.materials.net.ApiService;
import com.valtato.materials.net.HttpRequest;
import com.valtato.materials.server.StandInServer;
import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server, starting screens as the app starts them, clicking
 * and waiting for the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseJob {

    /** Screens this test started; destroyed after it (they unregister from EventBus then). */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        StandInServer.start();
        // The member cache is static and outlives each test's application.
        UserInfoManager.delectUserToken();
        UserInfoManager.delectUserInfo();
        UserInfoManager.delectHuanxinCityInfo();
        UserInfoManager.delectUserCityInfo();
    }

    @After
    public void tearDown() {
        // Runs what the last step posted while the screens are still alive.
        idle();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        // The list is static; without clearing it, the next test would try to destroy this test's
        // screens again.
        started.clear();
        // Runs what the destroyed screens posted on their way out.
        idle();
        // Glide keeps one instance per process; tearing it down lets the next test's application
        // build its own.
        Glide.tearDown();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and idles the main looper (ButterKnife's debounce re-arms on it). */
    protected static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        idle();
    }

    /** Waits (up to 10 s) for the server's answer to reach the screen. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // 200 rounds of 50 ms give the 10 s limit. Idling before each check delivers answers the
        // server's threads have posted to the main looper.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // Recorded before setup, so a screen whose creation throws is still torn down.
        started.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that {@code from} asked for, checking it is the expected one. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /**
     * Signs the phone in (registering it first, password 123456) through the app's API, and saves
     * the token and user as the log-in screen does; for jobs that need a member.
     */
    protected static void signIn(String phone) {
        ApiService api = HttpRequest.getApiService();
        TokenBean token;
        if (StandInServer.state().memberByPhone(phone) == null) {
            api.getAuthCode(phone).blockingFirst();
            token = api.getRegister(phone, StandInServer.lastCode(phone)).blockingFirst();
            UserInfoManager.saveUserToken(token);
            api.setPassword("123456").blockingFirst();
        } else {
            token = api.getlogin(phone, "123456").blockingFirst();
            UserInfoManager.saveUserToken(token);
        }
        // When registering, this checks the register answer's status, not setPassword's.
        assertEquals(200, token.getStatus());
        UserInfoManager.saveUserInfo(api.getInfo().blockingFirst());
    }

    /** Recreates a started screen as a rotation or a process restore does; returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : started) {
            // Matched by identity. After recreate the controller hands out the new screen, so the
            // one returned can be recreated again.
            if (controller.get() == screen) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        fail(screen.getClass().getSimpleName() + " was not started by this test");
        // Never reached: fail always throws.
        return null;
    }

    protected static MainActivity startMain() {
        return start(MainActivity.class, new Intent());
    }

    /** The first visible TextView under root whose text is {@code text}, or null. */
    protected static TextView findText(View root, String text) {
        // A hidden view hides its whole subtree, even children marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
