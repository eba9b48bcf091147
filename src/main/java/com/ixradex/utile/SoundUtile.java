/*
 * Plays one voice clip at a time through a single shared MediaPlayer and runs a frame animation
 * alongside it. playMusic stops any running clip and animation, takes over the new animation, then
 * picks a source. The order is an existing sdPath file, then a url contained in VoiceUtile.path
 * played directly, then FileUtil's cached copy; otherwise it streams the url and starts a
 * download. It then prepares asynchronously. onPrepared starts the animation and playback, and
 * onCompletion rewinds the animation to its first frame.
 */
package com.ixradex.utile;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.common.utile.FileUtil;
import com.common.utile.ToastUtils;

import java.io.File;
import java.io.FileInputStream;

public class SoundUtile implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    private AnimationDrawable anim;
    private static MediaPlayer mMediaPlayer;
    private static SoundUtile soundUtile;

    public static SoundUtile getInstance() {
        // The player and the instance are created together on the first call; later calls reuse
        // both.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            soundUtile = new SoundUtile();
        }
        return soundUtile;
    }

    public void playMusic(String url, String sdPath, AnimationDrawable anim) {
        // A null animation or empty url returns without touching current playback.
        if (anim == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            stopMusic(anim);
            mMediaPlayer.stop();
            // reset returns the player to the idle state that setDataSource requires, whatever
            // state the last clip left it in.
            mMediaPlayer.reset();
            if (!TextUtils.isEmpty(sdPath) && new File(sdPath).exists()) {
                FileInputStream cacheWav = new FileInputStream(sdPath);
                try {
                    // Closing the stream right after setDataSource(FileDescriptor) is allowed, as
                    // the player keeps its own hold on the descriptor.
                    mMediaPlayer.setDataSource(cacheWav.getFD());
                } finally {
                    cacheWav.close();
                }
            } else {
                // A url contained in VoiceUtile.path is handed over as given, with no cache lookup
                // or download.
                if (VoiceUtile.path.contains(url)) {
                    mMediaPlayer.setDataSource(url);
                } else {
                    // 优先播放本地缓存，没有缓存时在线播放并下载
                    String path = FileUtil.getVoiceCacheFileName(url);
                    File file = new File(path);
                    if (!file.exists()) {
                        mMediaPlayer.setDataSource(url);
                        VoiceUtile.voiceDownload(url);
                    } else {
                        FileInputStream cacheWav = new FileInputStream(file);
                        try {
                            mMediaPlayer.setDataSource(cacheWav.getFD());
                        } finally {
                            cacheWav.close();
                        }
                    }
                }
            }
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            // By now this.anim is the new animation, so a failure stops and rewinds it.
            stopMusic(anim);
            e.printStackTrace();
        }
    }

    private void stopMusic(AnimationDrawable anim) {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
        // Only the previous animation is stopped; the new one is stored for onPrepared to start.
        if (this.anim != null && this.anim.isRunning()) {
            this.anim.stop();
            this.anim.selectDrawable(0);
        }
        this.anim = anim;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        anim.stop();
        anim.selectDrawable(0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes the player also call onCompletion, which stops and rewinds the
        // animation.
        if (!mp.isPlaying()) {
            ToastUtils.showToast("播放错误");
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        anim.start();
        mMediaPlayer.start();
    }
}
