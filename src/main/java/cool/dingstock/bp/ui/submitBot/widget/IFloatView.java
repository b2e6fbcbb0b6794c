/*
 * Contract for a floating view: register a listener, read its current params.
 */
package cool.dingstock.bp.ui.submitBot.widget;

import floatwindow.FloatWindowParams;

public interface IFloatView {

    void setFloatViewListener(FloatViewListener listener);

    FloatWindowParams getParams();
}
