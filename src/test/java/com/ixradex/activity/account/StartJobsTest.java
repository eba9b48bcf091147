/*
 * Robolectric tests that drive the account flow: launching, logging in with wrong, empty and
 * correct credentials, picking a family member, registering a new account, and a failed conference
 * registration. Most tests call AppHarness.login and AppHarness.next. The assertions then read the
 * resulting activity, the latest toast, or the user held on MainApplication. The conference test
 * changes a system property and restores it in a finally block, so later requests use the original
 * server address.
 */
package com.ixradex.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import cn.ixradex.framework.R;

import com.ixradex.AppHarness;
import com.ixradex.MainApplication;
import com.ixradex.activity.MainActivity;
import com.ixradex.net.base.Constraint;
import com.viewpagerindicator.TabPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

/** The app's start and its login, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Test
    public void theLauncherShowsTheLoginScreen() throws Exception {
        // The launch intent is resolved from the package manager rather than naming LoginActivity,
        // so the test follows whatever activity the launcher entry actually points to.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, resume and visible, so isShown() below is checked on an
        // attached, visible view.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();

        assertTrue(screen instanceof LoginActivity);
        assertTrue(screen.findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        // A known number with a wrong password: the screen must stay an unfinished LoginActivity,
        // and the toast must carry the server's message text exactly.
        Activity screen = AppHarness.login("13800000002", "000000");

        assertTrue(screen instanceof LoginActivity);
        assertFalse(screen.isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        // Each empty field has its own string resource, so the toast text tells which check
        // refused the login.
        Activity screen = AppHarness.login("", AppHarness.PASSWORD);
        assertEquals(screen.getString(R.string.login_name_error), ShadowToast.getTextOfLatestToast());

        screen = AppHarness.login(AppHarness.MOBILE, "");
        assertEquals(screen.getString(R.string.login_password_error), ShadowToast.getTextOfLatestToast());
        // The empty-password screen must not start another activity, which shows that the refusal
        // happened before anything moved on.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPatientAloneOpensTheMainScreenWithItsFourTabs() {
        // This account has no family members, so login lands directly on MainActivity; the cast
        // fails if a member picker comes first.
        MainActivity main = (MainActivity) AppHarness.login("13800000002", "654321");

        assertEquals("刘洋", ((MainApplication) main.getApplication()).getUser_2().getYhxm());
        TabPageIndicator indicator = (TabPageIndicator) main.findViewById(R.id.indicator);
        // The indicator's first child holds the tabs, so index 3 is the fourth tab. A right edge
        // within the indicator's width means all four tabs fit without scrolling.
        View lastTab = ((ViewGroup) indicator.getChildAt(0)).getChildAt(3);
        assertTrue(lastTab.isShown() && lastTab.getRight() <= indicator.getWidth());
    }

    @Test
    public void aPatientWithFamilyPicksAMemberAndReachesTheMainScreenAsThatMember() {
        // The harness's default account has family members, so login stops at a member grid
        // instead of MainActivity.
        Activity users = AppHarness.login(AppHarness.MOBILE, AppHarness.PASSWORD);
        GridView grid = (GridView) users.findViewById(R.id.grid_work);
        assertEquals(4, grid.getCount());
        // Position 0 picks the first member. The session user is then that member, not the account
        // holder who logged in.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        MainActivity main = AppHarness.next(users, MainActivity.class);
        assertEquals("李娜", ((MainApplication) main.getApplication()).getUser_2().getYhxm());
    }

    @Test
    public void aNewAccountRegistersAndItsMainScreenShowsItsName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        NewRegisterActivity register = AppHarness.next(login, NewRegisterActivity.class);
        type(register, R.id.register_phone_et, "13912345678");
        register.findViewById(R.id.phone_code_btn).performClick();
        // Lets the code request finish, so the captcha field is filled before the next line reads
        // it.
        AppHarness.settle();
        // The activity's private captcha field is read by reflection, so the typed code matches
        // whatever the code request produced.
        type(register, R.id.register_code_et, ReflectionHelpers.<String>getField(register, "captcha")); // the code the SMS brings
        type(register, R.id.register_password_et, "abc123");
        type(register, R.id.register_password_two_et, "abc123");
        register.findViewById(R.id.register_next_btn).performClick();
        RegisterDetailActivity detail = AppHarness.next(register, RegisterDetailActivity.class);
        type(detail, R.id.register_name_et, "赵敏");
        type(detail, R.id.register_idcard_et, "330106199203041228");
        detail.findViewById(R.id.register_submit_btn).performClick();
        AppHarness.settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration returns to a login screen, and the next login uses the new
        // phone number and password.
        AppHarness.next(detail, LoginActivity.class);

        MainActivity main = (MainActivity) AppHarness.login("13912345678", "abc123");
        assertEquals("赵敏", AppHarness.text(main, R.id.pat_name));
        assertEquals("女", ((MainApplication) main.getApplication()).getUser_2().getYhxb());
    }

    /** A first login registers the patient with the conference service; when that fails, the login says so. */
    @Test
    public void aFailedConferenceRegistrationIsShown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Binding port 0 takes a free port, and closing it leaves a port with no listener. The
        // request is then refused at once instead of waiting for a timeout.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Kept so the finally block can put the server address back for the tests that follow.
        String server = System.getProperty(Constraint.SERVER_PROPERTY);
        System.setProperty(Constraint.SERVER_PROPERTY, "127.0.0.1:" + closed.getLocalPort());
        try {
            // Called directly with a patient id, number and name, without a real login, so only
            // the conference request reaches the refused port.
            login.initWebServiceUrl(10001, AppHarness.MOBILE, "张伟");
            AppHarness.settle();
        } finally {
            System.setProperty(Constraint.SERVER_PROPERTY, server);
        }
        // The toast is the app's generic network-error resource, not a message from a server.
        assertEquals(login.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
