/*
 * Launches the app under Robolectric from its launcher activity and, for each screen reached,
 * saves a PNG of its window and prints its visible texts. Without a login property that contains a
 * colon, it shows the launcher screen and stops. Otherwise it splits the value at the first colon
 * into mobile and password, fills the login form, taps login and waits with AppHarness.settle. If
 * nothing was started, it prints the latest toast as the refusal. If the member picker opened, it
 * taps the grid's last row before it opens and shows the main screen.
 */
package com.ixradex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.MyUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test; run it with -Dtest=StartApp): the stub server, then the app from its launcher; each
 * screen reached is written to target/start-N-Screen.png and its visible texts printed. With
 * -Dlogin=mobile:password it logs in on the login screen, picks the patient himself where asked, and shows
 * the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Counts the screens shown in this run, so files come out as start-1-…, start-2-… in the order
     * they were reached.
     */
    private int shown;

    /**
     * A JUnit test only so that the Robolectric runner builds the app, its resources and the test
     * application around it.
     */
    @Test
    public void start() throws Exception {
        // The package manager reads the launcher entry from the manifest, so the first screen is
        // whatever the app declares there.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives create, start and resume, so the screen has a laid-out window before it
        // is drawn.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Lets the launcher's startup requests and posted work finish, so the picture shows loaded
        // data rather than an empty form.
        AppHarness.settle();
        String login = System.getProperty("login");
        // Only the first colon splits the value: -Dlogin=138:pw:x types 138 as the mobile and pw:x
        // as the password.
        if (login == null || !login.contains(":")) {
            show(screen);
            return;
        }
        ((EditText) screen.findViewById(R.id.login_name_et)).setText(login.substring(0, login.indexOf(':')));
        ((EditText) screen.findViewById(R.id.login_password_et)).setText(login.substring(login.indexOf(':') + 1));
        // Shown before the tap, so the first picture records what was typed.
        show(screen);
        screen.findViewById(R.id.login_btn).performClick();
        AppHarness.settle();
        // Peeks rather than takes the Intent, because AppHarness.next must still find it as the
        // last one started.
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        if (opened == null) {
            // A refused login starts nothing, and its reason is only visible as a toast.
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The member picker only appears for accounts it applies to; others go straight on to the
        // main screen.
        if (opened.getComponent().getClassName().equals(MyUserActivity.class.getName())) {
            screen = AppHarness.next(screen, MyUserActivity.class);
            show(screen);
            GridView grid = (GridView) screen.findViewById(R.id.grid_work);
            // The last grid position is the logged-in patient himself, whom the login lists after
            // his family members.
            int self = grid.getCount() - 1;
            grid.performItemClick(grid.getAdapter().getView(self, null, grid), self, grid.getItemIdAtPosition(self));
        }
        show(AppHarness.next(screen, MainActivity.class));
    }

    private void show(Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        // Sized from the decor view, which has its real size only because setup() laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The pre-increment numbers the first file 1.
        File file = new File("target", "start-" + ++shown + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println(screen.getClass().getSimpleName() + " (" + file + "):" + texts);
    }

    /**
     * Walks the view tree depth first, so texts print in layout order and nested groups are
     * searched too.
     */
    private static void texts(View view, StringBuilder texts) {
        // isShown and getGlobalVisibleRect leave out views that are hidden, inside a hidden parent
        // or clipped off the window.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            // An empty field prints its hint. Otherwise the transformation method is applied, so a
            // password field prints its dots rather than the typed password.
            CharSequence shown = text.getText().length() == 0 ? text.getHint() : text.getTransformationMethod() == null
                    ? text.getText() : text.getTransformationMethod().getTransformation(text.getText(), text);
            // Texts that are only whitespace are skipped.
            if (shown != null && shown.toString().trim().length() > 0) {
                // Runs of whitespace, newlines included, become single spaces, so each text prints
                // on one bracketed line.
                texts.append(" [").append(shown.toString().trim().replaceAll("\\s+", " ")).append(']');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
