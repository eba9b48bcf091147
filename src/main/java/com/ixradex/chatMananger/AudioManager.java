/*
 * Records microphone audio to AMR-NB files through one shared instance. prepareAudio starts a new
 * file in the directory, and getVoiceLevel reads loudness while recording runs. release stops and
 * keeps the file, while cancel also deletes it. getCurrentFilePath is null after a failed start or
 * a cancel.
 */
package com.ixradex.chatMananger;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * 录音管理：录到 dir 目录下的一个 amr 文件
 */
public class AudioManager {
    private static AudioManager mInstance;
    private MediaRecorder mMediaRecorder;
    private String mDir;
    private String mCurrentFilePath;
    private boolean isPrepared;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /**
     * Later calls return the first instance, so the dir they pass is ignored.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    /**
     * 开始录音。失败时没有当前文件。
     */
    public void prepareAudio() {
        // Cleared first so getVoiceLevel reports 1 until start succeeds.
        isPrepared = false;
        File dir = new File(mDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A random UUID name gives each recording its own file, so a new one never overwrites the
        // last.
        File file = new File(dir, UUID.randomUUID().toString() + ".amr");
        mCurrentFilePath = file.getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is freed and the path is dropped, so callers see null and
            // release does nothing.
            mMediaRecorder.release();
            mMediaRecorder = null;
            mCurrentFilePath = null;
        }
    }

    /**
     * @return 1 到 maxLevel 的音量等级
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // getMaxAmplitude is at most 32767, so the result lies in 1..maxLevel. With
                // maxLevel 7, amplitude 16384 gives 7*16384/32768+1 = 4, 32767 gives 6+1 = 7, and
                // silence gives 1.
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * 结束录音，文件保留
     */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                // stop can throw, for instance right after start. It is caught so the recorder is
                // still released.
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isPrepared = false;
    }

    /**
     * 结束录音并删除文件
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
