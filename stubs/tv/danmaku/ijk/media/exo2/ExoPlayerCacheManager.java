/*
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2): the play-while-
 * caching store. It keeps the url it was asked to cache; nothing is downloaded, so nothing is
 * ever reported as cached.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
    private String url;

    @Override
    public void doCacheLogic(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean hadCached() {
        return false;
    }

    @Override
    public void release() {
        url = null;
    }
}
