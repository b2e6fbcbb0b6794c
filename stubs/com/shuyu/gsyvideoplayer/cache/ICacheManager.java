/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the cache used when a video is set up
 * with cacheWithPlay, chosen through CacheFactory.
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

public interface ICacheManager {
    void doCacheLogic(Context context, String url);

    boolean hadCached();

    void release();
}
