package com.ixradex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.ixradex.framework.R;

import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.LoginActivity;
import com.ixradex.activity.account.MyUserActivity;
import com.ixradex.adapter.ViewPagerImageAdapter;
import com.ixradex.net.retrofit.OkHttpSingleton;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import okhttp3.Dispatcher;

/** The tests' way into the app as a user takes it, against the stub server (stubs/server/data.json). */
public final class AppHarness {
    /** 张伟, with three family members. */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private AppHarness() {
    }

    /** Runs the main looper until no call is in flight, no other thread runs app code and nothing is due. */
    public static void settle() {
        Dispatcher calls = OkHttpSingleton.okHttpInstance.getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 30000; quiet < 2; ) {
            main.idle();
            boolean busy = calls.runningCallsCount() + calls.queuedCallsCount() > 0 || appThreadRunning() || !main.isIdle();
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not settle");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getState() == Thread.State.RUNNABLE) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith("com.ixradex.")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Types into the launcher's login screen and taps the button; returns what it opened, or itself. */
    public static Activity login(String mobile, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        settle();
        Intent opened = lastStarted(login);
        if (opened == null) {
            return login;
        }
        try {
            return start(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the default patient in and, picking the patient himself where asked, reaches the main screen. */
    public static MainActivity mainScreen() {
        Activity screen = login(MOBILE, PASSWORD);
        if (screen instanceof MyUserActivity) {
            GridView grid = (GridView) screen.findViewById(R.id.grid_work);
            tapRow(grid, grid.getCount() - 1); // the login appends the patient after his family members
        }
        return next(screen, MainActivity.class);
    }

    /** Starts, as Android would, the activity that from started last, asserting it is a type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = lastStarted(from);
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The Intent that from started last (taking all it started), or null. */
    public static Intent lastStarted(Activity from) {
        Intent intent = null;
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            intent = started;
        }
        return intent;
    }

    /** Hands the Intent that from started last to the singleTask screen it names, as Android brings it forward and resumes it. */
    public static void handBack(Activity from, Activity to) {
        Intent intent = lastStarted(from);
        assertEquals(to.getClass().getName(), intent.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(to, intent);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to);
        settle();
    }

    /** The view of the main screen's tab (0 home, 1 service, 2 records, 3 me) as its pager holds it now. */
    public static View page(MainActivity main, int tab) {
        return ((ViewPagerImageAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).listPager.get(tab).getView();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps row position of a list as a finger does, and waits for what it sets off. */
    public static void tapRow(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        settle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
