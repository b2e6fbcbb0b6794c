// Stand-in for the FloatingX library (com.petterp.floatingx): places a floating container on a
// host (an activity or a parent view). The members carry the names the app's providers implement:
// f() makes sure the container exists and sits on the host (false when there is no host), k() the
// owning control, c() the helper.
package com.petterp.floatingx.listener.provider;

import android.content.Context;

import com.petterp.floatingx.assist.helper.FxBasisHelper;
import com.petterp.floatingx.listener.control.IFxControl;
import com.petterp.floatingx.view.IFxInternalHelper;

public interface IFxPlatformProvider<F extends FxBasisHelper> {
    boolean f();

    IFxControl k();

    F c();

    Context getContext();

    IFxInternalHelper getInternalView();

    void show();

    void hide();

    void reset();
}
