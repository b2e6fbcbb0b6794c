/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity between portrait
 * and landscape for a player. Each resolveByClick switches the requested orientation; screenType
 * holds the current one (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or _LANDSCAPE). The device
 * sensor is not followed.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
    }

    /** Switches portrait to landscape and back. */
    public void resolveByClick() {
        if (mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        mActivity.setRequestedOrientation(mScreenType);
    }

    public int getScreenType() {
        return mScreenType;
    }

    public GSYBaseVideoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Stops following orientation for this player. */
    public void releaseListener() {
        mEnable = false;
    }
}
