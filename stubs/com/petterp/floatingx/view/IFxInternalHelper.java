// Stand-in for the FloatingX library (com.petterp.floatingx): the container that holds the
// floating content inside its host.
package com.petterp.floatingx.view;

import android.view.View;

public interface IFxInternalHelper {
    /** The floating content inside the container. */
    View getChildView();

    /** Moves the content's top-left corner to (x, y) in the host, kept inside the host. */
    void moveLocation(float x, float y, boolean useAnimation);

    /** Rebuilds the content from the helper's layout view or layout id. */
    void initView();
}
