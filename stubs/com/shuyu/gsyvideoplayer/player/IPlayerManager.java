/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the media player engine behind the
 * video views, chosen through PlayerFactory.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

public interface IPlayerManager {
    void initVideoPlayer(Context context, String url, boolean cacheWithPlay);

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    /** Position in milliseconds. */
    long getCurrentPosition();

    /** Duration in milliseconds, 0 while unknown. */
    long getDuration();

    void seekTo(long time);

    void setNeedMute(boolean needMute);
}
