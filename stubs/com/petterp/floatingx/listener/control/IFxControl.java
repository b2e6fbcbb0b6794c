// Stand-in for the FloatingX library (com.petterp.floatingx): what callers can do with a floating
// view once it is set up.
package com.petterp.floatingx.listener.control;

import android.view.View;

public interface IFxControl {
    void show();

    void hide();

    /** Removes the floating view and forgets its host. */
    void cancel();

    boolean isShow();

    /** The floating content view, or null while it is not created. */
    View getView();

    /** Replaces the floating content with the given view. */
    void updateView(View view);
}
