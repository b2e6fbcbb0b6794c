// Stand-in for the XPopup library (com.lxj.xpopup): callbacks a popup reports its life to. The
// members carry the names the app's code implements (app/popup/PopupCallbackAdapter.java): one-
// argument notifications a, b, d, f, h, i; c with a height (soft keyboard), e answering whether a
// back press was consumed, g with a drag value, fraction and direction.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void a(BasePopupView popupView);

    void b(BasePopupView popupView);

    void c(BasePopupView popupView, int height);

    void d(BasePopupView popupView);

    boolean e(BasePopupView popupView);

    void f(BasePopupView popupView);

    void g(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void h(BasePopupView popupView);

    void i(BasePopupView popupView);
}
