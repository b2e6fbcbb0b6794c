/*
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2): the player engine.
 * No media is decoded here; it holds the url, the mute setting and the play state, and counts the
 * position from the time spent playing.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private String url;
    private boolean playing;
    private boolean needMute;
    private long positionMs;
    private long startedAt;

    @Override
    public void initVideoPlayer(Context context, String url, boolean cacheWithPlay) {
        this.url = url;
        playing = false;
        positionMs = 0;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void start() {
        if (url == null || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
        positionMs = 0;
    }

    @Override
    public void release() {
        stop();
        url = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? positionMs + SystemClock.uptimeMillis() - startedAt : positionMs;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, unlike the real player, which reports the length of the loaded
        // media.
        return 0;
    }

    @Override
    public void seekTo(long time) {
        positionMs = Math.max(0, time);
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void setNeedMute(boolean needMute) {
        // Only stores the flag here, whereas the real manager also silences the player's volume.
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }
}
