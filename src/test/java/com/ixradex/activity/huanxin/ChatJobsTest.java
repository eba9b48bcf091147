/*
 * Robolectric tests of the chat screens: customer-service consultation, family-doctor chat, chat
 * login with notifications, the incoming-call receiver, and complaint chat with text, pictures and
 * voice. The other side of each conversation is a second EMClient from device, logged in as the
 * agent or doctor, so messages are checked from both ends. send and conversation find the chat
 * fragment's views by type, through views. Some work runs on other threads or timers, so pause and
 * waitFor sleep in real time while idling the main looper. The consultation controller is kept in
 * a field so @After can pause, stop and destroy it.
 */
package com.ixradex.activity.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixradex.framework.R;

import com.common.utile.DataSave;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ixradex.AppHarness;
import com.ixradex.MainApplication;
import com.ixradex.activity.DocFamilyActivity;
import com.ixradex.activity.MainActivity;
import com.ixradex.activity.account.CustomerServiceActivity;
import com.ixradex.activity.account.NewKeFuActivity;
import com.ixradex.activity.chat.ChatActivity;
import com.ixradex.activity.service.ComplaintTypeActivity;
import com.ixradex.chatMananger.AudioManager;
import com.ixradex.module.in.UserMessageVoResult;
import com.ixradex.view.AudioTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The chat jobs (customer service, family doctor, complaints) on the chat stand-in and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private MainApplication app;
    private ActivityController<LiaotianActivity2> consultation;

    @Before
    public void setUp() {
        // Kept as MainApplication so tests can set its fields and read the activities it started.
        app = (MainApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void closeConsultation() {
        // Stays null in tests that open no consultation.
        if (consultation != null) {
            consultation.pause().stop().destroy();
        }
    }

    @Test
    public void consultationWithAnOnlineAgent() throws Exception {
        // Created before the consultation opens, so the greeting sent on opening is already in the
        // agent's conversation with patient 10001.
        EMClient agent = device("9001");
        LiaotianActivity2 chat = consultation().get();
        assertTrue(texts(agent, "10001").contains("你好"));

        send(chat, "请问体检怎么预约");
        assertTrue(texts(agent, "10001").contains("请问体检怎么预约"));
        // The fragment labels the patient's own messages with "我".
        assertTrue(conversation(chat).contains("我: 请问体检怎么预约"));

        chat.findViewById(R.id.tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0001", ((TextView) dialog.findViewById(R.id.normal_title)).getText().toString());
        dialog.findViewById(R.id.grouping_dialog_confirm_tv).performClick();
        // The call is started through the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:400-000-0001"), call.getData());
    }

    @Test
    public void idleConsultationReturnsToTheAgents() throws Exception {
        LiaotianActivity2 chat = consultation().get();
        send(chat, "在吗");
        // The idle timer counts as running once any thread's stack holds a frame of that class.
        waitFor("a message sent restarts the idle timer", new Callable<Boolean>() {
            public Boolean call() {
                return running(LiaotianActivity2.class.getName() + "$3$1");
            }
        });
        // Five idle minutes are too long to wait: the test leaves what the idle timer leaves, on the app.
        DataSave.saveData(DataSave.ISSENDMESSAGE, 2);
        app.isSendMessage2 = false;
        // Polls for up to five seconds for the agent list to be started again through the
        // application.
        waitFor("the agents open again", new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next != null && CustomerServiceActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    @Test
    public void familyDoctorChat() throws Exception {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.pat_status_layout).performClick();
        DocFamilyActivity family = AppHarness.next(main, DocFamilyActivity.class);
        family.findViewById(R.id.doc_family_chat_tv).performClick();
        LiaotianActivity chat = AppHarness.next(family, LiaotianActivity.class);
        // The doctor's chat id comes from the intent that opened the chat, so the test logs in as
        // whichever doctor the screen targets.
        String doctorId = chat.getIntent().getStringExtra("userId");
        EMClient doctor = device(doctorId);

        send(chat, "医生您好，血压有点高");
        assertTrue(texts(doctor, "10001").contains("医生您好，血压有点高"));
        doctor.chatManager().sendMessage(EMMessage.createTxtSendMessage("按时服药，明天复诊", "10001"));
        // Runs whatever the incoming reply posted to the main thread before the conversation text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Messages from others are shown as "sender id: text".
        assertTrue(conversation(chat).contains(doctorId + ": 按时服药，明天复诊"));
    }

    @Test
    public void homeLogsInToChatAndAMessageIsNotified() {
        // Logs out first, so any chat login here must come from reaching the home screen.
        EMClient.getInstance().logout(false, IGNORED);
        AppHarness.mainScreen();
        device("20001").chatManager().sendMessage(EMMessage.createTxtSendMessage("检查报告已出", "10001"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, carrying the message text.
        assertEquals(1, shown.size());
        assertEquals("检查报告已出", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void incomingCallReachesCallReceiver() {
        Intent call = new Intent(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // Only the first receiver registered for the incoming-call action is checked.
        assertTrue(shadowOf(app).getReceiversForIntent(call).get(0) instanceof CallReceiver);
    }

    @Test
    public void complaintChatSendsTextPicturesAndVoice() throws Exception {
        ChatActivity chat = complaintChat();
        ShadowActivity screen = shadowOf(chat);
        EditText input = (EditText) chat.findViewById(R.id.chat_input_et);
        InputMethodManager keyboard = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(input, 0);
        touch(chat.findViewById(R.id.chat_lv), MotionEvent.ACTION_DOWN, 0);
        // A touch down on the message list must hide the soft keyboard.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        input.setText("订单三天还没发货");
        chat.findViewById(R.id.chat_send_btn).performClick();
        AppHarness.settle();
        assertEquals("订单三天还没发货", last(chat).getMsgContent());

        chat.findViewById(R.id.chat_image_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.model_choose_photo_tv).performClick();
        File photo = png(200, 200);
        // The first result answers the photo pick with a file URI.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The second result answers the crop request with the decoded bitmap in the "data" extra.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", BitmapFactory.decodeFile(photo.getPath())));
        AppHarness.settle();
        assertEquals(UserMessageVoResult.TYPE_IAMGE, last(chat).getMsgType());
        // A sent picture's content is its upload location, which contains "/files/".
        assertTrue(last(chat).getMsgContent().contains("/files/"));

        // Switches the input to voice mode, so chat_voice_tv takes the touches.
        chat.findViewById(R.id.chat_switch_tv).performClick();
        record(chat, false);
        assertEquals(UserMessageVoResult.TYPE_VICO, last(chat).getMsgType());
    }

    @Test
    public void cancelledRecordingIsNotSent() throws Exception {
        ChatActivity chat = complaintChat();
        chat.findViewById(R.id.chat_switch_tv).performClick();
        int before = ((ListView) chat.findViewById(R.id.chat_lv)).getAdapter().getCount();
        record(chat, true);
        assertEquals("录音取消", ShadowToast.getTextOfLatestToast());
        // A cancelled recording adds no row to the list.
        assertEquals(before, ((ListView) chat.findViewById(R.id.chat_lv)).getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureIsUploadedScaledDown() throws Exception {
        ChatActivity chat = complaintChat();
        chat.handleCrop(png(1200, 2000).getPath(), null);
        AppHarness.settle();
        InputStream uploaded = new URL(last(chat).getMsgContent()).openStream();
        try {
            // The 1200-pixel-wide picture comes back 600 wide, half its width.
            assertEquals(600, BitmapFactory.decodeStream(uploaded).getWidth());
        } finally {
            uploaded.close();
        }
    }

    /** From the home tab's customer service, the first online agent's consultation, kept to be closed. */
    private ActivityController<LiaotianActivity2> consultation() {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.home_three_il).performClick();
        NewKeFuActivity agents = AppHarness.next(main, NewKeFuActivity.class);
        GridView grid = (GridView) agents.findViewById(R.id.gridView);
        // Two agents are listed, and the first is opened.
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Built from the intent the agent list started and kept as a controller, so teardown can
        // run its lifecycle.
        consultation = Robolectric.buildActivity(LiaotianActivity2.class, shadowOf(agents).getNextStartedActivity()).setup();
        AppHarness.settle();
        return consultation;
    }

    /** The service tab's complaints, advice. */
    private ChatActivity complaintChat() {
        MainActivity main = AppHarness.mainScreen();
        main.findViewById(R.id.complaint_ll).performClick();
        ComplaintTypeActivity types = AppHarness.next(main, ComplaintTypeActivity.class);
        types.findViewById(R.id.complaint_advice_tv).performClick();
        return AppHarness.next(types, ChatActivity.class);
    }

    /** Holds the voice button for a second, sliding above it first when cancelling. */
    private static void record(ChatActivity chat, boolean cancel) throws Exception {
        AudioTextView voice = (AudioTextView) chat.findViewById(R.id.chat_voice_tv);
        touch(voice, MotionEvent.ACTION_DOWN, 10);
        // Robolectric's recorder writes no file: the microphone's bytes stand in here.
        FileOutputStream out = new FileOutputStream(AudioManager.getInstance(null).getCurrentFilePath());
        out.write(new byte[] {'#', '!', 'A', 'M', 'R', '\n', 0, 0});
        out.close();
        // About one second in all: 300 ms before a possible slide and 700 ms after.
        pause(300);
        if (cancel) {
            // y −100 is above the button; the release at the same y cancels.
            touch(voice, MotionEvent.ACTION_MOVE, -100);
        }
        pause(700);
        touch(voice, MotionEvent.ACTION_UP, cancel ? -100 : 10);
        AppHarness.settle();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single touch at x 10, recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void pause(long millis) throws InterruptedException {
        // Real time passes in 20 ms steps, with the main looper idled each step so posted timers
        // and replies run.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static UserMessageVoResult last(ChatActivity chat) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.chat_lv)).getAdapter();
        // The last adapter item is the newest message; an empty list would give index −1.
        return (UserMessageVoResult) adapter.getItem(adapter.getCount() - 1);
    }

    private static File png(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // An opaque fill so the PNG decodes to a full-size bitmap.
        bitmap.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Types into the chat fragment's field and taps its send button. */
    private static void send(Activity chat, String text) {
        View root = chat.findViewById(R.id.ec_layout_container);
        views(root, EditText.class).get(0).setText(text);
        // Every Button under the container is clicked, so the send button is hit whatever its id.
        for (Button button : views(root, Button.class)) {
            button.performClick();
        }
    }

    /** What the chat fragment shows of the conversation. */
    private static String conversation(Activity chat) {
        // The first TextView under the container is taken as the conversation display.
        return views(chat.findViewById(R.id.ec_layout_container), TextView.class).get(0).getText().toString();
    }

    /** Another device, logged in to chat as user (the doctor's or agent's side). */
    private static EMClient device(String user) {
        // A separate client, not EMClient.getInstance(), so it acts as another user alongside the
        // app's own session.
        EMClient client = new EMClient();
        try {
            // An account that already exists throws, and that is ignored, so the same user can be
            // set up in several tests.
            client.createAccount(user, "123");
        } catch (HyphenateException alreadyThere) {
        }
        client.login(user, "123", IGNORED);
        return client;
    }

    /**
     * A callback that does nothing, for logins and logouts whose outcome the tests check by other
     * means.
     */
    private static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    private static List<String> texts(EMClient client, String peer) {
        List<String> texts = new ArrayList<String>();
        for (EMMessage message : client.chatManager().getConversation(peer)) {
            texts.add(message.getText());
        }
        return texts;
    }

    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth-first, root first, so index 0 is the topmost match in tree order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static boolean running(String className) {
        // Scans every live thread's stack, not only the test thread's.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls the condition until it holds, pausing 50 ms per round. After 5000 ms it fails with
        // the message what.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); ) {
            assertTrue(what, System.currentTimeMillis() < end);
            pause(50);
        }
    }
}
