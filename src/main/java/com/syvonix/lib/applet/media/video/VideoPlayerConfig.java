/*
 * Settings a player of the player service is set up with: the directory it may cache into.
 */
package com.syvonix.lib.applet.media.video;

public class VideoPlayerConfig {

    private final String cacheDir;

    public VideoPlayerConfig(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }
}
