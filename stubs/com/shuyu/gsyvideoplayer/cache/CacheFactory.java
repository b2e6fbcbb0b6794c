/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): picks the cache class that
 * GSYVideoManager instantiates for cached playback.
 */
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    /** A new cache of the chosen class, or null when none was chosen. */
    public static ICacheManager getCacheManager() {
        if (sCacheManager == null) return null;
        try {
            return sCacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create cache manager " + sCacheManager.getName(), e);
        }
    }
}
