// Stand-in for the FloatingX library (com.petterp.floatingx): control of an app-wide floating view
// that moves from activity to activity. k() answers the activity it is shown in now, if any.
package com.petterp.floatingx.listener.control;

import android.app.Activity;

public interface IFxAppControl extends IFxControl {
    Activity k();
}
