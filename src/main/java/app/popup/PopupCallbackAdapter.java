/*
 * No-op base for XPopupCallback, so a subclass overrides only the callbacks it needs. Every void
 * method is empty, and e returns false, so any behaviour that depends on e's result stays off
 * unless a subclass overrides it.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupCallbackAdapter implements XPopupCallback {
    @Override
    public void a(BasePopupView popupView) {

    }

    @Override
    public void b(BasePopupView popupView) {

    }

    @Override
    public void c(BasePopupView popupView, int height) {

    }

    @Override
    public void d(BasePopupView popupView) {

    }

    @Override
    public boolean e(BasePopupView popupView) {
        // The only non-void callback; false is the default answer a subclass inherits.
        return false;
    }

    @Override
    public void f(BasePopupView popupView) {

    }

    @Override
    public void g(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }

    @Override
    public void h(BasePopupView popupView) {

    }

    @Override
    public void i(BasePopupView popupView) {

    }
}
