// Stand-in for the XPopup library (com.lxj.xpopup): a popup drawn as a full-screen layer over the
// activity's decor view. show() inflates the subclass's layout once (then onCreate), dims the
// background and animates the content in; a tap outside the content or the back key dismisses it
// (as popupInfo allows), animating out and removing the layer. The popup is a LifecycleOwner:
// created on first show, resumed while shown, stopped when dismissed.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    protected View popupContentView;
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private boolean mCreated;
    private boolean mShowing;
    private boolean mDismissing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content has been inflated on the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** Where the content sits inside the layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            popupContentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            LayoutParams lp;
            ViewGroup.LayoutParams inflated = popupContentView.getLayoutParams();
            if (inflated != null) {
                lp = new LayoutParams(inflated.width, inflated.height);
            } else {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            lp.gravity = getContentGravity();
            addView(popupContentView, lp);
        }
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || mShowing) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        mShowing = true;
        mDismissing = false;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        requestFocus();
        if (popupInfo.hasShadowBg) {
            animateShadow(Color.TRANSPARENT, SHADOW_COLOR);
        }
        if (popupContentView != null) {
            doShowAnimation(popupContentView, popupInfo.animationDuration);
        }
        // Runs as soon as the show animation starts, unlike XPopup, which calls onShow only after
        // that animation has finished.
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (!mShowing || mDismissing) {
            return;
        }
        mDismissing = true;
        hideSoftInput();
        if (popupInfo.hasShadowBg) {
            animateShadow(SHADOW_COLOR, Color.TRANSPARENT);
        }
        Runnable remove = new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(BasePopupView.this);
                }
                mShowing = false;
                mDismissing = false;
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onDismiss();
            }
        };
        if (popupContentView != null) {
            doDismissAnimation(popupContentView, popupInfo.animationDuration, remove);
        } else {
            remove.run();
        }
    }

    public boolean isShow() {
        return mShowing && !mDismissing;
    }

    public boolean isDismiss() {
        return !mShowing;
    }

    /** Fades the content in; subclasses slide it from their own edge. */
    protected void doShowAnimation(View content, int duration) {
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(duration).start();
    }

    protected void doDismissAnimation(View content, int duration, Runnable end) {
        content.animate().alpha(0f).setDuration(duration).withEndAction(end).start();
    }

    private void animateShadow(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(popupInfo.animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            boolean inside = false;
            if (popupContentView != null) {
                Rect rect = new Rect();
                popupContentView.getHitRect(rect);
                inside = rect.contains((int) event.getX(), (int) event.getY());
            }
            if (!inside) {
                dismiss();
            }
        }
        // The layer takes every touch so nothing below the popup reacts.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShowing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // This is the only place the stub calls popupInfo.xPopupCallback, through e on a
                // back press, whereas XPopup also reports the popup's creation, showing and
                // dismissal to its callback.
                boolean consumed = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.e(this);
                if (!consumed && popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(this);
        if (editText == null) {
            return;
        }
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
