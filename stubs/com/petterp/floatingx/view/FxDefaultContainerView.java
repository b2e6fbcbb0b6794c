// Stand-in for the FloatingX library (com.petterp.floatingx): the wrap-content container that holds
// the floating content at its position in the host and lets the user drag it around (taps still
// reach the content; the container stays inside its host).
package com.petterp.floatingx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.FxBasisHelper;

@SuppressLint("ViewConstructor")
public class FxDefaultContainerView extends FrameLayout implements IFxInternalHelper {
    private final FxBasisHelper mHelper;
    private final int mTouchSlop;
    private View mChildView;
    private float mDownRawX;
    private float mDownRawY;
    private float mDownTx;
    private float mDownTy;
    private boolean mDragging;

    public FxDefaultContainerView(FxBasisHelper helper, Context context) {
        super(context);
        mHelper = helper;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void initView() {
        removeAllViews();
        View child = mHelper.layoutView;
        if (child == null && mHelper.layoutId != 0) {
            child = LayoutInflater.from(getContext()).inflate(mHelper.layoutId, this, false);
        }
        mChildView = child;
        if (child != null) {
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            addView(child);
        }
        if (getLayoutParams() == null) {
            setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setTranslationX(mHelper.x);
        setTranslationY(mHelper.y);
    }

    @Override
    public View getChildView() {
        return mChildView;
    }

    @Override
    public void moveLocation(float x, float y, boolean useAnimation) {
        float cx = clampX(x);
        float cy = clampY(y);
        mHelper.x = cx;
        mHelper.y = cy;
        if (useAnimation) {
            animate().translationX(cx).translationY(cy).setDuration(200).start();
        } else {
            setTranslationX(cx);
            setTranslationY(cy);
        }
    }

    private float clampX(float x) {
        View host = (View) getParent();
        if (host == null || host.getWidth() == 0) {
            return x;
        }
        return Math.max(0, Math.min(x, host.getWidth() - getWidth()));
    }

    private float clampY(float y) {
        View host = (View) getParent();
        if (host == null || host.getHeight() == 0) {
            return y;
        }
        return Math.max(0, Math.min(y, host.getHeight() - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mHelper.enableDrag) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                mDownTx = getTranslationX();
                mDownTy = getTranslationY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop
                        || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHelper.enableDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownTx = getTranslationX();
                mDownTy = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLocation(mDownTx + event.getRawX() - mDownRawX,
                        mDownTy + event.getRawY() - mDownRawY, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
