/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the base video view. It inflates the
 * player layout (getLayoutId, or a built-in one when that is 0), finds its parts by id name
 * (start, fullscreen, title, back, thumb, surface_container, loading, layout_top, layout_bottom),
 * keeps the url, title and play state, and plays through GSYVideoManager. No video frames are
 * rendered.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENDownloadView;

/**
 * Play state lives in mCurrentState and moves through setStateAndUi, which also shows or hides the
 * thumbnail, loading view and start button. A thumbnail or start click calls prepareVideo, which
 * enters PREPAREING and asks GSYVideoManager to play. The manager later calls onPrepared, which
 * moves the view to PLAYING. Further start clicks switch between PLAYING and PAUSE, and
 * onCompletion returns the view to NORMAL.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected Context mContext;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTextureViewContainer;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** Layout of the player; 0 builds the default one in code. */
    public abstract int getLayoutId();

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = id(name);
        return id == 0 ? null : (T) findViewById(id);
    }

    protected void init(Context context) {
        mContext = context;
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        mStartButton = find("start");
        mFullscreenButton = find("fullscreen");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mThumbImageViewLayout = find("thumb");
        mTextureViewContainer = find("surface_container");
        mLoadingProgressBar = find("loading");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        // GSYVideoPlayer leaves a part null when the layout has no view with its id; this stub
        // builds missing parts in code instead, and the click listeners set just below rely on
        // that, since they are set without null checks.
        buildMissingParts(context);

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_NORMAL && mUrl != null) {
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, GSYVideoView.this);
                    prepareVideo();
                }
            }
        });
        mTextureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, GSYVideoView.this);
                    } else {
                        mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, GSYVideoView.this);
                    }
                }
                // Each tap here shows or hides the top and bottom bars, and they stay that way;
                // GSYVideoPlayer also hides the controls again after a delay, which this stub does
                // not.
                toggleControls();
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Parts the layout lacks are made here, so every getter returns a view. */
    private void buildMissingParts(Context context) {
        float density = getResources().getDisplayMetrics().density;
        if (mTextureViewContainer == null) {
            FrameLayout surface = new FrameLayout(context);
            surface.setBackgroundColor(Color.BLACK);
            addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;
        }
        if (mThumbImageViewLayout == null) {
            RelativeLayout thumb = new RelativeLayout(context);
            addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mThumbImageViewLayout = thumb;
        }
        if (mTopContainer == null && (mBackButton == null || mTitleTextView == null)) {
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density), Gravity.TOP));
            mTopContainer = top;
        }
        if (mBackButton == null) {
            ImageView back = new ImageView(context);
            back.setVisibility(GONE);
            mTopContainer.addView(back, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
            mBackButton = back;
        }
        if (mTitleTextView == null) {
            TextView title = new TextView(context);
            title.setTextColor(Color.WHITE);
            mTopContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mTitleTextView = title;
        }
        if (mBottomContainer == null && mFullscreenButton == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.addView(new SeekBar(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density), Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        if (mFullscreenButton == null) {
            ImageView full = new ImageView(context);
            mBottomContainer.addView(full, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            mFullscreenButton = full;
        }
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            addView(start, new LayoutParams((int) (60 * density), (int) (60 * density), Gravity.CENTER));
            mStartButton = start;
        }
        if (mLoadingProgressBar == null) {
            ENDownloadView loading = new ENDownloadView(context);
            addView(loading, new LayoutParams((int) (28 * density), (int) (28 * density), Gravity.CENTER));
            mLoadingProgressBar = loading;
        }
    }

    private void toggleControls() {
        int visibility = mTopContainer != null && mTopContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        if (mTopContainer != null) mTopContainer.setVisibility(visibility);
        if (mBottomContainer != null) mBottomContainer.setVisibility(visibility);
    }

    /** Sets the video to play; false when this same url is already playing here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState == CURRENT_STATE_PLAYING && url != null && url.equals(mOriginUrl)
                && GSYVideoManager.instance().listener() == this) {
            return false;
        }
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Asks the manager to play this view's url. */
    protected void prepareVideo() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(getContext().getApplicationContext(), mUrl, mCache, this);
    }

    /** Called by the manager once the engine has started this view's url. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    /** Called when this view's playback is released: back to the normal state. */
    public void onCompletion() {
        // GSYVideoPlayer has a separate automatic-completion path that enters AUTO_COMPLETE and
        // reports onAutoComplete. Nothing in this stub does either, and nothing here ever sets the
        // buffering or error states.
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
        }
    }

    /** Pauses when playing, e.g. from the activity's onPause. */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes what onVideoPause paused. */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        }
        if (mLoadingProgressBar != null) {
            boolean loading = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
            mLoadingProgressBar.setVisibility(loading ? VISIBLE : INVISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                if (loading) {
                    ((ENDownloadView) mLoadingProgressBar).start();
                } else {
                    ((ENDownloadView) mLoadingProgressBar).reset();
                }
            }
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        }
        updateStartImage();
    }

    /** Shows play or pause on the start button to match the state. */
    protected void updateStartImage() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
