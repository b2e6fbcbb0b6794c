// Stand-in for the FloatingX library (com.petterp.floatingx): the common control of a floating
// view. It creates its platform provider on first use (q), shows and hides the container through
// it, moves it (f), and swaps or removes the content. The members carry the names the app's
// controls override: q(helper) makes the provider, j() is the container view, f(x, y, animated)
// moves it.
package com.petterp.floatingx.imp;

import android.view.View;

import com.petterp.floatingx.assist.helper.FxBasisHelper;
import com.petterp.floatingx.listener.control.IFxControl;
import com.petterp.floatingx.listener.provider.IFxPlatformProvider;
import com.petterp.floatingx.util._FxExt;
import com.petterp.floatingx.view.IFxInternalHelper;

public abstract class FxBasisControlImp<F extends FxBasisHelper, P extends IFxPlatformProvider<F>>
        implements IFxControl {
    private final F mHelper;
    private P mPlatformProvider;

    public FxBasisControlImp(F helper) {
        mHelper = helper;
    }

    public F getHelper() {
        return mHelper;
    }

    protected P getPlatformProvider() {
        if (mPlatformProvider == null) {
            mPlatformProvider = q(mHelper);
        }
        return mPlatformProvider;
    }

    /** Makes the provider that places this control's container on its host. */
    protected abstract P q(F helper);

    /** The container view on its host, or null while there is none. */
    public View j() {
        if (mPlatformProvider == null) {
            return null;
        }
        IFxInternalHelper internal = mPlatformProvider.getInternalView();
        return internal instanceof View ? (View) internal : null;
    }

    @Override
    public View getView() {
        if (mPlatformProvider == null) {
            return null;
        }
        IFxInternalHelper internal = mPlatformProvider.getInternalView();
        return internal == null ? null : internal.getChildView();
    }

    @Override
    public void show() {
        P provider = getPlatformProvider();
        _FxExt.startTracking(provider.getContext());
        if (provider.f()) {
            provider.show();
        }
    }

    @Override
    public void hide() {
        if (mPlatformProvider != null) {
            mPlatformProvider.hide();
        }
    }

    @Override
    public void cancel() {
        reset();
    }

    @Override
    public boolean isShow() {
        View container = j();
        return container != null && container.getVisibility() == View.VISIBLE
                && container.getParent() != null;
    }

    /** Takes the container off its host and drops the provider. */
    public void reset() {
        if (mPlatformProvider != null) {
            mPlatformProvider.reset();
        }
        mPlatformProvider = null;
    }

    @Override
    public void updateView(View view) {
        _FxExt.startTracking(view.getContext());
        mHelper.layoutView = view;
        mHelper.layoutId = 0;
        if (mPlatformProvider != null && mPlatformProvider.getInternalView() != null) {
            mPlatformProvider.getInternalView().initView();
        }
    }

    /** Moves the floating view's top-left corner to (x, y) in its host. */
    public void f(float x, float y, boolean animated) {
        IFxInternalHelper internal = mPlatformProvider == null ? null : mPlatformProvider.getInternalView();
        if (internal != null) {
            internal.moveLocation(x, y, animated);
        } else {
            mHelper.x = x;
            mHelper.y = y;
        }
    }
}
