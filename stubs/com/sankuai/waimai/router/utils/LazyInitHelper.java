// Stand-in for the router SDK's LazyInitHelper (com.sankuai.waimai.router), written from the app's
// callers: runs doInit() exactly once, either started early in the background by lazyInit() or on
// the spot by ensureInit(), which waits for a background run still in progress.
package com.sankuai.waimai.router.utils;

import com.sankuai.waimai.router.core.Debugger;

public abstract class LazyInitHelper {

    private final String mTag;
    private boolean mStarted = false;

    public LazyInitHelper(String tag) {
        mTag = tag;
    }

    protected abstract void doInit();

    public void lazyInit() {
        new Thread(this::performInit, mTag + "-lazyInit").start();
    }

    public void ensureInit() {
        performInit();
    }

    private synchronized void performInit() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        long start = System.currentTimeMillis();
        doInit();
        Debugger.i("%s init took %d ms", mTag, System.currentTimeMillis() - start);
    }
}
