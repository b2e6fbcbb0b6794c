/*
 * Declares an empty class whose instances hold no state and expose nothing beyond Object.
 */
package cool.dalrora.bp.ui.submitBot.widget;

public class FloatViewParams {
}
