/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the single playback manager. It owns
 * the one player engine (made by PlayerFactory) and the video view that currently plays, with
 * that view's list tag and position, and the global mute setting.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPlayerManager playerManager;
    private ICacheManager cacheManager;
    private GSYVideoView listener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Stops whatever plays and resets its view to the normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoView current = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (current != null) {
            current.onCompletion();
        }
    }

    /**
     * Starts playing url for view: the view that played before is reset, a fresh engine is made,
     * and the view hears onPrepared on the main thread once the engine runs.
     */
    public void prepare(Context context, String url, boolean cacheWithPlay, final GSYVideoView view) {
        if (listener != null && listener != view) {
            GSYVideoView previous = listener;
            listener = null;
            previous.onCompletion();
        }
        releaseMediaPlayer();
        listener = view;
        playTag = view.getPlayTag();
        playPosition = view.getPlayPosition();
        if (cacheWithPlay) {
            cacheManager = CacheFactory.getCacheManager();
            if (cacheManager != null) {
                cacheManager.doCacheLogic(context, url);
            }
        }
        playerManager = PlayerFactory.getPlayManager();
        playerManager.setNeedMute(needMute);
        playerManager.initVideoPlayer(context, url, cacheWithPlay);
        playerManager.start();
        final IPlayerManager started = playerManager;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerManager == started && listener == view) {
                    view.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (playerManager != null) playerManager.start();
    }

    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (cacheManager != null) {
            cacheManager.release();
            cacheManager = null;
        }
        playTag = "";
        playPosition = -22;
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYVideoView listener() {
        return listener;
    }

    /** Hands playback events to another view, e.g. the fullscreen copy of the playing view. */
    public void setListener(GSYVideoView view) {
        listener = view;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) playerManager.setNeedMute(needMute);
    }

    public boolean isNeedMute() {
        return needMute;
    }
}
