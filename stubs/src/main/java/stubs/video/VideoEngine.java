package stubs.video;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornerio.jni.ConfRequest;
import com.nornerio.jni.ConfigRequest;
import com.nornerio.jni.GroupRequest;
import com.nornerio.jni.ImRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.videocore.VideoPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the video SDK's native libraries (videocore, audiocore, clientcore) and the
 * conference server they reach: neither can be had, so under Robolectric the shadows below take
 * the native methods of com.nornerio.jni and answer through the same private callbacks the native
 * layer calls. Login needs the server address that InitLibData hands to ConfigRequest (the one
 * server setting). The server keeps accounts (each login name gets an id), the family doctors of
 * the backend's data file as online users with a camera each, one conference that they sit in,
 * and the one-to-one calls. The doctors answer for themselves: an invited doctor accepts;
 * {@link #signIn}, {@link #invite}, {@link #kick} and {@link #callState} act and look on their
 * side. Replies to a request come on the main looper, as the engine's thread would hand them on;
 * the login's reports come before ImLogin returns. No picture is drawn: a video is "shown" while
 * its device is open into a player.
 */
public class VideoEngine {
	private static final long CONF_ID = 1;
	private static final String CONF_NAME = "家庭医生视频会诊";

	private static String server;
	private static long localUser;
	private static final Map<String, Long> accounts = new HashMap<String, Long>();
	private static final Map<Long, String> doctors = new LinkedHashMap<Long, String>();
	/** The last call with each user: its session and its state. */
	private static final Map<Long, String[]> calls = new HashMap<Long, String[]>();
	private static final Map<Long, String> playing = new HashMap<Long, String>();
	private static long nextId = 10001;
	private static boolean loaded;

	/** A doctor's client signs in, once per name; the doctor is a contact of whoever logs in later. */
	public static long signIn(String nickname) {
		for (Map.Entry<Long, String> doctor : doctors.entrySet()) {
			if (doctor.getValue().equals(nickname)) {
				return doctor.getKey();
			}
		}
		doctors.put(nextId, nickname);
		return nextId++;
	}

	/** A doctor calls the logged-in user. */
	public static void invite(long doctorId) {
		String session = UUID.randomUUID().toString();
		calls.put(doctorId, new String[] {session, "inviting"});
		callback(VideoRequest.getInstance(), "OnVideoChatInviteCallback", session, doctorId, device(doctorId));
	}

	/** inviting, accepted, refused or closed: the last call with the user, as that side sees it. */
	public static String callState(long userId) {
		return calls.containsKey(userId) ? calls.get(userId)[1] : null;
	}

	/** The server puts the user out of the conference, on the calling thread. */
	public static void kick(int reason) {
		callback(ConfRequest.getInstance(), "OnKickConfCallback", reason);
	}

	/** Whether the user's camera is open into a player of this app. */
	public static boolean isShown(long userId) {
		return device(userId).equals(playing.get(userId));
	}

	static void setServer(String ip, int port) {
		server = ip + ":" + port;
	}

	static void login(String name) {
		if (server == null) {
			callback(ImRequest.getInstance(), "OnLogin", 0L, 0, 1);
			return;
		}
		loadDoctors();
		if (!accounts.containsKey(name)) {
			accounts.put(name, nextId++);
		}
		localUser = accounts.get(name);
		StringBuilder friends = new StringBuilder("<xml>");
		for (long id : doctors.keySet()) {
			friends.append(user(id));
		}
		GroupRequest group = GroupRequest.getInstance();
		callback(group, "OnGroupListReport", 4, "<xml><conf id='" + CONF_ID + "' subject='" + CONF_NAME + "'/></xml>");
		callback(group, "OnGroupUserListReport", 2, 0L, friends.append("</xml>").toString());
		for (long id : doctors.keySet()) {
			callback(VideoRequest.getInstance(), "OnRemoteUserVideoDevice", id, devices(id));
		}
		callback(ImRequest.getInstance(), "OnLogin", localUser, 1, 0);
	}

	static void logout() {
		localUser = 0;
		playing.clear();
	}

	static void enterConference(final long confId) {
		post(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis() / 1000;
				if (localUser == 0 || confId != CONF_ID) {
					callback(ConfRequest.getInstance(), "OnEnterConfCallback", confId, now, null, 1);
					return;
				}
				callback(ConfRequest.getInstance(), "OnEnterConfCallback", confId, now,
						"<conf id='" + CONF_ID + "' subject='" + CONF_NAME + "'/>", 0);
				for (long id : doctors.keySet()) {
					callback(VideoRequest.getInstance(), "OnRemoteUserVideoDevice", id, devices(id));
					callback(ConfRequest.getInstance(), "OnConfMemberEnter", confId, id, now, user(id));
				}
			}
		});
	}

	static void openDevice(long userId, String deviceId, VideoPlayer vp, boolean open) {
		if (vp != null && open) {
			playing.put(userId, deviceId);
		} else if (vp != null && deviceId.equals(playing.get(userId))) {
			playing.remove(userId);
		}
	}

	/** Our invite reaches the doctor, who accepts while online; anyone else is refused. */
	static void inviteChat(final String session, final long toUser, final String deviceId) {
		final boolean online = doctors.containsKey(toUser) && device(toUser).equals(deviceId);
		calls.put(toUser, new String[] {session, online ? "accepted" : "refused"});
		post(new Runnable() {
			public void run() {
				callback(VideoRequest.getInstance(), online ? "OnVideoChatAccepted" : "OnVideoChatRefused",
						session, toUser, deviceId);
			}
		});
	}

	/** Our answer or hang-up reaches the other side of the call. */
	static void answerChat(String session, long toUser, String state) {
		String[] call = calls.get(toUser);
		if (call != null && call[0].equals(session)) {
			call[1] = state;
		}
	}

	private static String device(long userId) {
		return userId + ":camera";
	}

	private static String devices(long userId) {
		return "<xml><video id='" + device(userId) + "' type='1'/></xml>";
	}

	private static String user(long userId) {
		return "<user id='" + userId + "' nickname='" + doctors.get(userId) + "'/>";
	}

	/** The doctors: those of the family doctor teams in the backend's data file. */
	private static void loadDoctors() {
		if (loaded) {
			return;
		}
		loaded = true;
		try {
			File file = new File("stubs/server/data.json");
			InputStream in = file.exists() ? Files.newInputStream(file.toPath())
					: VideoEngine.class.getClassLoader().getResourceAsStream("data.json");
			if (in == null) {
				return;
			}
			JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			in.close();
			Map<String, String> names = new HashMap<String, String>();
			for (JsonElement doctor : data.getAsJsonArray("doctors")) {
				names.put(doctor.getAsJsonObject().get("ysid").getAsString(), doctor.getAsJsonObject().get("ysxm").getAsString());
			}
			for (JsonElement team : data.getAsJsonArray("teams")) {
				for (JsonElement id : team.getAsJsonObject().getAsJsonArray("docs")) {
					signIn(names.get(id.getAsString()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("can't read the doctors of data.json", e);
		}
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Calls a private callback of a request object, as the native layer does. */
	private static void callback(Object target, String name, Object... args) {
		for (Method m : target.getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
				try {
					m.setAccessible(true);
					m.invoke(target, args);
					return;
				} catch (Exception e) {
					throw new RuntimeException(name, e.getCause() != null ? e.getCause() : e);
				}
			}
		}
		throw new IllegalArgumentException("no callback " + name);
	}

	@Implements(ImRequest.class)
	public static class ShadowImRequest {
		@Implementation
		protected boolean initialize(ImRequest request) {
			return true;
		}

		@Implementation
		protected void ImLogin(String name, String password, int status, int type, String uuid, boolean anonymous) {
			login(name);
		}

		@Implementation
		protected void ImLogout() {
			logout();
		}
	}

	@Implements(GroupRequest.class)
	public static class ShadowGroupRequest {
		@Implementation
		protected boolean initialize(GroupRequest request) {
			return true;
		}
	}

	@Implements(ConfigRequest.class)
	public static class ShadowConfigRequest {
		@Implementation
		protected void setServerAddress(String ip, int port) {
			setServer(ip, port);
		}
	}

	@Implements(ConfRequest.class)
	public static class ShadowConfRequest {
		@Implementation
		protected boolean initialize(ConfRequest request) {
			return true;
		}

		@Implementation
		protected void ConfEnter(long confId) {
			enterConference(confId);
		}
	}

	@Implements(VideoRequest.class)
	public static class ShadowVideoRequest {
		@Implementation
		protected boolean initialize(VideoRequest request) {
			return true;
		}

		@Implementation
		protected void VideoOpenDevice(int groupType, long groupId, int type, long userId, String deviceId, VideoPlayer vp) {
			openDevice(userId, deviceId, vp, true);
		}

		@Implementation
		protected void VideoCloseDevice(int groupType, long groupId, int type, long userId, String deviceId, VideoPlayer vp) {
			openDevice(userId, deviceId, vp, false);
		}

		@Implementation
		protected void VideoInviteChat(String session, long toUser, String deviceId) {
			inviteChat(session, toUser, deviceId);
		}

		@Implementation
		protected void VideoAcceptChat(String session, long toUser, String deviceId) {
			answerChat(session, toUser, "accepted");
		}

		@Implementation
		protected void VideoRefuseChat(String session, long toUser, String deviceId) {
			answerChat(session, toUser, "refused");
		}

		@Implementation
		protected void VideoCloseChat(String session, long toUser, String deviceId) {
			answerChat(session, toUser, "closed");
		}
	}
}
