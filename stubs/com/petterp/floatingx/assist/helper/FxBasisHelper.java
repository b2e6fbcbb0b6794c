// Stand-in for the FloatingX library (com.petterp.floatingx): the configuration of one floating
// view: its content (a layout id or a ready view), where it starts (x, y in its host's
// coordinates) and whether it can be dragged. Apps' helper classes extend it.
package com.petterp.floatingx.assist.helper;

import android.view.View;

public class FxBasisHelper {
    /** Layout of the floating content, used when layoutView is null. */
    public int layoutId;
    /** Ready-made floating content; wins over layoutId. */
    public View layoutView;
    public float x;
    public float y;
    public boolean enableDrag = true;
}
