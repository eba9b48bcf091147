/*
 * Prepares the native client core before first use. initlib first fixes the storage path in
 * GlobalConfig. It then writes two fixed config files under the global root, loads three native
 * libraries and runs the native initializer at most once per process. After that it creates each
 * request singleton and hands the server host and port to the native config. The path step comes
 * first so the GlobalConfig fields it sets are in place before any later step asks GlobalConfig
 * for a path.
 */
package com.nornerio.library;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.ixradex.net.base.Constraint;
import com.nornerio.jni.AudioRequest;
import com.nornerio.jni.ChatRequest;
import com.nornerio.jni.ConfRequest;
import com.nornerio.jni.ConfigRequest;
import com.nornerio.jni.FileRequest;
import com.nornerio.jni.GroupRequest;
import com.nornerio.jni.ImRequest;
import com.nornerio.jni.NativeInitializer;
import com.nornerio.jni.SipRequest;
import com.nornerio.jni.VideoMixerRequest;
import com.nornerio.jni.VideoRequest;
import com.nornerio.jni.WBRequest;
import com.nornerio.utils.GlobalConfig;
import com.nornerio.utils.PviewLog;
import com.nornerio.utils.StorageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class InitLibData {
	/**
	 * Static, so it holds for the whole process: after the first initlib call, later calls still
	 * run every other step but skip NativeInitializer.
	 */
	private static boolean needsNativeInit = true;

	public static boolean initlib(Context context) {

		initGloblePath(context);
		initConfigFile();
		System.loadLibrary("videocore");
		System.loadLibrary("audiocore");
		System.loadLibrary("clientcore");

		Log.e("address", GlobalConfig.getGlobalPath());

		if (needsNativeInit) {
			NativeInitializer.getIntance().initialize(context,
					GlobalConfig.getGlobalPath());
			needsNativeInit = false;
		}

		// Called only so that each singleton is created now, after the native libraries are
		// loaded; the returned objects are not kept.
		ImRequest.getInstance();
		GroupRequest.getInstance();
		VideoRequest.getInstance();
		ConfRequest.getInstance();
		AudioRequest.getInstance();
		WBRequest.getInstance();
		ChatRequest.getInstance();
		VideoMixerRequest.getInstance();
		FileRequest.getInstance();
		SipRequest.getInstance();
		String[] server = Constraint.getServer().split(":");
		new ConfigRequest().setServerAddress(server[0], Integer.parseInt(server[1]));

		return true;
	}

	private static void initGloblePath(Context context) {

		// External storage is used only when its state is MEDIA_MOUNTED, otherwise the parent of
		// the app's files directory; only the matching GlobalConfig field is written.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		String savePath;
		if (!sdCardExist) {
			GlobalConfig.DEFAULT_GLOBLE_PATH = context.getApplicationContext()
					.getFilesDir().getParent();
			savePath = GlobalConfig.DEFAULT_GLOBLE_PATH;
			PviewLog.d(
					"haha",
					"SD can't be used , save path is ："
							+ GlobalConfig.DEFAULT_GLOBLE_PATH);
		} else {
			GlobalConfig.SDCARD_GLOBLE_PATH = StorageUtil
					.getAbsoluteSdcardPath();
			savePath = GlobalConfig.SDCARD_GLOBLE_PATH;
			PviewLog.d("haha", "SD can use , save path is ："
					+ GlobalConfig.SDCARD_GLOBLE_PATH);
		}

		File file = new File(savePath, "v2tech");

		// Tries mkdirs up to five times. If the folder already exists, no attempt is made.
		int attempts = 0;
		while (!file.exists()) {
			file.mkdirs();
			attempts++;
			if (attempts >= 5)
				break;
		}

		// Reached after at most five mkdirs tries; if the folder still does not exist, the process
		// ends here instead of continuing without it.
		if (!file.exists()) {
			PviewLog.e(
					"haha",
					"Create folder that name is 'v2tech' failed! The application can't run!");
			System.exit(0);
		} else {
			PviewLog.d("haha",
					"Create folder that name is 'v2tech' success! path is "
							+ file.getAbsolutePath());
		}

	}

	/**
	 * Rewrites both files on every call, because FileOutputStream without append truncates, so a
	 * successful write leaves exactly the strings below.
	 */
	private static void initConfigFile() {
		File f = new File(GlobalConfig.getGlobalRootPath(), "log_options.xml");
		File d = new File(GlobalConfig.getGlobalRootPath());
		if (!d.exists()) {
		}
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		String content = "<xml>"
				+ "<path>log</path>"
				+ "<v2platform>"
				+ "<outputdebugstring>0</outputdebugstring>"
				+ "<level>5</level>"
				+ "<basename>v2platform</basename>"
				+ "<path>log</path>"
				+ "<size>1024</size>"
				+ "</v2platform>" + "</xml>";

		OutputStream os = null;
		try {
			// The inner try reports open and write failures and closes the stream in finally; the
			// outer try only catches an IOException thrown by close, so neither failure stops
			// initlib.
			try {
				os = new FileOutputStream(f);
				os.write(content.getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (os != null)
					os.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}


		f = new File(GlobalConfig.getGlobalRootPath(), "v2platform.cfg");
		content = "<v2platform>" + "<C2SProxy>" + "<ipv4 value=''/>"
				+ "<tcpport value=''/>" + "</C2SProxy>" + "</v2platform>";
		os = null;
		try {
			try {
				os = new FileOutputStream(f);
				os.write(content.getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (os != null)
					os.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
