/*
 * Stand-in for the Cube (native mini-program render) SDK: the view of one Cube page: an instance id, the page it is bound to,
 * its lifecycle state, messages sent to it, and its scroll. No Cube engine runs in this build, so
 * load() lays out nothing inside it.
 */
package com.antfin.cube.cubecore.api;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CKView extends FrameLayout {

    public interface CKScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public static final int STATE_NEW = 0;
    public static final int STATE_CREATED = 1;
    public static final int STATE_RESUMED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DESTROYED = 4;

    private final CKApp app;
    private final String pageInstanceId = UUID.randomUUID().toString();
    private final List<String> messages = new ArrayList<>();
    private String pageUrl;
    private Bundle pageData;
    private boolean loaded;
    private int state = STATE_NEW;
    private CKScrollListener scrollListener;

    public CKView(Context context, CKApp app, String pageUrl, int width, int height) {
        super(context);
        this.app = app;
        this.pageUrl = pageUrl;
    }

    public void onCreate() {
        state = STATE_CREATED;
    }

    public void onResume() {
        state = STATE_RESUMED;
    }

    public void onPause() {
        state = STATE_PAUSED;
    }

    public void onDestroy() {
        state = STATE_DESTROYED;
        removeAllViews();
    }

    public int getState() {
        return state;
    }

    public String getPageInstanceId() {
        return pageInstanceId;
    }

    public void bind(String url, Bundle data) {
        this.pageUrl = url;
        this.pageData = data;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void postMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    public int getScrollDistance() {
        return getScrollY();
    }

    public void setScrollListener(CKScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
