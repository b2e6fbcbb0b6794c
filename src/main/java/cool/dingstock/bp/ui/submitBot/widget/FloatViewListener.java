/*
 * Events of a floating view: taps, the end of a drag or zoom, and its close button.
 */
package cool.dingstock.bp.ui.submitBot.widget;

public interface FloatViewListener {

    void onSingleClick();

    void onDoubleClick();

    void onDragEnd();

    void onZoomTouchUp();

    void onClose();
}
