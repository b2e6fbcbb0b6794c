/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): picks the player engine class that
 * GSYVideoManager instantiates for each playback.
 */
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    /** A new engine of the chosen class, or the Exo2 engine when none was chosen. */
    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> type = sPlayerManager == null ? Exo2PlayerManager.class : sPlayerManager;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create player manager " + type.getName(), e);
        }
    }
}
