// Stand-in for the XPopup library (com.lxj.xpopup): the options a popup is shown with, set by a
// popup builder before show().
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Length of the show and dismiss animations, in milliseconds. */
    public int animationDuration = 300;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    /** Focus the popup's first text field and raise the soft keyboard once shown. */
    public boolean autoOpenSoftInput;
    public XPopupCallback xPopupCallback;
}
