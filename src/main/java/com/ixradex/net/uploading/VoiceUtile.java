package com.ixradex.net.uploading;

import com.common.piicmgr.PriorityRunnable;
import com.common.piicmgr.parser.InputStreamParser;
import com.common.piicmgr.thread.HttpUtil;
import com.common.utile.FileUtil;
import com.ixradex.net.base.Constraint;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class VoiceUtile {
	public static  String ulrTest=Constraint.serverUrl("http://203.0.113.25/voice/sample.mp3");
    public static    ArrayList<String> path=new ArrayList<String>();
	/** 启动语音下载任务***/
	public static  void voiceDownload (final String url){
		// The cache file name is derived from the url, so one url maps to one file.
		String filename= FileUtil.getVoiceCacheFileName(url);
		final File file =new File(filename);

		// Skips the download when the cached file exists or the url is already listed in path.
		if(!file.exists()&&!path.contains(url)) {
			path.add(url);
			VoiceThreadPool.getInstance().execute(new PriorityRunnable() {
				@Override
				public void run() {
					HttpUtil.get(url, new InputStreamParser<String>() {
						@Override
						public String parser(InputStream inputStream) {
							try {
								FileUtil.writeVoice(inputStream, url);
							} catch (Exception e) {
								e.getMessage();
								return null;
							}
							return null;
						}
					});
					// Whether the file was written, could not be or was never fetched (HttpUtil then
					// skips the parser), the url is no longer listed and a later call can retry it.
					path.remove(url);
				}
			});
		}

	}
}
