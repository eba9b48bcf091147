package com.nornerio.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorveto.iverson.bcapiandroid.R;
import com.nornerio.jni.ImRequest;
import com.nornerio.library.InitLibData;
import com.nornerio.mbean.LoginRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import stubs.video.VideoEngine;

/** The video module's jobs on the stand-in engine, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
	private Application app;
	/**
	 * Ids that VideoEngine.signIn gave the two users. They are set again before each test.
	 */
	private long doctor;
	private long otherDoctor;

	@Before
	public void logIn() {
		app = RuntimeEnvironment.getApplication();
		LoginRequest.context = app;
		doctor = VideoEngine.signIn("王建国");
		otherDoctor = VideoEngine.signIn("李淑芬");
		InitLibData.initlib(app);
		ImRequest.getInstance().ImLogin("13800000001", "pwd", 1, 2, UUID.randomUUID().toString(), false);
		LoginRequest.ysxm = "王建国";
	}

	@Test
	public void conferenceShowsTheFamilyDoctorsVideo() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work the activity posted to the main looper during setup before its views are
		// read.
		idle();
		ViewGroup remote = (ViewGroup) activity.findViewById(R.id.romote_surface_view);
		createSurface(remote);
		assertTrue(VideoEngine.isShown(doctor));
		assertEquals(View.GONE, activity.findViewById(R.id.wait_video).getVisibility());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.local_surface_view)).getChildCount());
		// the chair syncs a video, then stops: the doctor's video comes back on a new surface
		View doctorsSurface = remote.getChildAt(0);
		activity.OnConfSyncVideoCloseed(1, 10L, "<group id=\"10\" syncdesktop=\"1\"/>");
		activity.OnConfSyncVideoCloseed(1, 10L, "<group id=\"10\" syncdesktop=\"0\"/>");
		idle();
		assertNotSame(doctorsSurface, remote.getChildAt(0));
	}

	@Test
	public void attendeeListShowsTheMembersAndOpensAndCloses() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		ListView list = (ListView) activity.findViewById(R.id.fri_lv);
		boolean listed = false;
		// Rows are built straight from the adapter rather than read from the list's children.
		// listed becomes true if any row's name_tv shows the second user's name.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			listed |= "李淑芬".equals(((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		}
		assertTrue(listed);
		activity.findViewById(R.id.hide_fri_list).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.ll_fri).getVisibility());
		activity.findViewById(R.id.show_fri_list).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fri).getVisibility());
	}

	@Test
	public void conferenceWithoutUserIdIsNotEntered() {
		// With no user id, the activity is expected to show the toast instead of entering the
		// conference.
		LoginRequest.myID = null;
		Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		assertEquals("未找到会议", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kickFromTheEngineThreadClosesTheConferenceViews() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		// A Throwable thrown on the engine thread would not fail the test by itself, so it is kept
		// here and checked after join.
		final Throwable[] failure = new Throwable[1];
		Thread engine = new Thread(new Runnable() {
			public void run() {
				try {
					VideoEngine.kick(1);
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		});
		engine.start();
		engine.join();
		// Runs whatever the engine thread posted to the main looper, so the containers are checked
		// after those changes.
		idle();
		assertNull(failure[0]);
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.romote_surface_view)).getChildCount());
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.local_surface_view)).getChildCount());
	}

	@Test
	public void callToAFriendIsAcceptedAndHungUp() {
		FriBcapiRelation activity = Robolectric.buildActivity(FriBcapiRelation.class).setup().get();
		// LoginRequest.friID must hold a number here, because parseLong throws on anything else.
		long friend = Long.parseLong(LoginRequest.friID);
		activity.findViewById(R.id.bt_enter).performClick();
		idle();
		assertEquals("accepted", VideoEngine.callState(friend));
		assertEquals(View.GONE, activity.findViewById(R.id.wait_video).getVisibility());
		createSurface((ViewGroup) activity.findViewById(R.id.romote_surface_view));
		assertTrue(VideoEngine.isShown(friend));
		activity.findViewById(R.id.bt_quit).performClick();
		assertEquals("closed", VideoEngine.callState(friend));
	}

	@Test
	public void incomingCallIsAnsweredWithTheCaller() {
		// The caller must not be the friend named at login. When friID is the doctor's id, the
		// other signed-in user calls instead.
		long caller = LoginRequest.friID.equals(String.valueOf(doctor)) ? otherDoctor : doctor;
		AcceptBcapiRelation activity = Robolectric.buildActivity(AcceptBcapiRelation.class, answer(caller, DialogInterface.BUTTON_POSITIVE)).setup().get();
		assertEquals("accepted", VideoEngine.callState(caller));
		createSurface((ViewGroup) activity.findViewById(R.id.romote_surface_view));
		assertTrue(VideoEngine.isShown(caller));
	}

	@Test
	public void incomingCallCanBeRefused() {
		// A refused prompt is expected to start no activity, which answer reports as null.
		assertNull(answer(doctor, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("refused", VideoEngine.callState(doctor));
	}

	/** The doctor calls; the prompt that comes up is answered with the button; returns what it starts. */
	private Intent answer(long caller, int button) {
		VideoEngine.invite(caller);
		// The invitation starts VideoChatActivity from the application, so its intent is read from
		// the application's shadow.
		Intent prompt = shadowOf(app).getNextStartedActivity();
		assertEquals(VideoChatActivity.class.getName(), prompt.getComponent().getClassName());
		VideoChatActivity activity = Robolectric.buildActivity(VideoChatActivity.class, prompt).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
		// The activity the answered prompt started, or null when it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The system creates the surface of the video view in the container. */
	private static void createSurface(ViewGroup container) {
		// The video view must be the container's first child and a SurfaceView. The cast fails
		// otherwise, and an empty container gives null.
		SurfaceView view = (SurfaceView) container.getChildAt(0);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
	}

	private static void idle() {
		// Runs every task already queued on the main looper, including tasks posted from other
		// threads.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
